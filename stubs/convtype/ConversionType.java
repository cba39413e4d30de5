// Stand-in for the OpenCC-style Chinese conversion library's conversion type under its renamed name convtype.ConversionType: the six directions, in the order convert.TypeHolder.getDictionary builds them; key names a direction's dictionary in the cache.
package convtype;

public enum ConversionType {
    SIMPLE_TO_TRADITIONAL("s2t"),
    SIMPLE_TO_HONGKONG("s2hk"),
    SIMPLE_TO_TAIWAN("s2tw"),
    TRADITIONAL_TO_SIMPLE("t2s"),
    HONGKONG_TO_SIMPLE("hk2s"),
    TAIWAN_TO_SIMPLE("tw2s");

    public final String key;

    ConversionType(String key) {
        this.key = key;
    }
}
