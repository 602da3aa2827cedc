/*
 * Creates the rate-app dialog's view binding by inflating like_app_dialog or binding a view that
 * already exists. bind requires close and send buttons, an image, a rating bar and a title,
 * checked in that order. The first one missing aborts with its resource name in the exception.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of like_app_dialog, the rate-app dialog.
 */
public final class LikeAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView title;

  /**
   * Called only after bind has found every view, so none of these arguments is null.
   */
  private LikeAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnSend, @NonNull ImageView image, @NonNull RatingBar rating,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.image = image;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the dialog root is attached by the explicit addView,
    // and only on request.
    View root = inflater.inflate(R.layout.like_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. Example: if btnClose and btnSend exist but image is
    // absent, the break leaves id as R.id.image, rating and title are never checked, and the
    // message ends with id/image.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rating;
      // findViewById's result is assigned to RatingBar, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new LikeAppDialogBinding((ConstraintLayout) rootView, btnClose, btnSend, image, rating,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
