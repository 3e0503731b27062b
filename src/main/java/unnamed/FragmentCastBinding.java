/*
 * Wraps the Cast tab layout: an LsFrameView root and the one child it looks up, a RecyclerView.
 * Both inflate methods end in bind. Unlike the other bindings here, the root field is public, so
 * callers can reach it directly as well as through getRoot.
 */
package unnamed;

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

/** Views of the Cast tab: its list of cast and web entries. */
public final class FragmentCastBinding implements ViewBinding {
  @NonNull
  public final LsFrameView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCastBinding(@NonNull LsFrameView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LsFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static FragmentCastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must be an LsFrameView; a different root class throws ClassCastException rather
      // than the missing-view error.
      return new FragmentCastBinding((LsFrameView) rootView, recyclerView);
    }
    // With a single lookup, the only id this message can name is recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
