/*
 * Glide decoder that passes an already-built Drawable straight through, wrapping it as a resource
 * without scaling it to the requested width or height.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
                                     @NonNull Options options) {
        return SimpleDrawableResource.create(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Accepts every Drawable source whatever the options.
        return true;
    }
}
