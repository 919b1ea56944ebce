/*
 * Callback pair for an asynchronous result: the value on success, or the throwable on failure.
 */
package app.text;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(Throwable e);
}
