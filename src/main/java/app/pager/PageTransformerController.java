/*
 * Keeps one CompositePageTransformer and swaps a single page transformer in and out of it. The
 * transformer is either a margin transformer sized by the config's current page offset or a fade
 * transformer. The PagerConfig made with each instance is also handed to a ConfigStore when the
 * instance is initialized.
 */
package app.pager;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.config.ConfigStore;
import app.pager2.FadeTransformer;

/**
 * 页面转换管理类，负责ViewPager2的页面过渡动画
 */
public final class PageTransformerController {
	public final ConfigStore configStore;  // 配置存储
	public PagerConfig config = new PagerConfig();  // 分页配置
	public final CompositePageTransformer transformers=new CompositePageTransformer(); // 组合页面转换器
	public MarginPageTransformer marginTransformer;  // 边距页面转换器
	public ViewPager2.PageTransformer pageTransformer;  // 页面转换器

	// 初始化方法
	{
		configStore = new ConfigStore(config);
	}

	// 获取配置对象
	public final PagerConfig getConfig() {
		if (config == null) {
			config = new PagerConfig();
		}
		return config;
	}

	// 更新页面转换器
	public final void updatePageTransformer(boolean isMarginTransformer) {
		// Removing the previous transformer first keeps repeated calls from stacking transformers
		// in the composite.
		ViewPager2.PageTransformer old = this.pageTransformer;
		if (old != null) {
			transformers.removeTransformer(old);
		}
		if (isMarginTransformer) {
			// The offset is read at call time, so later config changes need another call.
			this.pageTransformer = new MarginPageTransformer(config.currentPageOffset);
		} else {
			this.pageTransformer =new FadeTransformer();
		}
		transformers.addTransformer(pageTransformer);
	}
}
