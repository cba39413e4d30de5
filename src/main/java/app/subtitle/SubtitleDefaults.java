/*
 * Holds one shared constant: a ProxyHolder constructed with the argument 6.
 */
package app.subtitle;

import app.compat.ProxyHolder;

public interface SubtitleDefaults {
     ProxyHolder EMPTY_PROVIDER = new ProxyHolder(6);
}
