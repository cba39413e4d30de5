// Stand-in for the value type of Typesafe Config's small hash map under the renamed name app.config.LookupValue.
package app.config;

public interface LookupValue {
}
