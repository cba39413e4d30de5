// Stand-in for a library piece merged into app.core under the name DrawableSource: holder the map of its cached drawable entries.
package app.core;

public class DrawableSource {
    public Object holder;
}
