/*
 * Binds the apps_fragment layout. inflate builds the tree and passes it to bind, which resolves
 * four required children under the ConstraintLayout root: two text views, a nested header layout
 * and a RecyclerView. If a child is absent, bind throws a NullPointerException naming that child's
 * id, so a returned binding always has every field set.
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

public final class AppsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * A second ConstraintLayout that sits inside the root. It is looked up like any other child and
   * is not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView label;

  private AppsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
      @NonNull ConstraintLayout header, @NonNull RecyclerView items, @NonNull TextView label) {
    this.rootView = rootView;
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
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.apps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.header;
      // findViewById searches the whole subtree under rootView, so header may sit at any depth.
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

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new AppsFragmentBinding((ConstraintLayout) rootView, counter, header, items, label);
    }
    // Turns the failed id into its full resource name, so a layout without items reports that id
    // and not just a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
