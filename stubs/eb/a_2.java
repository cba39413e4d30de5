// Stand-in for Glide's FactoryPools.Factory under its renamed name eb.a_2: e creates a new instance.
package eb;

public interface a_2<T> {
    T e();
}
