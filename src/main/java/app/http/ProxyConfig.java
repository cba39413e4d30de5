// A proxy's account: the credentials answered to its authentication challenge (app.dispatch3.MultiCallback).
package app.http;

public final class ProxyConfig {
    public final String username;
    public final String password;

    public ProxyConfig(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
