/*
 * Runs a Callable off the main thread with RxJava and delivers its value or error to a
 * ResultCallback on the main thread. subscribe is subscribeWithDisposable with no container, and
 * subscribeOnBackground keeps no Disposable. A null callable returns at once, and a null callback
 * is skipped.
 */
package app.text;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {
    public static <T> void subscribe(Callable<T> callable, ResultCallback<T> callback) {
        subscribeWithDisposable(callable, callback, null);
    }

    // Runs the callable on a worker scheduler and delivers the result on the main thread
    public static <T> void subscribeWithDisposable(Callable<T> callable,
                                            ResultCallback<T> callback, CompositeDisposable disposable) {
        if (callable == null) {
            return;
        }
        // Single.fromCallable sends a NullPointerException to onError when the callable returns
        // null, so onSuccess never receives null.
        Single.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets the owner dispose the composite to stop
                        // delivery, for example when a screen is destroyed.
                        if (disposable != null)
                            disposable.add(d);
                    }

                    @Override
                    public void onSuccess(T t) {
                        if (callback != null)
                            callback.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed before they are forwarded, so a failure is visible
                        // even without a callback.
                        e.printStackTrace();
                        if (callback != null)
                            callback.onError(e);
                    }

                });
    }

    public static <T> void subscribeOnBackground(Callable<T> callable, ResultCallback<T> callback) {
        if (callable == null) {
            return;
        }
        Single.fromCallable(callable)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onSuccess(T value) {
                        if (callback != null)
                            callback.onSuccess(value);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
