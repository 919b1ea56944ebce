package rx.operators;

import rx.core.FlowableBase;
import rx.core.TaskScheduler;

/**
 * @param <T> the value type
 */
public final class SubscribeOnFlowable<T> extends UpstreamOperator<T, T> {

    public SubscribeOnFlowable(FlowableBase<T> source, TaskScheduler scheduler, boolean nonScheduledRequests) {
        // Only source is null-checked; scheduler is not validated here.
        super(source);
    }
}
