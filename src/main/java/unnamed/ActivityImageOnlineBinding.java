/*
 * Binds activity_image_online: inflate builds the layout and bind resolves six views by id, namely
 * the back icon, the search field, a network search text, the list, a progress bar and an empty
 * view. Lookups follow that order and stop at the first id with no view, throwing a
 * NullPointerException naming its resource. Every field of a returned binding is non-null, and the
 * root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of activity_image_online layout.
 */
public final class ActivityImageOnlineBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LsImageView iconBack;
  @NonNull
  public final EditText edtSearch;
  @NonNull
  public final TextView textNetworkSearchOnline;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearLayout viewEmpty;

  private ActivityImageOnlineBinding(@NonNull LinearLayout rootView, @NonNull LsImageView iconBack, @NonNull EditText edtSearch, @NonNull TextView textNetworkSearchOnline, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.edtSearch = edtSearch;
    this.textNetworkSearchOnline = textNetworkSearchOnline;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, but the inflater never attaches it; the code
    // below does that only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOnlineBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so after a break it names the missing view. For
    // example, with progressBar absent, four lookups succeed and viewEmpty is never searched.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.textNetworkSearchOnline;
      TextView textNetworkSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkSearchOnline == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityImageOnlineBinding((LinearLayout) rootView, iconBack, edtSearch, textNetworkSearchOnline, recyclerView, progressBar, viewEmpty);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
