// Stand-in for Glide's Options (the options of one load) under the renamed name load.LoadOptions (only passed along
// by its callers here).
package load;

public final class LoadOptions {
}
