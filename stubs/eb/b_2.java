// Stand-in for Glide's FactoryPools.Poolable under its renamed name eb.b_2: b is getVerifier.
package eb;

public interface b_2 {
    d_2 b();
}
