/*
 * Binds the item_plan layout: a LinearLayout root holding a plan image and a plan label. inflate()
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind().
 * bind() finds both views by id, stopping at the first absent one and throwing
 * NullPointerException with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the item_plan layout.
 */
public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvPlan;

  private ItemPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlan, @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind() gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Keeps the id being sought so the failure message can name it.
    int id;
    missingId: {
      // ivPlan is sought first, so if both are absent the error names ivPlan.
      id = R.id.ivPlan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }
      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemPlanBinding((LinearLayout) rootView, ivPlan, tvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
