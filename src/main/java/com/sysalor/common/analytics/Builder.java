/*
 * Collects an event name, a label and string parameters through chained setters, then apply passes
 * them to the sink held by AnalyticsManager. Each setter returns the same instance, so calls can
 * be chained. The builder keeps its fields after apply, so reusing it sends the earlier values
 * unless they are overwritten.
 */
package com.sysalor.common.analytics;

import android.content.Context;
import android.util.ArrayMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Builder {
    @NotNull
    public final ArrayMap params = new ArrayMap();
    @NotNull
    public String event;
    @NotNull
    public String label;

    @NotNull
    public final Builder setEvent(@NotNull String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        return this;
    }

    @NotNull
    public final Builder setLabel(@NotNull String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        return this;
    }

    @NotNull
    public final Builder setEvent(@NotNull String... event) {
        Intrinsics.checkNotNullParameter(event, "event");
        StringBuilder builder = new StringBuilder();
        int length = event.length;

        // Joins the parts with "_"
        for (int i = 0; i < length; ++i) {
            // The separator goes after every part but the last, so ("home", "click") gives
            // "home_click", a single part comes back unchanged and an empty array gives "".
            if (i != event.length - 1) {
                String part = event[i];
                builder.append(part).append("_");
            } else {
                builder.append(event[i]);
            }
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        this.event = result;
        return this;
    }

    @NotNull
    public final Builder addParams(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // A repeated key replaces the earlier value, since the map keeps one entry per key.
        this.params.put(key, value);
        return this;
    }

    public final void apply(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        IAnalytics analytics = AnalyticsManager.INSTANCE.getIAnalytics$lib_common_release();
        // With no sink registered, the event is dropped without any error.
        if(analytics != null) {
            analytics.analysis(context, this.event, this.label, this.params);
        }
    }

    public Builder() {
        this.params.clear();
        this.event = "";
        this.label = "";
    }
}
