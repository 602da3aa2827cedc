/*
 * Wraps the permissions_fragment layout with typed fields for two buttons, a label and a container
 * layout. inflate builds and optionally attaches the tree, then bind fills the fields. The first
 * id bind cannot find ends it with a NullPointerException naming that id.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class PermissionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Refers to the same object as rootView, so changes made through this field affect the whole
   * layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout permissionsContainer;

  @NonNull
  public final TextView permissionsLabel;

  private PermissionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnCancel,
      @NonNull ConstraintLayout permissionsContainer, @NonNull TextView permissionsLabel) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.permissionsContainer = permissionsContainer;
    this.permissionsLabel = permissionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below through addView, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.permissions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // id is reassigned before each lookup; the container step leaves it unchanged because that
    // step does no lookup and cannot fail.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = (MaterialButton) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = (MaterialButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The container is the root layout itself.
      ConstraintLayout permissionsContainer = (ConstraintLayout) rootView;

      id = R.id.permissionsLabel;
      TextView permissionsLabel = (TextView) rootView.findViewById(id);
      if (permissionsLabel == null) {
        break missingId;
      }

      return new PermissionsFragmentBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          permissionsContainer, permissionsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
