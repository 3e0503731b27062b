/*
 * Gives typed access to the views of the dialog_add_iptv layout: three card views, the etUrl and
 * etName text fields and the invalidAddress text. inflate builds the view tree and passes it to
 * bind. bind looks up each view in declaration order and calls the private constructor only after
 * all are found, so it never returns a partly filled binding. The root object is stored twice: as
 * the private rootView behind getRoot and as the public mainView.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of dialog_add_iptv layout.
 */
public final class DialogAddIptvBinding implements ViewBinding {
  /**
   * Private, unlike mainView; outside code reaches the root only through getRoot or mainView,
   * which hold the same object.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout mainView;
  @NonNull
  public final LsCardView cardViewAddIPTV;
  @NonNull
  public final LsCardView cardViewAddFile;
  @NonNull
  public final LsCardView cardViewSelectFile;
  @NonNull
  public final EditText etUrl;
  @NonNull
  public final EditText etName;
  @NonNull
  public final TextView invalidAddress;

  private DialogAddIptvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainView, @NonNull LsCardView cardViewAddIPTV, @NonNull LsCardView cardViewAddFile, @NonNull LsCardView cardViewSelectFile, @NonNull EditText etUrl, @NonNull EditText etName, @NonNull TextView invalidAddress) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.cardViewAddIPTV = cardViewAddIPTV;
    this.cardViewAddFile = cardViewAddFile;
    this.cardViewSelectFile = cardViewSelectFile;
    this.etUrl = etUrl;
    this.etName = etName;
    this.invalidAddress = invalidAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddIptvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; if attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_iptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIptvBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a null result leaves the block with id naming that view; for
    // example, a layout without etName is reported as R.id.etName.
    int id;
    missingId: {
      id = R.id.cardViewAddIPTV;
      LsCardView cardViewAddIPTV = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddIPTV == null) {
        break missingId;
      }
      id = R.id.cardViewAddFile;
      LsCardView cardViewAddFile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddFile == null) {
        break missingId;
      }
      id = R.id.cardViewSelectFile;
      LsCardView cardViewSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectFile == null) {
        break missingId;
      }
      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.invalidAddress;
      TextView invalidAddress = ViewBindings.findChildViewById(rootView, id);
      if (invalidAddress == null) {
        break missingId;
      }
      // mainView and rootView both receive the same root object cast to FrameLayout, so a root of
      // any other type fails here with ClassCastException.
      return new DialogAddIptvBinding((FrameLayout) rootView, (FrameLayout) rootView, cardViewAddIPTV, cardViewAddFile, cardViewSelectFile, etUrl, etName, invalidAddress);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
