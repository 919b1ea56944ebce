package rx.operators;

import rx.core.FlowableBase;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.functions.Function;

/**
 * @param <T> the upstream value type
 * @param <R> the output value type
 */
public final class FlatMapFlowable<T, R> extends UpstreamOperator<T, R> {

    public FlatMapFlowable(FlowableBase<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper,
                           boolean delayErrors, int maxConcurrency) {
        // Only source is null-checked, by the superclass; mapper, delayErrors and maxConcurrency
        // are not validated.
        super(source);
    }
}
