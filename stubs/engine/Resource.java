// Stand-in for Glide's Resource under the renamed name engine.Resource: get gives the held content.
package engine;

public interface Resource {
    Object get();
}
