/*
 * Holds typed references to the views of the chat_send_ui layout, so callers reach each child
 * without their own lookups. Callers get an instance from inflate, which inflates the layout and
 * hands the new root to bind, or they call bind directly on a view already inflated from that
 * layout. bind resolves twenty-six children by id and stops at the first one it cannot find.
 * Otherwise it passes them all, with the root cast to ConstraintLayout, to the private
 * constructor, which sets the final fields once.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;
import com.dorsanex.utils.ThreeDotLoader;

/**
 * Instances come only from bind, since the constructor is private. Every public field refers to a
 * view found under the root that getRoot returns.
 */
public final class ChatSendUiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than the plain
   * View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioTimeContainer;

  @NonNull
  public final AppCompatImageView ivFileIcon;

  @NonNull
  public final AppCompatImageView ivMessageStatus;

  @NonNull
  public final AppCompatImageView ivPlayPauseMedia;

  @NonNull
  public final AppCompatImageView ivSender;

  @NonNull
  public final AppCompatImageView ivVideoPlayOverlay;

  @NonNull
  public final AppCompatImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llContainerOutgoingMessages;

  @NonNull
  public final LinearLayout llSendBubbleContainer;

  /**
   * Typed as ThreeDotLoader, so the view with id progressBar in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThreeDotLoader progressBar;

  /**
   * Filled from R.id.reply_layout rather than an id spelled like this field, so renaming that id
   * in the layout means changing its lookup in bind as well.
   */
  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout rlAudioView;

  @NonNull
  public final LinearLayout rlFileContainer;

  @NonNull
  public final RelativeLayout rlImageContainer;

  @NonNull
  public final FrameLayout rlMediaAction;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final SeekBar sbMediaProgress;

  @NonNull
  public final AppCompatTextView tvAudioCurrentTime;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvImgMessage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageTime;

  @NonNull
  public final AppCompatTextView tvVideoLabel;

  @NonNull
  public final AppCompatTextView txtQuotedMsg;

  @NonNull
  public final AppCompatTextView txtQuotedUsername;

  private ChatSendUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioTimeContainer, @NonNull AppCompatImageView ivFileIcon,
      @NonNull AppCompatImageView ivMessageStatus, @NonNull AppCompatImageView ivPlayPauseMedia,
      @NonNull AppCompatImageView ivSender, @NonNull AppCompatImageView ivVideoPlayOverlay,
      @NonNull AppCompatImageView ivVideoThumb,
      @NonNull LinearLayout llContainerOutgoingMessages,
      @NonNull LinearLayout llSendBubbleContainer, @NonNull ThreeDotLoader progressBar,
      @NonNull LinearLayout replyLayout, @NonNull LinearLayout rlAudioView,
      @NonNull LinearLayout rlFileContainer, @NonNull RelativeLayout rlImageContainer,
      @NonNull FrameLayout rlMediaAction, @NonNull RelativeLayout rlVideoContainer,
      @NonNull SeekBar sbMediaProgress, @NonNull AppCompatTextView tvAudioCurrentTime,
      @NonNull AppCompatTextView tvAudioDuration, @NonNull AppCompatTextView tvFileName,
      @NonNull AppCompatTextView tvImgMessage, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageTime, @NonNull AppCompatTextView tvVideoLabel,
      @NonNull AppCompatTextView txtQuotedMsg, @NonNull AppCompatTextView txtQuotedUsername) {
    this.rootView = rootView;
    this.audioTimeContainer = audioTimeContainer;
    this.ivFileIcon = ivFileIcon;
    this.ivMessageStatus = ivMessageStatus;
    this.ivPlayPauseMedia = ivPlayPauseMedia;
    this.ivSender = ivSender;
    this.ivVideoPlayOverlay = ivVideoPlayOverlay;
    this.ivVideoThumb = ivVideoThumb;
    this.llContainerOutgoingMessages = llContainerOutgoingMessages;
    this.llSendBubbleContainer = llSendBubbleContainer;
    this.progressBar = progressBar;
    this.replyLayout = replyLayout;
    this.rlAudioView = rlAudioView;
    this.rlFileContainer = rlFileContainer;
    this.rlImageContainer = rlImageContainer;
    this.rlMediaAction = rlMediaAction;
    this.rlVideoContainer = rlVideoContainer;
    this.sbMediaProgress = sbMediaProgress;
    this.tvAudioCurrentTime = tvAudioCurrentTime;
    this.tvAudioDuration = tvAudioDuration;
    this.tvFileName = tvFileName;
    this.tvImgMessage = tvImgMessage;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvVideoLabel = tvVideoLabel;
    this.txtQuotedMsg = txtQuotedMsg;
    this.txtQuotedUsername = txtQuotedUsername;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy. Adding it to or removing it
   * from a parent moves every bound child along with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML get no parent to build
   * params from, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ChatSendUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent, while a non-null parent still supplies layout params of its type. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ChatSendUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_send_ui, parent, false);
    // Attaching happens before bind runs, so if a lookup in bind fails, root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from chat_send_ui, including one not produced by inflate. The cast
   * of rootView to ConstraintLayout happens only after every lookup succeeds, so a wrong root type
   * shows up as ClassCastException at the very end.
   */
  @NonNull
  public static ChatSendUiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // Breaking out of this labeled block skips the return inside it, so the code after the block
    // runs only when a lookup failed.
    missingId: {
      id = R.id.audioTimeContainer;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type under this id throws ClassCastException here instead of yielding
      // null.
      LinearLayout audioTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeContainer == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      AppCompatImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivMessageStatus;
      AppCompatImageView ivMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageStatus == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseMedia;
      AppCompatImageView ivPlayPauseMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseMedia == null) {
        break missingId;
      }

      id = R.id.ivSender;
      AppCompatImageView ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayOverlay;
      AppCompatImageView ivVideoPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayOverlay == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      AppCompatImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.llContainerOutgoingMessages;
      LinearLayout llContainerOutgoingMessages = ViewBindings.findChildViewById(rootView, id);
      if (llContainerOutgoingMessages == null) {
        break missingId;
      }

      id = R.id.llSendBubbleContainer;
      LinearLayout llSendBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendBubbleContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ThreeDotLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the only lookup in this method whose id is not spelled the same as its field name.
      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.rlAudioView;
      LinearLayout rlAudioView = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioView == null) {
        break missingId;
      }

      id = R.id.rlFileContainer;
      LinearLayout rlFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFileContainer == null) {
        break missingId;
      }

      id = R.id.rlImageContainer;
      RelativeLayout rlImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContainer == null) {
        break missingId;
      }

      id = R.id.rlMediaAction;
      FrameLayout rlMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaAction == null) {
        break missingId;
      }

      id = R.id.rlVideoContainer;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.sbMediaProgress;
      SeekBar sbMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMediaProgress == null) {
        break missingId;
      }

      id = R.id.tvAudioCurrentTime;
      AppCompatTextView tvAudioCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvImgMessage;
      AppCompatTextView tvImgMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvImgMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      AppCompatTextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvVideoLabel;
      AppCompatTextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.txtQuotedMsg;
      AppCompatTextView txtQuotedMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotedMsg == null) {
        break missingId;
      }

      id = R.id.txtQuotedUsername;
      AppCompatTextView txtQuotedUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotedUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view. The arguments must follow the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ChatSendUiBinding((ConstraintLayout) rootView, audioTimeContainer, ivFileIcon,
          ivMessageStatus, ivPlayPauseMedia, ivSender, ivVideoPlayOverlay, ivVideoThumb,
          llContainerOutgoingMessages, llSendBubbleContainer, progressBar, replyLayout,
          rlAudioView, rlFileContainer, rlImageContainer, rlMediaAction, rlVideoContainer,
          sbMediaProgress, tvAudioCurrentTime, tvAudioDuration, tvFileName, tvImgMessage,
          tvMessage, tvMessageTime, tvVideoLabel, txtQuotedMsg, txtQuotedUsername);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in id/ and the
    // layout's id name. Example: if ivSender and tvMessage were both absent, the break at ivSender
    // skips the later checks, and only ivSender is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
