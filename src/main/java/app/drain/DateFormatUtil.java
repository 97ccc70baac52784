package app.drain;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;

/**
 * State of a queue drain (AppUtils.drainLoop/checkTerminated): the cancelled and done flags, the
 * stored error, the count of pending drain passes, and the hand-over of one value downstream.
 */
public class DateFormatUtil {
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    private final AtomicInteger missed = new AtomicInteger();

    /** Adds m (negative to take passes off) to the pending passes and returns the new count. */
    public int addMissed(int m) {
        return missed.addAndGet(m);
    }

    /** Hands value to the downstream observer. */
    @SuppressWarnings("unchecked")
    public void emit(Observer downstream, Object value) {
        downstream.onNext(value);
    }
}
