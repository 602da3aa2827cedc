/*
 * Binds the gdpr_activity layout: a button, a text view and an image under a ConstraintLayout
 * root. inflate builds the tree, attaching it only if asked, and passes it to bind. bind resolves
 * the three ids in order and either returns a binding with all of them or throws a
 * NullPointerException naming the first absent id.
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

public final class GdprActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final TextView gdprLabel;

  @NonNull
  public final ImageView logo;

  private GdprActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull TextView gdprLabel, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.gdprLabel = gdprLabel;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree, and attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.gdpr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // The result is cast to MaterialButton on assignment, so a view of another class at this id
      // throws a ClassCastException rather than being reported as missing.
      MaterialButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.gdprLabel;
      TextView gdprLabel = rootView.findViewById(id);
      if (gdprLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Reached only when all three views were found. The layout root must also be a
      // ConstraintLayout for this cast.
      return new GdprActivityBinding((ConstraintLayout) rootView, btnAccept, gdprLabel, logo);
    }
    // id is still the failed lookup's id. For example, with logo absent, the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
