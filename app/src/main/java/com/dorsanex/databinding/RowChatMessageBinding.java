/*
 * Wraps one inflated chat row and holds a typed, non-null reference to each of its thirty-nine
 * named child views, so callers can reach them without repeating lookups. Control enters through
 * inflate, which builds the view tree from R.layout.row_chat_message and hands the root to bind.
 * bind can also be called directly on a view that is already inflated. bind looks up every child
 * id in a fixed order, stops at the first lookup that returns null and throws with that id's
 * resource name; otherwise it passes all the views to the private constructor. An instance holds
 * no state other than these final references.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Implements ViewBinding so that getRoot exposes the row's RelativeLayout root. Instances come
 * only from bind, because the constructor is private.
 */
public final class RowChatMessageBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to RelativeLayout, so a tree whose top element is
   * another type fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind calls that constructor
   * only after every findViewById result has proved non-null, which is what the NonNull
   * annotations depend on.
   */
  @NonNull
  public final ImageView ivChatFile;

  @NonNull
  public final ImageView ivInChatFile;

  @NonNull
  public final ImageView ivInImageDownloaded;

  @NonNull
  public final ImageView ivInPlayPauseMedia;

  @NonNull
  public final ImageView ivMessStatusTick;

  @NonNull
  public final ImageView ivMessageStatus;

  @NonNull
  public final ImageView ivPlayPauseMedia;

  @NonNull
  public final LinearLayout llContainerIncomingMessages;

  @NonNull
  public final LinearLayout llContainerOutgoingMessages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarIn;

  @NonNull
  public final ProgressBar progressInImageDownloaded;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final RelativeLayout replyLayoutIn;

  @NonNull
  public final RelativeLayout rlImageContainer;

  @NonNull
  public final RelativeLayout rlInChatImageContainer;

  @NonNull
  public final RelativeLayout rlInChatVideoContainer;

  @NonNull
  public final RelativeLayout rlInImageNotDownloaded;

  @NonNull
  public final RelativeLayout rlInMediaAction;

  @NonNull
  public final RelativeLayout rlInMediaView;

  @NonNull
  public final RelativeLayout rlMediaAction;

  @NonNull
  public final RelativeLayout rlMediaView;

  @NonNull
  public final SeekBar sbInMediaProgress;

  @NonNull
  public final SeekBar sbMediaProgress;

  /**
   * EmojiTextView comes from the vanniktech emoji library. findViewById returns a generic View
   * type, so the element with this id must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvImgMessage;

  @NonNull
  public final EmojiTextView tvInImgMessage;

  @NonNull
  public final TextView tvInMediaProgressTime;

  @NonNull
  public final EmojiTextView tvInMessage;

  @NonNull
  public final TextView tvInMessageDeleted;

  @NonNull
  public final TextView tvInMessageTime;

  @NonNull
  public final EmojiTextView tvInVideoMessage;

  @NonNull
  public final TextView tvMediaProgressTime;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView txtQuotedMsg;

  @NonNull
  public final TextView txtQuotedMsgIn;

  @NonNull
  public final TextView txtQuotedUsername;

  @NonNull
  public final TextView txtQuotedUsernameIn;

  /**
   * Last field in declaration order and the last lookup in bind, so a tree missing only this view
   * still runs every earlier lookup before failing.
   */
  @NonNull
  public final ImageView videoPlaceholder;

  /**
   * Takes the views in field declaration order. Many parameters share a type, so swapping two of
   * the same type still compiles but stores the wrong view; the call in bind must keep this exact
   * order.
   */
  private RowChatMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatFile,
      @NonNull ImageView ivInChatFile, @NonNull ImageView ivInImageDownloaded,
      @NonNull ImageView ivInPlayPauseMedia, @NonNull ImageView ivMessStatusTick,
      @NonNull ImageView ivMessageStatus, @NonNull ImageView ivPlayPauseMedia,
      @NonNull LinearLayout llContainerIncomingMessages,
      @NonNull LinearLayout llContainerOutgoingMessages, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarIn, @NonNull ProgressBar progressInImageDownloaded,
      @NonNull RelativeLayout replyLayout, @NonNull RelativeLayout replyLayoutIn,
      @NonNull RelativeLayout rlImageContainer, @NonNull RelativeLayout rlInChatImageContainer,
      @NonNull RelativeLayout rlInChatVideoContainer,
      @NonNull RelativeLayout rlInImageNotDownloaded, @NonNull RelativeLayout rlInMediaAction,
      @NonNull RelativeLayout rlInMediaView, @NonNull RelativeLayout rlMediaAction,
      @NonNull RelativeLayout rlMediaView, @NonNull SeekBar sbInMediaProgress,
      @NonNull SeekBar sbMediaProgress, @NonNull EmojiTextView tvImgMessage,
      @NonNull EmojiTextView tvInImgMessage, @NonNull TextView tvInMediaProgressTime,
      @NonNull EmojiTextView tvInMessage, @NonNull TextView tvInMessageDeleted,
      @NonNull TextView tvInMessageTime, @NonNull EmojiTextView tvInVideoMessage,
      @NonNull TextView tvMediaProgressTime, @NonNull EmojiTextView tvMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView txtQuotedMsg,
      @NonNull TextView txtQuotedMsgIn, @NonNull TextView txtQuotedUsername,
      @NonNull TextView txtQuotedUsernameIn, @NonNull ImageView videoPlaceholder) {
    this.rootView = rootView;
    this.ivChatFile = ivChatFile;
    this.ivInChatFile = ivInChatFile;
    this.ivInImageDownloaded = ivInImageDownloaded;
    this.ivInPlayPauseMedia = ivInPlayPauseMedia;
    this.ivMessStatusTick = ivMessStatusTick;
    this.ivMessageStatus = ivMessageStatus;
    this.ivPlayPauseMedia = ivPlayPauseMedia;
    this.llContainerIncomingMessages = llContainerIncomingMessages;
    this.llContainerOutgoingMessages = llContainerOutgoingMessages;
    this.progressBar = progressBar;
    this.progressBarIn = progressBarIn;
    this.progressInImageDownloaded = progressInImageDownloaded;
    this.replyLayout = replyLayout;
    this.replyLayoutIn = replyLayoutIn;
    this.rlImageContainer = rlImageContainer;
    this.rlInChatImageContainer = rlInChatImageContainer;
    this.rlInChatVideoContainer = rlInChatVideoContainer;
    this.rlInImageNotDownloaded = rlInImageNotDownloaded;
    this.rlInMediaAction = rlInMediaAction;
    this.rlInMediaView = rlInMediaView;
    this.rlMediaAction = rlMediaAction;
    this.rlMediaView = rlMediaView;
    this.sbInMediaProgress = sbInMediaProgress;
    this.sbMediaProgress = sbMediaProgress;
    this.tvImgMessage = tvImgMessage;
    this.tvInImgMessage = tvInImgMessage;
    this.tvInMediaProgressTime = tvInMediaProgressTime;
    this.tvInMessage = tvInMessage;
    this.tvInMessageDeleted = tvInMessageDeleted;
    this.tvInMessageTime = tvInMessageTime;
    this.tvInVideoMessage = tvInVideoMessage;
    this.tvMediaProgressTime = tvMediaProgressTime;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.txtQuotedMsg = txtQuotedMsg;
    this.txtQuotedMsgIn = txtQuotedMsgIn;
    this.txtQuotedUsername = txtQuotedUsername;
    this.txtQuotedUsernameIn = txtQuotedUsernameIn;
    this.videoPlaceholder = videoPlaceholder;
  }

  /**
   * Returns the root field that bind received, so it is the same view object the caller passed in
   * or inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when the row goes into a ViewGroup.
   */
  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * A null parent in that case throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so LayoutInflater returns the row's own root rather than
    // the parent, which is what bind needs. parent is still passed so that layout parameters are
    // generated for that container.
    View root = inflater.inflate(R.layout.row_chat_message, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation lets the caller get attachment while bind still receives
      // the row root instead of the parent.
      parent.addView(root);
    }
    // Takes the same lookup and failure path as a direct bind call, so a layout missing a view
    // fails here too.
    return bind(root);
  }

  /**
   * Checks only that every required child id exists under rootView, not that the tree came from
   * row_chat_message. Any tree holding all these ids with compatible types and a RelativeLayout
   * root is accepted. findViewById searches the whole subtree, so if an id appears twice it
   * returns whichever match the search reaches first.
   */
  @NonNull
  public static RowChatMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field declaration order. If both ivChatFile and videoPlaceholder are missing,
    // the error names only ivChatFile, and the next missing view shows up only after that one is
    // added.
    missingId: {
      // id is assigned before each lookup and never after it, so at any break it still matches the
      // view that came back null.
      id = R.id.ivChatFile;
      ImageView ivChatFile = rootView.findViewById(id);
      if (ivChatFile == null) {
        break missingId;
      }

      id = R.id.ivInChatFile;
      ImageView ivInChatFile = rootView.findViewById(id);
      if (ivInChatFile == null) {
        break missingId;
      }

      id = R.id.ivInImageDownloaded;
      ImageView ivInImageDownloaded = rootView.findViewById(id);
      if (ivInImageDownloaded == null) {
        break missingId;
      }

      id = R.id.ivInPlayPauseMedia;
      ImageView ivInPlayPauseMedia = rootView.findViewById(id);
      if (ivInPlayPauseMedia == null) {
        break missingId;
      }

      id = R.id.ivMessStatusTick;
      ImageView ivMessStatusTick = rootView.findViewById(id);
      if (ivMessStatusTick == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      ImageView ivMessageStatus = rootView.findViewById(id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseMedia;
      ImageView ivPlayPauseMedia = rootView.findViewById(id);
      if (ivPlayPauseMedia == null) {
        break missingId;
      }

      id = R.id.llContainerIncomingMessages;
      LinearLayout llContainerIncomingMessages = rootView.findViewById(id);
      if (llContainerIncomingMessages == null) {
        break missingId;
      }

      id = R.id.llContainerOutgoingMessages;
      LinearLayout llContainerOutgoingMessages = rootView.findViewById(id);
      if (llContainerOutgoingMessages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarIn;
      ProgressBar progressBarIn = rootView.findViewById(id);
      if (progressBarIn == null) {
        break missingId;
      }

      id = R.id.progressInImageDownloaded;
      ProgressBar progressInImageDownloaded = rootView.findViewById(id);
      if (progressInImageDownloaded == null) {
        break missingId;
      }

      // Resource ids here use underscores (reply_layout) while the field is camel case
      // (replyLayout). The error message carries the resource name, so search the layout XML for
      // reply_layout rather than for the field name.
      id = R.id.reply_layout;
      RelativeLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_layout_in;
      RelativeLayout replyLayoutIn = rootView.findViewById(id);
      if (replyLayoutIn == null) {
        break missingId;
      }

      id = R.id.rlImageContainer;
      RelativeLayout rlImageContainer = rootView.findViewById(id);
      if (rlImageContainer == null) {
        break missingId;
      }

      id = R.id.rlInChatImageContainer;
      RelativeLayout rlInChatImageContainer = rootView.findViewById(id);
      if (rlInChatImageContainer == null) {
        break missingId;
      }

      id = R.id.rlInChatVideoContainer;
      RelativeLayout rlInChatVideoContainer = rootView.findViewById(id);
      if (rlInChatVideoContainer == null) {
        break missingId;
      }

      id = R.id.rlInImageNotDownloaded;
      RelativeLayout rlInImageNotDownloaded = rootView.findViewById(id);
      if (rlInImageNotDownloaded == null) {
        break missingId;
      }

      id = R.id.rlInMediaAction;
      RelativeLayout rlInMediaAction = rootView.findViewById(id);
      if (rlInMediaAction == null) {
        break missingId;
      }

      id = R.id.rlInMediaView;
      RelativeLayout rlInMediaView = rootView.findViewById(id);
      if (rlInMediaView == null) {
        break missingId;
      }

      id = R.id.rlMediaAction;
      RelativeLayout rlMediaAction = rootView.findViewById(id);
      if (rlMediaAction == null) {
        break missingId;
      }

      id = R.id.rlMediaView;
      RelativeLayout rlMediaView = rootView.findViewById(id);
      if (rlMediaView == null) {
        break missingId;
      }

      id = R.id.sbInMediaProgress;
      SeekBar sbInMediaProgress = rootView.findViewById(id);
      if (sbInMediaProgress == null) {
        break missingId;
      }

      id = R.id.sbMediaProgress;
      SeekBar sbMediaProgress = rootView.findViewById(id);
      if (sbMediaProgress == null) {
        break missingId;
      }

      id = R.id.tvImgMessage;
      EmojiTextView tvImgMessage = rootView.findViewById(id);
      if (tvImgMessage == null) {
        break missingId;
      }

      id = R.id.tvInImgMessage;
      EmojiTextView tvInImgMessage = rootView.findViewById(id);
      if (tvInImgMessage == null) {
        break missingId;
      }

      id = R.id.tvInMediaProgressTime;
      TextView tvInMediaProgressTime = rootView.findViewById(id);
      if (tvInMediaProgressTime == null) {
        break missingId;
      }

      id = R.id.tvInMessage;
      EmojiTextView tvInMessage = rootView.findViewById(id);
      if (tvInMessage == null) {
        break missingId;
      }

      id = R.id.tvInMessageDeleted;
      TextView tvInMessageDeleted = rootView.findViewById(id);
      if (tvInMessageDeleted == null) {
        break missingId;
      }

      id = R.id.tvInMessageTime;
      TextView tvInMessageTime = rootView.findViewById(id);
      if (tvInMessageTime == null) {
        break missingId;
      }

      id = R.id.tvInVideoMessage;
      EmojiTextView tvInVideoMessage = rootView.findViewById(id);
      if (tvInVideoMessage == null) {
        break missingId;
      }

      id = R.id.tvMediaProgressTime;
      TextView tvMediaProgressTime = rootView.findViewById(id);
      if (tvMediaProgressTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      EmojiTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.txtQuotedMsg;
      TextView txtQuotedMsg = rootView.findViewById(id);
      if (txtQuotedMsg == null) {
        break missingId;
      }

      // Same naming split as reply_layout: txtQuotedMsg_in in the layout maps to the
      // txtQuotedMsgIn field, and txtQuotedUsername_in below maps to txtQuotedUsernameIn.
      id = R.id.txtQuotedMsg_in;
      TextView txtQuotedMsgIn = rootView.findViewById(id);
      if (txtQuotedMsgIn == null) {
        break missingId;
      }

      id = R.id.txtQuotedUsername;
      TextView txtQuotedUsername = rootView.findViewById(id);
      if (txtQuotedUsername == null) {
        break missingId;
      }

      id = R.id.txtQuotedUsername_in;
      TextView txtQuotedUsernameIn = rootView.findViewById(id);
      if (txtQuotedUsernameIn == null) {
        break missingId;
      }

      // video_placeholder maps to videoPlaceholder. This is the last required view, so getting
      // past this check means all thirty-nine lookups returned non-null.
      id = R.id.video_placeholder;
      ImageView videoPlaceholder = rootView.findViewById(id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      // Reached only when no break fired. The RelativeLayout cast is not checked at compile time,
      // so a root of another type throws ClassCastException instead of the missing-view error.
      return new RowChatMessageBinding((RelativeLayout) rootView, ivChatFile, ivInChatFile,
          ivInImageDownloaded, ivInPlayPauseMedia, ivMessStatusTick, ivMessageStatus,
          ivPlayPauseMedia, llContainerIncomingMessages, llContainerOutgoingMessages, progressBar,
          progressBarIn, progressInImageDownloaded, replyLayout, replyLayoutIn, rlImageContainer,
          rlInChatImageContainer, rlInChatVideoContainer, rlInImageNotDownloaded, rlInMediaAction,
          rlInMediaView, rlMediaAction, rlMediaView, sbInMediaProgress, sbMediaProgress,
          tvImgMessage, tvInImgMessage, tvInMediaProgressTime, tvInMessage, tvInMessageDeleted,
          tvInMessageTime, tvInVideoMessage, tvMediaProgressTime, tvMessage, tvMessageTime,
          txtQuotedMsg, txtQuotedMsgIn, txtQuotedUsername, txtQuotedUsernameIn, videoPlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, such as com.dorsanex:id/tvMessage, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull return contract. Callers therefore
    // fail at bind time rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
