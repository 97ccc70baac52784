/*
 * Staggered grid layout manager that catches and prints any throwable from layout and from
 * scroll-state changes instead of letting it crash the RecyclerView. In other respects it keeps
 * the parent class's behaviour, with the same span count and orientation.
 */
package com.sysalor.common.manager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class ExpandStaggeredManager extends StaggeredGridLayoutManager {

    public ExpandStaggeredManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    @Override
    public void onLayoutChildren(@NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        // A failed layout pass is printed and dropped, and the children keep whatever state the
        // parent reached before it threw.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Same rule as layout: a throwable from the scroll-state update is printed and dropped.
        try {
            super.onScrollStateChanged(state);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
