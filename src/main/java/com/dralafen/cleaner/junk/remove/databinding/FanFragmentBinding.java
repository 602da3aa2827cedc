/*
 * Binds the fan_fragment layout: a button, two text views, a nested header layout and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind, which can also be used on an existing tree. bind resolves the five ids in order and throws
 * a NullPointerException with the first missing id's resource name, so a returned binding has
 * every field filled.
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

public final class FanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFan;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView label;

  /**
   * counter and label are both TextView, so their argument positions can be swapped without a
   * compile error. The order must match the field order.
   */
  private FanFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFan,
      @NonNull TextView counter, @NonNull ConstraintLayout header, @NonNull RecyclerView items,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.btnFan = btnFan;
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
  public static FanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment happens in addView, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnFan;
      // The lookup searches rootView's whole subtree, and the assignment casts the result to
      // MaterialButton, so a plain view at this id fails with a ClassCastException.
      MaterialButton btnFan = rootView.findViewById(id);
      if (btnFan == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast still requires a ConstraintLayout
      // at the top of the layout.
      return new FanFragmentBinding((ConstraintLayout) rootView, btnFan, counter, header, items,
          label);
    }
    // For example, a layout lacking items stops at that lookup, and this message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
