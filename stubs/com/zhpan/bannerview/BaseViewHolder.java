// Stand-in for zhpan BannerViewPager's BaseViewHolder (com.github.zhpanvip:bannerviewpager 3.x, not served): the view holder of
// one banner page, with lookups by view id.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setImageResource(int viewId, int drawableRes) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageResource(drawableRes);
    }
}
