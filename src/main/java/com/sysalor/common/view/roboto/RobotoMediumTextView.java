/*
 * A text view that sets the system sans-serif-medium typeface at normal style once its
 * construction is done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Medium (the system's "sans-serif-medium" family). */
public class RobotoMediumTextView extends AppCompatTextView {

    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style, and there is no one-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, this replaces any XML fontFamily or textStyle, so bold in XML ends up
        // medium at normal style.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
