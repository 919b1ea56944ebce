/*
 * Same-type operator over an upstream FlowableBase; the constructor hands only the source to
 * UpstreamOperator.
 */
package rx.operators;

import rx.core.FlowableBase;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * @param <T> the value type
 */
public final class SubscribeOnFlowable<T> extends UpstreamOperator<T, T> {

    public SubscribeOnFlowable(FlowableBase<T> source, Scheduler scheduler, boolean nonScheduledRequests) {
        super(source);
    }
}
