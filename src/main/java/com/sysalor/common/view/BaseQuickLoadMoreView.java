/*
 * Supplies the load-more footer for BRVAH adapters and picks one of two layouts by the type fixed
 * at construction. getRootView inflates the chosen layout. The four state getters then look up
 * views inside that same inflated footer, so each id must come from the same branch as the layout.
 */
package com.sysalor.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.common.R;

import org.jetbrains.annotations.NotNull;

/**
 * Load-more footer of the common module. type 0 is the footer for vertical lists (BRVAH's own footer
 * layout); any other type is the horizontal footer (lib_common_material_load_more_horizontal).
 */
public final class BaseQuickLoadMoreView extends BaseLoadMoreView {
    private final int type;

    public BaseQuickLoadMoreView(int type) {
        this.type = type;
    }

    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        // In the horizontal layout, the complete and end states both use fl_end_layout_load_more,
        // so they show the same view.
        return holder.getView(type == 0 ? com.chad.library.R.id.load_more_load_complete_view : R.id.fl_end_layout_load_more);
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.getView(type == 0 ? com.chad.library.R.id.load_more_load_end_view : R.id.fl_end_layout_load_more);
    }

    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.getView(type == 0 ? com.chad.library.R.id.load_more_load_fail_view : R.id.fl_fail_layout_load_more);
    }

    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.getView(type == 0 ? com.chad.library.R.id.load_more_loading_view : R.id.fl_loading_layout_load_more);
    }

    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        int layout = type == 0 ? com.chad.library.R.layout.brvah_quick_view_load_more : R.layout.lib_common_material_load_more_horizontal;
        // attachToRoot is false so that RecyclerView, not the inflater, attaches the footer later,
        // while parent still supplies its LayoutParams.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
