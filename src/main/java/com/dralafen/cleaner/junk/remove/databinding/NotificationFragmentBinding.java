/*
 * Wraps the notification_fragment layout so callers get its root ConstraintLayout and three
 * required child views as typed final fields. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by id, casts it to its expected type, and throws a
 * NullPointerException naming the first id it cannot find. A binding can also be made from an
 * already inflated view by calling bind directly.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  private NotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextView label, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.label = label;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can give the root the parent's layout params, but attaching
    // is left to the step below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = (MaterialButton) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      return new NotificationFragmentBinding((ConstraintLayout) rootView, btnAction, label, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
