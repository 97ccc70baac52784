/*
 * Abstract base with two int fields that start at -1, a nullable string and an attribute map; c
 * copies all four from another instance and returns this so calls can chain.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class d_2 {
    public int a_5 = -1;
    public int b = -1;
    public String c = null;
    public HashMap<String, ConstraintAttribute> d;

    public d_2 c(d_2 src) {
        a_5 = src.a_5;
        b = src.b;
        c = src.c;
        // Only the map reference is copied, so both instances share one map and edits to it show
        // in each.
        d = src.d;
        return this;
    }

    public abstract void a(HashMap<String, androidx.constraintlayout.motion.utils.ViewSpline> splines);

    public abstract void d(HashSet<String> attributes);

    @Override
    public abstract d_2 clone();

    public abstract void e(Context context, AttributeSet attributes);

    public void f(HashMap<String, Integer> ids) {

    }
}
