/*
 * Backs Kotlin's Random API with java.util.concurrent.ThreadLocalRandom. getImpl and every
 * override fetch the current thread's generator on each call instead of caching it. This lets one
 * instance be shared across threads, with each thread drawing from its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomImpl extends kotlin.random.AbstractPlatformRandom {
   @Override
   @NotNull
   public final Random getImpl() {
      Random random = ThreadLocalRandom.current();
      // Throws if current() ever returned null, naming the expression in the message.
      Intrinsics.checkNotNullExpressionValue(random, "current()");
      return random;
   }

   @Override
   public final double nextDouble(double until) {
      // Result lies in [0, until), and a non-positive until throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextDouble(until);
   }

   @Override
   public final int nextInt(int from, int until) {
      // from is inclusive and until exclusive, for example (1, 4) yields 1, 2 or 3. from >= until
      // throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public final long nextLong(long until) {
      // Result lies in [0, until), and a non-positive until throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextLong(until);
   }

   @Override
   public final long nextLong(long from, long until) {
      // from is inclusive and until exclusive; from >= until throws IllegalArgumentException.
      return ThreadLocalRandom.current().nextLong(from, until);
   }
}
