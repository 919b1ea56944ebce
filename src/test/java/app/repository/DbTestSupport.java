package app.repository;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.text.ResultCallback;

import com.brisarex.magicnotice.db.AppDatabase;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the repositories' asynchronous calls to completion under Robolectric. Background work runs
 * on one worker thread, in the order it was started; results arrive on the main looper.
 */
public final class DbTestSupport {
    public interface Call<T> {
        void run(ResultCallback<T> callback);
    }

    private DbTestSupport() {
    }

    /** Starts each test with a fresh database file in the test's own application. */
    public static void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.single());
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
        }
        field.set(null, null);
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Returns what the callback receives; an error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Call<T> call) {
        AtomicReference<Object[]> box = new AtomicReference<>();
        call.run(new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                box.set(new Object[]{t, null});
            }

            @Override
            public void onError(Throwable e) {
                box.set(new Object[]{null, e});
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (box.get() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (box.get() != null) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no result");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (box.get()[1] != null) {
            throw new AssertionError((Throwable) box.get()[1]);
        }
        return (T) box.get()[0];
    }
}
