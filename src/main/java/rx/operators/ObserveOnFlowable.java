package rx.operators;

import rx.core.FlowableBase;
import rx.core.TaskScheduler;

/**
 * @param <T> the value type
 */
public final class ObserveOnFlowable<T> extends UpstreamOperator<T, T> {

    public ObserveOnFlowable(FlowableBase<T> source, TaskScheduler scheduler, boolean delayError, int bufferSize) {
        // Only source is null-checked; scheduler and bufferSize are not validated here.
        super(source);
    }
}
