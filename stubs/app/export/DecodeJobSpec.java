// Stand-in for Glide's Engine.DecodeJobFactory under the renamed name app.export.DecodeJobSpec: the disk cache
// provider and pool each new decode job gets.
package app.export;

public class DecodeJobSpec {
    public Object cacheProvider;
    public Object pool;
}
