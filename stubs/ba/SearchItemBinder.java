// Stand-in for Glide's AppGlideModule under the renamed name ba.SearchItemBinder (the app's Glide module extends it):
// applyOptions and registerComponents, empty unless the module overrides them.
// R8 merged the app's relay-address log formatter into the same class: formatForLog.
package ba;

import java.net.URI;

public abstract class SearchItemBinder {

    public void applyOptions(android.content.Context context, ModuleBuilder builder) {
    }

    public void registerComponents(android.content.Context context, com.bumptech.glide.a_2 glide, ComponentRegistry registry) {
    }

    /**
     * The relay address as it goes into the log: scheme, host, port and path, without user info, query or fragment
     * (those may carry tokens) and without a trailing slash. An address that does not parse is given as it is.
     */
    public static String formatForLog(String relayUrl) {
        try {
            URI uri = new URI(relayUrl.trim());
            if (uri.getHost() == null) {
                return relayUrl;
            }
            StringBuilder sb = new StringBuilder();
            if (uri.getScheme() != null) {
                sb.append(uri.getScheme()).append("://");
            }
            sb.append(uri.getHost());
            if (uri.getPort() != -1) {
                sb.append(':').append(uri.getPort());
            }
            String path = uri.getRawPath();
            if (path != null && !path.isEmpty() && !path.equals("/")) {
                sb.append(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
            }
            return sb.toString();
        } catch (Exception e) {
            return relayUrl;
        }
    }

    /** The same log form of a relay address, under the name the nostrconnect listeners and relay status texts call. */
    public static String describe(String relayUrl) {
        return formatForLog(relayUrl);
    }

    /** The same log form of a relay address, under the name the NIP-46 relay listeners call. */
    public static String displayUrl(String relayUrl) {
        return formatForLog(relayUrl);
    }

    /** The same log form of a relay address, under the name the relay publish listener calls. */
    public static String cleanIP(String relayUrl) {
        return formatForLog(relayUrl);
    }
}
