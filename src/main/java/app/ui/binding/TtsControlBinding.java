/*
 * Holds twenty-five views of one inflated layout as public final fields, set once by the
 * constructor and never reassigned. getRoot returns rootView2, a LinearLayout that is a different
 * field from rootLayout of the same type. The fields mix plain ImageView and AppCompatImageView,
 * four ReadMenuActionButton entries, two Material Slider controls and a ThemeSwitch. None is
 * checked for null when stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.ReadMenuActionButton;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class TtsControlBinding implements ViewBinding {
    public final LinearLayout rootView2;
    /**
     * Its type is ThemeSwitch despite the cb prefix, so go by the type when wiring listeners.
     */
    public final ThemeSwitch cbTtsFollowSys;
    public final AppCompatImageView ivEngine;
    public final AppCompatImageView ivEngineArrow;
    /**
     * This field and the next three are plain ImageView, while every other iv field is
     * AppCompatImageView.
     */
    public final ImageView ivPlayNext;
    public final ImageView ivPlayPause;
    public final ImageView ivPlayPrev;
    public final ImageView ivStop;
    public final AppCompatImageView ivTimer;
    public final AppCompatImageView ivTtsSpeechAdd;
    public final AppCompatImageView ivTtsSpeechReduce;
    public final ReadMenuActionButton llCatalog;
    /**
     * This is a plain LinearLayout, while the other four ll fields are ReadMenuActionButton, so
     * the prefix does not tell the type.
     */
    public final LinearLayout llEngine;
    public final ReadMenuActionButton llMainMenu;
    public final ReadMenuActionButton llSetting;
    public final ReadMenuActionButton llToBackstage;
    public final LinearLayout rootLayout;
    /**
     * Both sliders are Material Slider rather than SeekBar, so their values are floats and their
     * listeners follow the Slider API.
     */
    public final Slider seekTimer;
    public final Slider seekTtsSpeechRate;
    public final TextView tvEngineName;
    public final TextView tvNext;
    public final TextView tvPre;
    public final TextView tvTimer;
    public final TextView tvTtsSpeed;
    public final TextView tvTtsSpeedValue;

    /**
     * The parameters follow the field order. The last six are all TextView, and three
     * AppCompatImageView sit together before llCatalog, so swapping neighbours compiles unnoticed.
     */
    public TtsControlBinding(LinearLayout rootView2, ThemeSwitch cbTtsFollowSys, AppCompatImageView ivEngine, AppCompatImageView ivEngineArrow, ImageView ivPlayNext, ImageView ivPlayPause, ImageView ivPlayPrev, ImageView ivStop, AppCompatImageView ivTimer, AppCompatImageView ivTtsSpeechAdd, AppCompatImageView ivTtsSpeechReduce, ReadMenuActionButton llCatalog, LinearLayout llEngine, ReadMenuActionButton llMainMenu, ReadMenuActionButton llSetting, ReadMenuActionButton llToBackstage, LinearLayout rootLayout, Slider seekTimer, Slider seekTtsSpeechRate, TextView tvEngineName, TextView tvNext, TextView tvPre, TextView tvTimer, TextView tvTtsSpeed, TextView tvTtsSpeedValue) {
        this.rootView2 = rootView2;
        this.cbTtsFollowSys = cbTtsFollowSys;
        this.ivEngine = ivEngine;
        this.ivEngineArrow = ivEngineArrow;
        this.ivPlayNext = ivPlayNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPlayPrev = ivPlayPrev;
        this.ivStop = ivStop;
        this.ivTimer = ivTimer;
        this.ivTtsSpeechAdd = ivTtsSpeechAdd;
        this.ivTtsSpeechReduce = ivTtsSpeechReduce;
        this.llCatalog = llCatalog;
        this.llEngine = llEngine;
        this.llMainMenu = llMainMenu;
        this.llSetting = llSetting;
        this.llToBackstage = llToBackstage;
        this.rootLayout = rootLayout;
        this.seekTimer = seekTimer;
        this.seekTtsSpeechRate = seekTtsSpeechRate;
        this.tvEngineName = tvEngineName;
        this.tvNext = tvNext;
        this.tvPre = tvPre;
        this.tvTimer = tvTimer;
        this.tvTtsSpeed = tvTtsSpeed;
        this.tvTtsSpeedValue = tvTtsSpeedValue;
    }

    /**
     * Returns rootView2, not rootLayout, on every call.
     */
    @Override
    public View getRoot() {
        return rootView2;
    }
}
