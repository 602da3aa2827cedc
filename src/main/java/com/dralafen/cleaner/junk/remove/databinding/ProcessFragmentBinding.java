/*
 * Wraps the process_fragment layout, exposing a Lottie animation view, an icon and two text views
 * under a ConstraintLayout root. inflate produces the tree and passes it to bind, which finds the
 * four children by id in a fixed order. bind throws a NullPointerException naming the first
 * missing child; otherwise it returns a binding with every field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dralafen.cleaner.junk.remove.R;

public final class ProcessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as LottieAnimationView so callers can use its animation methods directly without casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView processIcon;

  @NonNull
  public final TextView processLabel;

  @NonNull
  public final TextView processSummary;

  private ProcessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView processIcon,
      @NonNull TextView processLabel, @NonNull TextView processSummary) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.processIcon = processIcon;
    this.processLabel = processLabel;
    this.processSummary = processSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens through addView, so the returned
    // root is the layout's own root, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.process_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.animationView;
      // If the view with this id is of another type, the cast to LottieAnimationView throws
      // ClassCastException before the null check runs.
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.processIcon;
      ImageView processIcon = (ImageView) rootView.findViewById(id);
      if (processIcon == null) {
        break missingId;
      }

      id = R.id.processLabel;
      TextView processLabel = (TextView) rootView.findViewById(id);
      if (processLabel == null) {
        break missingId;
      }

      id = R.id.processSummary;
      TextView processSummary = (TextView) rootView.findViewById(id);
      if (processSummary == null) {
        break missingId;
      }

      return new ProcessFragmentBinding((ConstraintLayout) rootView, animationView, processIcon,
          processLabel, processSummary);
    }
    // Example: a layout lacking processSummary passes three lookups and leaves id at
    // R.id.processSummary, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
