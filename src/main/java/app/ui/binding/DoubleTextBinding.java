/*
 * Holds two text views supplied by the caller, with no inflate method of its own; getRoot returns
 * the first one.
 */
package app.ui.binding;

import android.view.View;

import bindings.ViewHolder;

public final class DoubleTextBinding implements ViewHolder {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public DoubleTextBinding(android.widget.TextView firstText, android.widget.TextView secondText) { this.firstText=firstText;this.secondText=secondText; }
    
    @Override
    public View getRoot() { return firstText; }
    
}
