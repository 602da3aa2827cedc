/*
 * Inflates or binds loader_fragment and exposes its single required child. bind throws a
 * NullPointerException naming processLabel if that id is not found under the root.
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

/**
 * Holds the views of loader_fragment. processLabel shows the current loading label.
 */
public final class LoaderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processLabel;

  private LoaderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processLabel) {
    this.rootView = rootView;
    this.processLabel = processLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params without attaching it;
    // attachment is left to the check below.
    View root = inflater.inflate(R.layout.loader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure here always reports id/processLabel.
      id = R.id.processLabel;
      TextView processLabel = rootView.findViewById(id);
      if (processLabel == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new LoaderFragmentBinding((ConstraintLayout) rootView, processLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
