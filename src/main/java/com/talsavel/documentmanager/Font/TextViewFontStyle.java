/*
 * A TextView that loads the Roboto-Regular.ttf typeface from the app's assets and applies it,
 * whichever of the three view constructors builds it, whether from code or from XML inflation.
 */
package com.talsavel.documentmanager.Font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom view font style
 */

public class TextViewFontStyle extends AppCompatTextView {

    public TextViewFontStyle(Context context) {
        super(context);
        init();
    }

    public TextViewFontStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewFontStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super(), so getContext() is already usable. A new Typeface is created from the
     * asset each time a view is constructed, and Typeface.createFromAsset throws if the asset
     * cannot be found.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
        setTypeface(tf);
    }
}
