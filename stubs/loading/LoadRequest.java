// Stand-in for Glide's ModelLoader.LoadData under the renamed name loading.LoadRequest: a load's cache key and the
// fetcher of its data.
package loading;

public final class LoadRequest {
    public final Object key;
    public final Fetcher fetcher;

    public LoadRequest(Object key, Fetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
