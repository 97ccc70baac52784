/*
 * Holds mutable paging and touch-tracking state as public fields, with one VelocityTracker
 * obtained per instance.
 */
package app.pager;

import android.view.VelocityTracker;

import app.util2.AppUtils;

/**
 * 分页配置类，存储分页相关的所有状态
 */
public final class PagerConfig {
	public final VelocityTracker velocityTracker = VelocityTracker.obtain();
	public int selectedPosition;
	/**
	 * A value of -1 marks that no position is active yet.
	 */
	public int activePosition = -1;
	public int currentPage;
	public int maxOffset;
	public int endOffset;
	public boolean reverseLayout;
	public boolean isAutoScrolling = false;
	public boolean isDragging;
	public int startX = 0;
	public int startY = 0;
	public int currentPageOffset = 0;
	/**
	 * The margin is 20 dp, converted to pixels when the instance is created.
	 */
	public int pageMarginPx = AppUtils.dpToPx(20.0F);
	public int lastX = -1000;
	public int lastY = -1000;
}
