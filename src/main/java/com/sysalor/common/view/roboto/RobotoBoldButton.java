/*
 * A button that sets the system sans-serif family in bold once its construction is done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A Button in Roboto Bold (the system's "sans-serif" family). */
public class RobotoBoldButton extends AppCompatButton {

    public RobotoBoldButton(Context context, AttributeSet attrs) {
        // The theme's buttonStyle is the default style, as for a plain AppCompatButton.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RobotoBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, the bold face overrides any fontFamily or textStyle from the XML
        // attributes.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
