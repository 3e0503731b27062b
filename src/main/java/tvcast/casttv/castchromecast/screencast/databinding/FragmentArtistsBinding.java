/*
 * Binds the fragment_artists layout, an LsConstraintView root with an empty-state LsTextView and a
 * RecyclerView. Both inflate overloads create the tree and call bind. bind fills the two fields
 * only after both lookups succeed, so a returned binding never holds a null view.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the artists tab. */
public final class FragmentArtistsBinding implements ViewBinding {
  /**
   * Public, so it duplicates what getRoot returns rather than hiding the root.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsTextView viewEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentArtistsBinding(@NonNull LsConstraintView rootView, @NonNull LsTextView viewEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; when
    // attachToParent is true, the following addView does the attach and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static FragmentArtistsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it still names that view when control
    // leaves the labelled block.
    int id;
    missingId: {
      id = R.id.viewEmpty;
      LsTextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not an LsConstraintView, even when both
      // children were found.
      return new FragmentArtistsBinding((LsConstraintView) rootView, viewEmpty, recyclerView);
    }
    // Reached only after a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
