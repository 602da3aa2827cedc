/*
 * Holds the views of the clean_fragment layout under its ConstraintLayout root: a button, two
 * Group helpers, a progress bar, a RecyclerView, three text views and a nested header layout.
 * inflate creates the tree, attaches it if asked, and hands it to bind. bind resolves the nine ids
 * one after another and either returns a fully populated binding or throws a NullPointerException
 * naming the first absent id. Every field is final and set once in the private constructor, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class CleanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClean;

  @NonNull
  public final TextView counter;

  /**
   * A ConstraintLayout Group has no content of its own. Its visibility and elevation are applied
   * to every view it references, so these two fields switch sets of views together.
   */
  @NonNull
  public final Group groupPrepare;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scanLabel;

  /**
   * The parameters follow the field order. label, counter and scanLabel share the TextView type,
   * so swapping two of them would still compile but bind the wrong views.
   */
  private CleanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClean, @NonNull TextView counter,
      @NonNull Group groupPrepare, @NonNull Group groupResult,
      @NonNull ConstraintLayout header, @NonNull RecyclerView items, @NonNull TextView label,
      @NonNull ProgressBar progressBar, @NonNull TextView scanLabel) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.counter = counter;
    this.groupPrepare = groupPrepare;
    this.groupResult = groupResult;
    this.header = header;
    this.items = items;
    this.label = label;
    this.progressBar = progressBar;
    this.scanLabel = scanLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The explicit addView below attaches the tree and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.clean_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnClean;
      MaterialButton btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      // Group is a View subclass, so findViewById finds it like any widget, provided the layout
      // declares it with this id.
      id = R.id.groupPrepare;
      Group groupPrepare = rootView.findViewById(id);
      if (groupPrepare == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = rootView.findViewById(id);
      if (groupResult == null) {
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

      id = R.id.progressBar;
      // The generic findViewById result is cast on assignment, so a view of another class at
      // progressBar fails with a ClassCastException rather than a null.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanLabel;
      TextView scanLabel = rootView.findViewById(id);
      if (scanLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast still requires the layout's
      // top element to be a ConstraintLayout.
      return new CleanFragmentBinding((ConstraintLayout) rootView, btnClean, counter, groupPrepare,
          groupResult, header, items, label, progressBar, scanLabel);
    }
    // id is left at the lookup that failed. For example, with groupResult absent, the message
    // names that id and the remaining four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
