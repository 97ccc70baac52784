/*
 * Supplies the horizontal load-more footer for the adapter library's BaseLoadMoreView: getRootView
 * inflates the footer layout, and each state getter returns one child of it by id from the view
 * holder, which the base class shows for that load state.
 */
package com.sysalor.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.common.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalMaterialLoadMoreView extends BaseLoadMoreView {
    /**
     * Complete and end states share the same end layout child, so both show identical content.
     */
    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_end_layout_load_more);
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_end_layout_load_more);
    }

    /**
     * The fail state has its own child in the same layout.
     */
    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_fail_layout_load_more);
    }

    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.fl_loading_layout_load_more);
    }

    /**
     * attachToRoot is false, as RecyclerView item views must be, since the adapter attaches the
     * view itself.
     */
    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_common_material_load_more_horizontal, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…orizontal, parent, false)");
        return inflate;
    }
}
