/*
 * Throttles repeated clicks with one static id and timestamp shared by every caller. A click
 * counts as a fast repeat only if it has the same id as the previous click and comes less than
 * delay milliseconds after the last accepted click.
 */
package com.sysalor.common.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class ClickUtil {
    // Starts at -1, so the first call of the no-argument overload, which also uses -1, takes the
    // lastClickTime <= 0 branch and returns false.
    public static int lastClickId = -1;
    public static long lastClickTime;

    @NotNull
    public static final ClickUtil INSTANCE = new ClickUtil();

    public final boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, 1000L);
    }

    public static final boolean isFastDoubleClick(@Nullable Integer id) {
        // A null id is mapped to 0, so null shares its throttle slot with id 0.
        return isFastDoubleClick(id != null ? id.intValue() : 0, 1000L);
    }

    public static final boolean isFastDoubleClick(@Nullable Integer id, long delay) {
        long clickTime = System.currentTimeMillis();
        long timeInterval = clickTime - lastClickTime;
        int lastId = lastClickId;
        // A different id is never a repeat. It takes over the shared slot, so alternating between
        // two buttons never throttles either of them.
        if (id == null || lastId != id) {
            lastClickTime = clickTime;
            lastClickId = id != null ? id.intValue() : 0;
            return false;
        } else if (lastClickTime <= 0) {
            lastClickTime = clickTime;
            return false;
        } else if (timeInterval <= 0) {
            lastClickTime = clickTime;
            return false;
        } else {
            // Example: accepted at 9000 ms, same id again at 9500 with delay 1000. The interval is
            // 500, so the method returns true and the timestamp is not updated. A tap at 10100 is
            // then accepted, because it is measured from 9000 and not from 9500.
            if (timeInterval >= delay) {
                lastClickTime = clickTime;
                return false;
            }
            return true;
        }
    }
}
