/*
 * Three process-wide concurrent maps shared by any caller; keys and values are raw Object.
 */
package app.reader.text;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCaches {

    public static final ConcurrentHashMap bookCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap chapterCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap layoutCache = new ConcurrentHashMap();
}
