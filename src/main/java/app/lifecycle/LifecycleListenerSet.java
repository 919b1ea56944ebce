package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

/**
 * Allows classes to register (using weak references) to listen to lifecycle callbacks.
 */
public final class LifecycleListenerSet implements LifecycleListener
{
  /**
   * Weak set: a target that is never removed is dropped once garbage collected. WeakHashMap gives
   * no iteration order, so callback order is unspecified.
   */
  private final Set<Target<?>> listeners = Collections.newSetFromMap(
          new WeakHashMap<Target<?>, Boolean>());


  /**
   * Clear all listeners, don't forward any more callbacks, all added listeners will be garbage collected.
   */
  public void clear()
  { this.listeners.clear(); }


  /**
   * Returns a non-{@code null} {@link List} of {@link Target}s that were previously
   * added via {@link #addListener(Target)}.
   */
  @NonNull
  public List<Target<?>> getLifecycleListeners()
  { return com.bumptech.glide.util.Util.getSnapshot( this.listeners ); }


  /**
   * Add a {@link Target} to the listeners forwarded to for lifecycle callbacks.
   */
  public void addListener( @NonNull Target<?> listener )
  { this.listeners.add( listener ); }


  /**
   * Remove a previously added {@link Target}.
   */
  public void removeListener( @NonNull Target<?> listener )
  { this.listeners.remove( listener ); }


  @Override
  public void onStart()
  {
    // Each callback goes to every target still present at that moment; collected targets are
    // skipped.
    for ( Target<?> listener : com.bumptech.glide.util.Util.getSnapshot( this.listeners ) )
    { listener.onStart(); }
  } // end onStart ()


  @Override
  public void onStop()
  {
    for ( Target<?> listener : com.bumptech.glide.util.Util.getSnapshot( this.listeners ) )
    { listener.onStop(); }

  } // end onStop ()


  @Override
  public void onDestroy()
  {
    for ( Target<?> listener : com.bumptech.glide.util.Util.getSnapshot( this.listeners ) )
    { listener.onDestroy(); }

  } // end onDestroy ()

} // end class
