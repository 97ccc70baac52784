// Stand-in for zhpan's BannerViewPager (com.github.zhpanvip:bannerviewpager 3.x, not served): a FrameLayout around a ViewPager2
// that shows a BaseBannerAdapter's pages. Page styles: 0 normal, 2 multi page (the neighbours show at the sides), 4 and 8 multi
// page with the neighbours scaled down. It neither loops nor plays by itself, and draws no indicator of its own. Not generic:
// the callers use it untyped (a cast of findViewById, data read back with casts).
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager extends FrameLayout {
    private static final int PAGE_STYLE_NORMAL = 0;
    private static final int PAGE_STYLE_MULTI_PAGE = 2;
    private static final float SIDE_PAGE_SCALE = 0.85f;

    private final ViewPager2 viewPager;
    private final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();
    private BaseBannerAdapter<Object> adapter;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private int pageMargin;
    private int leftRevealWidth;
    private int rightRevealWidth;
    private int scrollDuration;
    private boolean disallowParentInterceptDownEvent;

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int twentyDp = Math.round(20 * context.getResources().getDisplayMetrics().density);
        pageMargin = twentyDp;
        leftRevealWidth = twentyDp;
        rightRevealWidth = twentyDp;
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = (BaseBannerAdapter<Object>) adapter;
        return this;
    }

    public BannerViewPager registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager setOffScreenPageLimit(int offScreenPageLimit) {
        viewPager.setOffscreenPageLimit(offScreenPageLimit);
        return this;
    }

    public BannerViewPager setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        this.leftRevealWidth = leftRevealWidth;
        this.rightRevealWidth = rightRevealWidth;
        return this;
    }

    public BannerViewPager addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
        return this;
    }

    public BannerViewPager disallowParentInterceptDownEvent(boolean disallow) {
        this.disallowParentInterceptDownEvent = disallow;
        return this;
    }

    /** This stand-in never plays by itself, so there is no loop to stop. */
    public void stopLoop() {
    }

    /** Shows the adapter's pages, with the page style, margins and transformers set before. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        CompositePageTransformer composite = new CompositePageTransformer();
        if (pageStyle >= PAGE_STYLE_MULTI_PAGE) {
            recyclerView.setPadding(leftRevealWidth + pageMargin, 0, rightRevealWidth + pageMargin, 0);
            recyclerView.setClipToPadding(false);
            composite.addTransformer(new MarginPageTransformer(pageMargin));
            if (pageStyle > PAGE_STYLE_MULTI_PAGE) {
                composite.addTransformer((page, position) -> {
                    float scale = 1f - (1f - SIDE_PAGE_SCALE) * Math.min(Math.abs(position), 1f);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                });
            }
        }
        for (ViewPager2.PageTransformer transformer : transformers) {
            composite.addTransformer(transformer);
        }
        viewPager.setPageTransformer(composite);
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<?> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public List<Object> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** A smooth change takes the scroll duration when one was set. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Unlike the library, which changes the pager's own smooth-scroll speed, this stub uses
        // the scroll duration only here, as a fake drag across the distance. When beginFakeDrag
        // fails, as during a user drag, or when the target is out of range, it falls back to
        // ViewPager2's own smooth scroll at its usual speed.
        int distance = item - viewPager.getCurrentItem();
        int pageWidth = viewPager.getWidth() - viewPager.getChildAt(0).getPaddingLeft() - viewPager.getChildAt(0).getPaddingRight();
        if (!smoothScroll || scrollDuration <= 0 || distance == 0 || pageWidth <= 0 || item < 0
                || adapter == null || item >= adapter.getItemCount() || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(item, smoothScroll);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) distance * pageWidth);
        float[] dragged = {0f};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            viewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }
        });
        animator.setDuration(scrollDuration);
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (disallowParentInterceptDownEvent && event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
