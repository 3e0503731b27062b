package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PreviewLayoutBinding implements pse {
  @p89
  public final ConstraintLayout rootView;

  @p89
  public final AppCompatImageView preview;

  @p89
  public final ConstraintLayout viewClicks;

  public PreviewLayoutBinding(@p89 ConstraintLayout rootView,
      @p89 AppCompatImageView preview, @p89 ConstraintLayout viewClicks) {
    this.rootView = rootView;
    this.preview = preview;
    this.viewClicks = viewClicks;
  }

  @Override
  @p89
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @p89
  public static PreviewLayoutBinding inflate(@p89 LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @p89
  public static PreviewLayoutBinding inflate(@p89 LayoutInflater inflater,
      @xa9 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(ita.j.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p89
  public static PreviewLayoutBinding bind(@p89 View rootView) {
    // Leaving the labelled block means the preview view was not found.
    int id;
    missingId: {
      id = ita.i.L3;
      AppCompatImageView preview = (AppCompatImageView) qse.a(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The root itself doubles as viewClicks, so the layout root must be a ConstraintLayout or
      // the cast throws.
      ConstraintLayout viewClicks = (ConstraintLayout) rootView;

      return new PreviewLayoutBinding((ConstraintLayout) rootView, preview, viewClicks);
    }
    // The id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
