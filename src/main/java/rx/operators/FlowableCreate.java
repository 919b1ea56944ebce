/*
 * A FlowableBase built from a FlowableOnSubscribe callback and a BackpressureStrategy, taking no
 * upstream source.
 */
package rx.operators;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import rx.core.FlowableBase;

/**
 * @param <T> the value type
 */
public final class FlowableCreate<T> extends FlowableBase<T> {

    public FlowableCreate(FlowableOnSubscribe<T> source, BackpressureStrategy backpressure) {
    }
}
