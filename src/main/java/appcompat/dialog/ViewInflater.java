/*
 * Creates views for layout inflation in two ways: by loading a class by name and calling its
 * (Context, AttributeSet) constructor, or through factory methods that build AppCompat widgets
 * with a default style attribute. Constructors found by name go into a static cache shared by all
 * instances, so a name that has been resolved once is reused without reflection lookup.
 */
package appcompat.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.moread.reader.R;

import java.lang.reflect.Constructor;

import caches.ConstructorCache;

public class ViewInflater {
    public static final Class[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
    public static final int[] onClickAttr = new int[]{android.R.attr.onClick};
    /**
     * Keyed by the name without its prefix, so a name first resolved under one prefix is reused
     * for later calls with any prefix.
     */
    public static final ConstructorCache constructorCache = new ConstructorCache(0);
    public static final String[] classPrefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final int[] accessibilityHeadingAttr = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttr = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttr = new int[]{android.R.attr.screenReaderFocusable};
    /**
     * createView passes this array to the constructor as it stands, so the caller must put the
     * Context in slot 0 and the AttributeSet in slot 1 before calling. Every call on this instance
     * reuses the same array.
     */
    public final Object[] constructorArgs = new Object[2];

    /**
     * For name TextView and prefix android.widget., it loads android.widget.TextView, and a null
     * prefix uses the name as given. Any failure returns null instead of throwing: a missing
     * class, a class that is not a View, no two-argument constructor, or an exception from the
     * constructor.
     */
    public final View createView(Context context, String name, String prefix) {
        ConstructorCache cache = ViewInflater.constructorCache;
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                // Loading with initialize false defers the class's static setup until an instance
                // is built. asSubclass rejects classes that are not Views.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(ViewInflater.constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Passes the theme's auto-complete text view style attribute, like the button and checkbox,
     * which pass their theme attributes.
     */
    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new AppCompatAutoCompleteTextView(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs, android.R.attr.radioButtonStyle);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        // Uses the two-argument constructor, so the widget's own default style applies.
        return new AppCompatTextView(context, attrs);
    }

}
