/*
 * Gives typed access to the 23 child views of home_host_layout that this class references, plus
 * its ConstraintLayout root. bind looks them up by id in a fixed order and wraps the llWallet
 * include in LayoutWalletPillBinding. The first id not found stops bind with a
 * NullPointerException naming that resource. Only a full set of found views reaches the private
 * constructor, so every public field is non-null on any instance. Either inflate overload builds
 * the tree and ends in bind.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class HomeHostLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final CardView cvHome;

  /**
   * The view that hosts fragments; here it is looked up and held like any other child.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout imgNotification1;

  @NonNull
  public final AppCompatImageView ivBid;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivFund;

  @NonNull
  public final AppCompatImageView ivHeaderNotification;

  @NonNull
  public final AppCompatImageView ivPassBook;

  /**
   * Typed LinearLayout, not an image view; the lookup below assigns it as LinearLayout, so
   * changing the element type for this id in the layout needs this field changed too.
   */
  @NonNull
  public final LinearLayout ivToggle;

  @NonNull
  public final AppCompatImageView ivToggle1;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llMyBid;

  @NonNull
  public final LinearLayout llPassBook;

  /**
   * A binding, not a view: llWallet is an included layout whose children are reached through
   * LayoutWalletPillBinding.
   */
  @NonNull
  public final LayoutWalletPillBinding llWallet;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvBid;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView labels around it, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvChat;

  @NonNull
  public final AppCompatTextView tvChatCount;

  @NonNull
  public final AppCompatTextView tvFund;

  @NonNull
  public final AppCompatTextView tvNotificationCounter;

  @NonNull
  public final AppCompatTextView tvPassBook;

  /**
   * Parameters follow the field order, and the call at the end of bind must pass arguments in
   * exactly this order; many share a type, so a swap would still compile but wire the wrong view.
   */
  private HomeHostLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNav, @NonNull CardView cvHome,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout imgNotification1, @NonNull AppCompatImageView ivBid,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivFund,
      @NonNull AppCompatImageView ivHeaderNotification, @NonNull AppCompatImageView ivPassBook,
      @NonNull LinearLayout ivToggle, @NonNull AppCompatImageView ivToggle1,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llFund, @NonNull LinearLayout llMyBid,
      @NonNull LinearLayout llPassBook, @NonNull LayoutWalletPillBinding llWallet,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvBid, @NonNull TextView tvChat,
      @NonNull AppCompatTextView tvChatCount, @NonNull AppCompatTextView tvFund,
      @NonNull AppCompatTextView tvNotificationCounter, @NonNull AppCompatTextView tvPassBook) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.cvHome = cvHome;
    this.fragmentContainer = fragmentContainer;
    this.imgNotification1 = imgNotification1;
    this.ivBid = ivBid;
    this.ivChat = ivChat;
    this.ivFund = ivFund;
    this.ivHeaderNotification = ivHeaderNotification;
    this.ivPassBook = ivPassBook;
    this.ivToggle = ivToggle;
    this.ivToggle1 = ivToggle1;
    this.llChat = llChat;
    this.llFund = llFund;
    this.llMyBid = llMyBid;
    this.llPassBook = llPassBook;
    this.llWallet = llWallet;
    this.toolbar = toolbar;
    this.tvBid = tvBid;
    this.tvChat = tvChat;
    this.tvChatCount = tvChatCount;
    this.tvFund = tvFund;
    this.tvNotificationCounter = tvNotificationCounter;
    this.tvPassBook = tvPassBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root, not the parent, comes back for bind; passing
    // parent still gives the root layout params that fit it.
    View root = inflater.inflate(R.layout.home_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHostLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the missing view; if toolbar
      // is absent, for example, the sixteen lookups before it succeeded and the exception names
      // toolbar.
      id = R.id.bottomNav;
      // findChildViewById returns the type of the receiving variable, so a view that has this id
      // but another class fails with ClassCastException, not with the missing-view exception.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.cvHome;
      CardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgNotification1;
      RelativeLayout imgNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification1 == null) {
        break missingId;
      }

      id = R.id.ivBid;
      AppCompatImageView ivBid = ViewBindings.findChildViewById(rootView, id);
      if (ivBid == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFund;
      AppCompatImageView ivFund = ViewBindings.findChildViewById(rootView, id);
      if (ivFund == null) {
        break missingId;
      }

      id = R.id.ivHeaderNotification;
      AppCompatImageView ivHeaderNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderNotification == null) {
        break missingId;
      }

      id = R.id.ivPassBook;
      AppCompatImageView ivPassBook = ViewBindings.findChildViewById(rootView, id);
      if (ivPassBook == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      LinearLayout ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivToggle1;
      AppCompatImageView ivToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle1 == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llFund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.llMyBid;
      LinearLayout llMyBid = ViewBindings.findChildViewById(rootView, id);
      if (llMyBid == null) {
        break missingId;
      }

      id = R.id.llPassBook;
      LinearLayout llPassBook = ViewBindings.findChildViewById(rootView, id);
      if (llPassBook == null) {
        break missingId;
      }

      id = R.id.llWallet;
      // Fetched as a plain View because LayoutWalletPillBinding.bind takes the include's root; the
      // wrapper, not this view, is what gets stored.
      View llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }
      LayoutWalletPillBinding binding_llWallet = LayoutWalletPillBinding.bind(llWallet);

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBid;
      AppCompatTextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      AppCompatTextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tvFund;
      AppCompatTextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields, so tv_notification_counter fills
      // tvNotificationCounter, just as fragment_container fills fragmentContainer.
      id = R.id.tv_notification_counter;
      AppCompatTextView tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      id = R.id.tvPassBook;
      AppCompatTextView tvPassBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPassBook == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new HomeHostLayoutBinding((ConstraintLayout) rootView, bottomNav, cvHome,
          fragmentContainer, imgNotification1, ivBid, ivChat, ivFund, ivHeaderNotification,
          ivPassBook, ivToggle, ivToggle1, llChat, llFund, llMyBid, llPassBook, binding_llWallet,
          toolbar, tvBid, tvChat, tvChatCount, tvFund, tvNotificationCounter, tvPassBook);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
