/*
 * Binds the done_fragment layout, the largest set here, with ten required children under a
 * ConstraintLayout root: a Lottie animation view, two images, a button, three text views, a nested
 * header layout, a RecyclerView and a CardView. inflate builds the tree and funnels it into bind.
 * bind resolves the ids in alphabetical field order and builds the binding only after all ten are
 * found. Once built, the instance never changes, and getRoot returns the tree to be shown.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class DoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view from the Lottie library. Starting, stopping or swapping the animation goes through this
   * reference.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final TextView doneLabel;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView items;

  /**
   * Typed as CardView. The assignment in bind casts the found view, so a layout element of another
   * class at premium throws a ClassCastException.
   */
  @NonNull
  public final CardView premium;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The arguments must follow the field order. arrow and icon are both ImageView, and doneLabel,
   * subtitle and title are all TextView, so a swap among them would compile yet bind the wrong
   * views.
   */
  private DoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView arrow,
      @NonNull MaterialButton btnGoHome, @NonNull TextView doneLabel,
      @NonNull ConstraintLayout header, @NonNull ImageView icon, @NonNull RecyclerView items,
      @NonNull CardView premium, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.arrow = arrow;
    this.btnGoHome = btnGoHome;
    this.doneLabel = doneLabel;
    this.header = header;
    this.icon = icon;
    this.items = items;
    this.premium = premium;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView then attaches the tree, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.done_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnGoHome;
      MaterialButton btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.doneLabel;
      TextView doneLabel = rootView.findViewById(id);
      if (doneLabel == null) {
        break missingId;
      }

      id = R.id.header;
      // header is a ConstraintLayout nested below the root and is separate from the object getRoot
      // returns.
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.premium;
      CardView premium = rootView.findViewById(id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root must also be a
      // ConstraintLayout.
      return new DoneFragmentBinding((ConstraintLayout) rootView, animationView, arrow, btnGoHome,
          doneLabel, header, icon, items, premium, subtitle, title);
    }
    // If, for example, icon is absent, id still equals R.id.icon here and the lookups for items
    // onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
