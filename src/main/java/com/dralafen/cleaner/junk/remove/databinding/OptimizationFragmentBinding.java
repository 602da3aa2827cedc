/*
 * Wraps the optimization_fragment layout, giving typed access to its root ConstraintLayout, a
 * nested header layout, a RecyclerView, two text views and a button. The one-argument inflate
 * delegates with no parent; the three-argument one inflates, optionally attaches, then calls bind.
 * bind resolves the five children in a fixed order and stops at the first absent id, reporting it
 * in a NullPointerException. A returned binding therefore has every field set.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class OptimizationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBegin;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView label;

  private OptimizationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBegin, @NonNull TextView counter,
      @NonNull ConstraintLayout header, @NonNull RecyclerView items, @NonNull TextView label) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.counter = counter;
    this.header = header;
    this.items = items;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so layout_ attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optimization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptimizationFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Example: if header is absent, the lookups for btnBegin and counter succeed and id is set to
    // R.id.header. The break then skips items and label, and the message ends with the resource
    // name of header.
    missingId: {
      id = R.id.btnBegin;
      MaterialButton btnBegin = (MaterialButton) rootView.findViewById(id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = (RecyclerView) rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field of the new binding is
      // set.
      return new OptimizationFragmentBinding((ConstraintLayout) rootView, btnBegin, counter, header,
          items, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
