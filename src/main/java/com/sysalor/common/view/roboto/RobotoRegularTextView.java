/*
 * A text view that sets the system sans-serif family at normal style once its construction is
 * done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Regular (the system's "sans-serif" family). */
public class RobotoRegularTextView extends AppCompatTextView {

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style, and there is no one-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, this replaces any XML textStyle, so a bold or italic style given in XML
        // ends up normal.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
