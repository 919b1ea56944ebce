package rx.core;

/**
 * Base of the flowable operators in rx.operators: a value source of type T.
 */
public abstract class FlowableBase<T> {
}
