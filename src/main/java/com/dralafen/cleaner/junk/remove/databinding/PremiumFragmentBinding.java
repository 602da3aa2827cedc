/*
 * Wraps the premium_fragment layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. It exposes fourteen children: a
 * RecyclerView, two ConstraintLayouts, image views, and text views for titles and prices. inflate
 * builds the tree and delegates to bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;

public final class PremiumFragmentBinding implements ViewBinding {
  /**
   * A NestedScrollView holds one direct child, so every field below lives inside that child and is
   * reached by findViewById searching the whole subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A RecyclerView nested inside the scroll view; the binding only finds it and configures nothing
   * on it.
   */
  @NonNull
  public final RecyclerView advances;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as ConstraintLayout, so the cast in bind throws ClassCastException if the view with this
   * id is another kind.
   */
  @NonNull
  public final ConstraintLayout btnPremiumMonth;

  @NonNull
  public final ConstraintLayout btnPremiumYear;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView monthPriceOld;

  @NonNull
  public final TextView monthSubtitle;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearPriceOld;

  @NonNull
  public final TextView yearSubtitle;

  @NonNull
  public final TextView yearTitle;

  private PremiumFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView advances, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout btnPremiumMonth, @NonNull ConstraintLayout btnPremiumYear,
      @NonNull ImageView iconPremium, @NonNull TextView monthPrice,
      @NonNull TextView monthPriceOld, @NonNull TextView monthSubtitle,
      @NonNull TextView monthTitle, @NonNull TextView title, @NonNull TextView yearPrice,
      @NonNull TextView yearPriceOld, @NonNull TextView yearSubtitle, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.advances = advances;
    this.btnClose = btnClose;
    this.btnPremiumMonth = btnPremiumMonth;
    this.btnPremiumYear = btnPremiumYear;
    this.iconPremium = iconPremium;
    this.monthPrice = monthPrice;
    this.monthPriceOld = monthPriceOld;
    this.monthSubtitle = monthSubtitle;
    this.monthTitle = monthTitle;
    this.title = title;
    this.yearPrice = yearPrice;
    this.yearPriceOld = yearPriceOld;
    this.yearSubtitle = yearSubtitle;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root NestedScrollView gets no layout params from a container, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, so root is always the
    // NestedScrollView and not parent.
    View root = inflater.inflate(R.layout.premium_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order. Example: a layout missing both monthPrice and yearTitle reports
    // only monthPrice, since the break after the sixth lookup skips the rest.
    missingId: {
      id = R.id.advances;
      RecyclerView advances = (RecyclerView) rootView.findViewById(id);
      if (advances == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPremiumMonth;
      ConstraintLayout btnPremiumMonth = (ConstraintLayout) rootView.findViewById(id);
      if (btnPremiumMonth == null) {
        break missingId;
      }

      id = R.id.btnPremiumYear;
      ConstraintLayout btnPremiumYear = (ConstraintLayout) rootView.findViewById(id);
      if (btnPremiumYear == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = (ImageView) rootView.findViewById(id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.monthPrice;
      TextView monthPrice = (TextView) rootView.findViewById(id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.monthPriceOld;
      TextView monthPriceOld = (TextView) rootView.findViewById(id);
      if (monthPriceOld == null) {
        break missingId;
      }

      id = R.id.monthSubtitle;
      TextView monthSubtitle = (TextView) rootView.findViewById(id);
      if (monthSubtitle == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = (TextView) rootView.findViewById(id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = (TextView) rootView.findViewById(id);
      if (yearPrice == null) {
        break missingId;
      }

      id = R.id.yearPriceOld;
      TextView yearPriceOld = (TextView) rootView.findViewById(id);
      if (yearPriceOld == null) {
        break missingId;
      }

      id = R.id.yearSubtitle;
      TextView yearSubtitle = (TextView) rootView.findViewById(id);
      if (yearSubtitle == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      TextView yearTitle = (TextView) rootView.findViewById(id);
      if (yearTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The NestedScrollView cast throws
      // ClassCastException if the layout's root is of another type.
      return new PremiumFragmentBinding((NestedScrollView) rootView, advances, btnClose,
          btnPremiumMonth, btnPremiumYear, iconPremium, monthPrice, monthPriceOld, monthSubtitle,
          monthTitle, title, yearPrice, yearPriceOld, yearSubtitle, yearTitle);
    }
    // getResourceName gives the package:type/name string of the failed id, such as a name ending
    // in id/yearTitle, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
