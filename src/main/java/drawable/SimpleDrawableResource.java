/*
 * Concrete drawable resource with a factory that accepts null, a memory-size estimate based on
 * intrinsic dimensions, and a recycle step that does nothing.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {

    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    static Resource<Drawable> create(@Nullable Drawable drawable) {
        // A null drawable yields null instead of reaching the constructor's non-null check, which
        // would throw.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public int getSize() {
        // Assumes four bytes per pixel, so a 100x50 drawable reports 20000. A zero or negative
        // product, as with a -1 intrinsic width, is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
