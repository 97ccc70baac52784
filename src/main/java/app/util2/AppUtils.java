/*
 * Collects independent static helpers: checks that throw, dp-to-pixel conversion by system
 * density, colour math built on d65WhitePoint and androidx ColorUtils, progression and modulus
 * arithmetic, two identical Base64 string builders, and RxJava drain routines. drainLoop and
 * drainRequested share no state. drainLoop takes its done, error and cancelled state from the
 * DateFormatUtil argument and asks checkTerminated whether to stop, while drainRequested keeps a
 * completion flag in the top bit of the requested counter.
 */
package app.util2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.ProtocolViolationException;

import java.io.UnsupportedEncodingException;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import app.drain.DateFormatUtil;
import app.util.StringHelper;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Subscriber;

public final class AppUtils {
    public static final float[][] linearRgbToXyz = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final float[][] cat02Forward = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] cat02Inverse = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Per-axis multipliers that labToColor applies to its x, y and z factors before
     * ColorUtils.XYZToColor.
     */
    public static final float[] d65WhitePoint = new float[]{95.047F, 100.0F, 108.883F};

    /**
     * The boolean from getGlobalVisibleRect is discarded, so callers get only the rect filled in
     * root coordinates.
     */
    public static final Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * String.valueOf turns a null message into the text null rather than failing.
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Zero passes, and the value is returned unchanged so the check can wrap an expression inline.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    public static int requireNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        } else {
            return value;
        }
    }

    public static Object requireNonNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        } else {
            return value;
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Decides whether a drain should stop. Cancellation clears the queue and disposes. Once done,
     * a stored error is delivered even if items are still queued, while completion waits for an
     * empty queue. It returns false while done is false or items remain, so draining continues.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Observer downstream, SimplePlainQueue queue, Disposable disposable, DateFormatUtil drain) {
        if (drain.cancelled) {
            queue.clear();
            disposable.dispose();
            return true;
        } else {
            if (done) {
                Throwable error = drain.error;
                if (error != null) {
                    queue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    downstream.onError(error);
                    return true;
                }

                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    downstream.onComplete();
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Truncating density·dp + 0.5 rounds half up for non-negative values: density 2.75 and 10 dp
     * give 27.5 + 0.5 = 28 pixels. Both variants use the system resources, not the app's own
     * configuration.
     */
    public static int dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        return (int) (resources.getDisplayMetrics().density * dp + 0.5F);
    }

    public static final int dpToPxSystem(float dp) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        return (int) (resources.getDisplayMetrics().density * dp + 0.5F);
    }

    /**
     * Emits queued values downstream until checkTerminated ends the drain or no further pass is
     * signalled. missed starts at 1 and is handed back through addMissed once the queue runs dry.
     */
    public static void drainLoop(SimplePlainQueue queue, Observer downstream, Disposable disposable, DateFormatUtil drain) {
        int missed = 1;

        while (!checkTerminated(drain.done, queue.isEmpty(), downstream, queue, disposable, drain)) {
            while (true) {
                // done is read before polling, so an empty poll together with done = true means no
                // more values can arrive.
                boolean done = drain.done;

                boolean empty;
                Object value = queue.poll();
                if (value == null) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (checkTerminated(done, empty, downstream, queue, disposable, drain)) {
                    return;
                }

                if (empty) {
                    // The value addMissed returns for -missed becomes the new missed. Zero ends
                    // draining, and anything else goes back to the outer loop to check termination
                    // and drain again.
                    missed = drain.addMissed(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                drain.emit(downstream, value);
            }
        }
    }

    public static void throwNullError() {
        throw new NullPointerException("请在Application中调用init进行数据库工具注册注册");
    }

    // Last element of the progression from start towards end with the given step.
    public static final int clampToStep(int start, int end, int step) {
        // With a positive step, end is lowered by the gap between the residues of end and start:
        // start 0, end 10, step 3 give residues 1 and 0, so 9 is returned. When start is not below
        // end, end comes back unchanged.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }

                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }

                int difference = (endMod - startMod) % step;
                if (difference < 0) {
                    difference += step;
                }

                end -= difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            // Negative steps mirror this upward: start 10, end 0, step −3 give residues 1 and 0,
            // so end becomes 1 (10, 7, 4, 1).
            if (start > end) {
                int positiveStep = -step;
                int startMod = start % positiveStep;
                if (startMod < 0) {
                    startMod += positiveStep;
                }

                int endMod = end % positiveStep;
                if (endMod < 0) {
                    endMod += positiveStep;
                }

                int difference = (startMod - endMod) % positiveStep;
                if (difference < 0) {
                    difference += positiveStep;
                }

                end += difference;
            }
        }

        return end;
    }

    /**
     * Adding modulus once before % gives a result in [0, modulus) for a positive modulus when
     * value is at least −modulus, so −3 mod 5 gives 2. A zero modulus returns 0 instead of
     * throwing.
     */
    public static int floorMod(int value, int modulus) {
        int zero = 0;
        if (modulus == 0) {
            return zero;
        } else {
            value = (modulus + value) % modulus;
            return value;
        }
    }

    /**
     * Converts L* lightness to an opaque ARGB colour: below 1 gives black (-16777216) and above 99
     * gives white (-1). In between, x, y and z get the same factor up to float rounding, so the
     * three d65WhitePoint entries are scaled equally; L* = 50 gives fy = 66/116 ≈ 0.569 and a
     * factor of about 0.184.
     */
    public static int labToColor(float lstar) {
        if (lstar < 1.0F) {
            return -16777216;
        } else if (lstar > 99.0F) {
            return -1;
        } else {
            float fy = (lstar + 16.0F) / 116.0F;
            float y;
            if (lstar > 8.0F) {
                y = fy * fy * fy;
            } else {
                y = lstar / 903.2963F;
            }

            // cube returns its argument squared, so multiplying by fy yields fy³, which is
            // compared with the threshold for the linear branch.
            float cube = fy * cube(fy);
            boolean aboveEpsilon = cube > 0.008856452F;
            float x = aboveEpsilon ? cube : (116.0F * fy - 16.0F) / 903.2963F;
            float z = aboveEpsilon ? cube : (116.0F * fy - 16.0F) / 903.2963F;
            float[] whitePoint = d65WhitePoint;
            return ColorUtils.XYZToColor(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
        }
    }

    private static float cube(float value) {
        return value * value;
    }

    /**
     * Every bit of source must be set in the event's source: event bits 0b0110 match source 0b0010
     * but not 0b1010.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        boolean matches;
        if ((event.getSource() & source) == source) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }

    /**
     * ((50 + 16) / 116)³ · 100 ≈ 18.42, the y that labToColor's cubic branch gives for L* = 50, on
     * a 0–100 scale.
     */
    public static float midGrayLuminance() {
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    /**
     * sRGB linearisation scaled to 0–100: 255 gives 100, and 10 gives 10/255 ≈ 0.039, which is
     * below 0.04045, so 0.039 / 12.92 · 100 ≈ 0.30.
     */
    public static float gammaExpand(int component) {
        float normalized = (float)component / 255.0F;
        float linear;
        if (normalized <= 0.04045F) {
            linear = normalized / 12.92F;
        } else {
            linear = (float) Math.pow((double)((normalized + 0.055F) / 1.055F), 2.4000000953674316D);
        }

        return linear * 100.0F;
    }

    // Base64 of the seed, padded with "X" or cut to 24 characters.
    public static String buildKoreanParkingGrid() {
        String encoded;
        try {
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
            encoded = new String(Base64.encode("KEY_SEED_PLACEHOLDER".getBytes("UTF-8"), 2), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = "";
        }

        int length = encoded.length();
        if (24 > length) {
            for (; length < 24; ++length) {
                encoded = StringHelper.concat(encoded, "X");
            }
        } else if (24 < length) {
            // Longer text keeps its first 12 and last 12 characters and drops the middle.
            encoded = encoded.substring(0, 12) + encoded.substring(length - 12);
        }

        return encoded;
    }

    // Base64 of the seed, padded with "X" or cut to 24 characters.
    public static String buildKeyString() {
        // Same steps as buildKoreanParkingGrid, so both return the same string.
        String encoded;
        try {
            encoded = new String(Base64.encode("KEY_SEED_PLACEHOLDER".getBytes("UTF-8"), 2), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = "";
        }

        int length = encoded.length();
        if (24 > length) {
            for (; length < 24; ++length) {
                encoded = StringHelper.concat(encoded, "X");
            }
        } else if (24 < length) {
            encoded = encoded.substring(0, 12) + encoded.substring(length - 12);
        }

        return encoded;
    }

    /**
     * Emits queued items within the requested amount. emitted copies r's top bit, which is used as
     * a completion flag, so emitted equals r exactly when the request is used up. Returns true
     * once it cancels or calls onComplete, and false when the request runs out first.
     */
    public static boolean drainRequested(long r, final Subscriber subscriber, final Queue queue, final AtomicLong requested, final BooleanSupplier isCancelled) {
        long emitted = r & Long.MIN_VALUE;
        while (true) {
            if (emitted != r) {
                boolean cancelled;
                try {
                    cancelled = isCancelled.getAsBoolean();
                } catch (final Throwable ex) {
                    // An exception from the cancellation check is passed to Exceptions.throwIfFatal and treated
                    // as cancellation.
                    Exceptions.throwIfFatal(ex);
                    cancelled = true;
                }
                if (cancelled) {
                    return true;
                }
                final Object poll = queue.poll();
                if (poll == null) {
                    subscriber.onComplete();
                    return true;
                }
                subscriber.onNext(poll);
                emitted++;
                continue;
            }
            boolean cancelled2;
            try {
                cancelled2 = isCancelled.getAsBoolean();
            }
            catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                cancelled2 = true;
            }
            if (cancelled2) {
                return true;
            }
            if (queue.isEmpty()) {
                subscriber.onComplete();
                return true;
            }
            // New requests arriving in the meantime make r differ, and emission resumes; otherwise
            // the emitted count is subtracted without the flag bit. For example, r = MIN_VALUE | 3
            // after three items leaves MIN_VALUE, whose lower bits are zero, so the method returns
            // false.
            r = requested.get();
            if (r == emitted) {
                r = requested.addAndGet(-(emitted & Long.MAX_VALUE));
                if ((Long.MAX_VALUE & r) == 0x0L) {
                    return false;
                }
                emitted = r & Long.MIN_VALUE;
            }
        }
    }

    public static void reportDoubleSubscribe(Class<?> cls) {
        String name = cls.getName();
        // Reported through RxJavaPlugins.onError instead of being thrown.
        RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) "
                + name + " multiple times. Please create a fresh instance of " + name
                + " and subscribe that to the target source instead."));
    }
}
