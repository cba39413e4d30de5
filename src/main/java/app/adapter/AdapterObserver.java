/*
 * Holds a HeaderFooterAdapter so it can sit in a list differ's listener list.
 */
package app.adapter;

public final class AdapterObserver {

    public final HeaderFooterAdapter adapter;

    public AdapterObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }
}
