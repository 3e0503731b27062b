/*
 * Gives typed access to the music-cast screen's seventeen required views: a player view, a loading
 * animation, a seek bar with time labels, five transport images, top and bottom title and device
 * labels, a stop card and a list. The inflate methods load R.layout.activity_music_cast and pass
 * the root to bind. bind looks the views up in a fixed order and throws at the first missing id;
 * otherwise it hands them, with the root, to the private constructor.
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

/** Views of the music cast screen. */
public final class ActivityMusicCastBinding implements ViewBinding {
  /**
   * The view given to bind, cast rather than looked up by id; public here and also returned by
   * getRoot.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsTextView deviceNameTop;

  @NonNull
  public final LsTextView titleTop;

  /**
   * Like every field, it is final and non-null because bind throws before construction if any view
   * is missing.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LsTextView timeCurrent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LsTextView timeTotal;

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
  public final LsTextView deviceNameBottom;

  @NonNull
  public final LsTextView titleBottom;

  @NonNull
  public final LsCardView cardViewStopCast;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Takes the root plus seventeen views in field order and stores them unchecked.
   */
  private ActivityMusicCastBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull LsTextView deviceNameTop, @NonNull LsTextView titleTop, @NonNull StyledPlayerView playerView, @NonNull LottieAnimationView lottieLoading, @NonNull LsTextView timeCurrent, @NonNull SeekBar seekBar, @NonNull LsTextView timeTotal, @NonNull LsImageView imagePrevious, @NonNull LsImageView imagePreviousSkip, @NonNull LsImageView imagePlay, @NonNull LsImageView imageNextSkip, @NonNull LsImageView imageNext, @NonNull LsTextView deviceNameBottom, @NonNull LsTextView titleBottom, @NonNull LsCardView cardViewStopCast, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.deviceNameTop = deviceNameTop;
    this.titleTop = titleTop;
    this.playerView = playerView;
    this.lottieLoading = lottieLoading;
    this.timeCurrent = timeCurrent;
    this.seekBar = seekBar;
    this.timeTotal = timeTotal;
    this.imagePrevious = imagePrevious;
    this.imagePreviousSkip = imagePreviousSkip;
    this.imagePlay = imagePlay;
    this.imageNextSkip = imageNextSkip;
    this.imageNext = imageNext;
    this.deviceNameBottom = deviceNameBottom;
    this.titleBottom = titleBottom;
    this.cardViewStopCast = cardViewStopCast;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs; with
    // true it would return the parent.
    View root = inflater.inflate(R.layout.activity_music_cast, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityMusicCastBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block can report it.
    int id;
    // A break out of this labeled block skips the constructor and goes straight to the throw; e.g.
    // a missing seekBar after timeCurrent was found leaves id at R.id.seekBar.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.deviceNameTop;
      LsTextView deviceNameTop = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTop == null) {
        break missingId;
      }
      id = R.id.titleTop;
      LsTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }
      // The lookup only matches the id; a view of another type under playerView makes the
      // assignment throw ClassCastException instead of breaking out.
      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }
      id = R.id.timeCurrent;
      LsTextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }
      // The seek bar is checked after timeCurrent and before timeTotal, so this order decides
      // which id the error names when several are missing.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.timeTotal;
      LsTextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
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
      id = R.id.deviceNameBottom;
      LsTextView deviceNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameBottom == null) {
        break missingId;
      }
      id = R.id.titleBottom;
      LsTextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }
      id = R.id.cardViewStopCast;
      LsCardView cardViewStopCast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStopCast == null) {
        break missingId;
      }
      // Last lookup; if recycler alone is missing, the other sixteen were found and the error
      // names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // Runs only when all seventeen lookups succeed; the root cast throws ClassCastException for
      // a root of another type.
      return new ActivityMusicCastBinding((LsConstraintView) rootView, iconBack, deviceNameTop, titleTop, playerView, lottieLoading, timeCurrent, seekBar, timeTotal, imagePrevious, imagePreviousSkip, imagePlay, imageNextSkip, imageNext, deviceNameBottom, titleBottom, cardViewStopCast, recycler);
    }
    // Resources.getResourceName gives "package:type/entry", so the message shows the id's entry
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
