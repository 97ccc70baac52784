/*
 * Wraps an int in a newly allocated Integer, bypassing the Integer.valueOf cache.
 */
package app.zennonor;

import org.jetbrains.annotations.NotNull;

public final class Boxing {
    @NotNull
    public static final Integer boxInt(int i) {
        return new Integer(i);
    }
}
