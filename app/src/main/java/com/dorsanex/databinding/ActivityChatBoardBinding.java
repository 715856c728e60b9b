/*
 * Wraps the inflated chat board layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the tree and pass its root to bind,
 * which callers can also use on a root they inflated themselves. bind finds every required child
 * by ID and only then calls the private constructor. If any lookup fails, no instance is created
 * and a NullPointerException names the missing ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityChatBoardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView ivchats;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChatMessage;

  @NonNull
  public final TextView tvAddFund;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private ActivityChatBoardBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBack,
      @NonNull ImageView ivCall, @NonNull TextView ivchats, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOnline, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvChatMessage,
      @NonNull TextView tvAddFund, @NonNull TextView tvUserStatus) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivchats = ivchats;
    this.llName = llName;
    this.llOnline = llOnline;
    this.mainContent = mainContent;
    this.rootView = rootView;
    this.rvChatMessage = rvChatMessage;
    this.tvAddFund = tvAddFund;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChatBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to resolve the root's layout parameters.
    // Attaching on the next line keeps the returned view the inflated root rather than parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBoardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after it knows which view was missing. For example, if iv_back is found but
    // iv_call is not, id equals R.id.iv_call at the break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivchats;
      TextView ivchats = rootView.findViewById(id);
      if (ivchats == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The root itself is exposed as rootView, so it is cast rather than looked up. A root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rvChatMessage;
      RecyclerView rvChatMessage = rootView.findViewById(id);
      if (rvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_add_fund;
      TextView tvAddFund = rootView.findViewById(id);
      if (tvAddFund == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = rootView.findViewById(id);
      if (tvUserStatus == null) {
        break missingId;
      }

      return new ActivityChatBoardBinding((LinearLayout) rootView, ivBack, ivCall, ivchats, llName,
          llOnline, mainContent, rootView2, rvChatMessage, tvAddFund, tvUserStatus);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
