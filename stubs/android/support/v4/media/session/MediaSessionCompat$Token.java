// Stand-in for androidx.media's MediaSessionCompat.Token, called under its binary name MediaSessionCompat$Token:
// wraps the platform MediaSession.Token (field b).
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {
    public final Object b;

    public MediaSessionCompat$Token(Object token) {
        this.b = token;
    }
}
