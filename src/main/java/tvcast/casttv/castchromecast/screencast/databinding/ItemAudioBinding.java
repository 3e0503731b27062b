/*
 * Gives typed access to the views of the item_audio layout. Both inflate overloads build the tree
 * from that layout and pass its root to bind, which looks up the image, name, duration and
 * selection views by id and stores them, with the root, in final fields of a new instance. A view
 * already inflated from the same layout can go straight to bind, and getRoot returns the
 * LsConstraintView to place in a list or parent.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import tvcast.casttv.castchromecast.screencast.R;

/** One track row. */
public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView imageAudio;

  @NonNull
  public final LsTextView textName;

  @NonNull
  public final LsTextView textDuration;

  @NonNull
  public final LsView viewSelected;

  private ItemAudioBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView imageAudio, @NonNull LsTextView textName, @NonNull LsTextView textDuration, @NonNull LsView viewSelected) {
    this.rootView = rootView;
    this.imageAudio = imageAudio;
    this.textName = textName;
    this.textDuration = textDuration;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout params; the add
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view;
    // for example, a missing textDuration leaves id = R.id.textDuration for the message below.
    missingId: {
      id = R.id.imageAudio;
      LsImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }
      id = R.id.textName;
      LsTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }
      id = R.id.textDuration;
      LsTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }
      id = R.id.viewSelected;
      LsView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }
      // The cast needs the layout's root to be an LsConstraintView, otherwise it throws
      // ClassCastException.
      return new ItemAudioBinding((LsConstraintView) rootView, imageAudio, textName, textDuration, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
