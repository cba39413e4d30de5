// Stand-in for material's Slider (no AAR is served here): the index of the thumb being touched (-1 for none), its value
// range and value, and a slider's 48dp height when wrapped.
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

public class Slider extends View {
    private int activeThumbIndex = -1;

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setActiveThumbIndex(int index) {
        activeThumbIndex = index;
    }

    public int getActiveThumbIndex() {
        return activeThumbIndex;
    }

    private float valueFrom = 0f;
    private float valueTo = 1f;
    private float value = 0f;

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    public float getValue() {
        return value;
    }

    /** Sets the value; like material's Slider, a value outside valueFrom..valueTo is refused. */
    public void setValue(float value) {
        if (value < valueFrom || value > valueTo) {
            throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom("
                    + valueFrom + "), and lower or equal to valueTo(" + valueTo + ")");
        }
        this.value = value;
        invalidate();
    }
}
