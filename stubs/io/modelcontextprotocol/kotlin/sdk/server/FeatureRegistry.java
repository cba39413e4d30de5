// Stand-in for the MCP Kotlin SDK's FeatureRegistry (not rebuilt): the features of one type by key. The static
// methods are its minified log-message lambdas: each gives the text of one log line of add, remove or get.
package io.modelcontextprotocol.kotlin.sdk.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureRegistry {
    /** The feature type named in its log lines, e.g. "Tool". */
    public final String featureType;
    public final Map<String, Feature> registry = new ConcurrentHashMap<>();

    public FeatureRegistry(String featureType) {
        this.featureType = featureType;
    }

    // add
    public static Object i(FeatureRegistry registry, Feature feature) {
        return "Adding " + registry.featureType + ": \"" + feature.getKey() + "\"";
    }

    public static Object k(FeatureRegistry registry, Feature feature) {
        return "Added " + registry.featureType + ": \"" + feature.getKey() + "\"";
    }

    // addAll, removeAll
    public static Object a(FeatureRegistry registry, List list) {
        return "Adding " + registry.featureType + "s: " + list.size();
    }

    public static Object n(FeatureRegistry registry, List list) {
        return "Added " + registry.featureType + "s: " + list.size();
    }

    public static Object d(FeatureRegistry registry, List list) {
        return "Removing " + registry.featureType + "s: " + list.size();
    }

    public static Object h(FeatureRegistry registry, int removed) {
        return "Removed " + registry.featureType + "s: " + removed;
    }

    // remove, get
    public static Object l(FeatureRegistry registry, String key) {
        return "Removing " + registry.featureType + ": \"" + key + "\"";
    }

    public static Object b(FeatureRegistry registry, String key) {
        return "Removed " + registry.featureType + ": \"" + key + "\"";
    }

    public static Object m(FeatureRegistry registry, String key) {
        return registry.featureType + " not found: \"" + key + "\"";
    }

    public static Object j(FeatureRegistry registry, String key) {
        return "Getting " + registry.featureType + ": \"" + key + "\"";
    }

    public static Object g(FeatureRegistry registry, String key) {
        return "Got " + registry.featureType + ": \"" + key + "\"";
    }

    public static Object f(FeatureRegistry registry, String key) {
        return registry.featureType + " not found: \"" + key + "\"";
    }
}
