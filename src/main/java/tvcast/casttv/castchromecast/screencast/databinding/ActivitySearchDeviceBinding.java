/*
 * Holds typed references to the activity_search_device layout's LinearLayout root and eight of its
 * child views. Both inflate overloads pass the inflated tree to bind. bind looks up each view by
 * id in declaration order and calls the private constructor only when all eight are present. A
 * binding therefore never has a null field, and a layout that drops any of these ids fails as soon
 * as it is bound.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the device search screen (activity_search_device).
 */
public final class ActivitySearchDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed by getRoot. bind casts the tree's root to LinearLayout, so a layout
   * with a different root class fails there.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView iconBack;
  @NonNull
  public final FrameLayout layoutDevices;
  @NonNull
  public final ImageView refresh;
  @NonNull
  public final RecyclerView rvDevice;
  /**
   * Looked up by its own id like the other views. bind does not check how this view and rvDevice
   * are nested in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TextView tvCantFindTv;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private ActivitySearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull FrameLayout layoutDevices, @NonNull ImageView refresh, @NonNull RecyclerView rvDevice,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCantFindTv, @NonNull TextView tvStatus,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.layoutDevices = layoutDevices;
    this.refresh = refresh;
    this.rvDevice = rvDevice;
    this.swipeRefresh = swipeRefresh;
    this.tvCantFindTv = tvCantFindTv;
    this.tvStatus = tvStatus;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not the parent, reaches bind. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that failed. For example,
    // a missing tvStatus is reported even if viewEmpty is also missing, because tvStatus is looked
    // up earlier.
    missingId: {
      id = R.id.iconBack;
      // The view type comes from the variable, so a view with this id but of another class throws
      // ClassCastException here.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.layoutDevices;
      FrameLayout layoutDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevices == null) {
        break missingId;
      }
      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.tvCantFindTv;
      TextView tvCantFindTv = ViewBindings.findChildViewById(rootView, id);
      if (tvCantFindTv == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivitySearchDeviceBinding((LinearLayout) rootView, iconBack, layoutDevices, refresh, rvDevice,
          swipeRefresh, tvCantFindTv, tvStatus, viewEmpty);
    }
    // getResourceName gives the package:type/entry form of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
