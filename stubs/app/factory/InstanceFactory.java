// Stand-in for Glide's FactoryPools.Factory under the renamed name app.factory.InstanceFactory: makes a new pooled object.
package app.factory;

public interface InstanceFactory {
    Object create();
}
