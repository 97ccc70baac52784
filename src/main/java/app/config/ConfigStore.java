package app.config;

import app.pager.PagerConfig;

/** Keeps the pager configuration that PageTransformerController works with. */
public final class ConfigStore {
	public final PagerConfig config;

	public ConfigStore(PagerConfig config) {
		this.config = config;
	}
}
