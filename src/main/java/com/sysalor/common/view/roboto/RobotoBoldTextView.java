/*
 * A text view that sets the system sans-serif family in bold once its construction is done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in Roboto Bold (the system's "sans-serif" family). */
public class RobotoBoldTextView extends AppCompatTextView {

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        // textViewStyle is the default style, and there is no one-argument constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, the bold face overrides any fontFamily or textStyle from the XML
        // attributes.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
