package rx.operators;

import rx.core.FlowableBase;
import rx.core.PublisherSource;
import rx.function.MapperFunction;

/**
 * @param <T> the upstream value type
 * @param <R> the output value type
 */
public final class FlatMapFlowable<T, R> extends UpstreamOperator<T, R> {

    public FlatMapFlowable(FlowableBase<T> source, MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapper,
                           boolean delayErrors, int maxConcurrency) {
        // Only source is null-checked, by the superclass; mapper, delayErrors and maxConcurrency
        // are not validated.
        super(source);
    }
}
