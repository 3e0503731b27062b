/*
 * Holds the two views of the language screen's layout, a list and a done button, under its
 * LinearLayout root. inflate and bind both end in bind, which finds each child by id and builds
 * the binding only when both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the activity_language layout.
 */
public final class LanguageBinding implements ViewBinding {
  /**
   * Private here; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LsCardView viewDone;

  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LsCardView viewDone) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewDone = viewDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching happens
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still names the missing view (e.g. recyclerView when the list is
    // absent), so the exception reports its resource name.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.viewDone;
      LsCardView viewDone = ViewBindings.findChildViewById(rootView, id);
      if (viewDone == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new LanguageBinding((LinearLayout) rootView, recyclerView, viewDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
