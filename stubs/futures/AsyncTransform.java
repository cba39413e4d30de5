// Stand-in for Guava's AsyncFunction under the renamed name futures.AsyncTransform.
package futures;

public interface AsyncTransform {
    ChainedFuture apply(Object input) throws Exception;
}
