/*
 * Binds the item_language layout, an LsCardView root holding a check mark, a flag image and the
 * language name. inflate() inflates without attaching, optionally adds the root to the parent, and
 * passes it to bind(). bind() looks up the three child views by id and throws NullPointerException
 * naming the first one absent. The root card is exposed twice, as the root and as viewClicks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the item_language layout.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LsCardView rootView;

  /**
   * The same object as rootView; bind() passes the root for both.
   */
  @NonNull
  public final LsCardView viewClicks;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final LsImageView ivFlag;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageBinding(@NonNull LsCardView rootView, @NonNull LsCardView viewClicks, @NonNull AppCompatImageView checkbox, @NonNull LsImageView ivFlag, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.viewClicks = viewClicks;
    this.checkbox = checkbox;
    this.ivFlag = ivFlag;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind() receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Holds the sought id so the error can name it after a break.
    int id;
    missingId: {
      // Checked in order checkbox, ivFlag, tvLanguage; with several absent, the error names
      // checkbox.
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.ivFlag;
      LsImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }
      // The root is cast to LsCardView twice, once for each field; another root type throws
      // ClassCastException.
      return new ItemLanguageBinding((LsCardView) rootView, (LsCardView) rootView, checkbox, ivFlag, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
