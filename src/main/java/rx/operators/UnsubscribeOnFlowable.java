package rx.operators;

import rx.core.FlowableBase;
import rx.core.TaskScheduler;

/**
 * @param <T> the value type
 */
public final class UnsubscribeOnFlowable<T> extends UpstreamOperator<T, T> {

    public UnsubscribeOnFlowable(FlowableBase<T> source, TaskScheduler scheduler) {
        // Only source is null-checked; scheduler is not validated here.
        super(source);
    }
}
