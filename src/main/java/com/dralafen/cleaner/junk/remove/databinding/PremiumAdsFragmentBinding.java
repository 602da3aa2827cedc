/*
 * Wraps the premium_ads_fragment layout, exposing its root ConstraintLayout and ten required
 * children: image views, text views, a button and a ConstraintLayout Group. inflate produces the
 * tree and passes it to bind, which resolves the children in alphabetical field order and casts
 * each to its declared type. The first id that cannot be found is converted to its resource name
 * and thrown in a NullPointerException, so no partly filled binding is returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dralafen.cleaner.junk.remove.R;
import com.google.android.material.button.MaterialButton;

public final class PremiumAdsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adsIcon;

  @NonNull
  public final TextView adsSubtitle;

  @NonNull
  public final TextView adsTitle;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation changes to the
   * views it references rather than holding them as children. Setting its visibility therefore
   * affects all referenced views at once.
   */
  @NonNull
  public final Group balls;

  @NonNull
  public final ImageView ballsBottom;

  @NonNull
  public final ImageView ballsTop;

  /**
   * Declared as an ImageView, not a button, so any click handling is attached to this image view.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnDetail;

  @NonNull
  public final ImageView iconPremium;

  @NonNull
  public final TextView title;

  private PremiumAdsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adsIcon, @NonNull TextView adsSubtitle, @NonNull TextView adsTitle,
      @NonNull Group balls, @NonNull ImageView ballsBottom, @NonNull ImageView ballsTop,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnDetail,
      @NonNull ImageView iconPremium, @NonNull TextView title) {
    this.rootView = rootView;
    this.adsIcon = adsIcon;
    this.adsSubtitle = adsSubtitle;
    this.adsTitle = adsTitle;
    this.balls = balls;
    this.ballsBottom = ballsBottom;
    this.ballsTop = ballsTop;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.iconPremium = iconPremium;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumAdsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumAdsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done by addView
    // below, so bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.premium_ads_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumAdsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Example: if btnDetail is missing, seven lookups succeed and id becomes R.id.btnDetail. The
    // break skips iconPremium and title, and the thrown message ends in the resource name of
    // btnDetail.
    missingId: {
      id = R.id.adsIcon;
      ImageView adsIcon = (ImageView) rootView.findViewById(id);
      if (adsIcon == null) {
        break missingId;
      }

      id = R.id.adsSubtitle;
      TextView adsSubtitle = (TextView) rootView.findViewById(id);
      if (adsSubtitle == null) {
        break missingId;
      }

      id = R.id.adsTitle;
      TextView adsTitle = (TextView) rootView.findViewById(id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.balls;
      Group balls = (Group) rootView.findViewById(id);
      if (balls == null) {
        break missingId;
      }

      id = R.id.ballsBottom;
      ImageView ballsBottom = (ImageView) rootView.findViewById(id);
      if (ballsBottom == null) {
        break missingId;
      }

      id = R.id.ballsTop;
      ImageView ballsTop = (ImageView) rootView.findViewById(id);
      if (ballsTop == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      MaterialButton btnDetail = (MaterialButton) rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iconPremium;
      ImageView iconPremium = (ImageView) rootView.findViewById(id);
      if (iconPremium == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after all children were found.
      return new PremiumAdsFragmentBinding((ConstraintLayout) rootView, adsIcon, adsSubtitle,
          adsTitle, balls, ballsBottom, ballsTop, btnClose, btnDetail, iconPremium, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
