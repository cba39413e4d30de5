// Stand-in for kotlin-reflect's TypeMappingConfigurationImpl under the renamed name jvmtypes.JsonUtils.
package jvmtypes;

public final class JsonUtils {
    public static final JsonUtils DEFAULT = new JsonUtils();
}
