/*
 * Binds the item_expandable_header layout: a three-state checkbox, a progress bar and a title
 * inside a ConstraintLayout root. The root is also exposed as headerContainer. bind finds each
 * child by id, in order, and throws a NullPointerException naming the first one absent. Callers
 * then hold one object with all header views.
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
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.dralafen.cleaner.junk.remove.widgets.CheckBoxTriStates;

public final class ItemExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CheckBoxTriStates, so the view with id checkbox in the layout must be of that type
   * or a subclass.
   */
  @NonNull
  public final CheckBoxTriStates checkbox;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private ItemExpandableHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBoxTriStates checkbox, @NonNull ConstraintLayout headerContainer, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.headerContainer = headerContainer;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent without being attached; attachment below is
    // explicit and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic findViewById result is assigned to CheckBoxTriStates, so a view of another
      // type under this id throws ClassCastException rather than returning null.
      CheckBoxTriStates checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // headerContainer is the root cast to ConstraintLayout, not a looked-up child, so it has no
      // missing-view check.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemExpandableHeaderBinding((ConstraintLayout) rootView, checkbox, headerContainer, progress, title);
    }
    // If checkbox and progress exist but title does not, id still holds R.id.title here, and the
    // message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
