package resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ObjectResource<T> implements Resource<T> {
    protected final T value;

    /**
     * Creates a new {@link ObjectResource} wrapping the given object.
     *
     * @param object The object to wrap.
     */
    public ObjectResource(@NonNull T object) {
        value = Preconditions.checkNotNull(object);
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Reports the runtime class of the wrapped object, which can be a subclass of T, so the
        // cast is unchecked.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Counts as one unit whatever the object's real memory use.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
