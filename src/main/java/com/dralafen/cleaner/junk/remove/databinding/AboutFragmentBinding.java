/*
 * Builds or wraps the about_fragment view tree and collects its ConstraintLayout root and five
 * required child views into one holder whose fields never change. Both inflate overloads end in
 * bind, and callers with an existing tree can call bind directly. bind looks up each id in
 * alphabetical field order and builds the holder only when every view is present; otherwise it
 * throws, so a returned binding never holds a null view.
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

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnTerms;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView version;

  private AboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrivacyPolicy, @NonNull MaterialButton btnTerms,
      @NonNull TextView label, @NonNull ImageView logo, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTerms = btnTerms;
    this.label = label;
    this.logo = logo;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout params are dropped, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // here. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnPrivacyPolicy;
      MaterialButton btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      MaterialButton btnTerms = rootView.findViewById(id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so every @NonNull field is actually
      // filled.
      return new AboutFragmentBinding((ConstraintLayout) rootView, btnPrivacyPolicy, btnTerms,
          label, logo, version);
    }
    // id still holds the last id tried, so if btnTerms is absent the message carries the resource
    // name of R.id.btnTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
