package app.lifecycle;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Node in a tree of request managers.
 */
public interface ManagerTreeNode {
  /**
   * Must not return null, as the annotation requires.
   */
  @NonNull
  Set<com.bumptech.glide.RequestManager> getDescendants();
}
