/*
 * Binds the fragment_folder_videos layout, whose root is an LsFrameView holding a RecyclerView.
 * inflate creates the tree and passes it to bind, which resolves the list and stores both views in
 * final fields.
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
import com.basic.common.widget.LsFrameView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of one videos tab. */
public final class FragmentFolderVideosBinding implements ViewBinding {
  @NonNull
  public final LsFrameView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFolderVideosBinding(@NonNull LsFrameView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LsFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the inflater only takes layout
    // params from parent, and addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_folder_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static FragmentFolderVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a null here is the sole path to the exception below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must be an LsFrameView; another root type fails the cast with ClassCastException.
      return new FragmentFolderVideosBinding((LsFrameView) rootView, recyclerView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
