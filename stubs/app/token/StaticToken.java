// Stand-in for a Typesafe Config token under the renamed name app.token.StaticToken: a fixed token's text.
package app.token;

public class StaticToken {
    public final String text;

    public StaticToken(String text) {
        this.text = text;
    }
}
