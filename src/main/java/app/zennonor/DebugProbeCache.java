/*
 * Holds a set of three reflected Method slots in ProbeMethods, a ready-made EMPTY set with every
 * slot null, and a static cache slot for one set. The nested class only stores what its
 * constructor receives.
 */
package app.zennonor;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugProbeCache {

    // Entry with no methods resolved.
    @NotNull
    public static final DebugProbeCache.ProbeMethods EMPTY = new ProbeMethods(null, null, null);

    /**
     * Starts null, and nothing in this class assigns it.
     */
    @Nullable
    public static DebugProbeCache.ProbeMethods cache;

    public static final class ProbeMethods {

        @Nullable
        public final Method first;

        @Nullable
        public final Method second;

        @Nullable
        public final Method third;

        public ProbeMethods(@Nullable Method first, @Nullable Method second, @Nullable Method third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
