/*
 * A button that sets the system sans-serif-black typeface at normal style once its construction is
 * done.
 */
package com.sysalor.common.view.roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A Button in Roboto Black (the system's "sans-serif-black" family). */
public class RobotoBlackButton extends AppCompatButton {

    public RobotoBlackButton(Context context, AttributeSet attrs) {
        // The theme's buttonStyle is the default style, as for a plain AppCompatButton.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RobotoBlackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, this replaces any typeface, fontFamily or textStyle that the XML
        // attributes applied.
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
