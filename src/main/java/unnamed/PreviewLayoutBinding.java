/*
 * View binding for the preview_layout resource: a ConstraintLayout root that holds an image view
 * with id preview. Both inflate overloads end in bind, which looks up the child. The root also
 * serves as viewClicks, so those two fields point at the same object.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final ConstraintLayout viewClicks;

  public PreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView preview, @NonNull ConstraintLayout viewClicks) {
    this.rootView = rootView;
    this.preview = preview;
    this.viewClicks = viewClicks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; addView below does that, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the preview view was not found.
    int id;
    // The labelled block lets a failed lookup fall through to the shared error path, with id still
    // holding the identifier that was searched for.
    missingId: {
      id = R.id.preview;
      AppCompatImageView preview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // No separate lookup is made for viewClicks, and a root that is not a ConstraintLayout fails
      // these casts with ClassCastException.
      ConstraintLayout viewClicks = (ConstraintLayout) rootView;

      return new PreviewLayoutBinding((ConstraintLayout) rootView, preview, viewClicks);
    }
    // The exception message uses the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
