package app.lifecycle;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 */
public class RequestTracker
{
  /**
   * Held weakly, so a request nobody else references drops out of tracking once collected.
   */
  private final Set<com.bumptech.glide.request.Request> requests =
    Collections.newSetFromMap(new WeakHashMap<com.bumptech.glide.request.Request, Boolean>());

  // Holds paused or cleared requests strongly so they can be restarted later.
  private final List<com.bumptech.glide.request.Request> pendingRequests = new ArrayList<>();

  private boolean paused;

  /**
   * Starts tracking the given request.
   */
  public void runRequest( @NonNull com.bumptech.glide.request.Request request )
  {
    // Added before the paused check, so the request is tracked whether it starts now or waits.
    this.requests.add( request );
    if (!this.paused)
    {
      request.begin();
    }
    else
    {
      // While paused, the request is cleared and kept in pendingRequests, whose strong reference
      // stops it being collected before resume.
      request.clear();
      if (Log.isLoggable("RequestTracker", Log.VERBOSE))
      {
        Log.v("RequestTracker", "Paused, delaying request");
      } // end if

      this.pendingRequests.add( request );
    } // end if
  } // end runRequest ()


  /**
   * Stops any in progress requests.
   */
  public void clearRequests()
  {
    for ( com.bumptech.glide.request.Request request: com.bumptech.glide.util.Util.getSnapshot( this.requests ) )
    {
      this.removeRequest( request );
    } // end for

    // Emptying pendingRequests releases its strong references; tracked entries were already
    // removed and cleared above.
    this.pendingRequests.clear();
  } // end clearRequests ()


  /**
   * Cancels all requests and clears their resources.
   */
  public void pauseAndClearRequests()
  {
    // Set first, so runRequest calls made after this queue their requests instead of starting
    // them.
    this.paused = true;

    for ( com.bumptech.glide.request.Request request: com.bumptech.glide.util.Util.getSnapshot( this.requests ) )
    {
      // Matching requests are cleared, which frees their resources, unlike pauseRequests, which
      // only pauses them.
      if (request.isRunning() || request.isComplete())
      {
        request.clear();
        this.pendingRequests.add( request );
      } // end if
    } // end for
  } // end pauseAndClearRequests ()


  /**
   * Temporarily stops any in progress requests.
   *
   * Requests can still be restarted by later calls to {@link #restartUnfinishedRequests()} or
   * {@link #resumeRequests()} until {@link #clearRequests()} is called.
   */
  public void pauseRequests()
  {
    // Running requests are paused rather than cleared, so a later resume can continue them.
    this.paused = true;

    for ( com.bumptech.glide.request.Request request: com.bumptech.glide.util.Util.getSnapshot( this.requests ) )
    {
      if (request.isRunning())
      {
        request.pause();
        this.pendingRequests.add( request );
      } // end if
    } // end for
  } // end pauseRequests ()


  /**
   * Restarts unfinished requests, or queues them while paused.
   */
  public void restartUnfinishedRequests()
  {
    for ( com.bumptech.glide.request.Request request: com.bumptech.glide.util.Util.getSnapshot( this.requests ) )
    {
      if (request.isComplete() || request.isCleared())
      {
        continue;
      } // end if

      // Always cleared before restarting or queuing, so no request starts twice on top of old
      // state.
      request.clear();
      if (!this.paused)
      {
        request.begin();
      }
      else
      {
        this.pendingRequests.add( request );
      } // end if
    } // end for
  } // end restartUnfinishedRequests ()


  /**
   * Restarts paused, unfinished and cancelled requests.
   */
  public void resumeRequests()
  {
    // Reset before the loop, so requests added during the resume start immediately.
    this.paused = false;

    for ( com.bumptech.glide.request.Request request: com.bumptech.glide.util.Util.getSnapshot( this.requests ) )
    {
      if (!request.isComplete() && !request.isRunning())
      {
        request.begin();
      } // end if
    } // end for

    // The queue only holds strong references; once requests are restarted, the weak set alone
    // tracks them.
    this.pendingRequests.clear();
  } // end resumeRequests ()


  /**
   * Cancels and removes the given request.
   *
   * @return {@code true} if the request was removed from tracking
   */
  public boolean removeRequest( @Nullable com.bumptech.glide.request.Request request )
  {
    if (request == null)
    {
      // A null request counts as removed, so callers need no null check.
      return true;
    } // end if

    boolean isOwnedByUs = this.requests.remove( request );

    // Uses |= rather than ||, so the request is removed from both collections even when the first
    // removal succeeds.
    isOwnedByUs |= this.pendingRequests.remove( request );

    if (isOwnedByUs)
    {
      // Only requests owned here are cleared; a request from another tracker is left untouched.
      request.clear();
    } // end if

    return isOwnedByUs;
  } // end removeRequest ()


  @Override
  public String toString()
  {
    return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
  } // end toString

} // end class
