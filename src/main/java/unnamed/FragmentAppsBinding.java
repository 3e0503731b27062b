/*
 * Holds the views of the fragment_apps layout under its FrameLayout root: a connect button, an
 * empty-state layout, the list, and a search field with its container. Both inflate methods build
 * the tree and pass it to bind. bind looks up the five children in field order and builds the
 * object only when all are present. Otherwise it throws with the name of the first missing id. The
 * fields are final, so a holder always points at the views of the tree it was bound to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the Apps tab layout (fragment_apps).
 */
public final class FragmentAppsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView btnConnect;
  /**
   * Typed as LinearLayout, so bind's assignment requires the layout's empty view to be that class.
   */
  @NonNull
  public final LinearLayout empty;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final EditText search;
  @NonNull
  public final FrameLayout viewSearch;

  private FragmentAppsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConnect,
      @NonNull LinearLayout empty, @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull FrameLayout viewSearch) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.search = search;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.btnConnect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = R.id.viewSearch;
      FrameLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAppsBinding((FrameLayout) rootView, btnConnect, empty, recyclerView,
          search, viewSearch);
    }
    // The id is turned into its resource name, package:id/entry, so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
