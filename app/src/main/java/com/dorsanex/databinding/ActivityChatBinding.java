/*
 * Wraps the views of the chat screen layout in one object with a typed, non-null field per view,
 * so callers reach the message input, reply bar, recording controls, upload overlay and chat list
 * without searching by ID. Callers create it through inflate, which inflates
 * R.layout.activity_chat and hands the result to bind, or they call bind directly on a view that
 * is already inflated. bind looks up every required view under the root and stops at the first one
 * that is absent, throwing with its resource name. Otherwise it passes all of them to the private
 * constructor, and getRoot returns the top-level ConstraintLayout for the screen to display.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is private and reached through getRoot, and bind stores the
   * same object in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelReplyLayout;

  @NonNull
  public final AppCompatEditText editTextMessage;

  @NonNull
  public final AppCompatImageView imageAudio;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout layoutSendMessage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Unlike root, this view is found by looking up R.id.main under the root view rather than taken
   * from the cast of the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout recordingLayout;

  @NonNull
  public final View replyBarAccent;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final LinearLayout replyTextContainer;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root view, not by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final AppCompatTextView tvReplyeMsg;

  @NonNull
  public final AppCompatTextView tvSender;

  @NonNull
  public final AppCompatTextView tvSlideToCancel;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvUploadPercent;

  @NonNull
  public final AppCompatTextView tvUploadStatus;

  @NonNull
  public final AppCompatTextView tvUserStatus;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final FrameLayout uploadProgressOverlay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the body only stores each argument in the field of the same name.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelReplyLayout, @NonNull AppCompatEditText editTextMessage,
      @NonNull AppCompatImageView imageAudio, @NonNull AppCompatImageView ivAttachment,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout layoutSendMessage, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llTop, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout recordingLayout, @NonNull View replyBarAccent,
      @NonNull ConstraintLayout replyLayout, @NonNull LinearLayout replyTextContainer,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvChat, @NonNull View statusBarBg,
      @NonNull AppCompatTextView tvReplyeMsg, @NonNull AppCompatTextView tvSender,
      @NonNull AppCompatTextView tvSlideToCancel, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvUploadPercent, @NonNull AppCompatTextView tvUploadStatus,
      @NonNull AppCompatTextView tvUserStatus, @NonNull ProgressBar uploadProgressBar,
      @NonNull FrameLayout uploadProgressOverlay) {
    this.rootView = rootView;
    this.cancelReplyLayout = cancelReplyLayout;
    this.editTextMessage = editTextMessage;
    this.imageAudio = imageAudio;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivSend = ivSend;
    this.ivStatus = ivStatus;
    this.layoutSendMessage = layoutSendMessage;
    this.llName = llName;
    this.llOnline = llOnline;
    this.llTop = llTop;
    this.main = main;
    this.recordingLayout = recordingLayout;
    this.replyBarAccent = replyBarAccent;
    this.replyLayout = replyLayout;
    this.replyTextContainer = replyTextContainer;
    this.root = root;
    this.rvChat = rvChat;
    this.statusBarBg = statusBarBg;
    this.tvReplyeMsg = tvReplyeMsg;
    this.tvSender = tvSender;
    this.tvSlideToCancel = tvSlideToCancel;
    this.tvTimer = tvTimer;
    this.tvUploadPercent = tvUploadPercent;
    this.tvUploadStatus = tvUploadStatus;
    this.tvUserStatus = tvUserStatus;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressOverlay = uploadProgressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which the caller places on screen; it is the same
    // instance as the root field.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are generated from it, and attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, and checks all required
    // views before anything is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // still holds the ID that failed; only a full pass reaches the return inside the block. For
    // example, if ivSend is absent, id equals R.id.ivSend at the break and the exception names
    // that view.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the ID of the view being
      // checked at that moment.
      id = R.id.cancelReplyLayout;
      AppCompatImageView cancelReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelReplyLayout == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.imageAudio;
      AppCompatImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      // Layout IDs in snake case, such as iv_back, map to camel case field names such as ivBack.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutSendMessage;
      LinearLayout layoutSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendMessage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llOnline;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.recordingLayout;
      ConstraintLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.reply_bar_accent;
      View replyBarAccent = ViewBindings.findChildViewById(rootView, id);
      if (replyBarAccent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_text_container;
      LinearLayout replyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyTextContainer == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast from the passed view, and this cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.statusBarBg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.tvReplyeMsg;
      AppCompatTextView tvReplyeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyeMsg == null) {
        break missingId;
      }

      id = R.id.tvSender;
      AppCompatTextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSlideToCancel;
      AppCompatTextView tvSlideToCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideToCancel == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvUploadPercent;
      AppCompatTextView tvUploadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPercent == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      AppCompatTextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      AppCompatTextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadProgressOverlay;
      FrameLayout uploadProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressOverlay == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so each constructor argument is
      // non-null; rootView is cast again for the private field and root fills the public root
      // field.
      return new ActivityChatBinding((ConstraintLayout) rootView, cancelReplyLayout, editTextMessage,
          imageAudio, ivAttachment, ivBack, ivLock, ivSend, ivStatus, layoutSendMessage, llName,
          llOnline, llTop, main, recordingLayout, replyBarAccent, replyLayout, replyTextContainer,
          root, rvChat, statusBarBg, tvReplyeMsg, tvSender, tvSlideToCancel, tvTimer,
          tvUploadPercent, tvUploadStatus, tvUserStatus, uploadProgressBar, uploadProgressOverlay);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later at the first use of a null field;
    // only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
