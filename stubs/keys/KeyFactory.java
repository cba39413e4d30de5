// Stand-in for Glide's EngineKeyFactory under the renamed name keys.KeyFactory (only passed along by its callers
// here).
package keys;

public interface KeyFactory {
}
