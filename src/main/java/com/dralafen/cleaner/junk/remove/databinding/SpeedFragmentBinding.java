/*
 * Wraps the speed_fragment layout with the same shape as the optimization screen's binding: a
 * ConstraintLayout root, a header layout, a RecyclerView, two text views and a button, here named
 * btnApply. inflate builds the tree, optionally attaches it, and hands it to bind. bind resolves
 * each child by id and throws a NullPointerException naming the first missing one.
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

public final class SpeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView label;

  private SpeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull TextView counter,
      @NonNull ConstraintLayout header, @NonNull RecyclerView items, @NonNull TextView label) {
    this.rootView = rootView;
    this.btnApply = btnApply;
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
  public static SpeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller gets a detached tree and must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // If several children are missing, only the first in the order btnApply, counter, header,
    // items, label is named, because each break leaves id at the id just looked up.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = (MaterialButton) rootView.findViewById(id);
      if (btnApply == null) {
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

      // Reached only when all five lookups returned views, so the binding never holds a null
      // field.
      return new SpeedFragmentBinding((ConstraintLayout) rootView, btnApply, counter, header, items,
          label);
    }
    // getResourceName converts the int id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
