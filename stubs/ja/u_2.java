// Stand-in for Glide's EngineResource under its renamed name ja.u_2: d() recycles it.
package ja;

public interface u_2 {
    void d();
}
