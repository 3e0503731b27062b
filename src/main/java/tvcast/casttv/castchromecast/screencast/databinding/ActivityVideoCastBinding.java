/*
 * Holds typed references to the activity_video_cast layout's root and its seventeen child views.
 * The views mix Ls widgets with an ExoPlayer StyledPlayerView, a Lottie animation view, a SeekBar
 * and a RecyclerView. Both inflate overloads send the inflated tree to bind. bind looks up each
 * view in declaration order, throws on the first one it cannot find and otherwise calls the
 * private constructor. A binding that exists therefore has every field set and stays tied to this
 * one view tree.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the video cast screen. */
public final class ActivityVideoCastBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot. Both refer to the object that bind cast to
   * LsConstraintView.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsTextView textDeviceName;

  @NonNull
  public final LsTextView textDeviceNameSecondary;

  @NonNull
  public final LsTextView textVideoName;

  @NonNull
  public final LsTextView textVideoNameSecondary;

  /**
   * Typed as ExoPlayer's StyledPlayerView, so the layout must declare exactly that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Typed as a Lottie animation view, so the view under this id must be of that class.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LsTextView textCurrentTime;

  /**
   * A platform SeekBar, not an Ls widget; the lookup needs the view with this id to be a SeekBar.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LsTextView textDuration;

  @NonNull
  public final LsImageView imagePrevious;

  @NonNull
  public final LsImageView imagePreviousSkip;

  @NonNull
  public final LsImageView imagePlay;

  @NonNull
  public final LsImageView imageNextSkip;

  @NonNull
  public final LsImageView imageNext;

  @NonNull
  public final LsCardView cardViewStopCast;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, with all seventeen views already checked for null.
   */
  private ActivityVideoCastBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull LsTextView textDeviceName, @NonNull LsTextView textDeviceNameSecondary, @NonNull LsTextView textVideoName, @NonNull LsTextView textVideoNameSecondary, @NonNull StyledPlayerView playerView, @NonNull LottieAnimationView lottieLoading, @NonNull LsTextView textCurrentTime, @NonNull SeekBar seekBar, @NonNull LsTextView textDuration, @NonNull LsImageView imagePrevious, @NonNull LsImageView imagePreviousSkip, @NonNull LsImageView imagePlay, @NonNull LsImageView imageNextSkip, @NonNull LsImageView imageNext, @NonNull LsCardView cardViewStopCast, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.textDeviceName = textDeviceName;
    this.textDeviceNameSecondary = textDeviceNameSecondary;
    this.textVideoName = textVideoName;
    this.textVideoNameSecondary = textVideoNameSecondary;
    this.playerView = playerView;
    this.lottieLoading = lottieLoading;
    this.textCurrentTime = textCurrentTime;
    this.seekBar = seekBar;
    this.textDuration = textDuration;
    this.imagePrevious = imagePrevious;
    this.imagePreviousSkip = imagePreviousSkip;
    this.imagePlay = imagePlay;
    this.imageNextSkip = imageNextSkip;
    this.imageNext = imageNext;
    this.cardViewStopCast = cardViewStopCast;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the root is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root and not the parent. The parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_video_cast, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityVideoCastBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the seventeen lookups. After a break it names the first view
    // that failed, counting from iconBack down to recyclerView.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.textDeviceName;
      LsTextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }
      id = R.id.textDeviceNameSecondary;
      LsTextView textDeviceNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceNameSecondary == null) {
        break missingId;
      }
      id = R.id.textVideoName;
      LsTextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }
      id = R.id.textVideoNameSecondary;
      LsTextView textVideoNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textVideoNameSecondary == null) {
        break missingId;
      }
      id = R.id.playerView;
      // The type comes from the variable, so a view with this id but of another class throws
      // ClassCastException here and not the missing-view exception.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }
      id = R.id.textCurrentTime;
      LsTextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.textDuration;
      LsTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }
      id = R.id.imagePrevious;
      LsImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imagePrevious == null) {
        break missingId;
      }
      id = R.id.imagePreviousSkip;
      LsImageView imagePreviousSkip = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviousSkip == null) {
        break missingId;
      }
      id = R.id.imagePlay;
      LsImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }
      id = R.id.imageNextSkip;
      LsImageView imageNextSkip = ViewBindings.findChildViewById(rootView, id);
      if (imageNextSkip == null) {
        break missingId;
      }
      id = R.id.imageNext;
      LsImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }
      id = R.id.cardViewStopCast;
      LsCardView cardViewStopCast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStopCast == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the tree is not an LsConstraintView.
      return new ActivityVideoCastBinding((LsConstraintView) rootView, iconBack, textDeviceName, textDeviceNameSecondary, textVideoName, textVideoNameSecondary, playerView, lottieLoading, textCurrentTime, seekBar, textDuration, imagePrevious, imagePreviousSkip, imagePlay, imageNextSkip, imageNext, cardViewStopCast, recyclerView);
    }
    // getResourceName returns the package:type/entry form of the failed id, for example one ending
    // in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing any of these seventeen ids is caught at bind time,
    // before a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
