package rx.operators;

import java.util.Objects;

import rx.core.FlowableBase;

/**
 * 带上游数据源的操作符基类
 * @param <T> the upstream value type
 * @param <R> the output value type
 */
abstract class UpstreamOperator<T, R> extends FlowableBase<R> {

    UpstreamOperator(FlowableBase<T> source) {
        // A null source fails here with a NullPointerException naming the source.
        Objects.requireNonNull(source, "source is null");
    }
}
