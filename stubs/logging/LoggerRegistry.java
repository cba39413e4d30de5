// Stand-in for slf4j's LoggerFactory under the renamed name logging.LoggerRegistry: forClass is getLogger.
package logging;

public final class LoggerRegistry {
    private LoggerRegistry() {
    }

    public static org.slf4j.Logger forClass(Class<?> cls) {
        return org.slf4j.LoggerFactory.getLogger(cls);
    }
}
