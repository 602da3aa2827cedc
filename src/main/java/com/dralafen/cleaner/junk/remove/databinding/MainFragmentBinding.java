/*
 * Builds the binding for main_fragment by inflating it or binding an existing view. bind looks up
 * seven required children in a fixed order: menu, optimization label, ramProgress, ramValue,
 * romProgress, romValue and statusMemoryLabel. It throws a NullPointerException naming the first
 * one that is absent. The returned object holds typed, non-null references that callers use to
 * fill the menu and update values.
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
import com.dralafen.cleaner.junk.remove.widgets.ProgressBar;

/**
 * Holds the views of main_fragment: the RAM and storage gauges, their labels and the feature menu.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final TextView optimizationLabel;

  /**
   * Typed as the app's own widgets.ProgressBar, not android.widget.ProgressBar, so the layout must
   * declare that class under this id; romProgress has the same requirement.
   */
  @NonNull
  public final ProgressBar ramProgress;

  @NonNull
  public final TextView ramValue;

  @NonNull
  public final ProgressBar romProgress;

  @NonNull
  public final TextView romValue;

  @NonNull
  public final TextView statusMemoryLabel;

  /**
   * Only bind calls this, after all seven lookups have passed.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView menu,
      @NonNull TextView optimizationLabel, @NonNull ProgressBar ramProgress,
      @NonNull TextView ramValue, @NonNull ProgressBar romProgress, @NonNull TextView romValue,
      @NonNull TextView statusMemoryLabel) {
    this.rootView = rootView;
    this.menu = menu;
    this.optimizationLabel = optimizationLabel;
    this.ramProgress = ramProgress;
    this.ramValue = ramValue;
    this.romProgress = romProgress;
    this.romValue = romValue;
    this.statusMemoryLabel = statusMemoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives correct layout params without attaching; the addView
    // below is the only attachment and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which failure is reported. Example: if menu and
    // optimizationLabel exist but ramProgress and romValue are both missing, the break happens at
    // ramProgress, so the message ends with id/ramProgress.
    missingId: {
      id = R.id.menu;
      RecyclerView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.optimizationLabel;
      TextView optimizationLabel = rootView.findViewById(id);
      if (optimizationLabel == null) {
        break missingId;
      }

      id = R.id.ramProgress;
      // A view under this id that is not the widgets ProgressBar type throws ClassCastException
      // here rather than being reported as missing.
      ProgressBar ramProgress = rootView.findViewById(id);
      if (ramProgress == null) {
        break missingId;
      }

      id = R.id.ramValue;
      TextView ramValue = rootView.findViewById(id);
      if (ramValue == null) {
        break missingId;
      }

      id = R.id.romProgress;
      ProgressBar romProgress = rootView.findViewById(id);
      if (romProgress == null) {
        break missingId;
      }

      id = R.id.romValue;
      TextView romValue = rootView.findViewById(id);
      if (romValue == null) {
        break missingId;
      }

      id = R.id.statusMemoryLabel;
      TextView statusMemoryLabel = rootView.findViewById(id);
      if (statusMemoryLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainFragmentBinding((ConstraintLayout) rootView, menu, optimizationLabel,
          ramProgress, ramValue, romProgress, romValue, statusMemoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
