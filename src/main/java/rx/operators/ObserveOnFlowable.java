/*
 * Same-type operator over an upstream FlowableBase; UpstreamOperator rejects a null source with
 * NullPointerException.
 */
package rx.operators;

import rx.core.FlowableBase;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * @param <T> the value type
 */
public final class ObserveOnFlowable<T> extends UpstreamOperator<T, T> {

    public ObserveOnFlowable(FlowableBase<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
    }
}
