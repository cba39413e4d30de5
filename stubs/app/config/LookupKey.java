// Stand-in for the key type of Typesafe Config's small hash map under the renamed name app.config.LookupKey.
package app.config;

public interface LookupKey {
}
