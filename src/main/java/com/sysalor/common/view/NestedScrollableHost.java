/*
 * Settles, for each drag inside an enclosing ViewPager2, whether the pager or this view's first
 * child scrolls. onInterceptTouchEvent finds the nearest ViewPager2 ancestor and acts only when
 * the child can scroll either way along the pager's axis; it then uses
 * requestDisallowInterceptTouchEvent on its direct parent, blocking interception on down and
 * deciding on move from the start point kept in initialX and initialY.
 */
package com.sysalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled pixel distance a finger must move before it counts as a drag.
     */
    public int touchSlop;
    public float initialX;
    public float initialY;

    public NestedScrollableHost(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }


    public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is checked; with no children every scroll test is false.
     */
    private View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    // Nearest ViewPager2 among the ancestors, or null
    private ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View) parent : null;

        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }

        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // Sign flipped: a finger moving left, a negative delta, scrolls content toward positive
        // offsets, so -1 maps to a test of +1.
        int pxToDrag = -((int) Math.signum(direction));
        boolean canScroll;
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View horizontalChild = this.getChild();
                canScroll = horizontalChild != null && horizontalChild.canScrollHorizontally(pxToDrag);
                break;
            case ViewPager2.ORIENTATION_VERTICAL:
                View verticalChild = this.getChild();
                canScroll = verticalChild != null && verticalChild.canScrollVertically(pxToDrag);
                break;
            default:
                // Thrown for any orientation other than the two ViewPager2 constants.
                throw new IllegalArgumentException();
        }

        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        final ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            final int orientation = parentViewPager.getOrientation();
            if (canScrollInDirection(orientation, -1.0F) || canScrollInDirection(orientation, 1.0F)) {
                float x;
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.initialX = e.getX();
                    this.initialY = e.getY();
                    // Held until the move branch decides otherwise, so the pager cannot take the
                    // gesture at its start.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    x = e.getX() - this.initialX;
                    float y = e.getY() - this.initialY;
                    boolean scaledDx = orientation == ViewPager2.ORIENTATION_HORIZONTAL ? true : false;
                    // Halve the movement along the pager's axis so the child gets the gesture more easily
                    float dX = Math.abs(x) * (scaledDx ? 0.5F : 1.0F);
                    float dY = Math.abs(y) * (scaledDx ? 1.0F : 0.5F);
                    float slop = (float)this.touchSlop;
                    // Below the slop on both axes no decision is made yet; later moves try again.
                    if (!(dX > slop)) {
                        if (!(dY > slop)) {
                            return super.onInterceptTouchEvent(e);
                        }
                    }

                    // True when the drag runs mostly across the pager's axis, and the parent may
                    // then intercept. For a horizontal pager, dx -40 and dy 10 give dX 20 and dY
                    // 10, so this is false.
                    if (scaledDx == dY > dX) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (canScrollInDirection(orientation, scaledDx ? x : y)) {
                        // Along the axis the child keeps the gesture while it can still scroll
                        // that way; dx -40 tests canScrollHorizontally(1).
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // The child is at its end in that direction, so the pager may page.
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }
}
