/*
 * Presents a task future and its scheduling handle as one ScheduledFuture. Cancellation goes to
 * the task first, while delay and ordering questions go to the scheduling handle.
 */
package ads.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends DelegatingFuture implements ScheduledFuture {

    public final ObservableFuture delegate;
    public final ScheduledFuture scheduledFuture;

    public ScheduledFutureWrapper(ObservableFutureTask delegate, ScheduledFuture scheduledFuture) {
        this.delegate = delegate;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The schedule is left alone when the task could not be cancelled, for example because it
        // had already completed.
        boolean canceled = delegate.cancel(mayInterruptIfRunning);
        // The scheduled trigger is only cancelled once the delegate was.
        if (canceled) {
            scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return canceled;
    }

    @Override
    public final int compareTo(Object other) {
        // An argument that is not a Delayed throws ClassCastException.
        Delayed delayed = (Delayed) other;
        return scheduledFuture.compareTo(delayed);
    }

    @Override
    public final Object getDelegate() {
        return delegate;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduledFuture.getDelay(unit);
    }
}
