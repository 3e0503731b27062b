/*
 * Holds typed references to the views of the activity_new_main layout and creates them by
 * inflating that layout or by binding a view tree that is already inflated. Both inflate overloads
 * end in bind. bind looks up the nineteen child views by id in a fixed order and passes them, with
 * the root cast to ConstraintLayout, to the private constructor. The constructor is private and
 * bind throws on the first id it cannot find, so every binding that exists has all of its view
 * fields set.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the activity_new_main layout.
 */
public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, and it is typed
   * ConstraintLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCast;

  @NonNull
  public final ImageView btnMicro;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id, and a caller that
   * needs a subtype must cast it.
   */
  @NonNull
  public final View deviceIndicator;

  @NonNull
  public final ImageView imageCast;

  @NonNull
  public final ImageView imageChannel;

  @NonNull
  public final ImageView imageRemote;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout layoutNameCast;

  @NonNull
  public final ImageView premium;

  @NonNull
  public final LinearLayout tabCast;

  @NonNull
  public final LinearLayout tabChannel;

  @NonNull
  public final LinearLayout tabRemote;

  @NonNull
  public final LinearLayout tabSetting;

  @NonNull
  public final TextView textCast;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textRemote;

  @NonNull
  public final TextView textSetting;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after it has checked every argument for null, so the fields need no
   * checks of their own.
   */
  private ActivityNewMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCast, @NonNull ImageView btnMicro, @NonNull View deviceIndicator, @NonNull ImageView imageCast, @NonNull ImageView imageChannel, @NonNull ImageView imageRemote, @NonNull ImageView imageSetting, @NonNull LinearLayout layoutNameCast, @NonNull ImageView premium, @NonNull LinearLayout tabCast, @NonNull LinearLayout tabChannel, @NonNull LinearLayout tabRemote, @NonNull LinearLayout tabSetting, @NonNull TextView textCast, @NonNull TextView textChannel, @NonNull TextView textDeviceName, @NonNull TextView textRemote, @NonNull TextView textSetting, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCast = btnCast;
    this.btnMicro = btnMicro;
    this.deviceIndicator = deviceIndicator;
    this.imageCast = imageCast;
    this.imageChannel = imageChannel;
    this.imageRemote = imageRemote;
    this.imageSetting = imageSetting;
    this.layoutNameCast = layoutNameCast;
    this.premium = premium;
    this.tabCast = tabCast;
    this.tabChannel = tabChannel;
    this.tabRemote = tabRemote;
    this.tabSetting = tabSetting;
    this.textCast = textCast;
    this.textChannel = textChannel;
    this.textDeviceName = textDeviceName;
    this.textRemote = textRemote;
    this.textSetting = textSetting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false here, and the attach is done by hand below. This way bind gets the layout's own
    // root and not the parent that the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block past the return and reaches the throw
    // below. id always holds the id of the lookup in progress, so the message names the first
    // missing view. For example, a missing btnMicro is reported even if later views are missing
    // too.
    missingId: {
      id = R.id.btnCast;
      // The view type is inferred from the variable. A view that has this id but another class
      // fails with ClassCastException, not with the missing-view message.
      ImageView btnCast = ViewBindings.findChildViewById(rootView, id);
      if (btnCast == null) {
        break missingId;
      }
      id = R.id.btnMicro;
      ImageView btnMicro = ViewBindings.findChildViewById(rootView, id);
      if (btnMicro == null) {
        break missingId;
      }
      id = R.id.deviceIndicator;
      View deviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceIndicator == null) {
        break missingId;
      }
      id = R.id.imageCast;
      ImageView imageCast = ViewBindings.findChildViewById(rootView, id);
      if (imageCast == null) {
        break missingId;
      }
      id = R.id.imageChannel;
      ImageView imageChannel = ViewBindings.findChildViewById(rootView, id);
      if (imageChannel == null) {
        break missingId;
      }
      id = R.id.imageRemote;
      ImageView imageRemote = ViewBindings.findChildViewById(rootView, id);
      if (imageRemote == null) {
        break missingId;
      }
      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }
      id = R.id.layoutNameCast;
      LinearLayout layoutNameCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameCast == null) {
        break missingId;
      }
      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }
      id = R.id.tabCast;
      LinearLayout tabCast = ViewBindings.findChildViewById(rootView, id);
      if (tabCast == null) {
        break missingId;
      }
      id = R.id.tabChannel;
      LinearLayout tabChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabChannel == null) {
        break missingId;
      }
      id = R.id.tabRemote;
      LinearLayout tabRemote = ViewBindings.findChildViewById(rootView, id);
      if (tabRemote == null) {
        break missingId;
      }
      id = R.id.tabSetting;
      LinearLayout tabSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }
      id = R.id.textCast;
      TextView textCast = ViewBindings.findChildViewById(rootView, id);
      if (textCast == null) {
        break missingId;
      }
      id = R.id.textChannel;
      TextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }
      id = R.id.textDeviceName;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }
      id = R.id.textRemote;
      TextView textRemote = ViewBindings.findChildViewById(rootView, id);
      if (textRemote == null) {
        break missingId;
      }
      id = R.id.textSetting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout, even
      // after every child lookup has passed.
      return new ActivityNewMainBinding((ConstraintLayout) rootView, btnCast, btnMicro, deviceIndicator, imageCast, imageChannel, imageRemote, imageSetting, layoutNameCast, premium, tabCast, tabChannel, tabRemote, tabSetting, textCast, textChannel, textDeviceName, textRemote, textSetting, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // textSetting gives a message that ends in id/textSetting.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the failure here means a layout that lacks one of these ids fails at bind time and
    // not later, when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
