/*
 * A text view that sets the system sans-serif-black typeface at normal style once its construction
 * is done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Black (the system's "sans-serif-black" family). */
public class RobotoBlackTextView extends AppCompatTextView {

    public RobotoBlackTextView(Context context, AttributeSet attrs) {
        // There is no one-argument constructor, so code creating it directly must also pass an
        // AttributeSet.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, this replaces any fontFamily or textStyle given in XML, so bold in XML
        // ends up normal.
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
