// Stand-in for the ShapeView library (com.hjq.shape), which no registry here serves: builds a solid/stroke GradientDrawable as a view's background.
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    /**
     * These defaults start transparent with no stroke here. In the library, the builder starts
     * from the view's XML shape attributes, which no stub layout reads.
     */
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeSize;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(strokeSize, strokeColor);
        view.setBackground(drawable);
    }
}
