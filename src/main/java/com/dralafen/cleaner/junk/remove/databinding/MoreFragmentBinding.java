/*
 * Gives typed access to the more_fragment layout, whose only exposed view is its NavigationView
 * root. Both inflate overloads end in bind, so every instance is made by a null check and a cast
 * of the root. The one-argument inflate passes no parent and never attaches.
 */
package com.dralafen.cleaner.junk.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for more_fragment, whose root is a NavigationView. No child views are bound.
 */
public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  private MoreFragmentBinding(@NonNull NavigationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a NavigationView.
    return new MoreFragmentBinding((NavigationView) rootView);
  }
}
