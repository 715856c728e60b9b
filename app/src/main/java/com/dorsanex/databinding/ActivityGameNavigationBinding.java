/*
 * Binds activity_game_navigation, whose ConstraintLayout root holds a back icon, a title, a
 * fragment container, a LinearLayout with id main and an included wallet pill. bind looks up each
 * id in order, wraps the wallet view in its own LayoutWalletPillBinding, and throws with the
 * resource name of the first id it cannot resolve. Here the field root, not main, is the root view
 * itself.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ActivityGameNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView gameFragmentContainer;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A nested binding, not a View. Reach the pill's own views through this object.
   */
  @NonNull
  public final LayoutWalletPillBinding llWallet;

  /**
   * Unlike the other bindings, main here is a child LinearLayout found by R.id.main, not the root.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Same object as getRoot(); it is set by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ActivityGameNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView gameFragmentContainer, @NonNull AppCompatImageView ivBacks,
      @NonNull LinearLayout llTop, @NonNull LayoutWalletPillBinding llWallet,
      @NonNull LinearLayout main, @NonNull ConstraintLayout root, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gameFragmentContainer = gameFragmentContainer;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.llWallet = llWallet;
    this.main = main;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent supplies LayoutParams. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_game_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to the id that failed, which the code after
    // the block reports.
    missingId: {
      // The layout id is game_fragment_container, while the field is gameFragmentContainer.
      id = R.id.game_fragment_container;
      FragmentContainerView gameFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llWallet;
      // Held as a plain View, so no cast happens here; typing is left to the nested binding on the
      // next line.
      View llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates directly out of this method. Only a break
      // reaches the missing-id handler below.
      LayoutWalletPillBinding binding_llWallet = LayoutWalletPillBinding.bind(llWallet);

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is cast, not searched for. A non-ConstraintLayout root throws ClassCastException
      // here rather than producing the missing-id message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as root; main is the separate child LinearLayout.
      return new ActivityGameNavigationBinding((ConstraintLayout) rootView, gameFragmentContainer,
          ivBacks, llTop, binding_llWallet, main, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order is fixed, so if both llTop and title were absent, the message would name llTop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
