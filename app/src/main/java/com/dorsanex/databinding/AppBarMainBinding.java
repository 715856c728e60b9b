/*
 * Wraps the views of the app_bar_main layout in one object whose final fields hold the root
 * LinearLayout and twenty-four child views found by id. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child in a fixed order and, on the first lookup that
 * returns null, throws a NullPointerException naming that id instead of building a partial
 * binding. Once built, the binding only holds references: it adds no listeners and changes no view
 * state.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * Final, with a private constructor, so instances come only from bind, and every field of a
 * returned binding is non-null.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot hands it back with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final FrameLayout homeFrame;

  /**
   * The field type is RelativeLayout, matching what bind receives from findViewById, so it is a
   * container and not an ImageView.
   */
  @NonNull
  public final RelativeLayout imgNotification1;

  /**
   * Also a RelativeLayout, not an ImageView.
   */
  @NonNull
  public final RelativeLayout ivBroadcast;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFund;

  @NonNull
  public final ImageView ivGameRateNav;

  @NonNull
  public final ImageView ivPassBook;

  /**
   * A LinearLayout, while ivToggle1 just below is the ImageView.
   */
  @NonNull
  public final LinearLayout ivToggle;

  @NonNull
  public final ImageView ivToggle1;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMyBid;

  @NonNull
  public final LinearLayout llPassBook;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBroCounter;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvGameRateNav;

  @NonNull
  public final TextView tvNotificationCounter;

  @NonNull
  public final TextView tvPassBook;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Only stores references. Many parameters share a type, such as the eight TextViews at the end,
   * so a swapped argument in the call from bind would still compile; the order there must match
   * this list exactly.
   */
  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cvHome,
      @NonNull FrameLayout homeFrame, @NonNull RelativeLayout imgNotification1,
      @NonNull RelativeLayout ivBroadcast, @NonNull ImageView ivChat, @NonNull ImageView ivFund,
      @NonNull ImageView ivGameRateNav, @NonNull ImageView ivPassBook,
      @NonNull LinearLayout ivToggle, @NonNull ImageView ivToggle1, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llFund, @NonNull LinearLayout llMenu, @NonNull LinearLayout llMyBid,
      @NonNull LinearLayout llPassBook, @NonNull Toolbar toolbar, @NonNull TextView tvBroCounter,
      @NonNull TextView tvChat, @NonNull TextView tvChatCount, @NonNull TextView tvFund,
      @NonNull TextView tvGameRateNav, @NonNull TextView tvNotificationCounter,
      @NonNull TextView tvPassBook, @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.cvHome = cvHome;
    this.homeFrame = homeFrame;
    this.imgNotification1 = imgNotification1;
    this.ivBroadcast = ivBroadcast;
    this.ivChat = ivChat;
    this.ivFund = ivFund;
    this.ivGameRateNav = ivGameRateNav;
    this.ivPassBook = ivPassBook;
    this.ivToggle = ivToggle;
    this.ivToggle1 = ivToggle1;
    this.llChat = llChat;
    this.llFund = llFund;
    this.llMenu = llMenu;
    this.llMyBid = llMyBid;
    this.llPassBook = llPassBook;
    this.toolbar = toolbar;
    this.tvBroCounter = tvBroCounter;
    this.tvChat = tvChat;
    this.tvChatCount = tvChatCount;
    this.tvFund = tvFund;
    this.tvGameRateNav = tvGameRateNav;
    this.tvNotificationCounter = tvNotificationCounter;
    this.tvPassBook = tvPassBook;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, the view a caller adds to the
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so addView is never reached and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching stays false lets LayoutInflater build layout params from
    // parent, but makes inflate return the inflated root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception code below with id still
    // holding the failing resource id; reaching the return inside the block means all twenty-four
    // lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first is
      // reported; with every view missing, the message names cvHome.
      id = R.id.cvHome;
      CardView cvHome = rootView.findViewById(id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.home_frame;
      FrameLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.imgNotification1;
      RelativeLayout imgNotification1 = rootView.findViewById(id);
      if (imgNotification1 == null) {
        break missingId;
      }

      id = R.id.iv_broadcast;
      RelativeLayout ivBroadcast = rootView.findViewById(id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_fund;
      ImageView ivFund = rootView.findViewById(id);
      if (ivFund == null) {
        break missingId;
      }

      id = R.id.iv_game_rate_nav;
      ImageView ivGameRateNav = rootView.findViewById(id);
      if (ivGameRateNav == null) {
        break missingId;
      }

      id = R.id.iv_pass_book;
      ImageView ivPassBook = rootView.findViewById(id);
      if (ivPassBook == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      LinearLayout ivToggle = rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.ivToggle1;
      ImageView ivToggle1 = rootView.findViewById(id);
      if (ivToggle1 == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = rootView.findViewById(id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_my_bid;
      LinearLayout llMyBid = rootView.findViewById(id);
      if (llMyBid == null) {
        break missingId;
      }

      id = R.id.ll_pass_book;
      LinearLayout llPassBook = rootView.findViewById(id);
      if (llPassBook == null) {
        break missingId;
      }

      // Matched as the androidx Toolbar class, so the layout must use that widget for this type to
      // fit.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBroCounter;
      TextView tvBroCounter = rootView.findViewById(id);
      if (tvBroCounter == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChatCount;
      TextView tvChatCount = rootView.findViewById(id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = rootView.findViewById(id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_game_rate_nav;
      TextView tvGameRateNav = rootView.findViewById(id);
      if (tvGameRateNav == null) {
        break missingId;
      }

      id = R.id.tvNotificationCounter;
      TextView tvNotificationCounter = rootView.findViewById(id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      id = R.id.tv_pass_book;
      TextView tvPassBook = rootView.findViewById(id);
      if (tvPassBook == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new AppBarMainBinding((LinearLayout) rootView, cvHome, homeFrame, imgNotification1,
          ivBroadcast, ivChat, ivFund, ivGameRateNav, ivPassBook, ivToggle, ivToggle1, llChat,
          llFund, llMenu, llMyBid, llPassBook, toolbar, tvBroCounter, tvChat, tvChatCount, tvFund,
          tvGameRateNav, tvNotificationCounter, tvPassBook, tvWalletAmount);
    }
    // getResourceName returns the full package:type/entry form, so when only the toolbar is
    // missing the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
