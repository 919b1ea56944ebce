package resources;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

/**
 * A simple {@link Transformation} that does nothing.
 *
 * @param <T> The type of the resource that will not be transformed.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every T because the class holds no state.
   */
  private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

  private IdentityTransformation() { }

  /** @return {@link IdentityTransformation} */
  @NonNull
  public static <T> IdentityTransformation<T> getInstance() {
    // The unchecked cast holds for any T, since transform returns its input without reading it.
    return (IdentityTransformation<T>) INSTANCE;
  }

  /**
   * Always returns the given resource unchanged.
   *
   * @param resource The resource to return.
   */
  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
      int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds no bytes to the disk cache key.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
