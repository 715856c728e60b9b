/*
 * Inflates or binds the activity_mpin layout and holds typed references to its root RelativeLayout
 * and eight child views, including an EditText, two AppCompatButtons and two ImageViews. The root
 * is exposed twice, as getRoot() and as activityMain, because bind reuses the root for that field
 * instead of searching for it. Each inflate call passes the detached tree to bind, which resolves
 * the remaining views in order and throws on the first one missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView btnForgotMpin;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnMpinSignIn;

  @NonNull
  public final EditText etUserMpin;

  @NonNull
  public final ImageView imgview1;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout roundedlayout;

  private ActivityMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView btnForgotMpin,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnMpinSignIn,
      @NonNull EditText etUserMpin, @NonNull ImageView imgview1, @NonNull ImageView ivFingerPrint,
      @NonNull LinearLayout lin1, @NonNull LinearLayout roundedlayout) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnForgotMpin = btnForgotMpin;
    this.btnLogin = btnLogin;
    this.btnMpinSignIn = btnMpinSignIn;
    this.etUserMpin = etUserMpin;
    this.imgview1 = imgview1;
    this.ivFingerPrint = ivFingerPrint;
    this.lin1 = lin1;
    this.roundedlayout = roundedlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent is honoured below through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for activityMain without a findViewById call, so no missing-view error
      // can arise for it. A root that is not a RelativeLayout fails here with ClassCastException
      // before any child is searched.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Each ID is stored in id before its lookup so that a break reports the exact view that
      // failed. For example, a missing etUserMpin ends the chain after three successful lookups,
      // with id equal to R.id.etUserMpin.
      id = R.id.btnForgotMpin;
      TextView btnForgotMpin = rootView.findViewById(id);
      if (btnForgotMpin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnMpinSignIn;
      AppCompatButton btnMpinSignIn = rootView.findViewById(id);
      if (btnMpinSignIn == null) {
        break missingId;
      }

      id = R.id.etUserMpin;
      EditText etUserMpin = rootView.findViewById(id);
      if (etUserMpin == null) {
        break missingId;
      }

      id = R.id.imgview1;
      ImageView imgview1 = rootView.findViewById(id);
      if (imgview1 == null) {
        break missingId;
      }

      id = R.id.ivFingerPrint;
      ImageView ivFingerPrint = rootView.findViewById(id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.roundedlayout;
      LinearLayout roundedlayout = rootView.findViewById(id);
      if (roundedlayout == null) {
        break missingId;
      }

      // The root is cast a second time here, and this cast cannot fail because the cast to
      // activityMain above has already succeeded.
      return new ActivityMpinBinding((RelativeLayout) rootView, activityMain, btnForgotMpin,
          btnLogin, btnMpinSignIn, etUserMpin, imgview1, ivFingerPrint, lin1, roundedlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
