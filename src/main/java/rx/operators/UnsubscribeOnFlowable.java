/*
 * Same-type operator over an upstream FlowableBase, built by passing the source to
 * UpstreamOperator.
 */
package rx.operators;

import rx.core.FlowableBase;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * @param <T> the value type
 */
public final class UnsubscribeOnFlowable<T> extends UpstreamOperator<T, T> {

    public UnsubscribeOnFlowable(FlowableBase<T> source, Scheduler scheduler) {
        super(source);
    }
}
