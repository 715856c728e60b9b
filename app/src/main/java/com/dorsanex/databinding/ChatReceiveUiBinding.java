/*
 * Binds the chat_receive_ui layout, whose root is a ConstraintLayout, to typed references for its
 * 27 child views. inflate builds the tree from R.layout.chat_receive_ui and passes the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. Only when every lookup succeeds does it call the private
 * constructor, so each returned instance holds every field non-null. The fields are final and
 * public, so callers read views straight off the binding after one inflate or bind call.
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

public final class ChatReceiveUiBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so bind's cast requires the root element passed in
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioTimeContainer;

  @NonNull
  public final AppCompatImageView ivFileIcon;

  @NonNull
  public final AppCompatImageView ivPlayPauseMedia;

  @NonNull
  public final AppCompatImageView ivReceiver;

  @NonNull
  public final AppCompatImageView ivVideoPlayOverlay;

  @NonNull
  public final AppCompatImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llContainerIncomingMessages;

  @NonNull
  public final LinearLayout llReceiveBubbleContainer;

  @NonNull
  public final LinearLayout llReceiveBubbleWrapper;

  /**
   * Typed as the app's ThreeDotLoader view. The element carrying the progressBarIn id in the
   * layout must be that class, or the assignment in bind fails with ClassCastException rather than
   * a missing-view error.
   */
  @NonNull
  public final ThreeDotLoader progressBarIn;

  /**
   * Looked up by the id reply_layout_in. The field name is the camel-cased form, so search the
   * layout by the id, not by this name.
   */
  @NonNull
  public final LinearLayout replyLayoutIn;

  /**
   * The declared type, LinearLayout, must match the element with this id in the layout. A mismatch
   * surfaces in bind as ClassCastException, not as a missing-view exception.
   */
  @NonNull
  public final LinearLayout rlAudioView;

  @NonNull
  public final LinearLayout rlFileContainer;

  @NonNull
  public final RelativeLayout rlInChatImageContainer;

  /**
   * The element with this id must be a FrameLayout, for the same type-matching reason as the other
   * fields.
   */
  @NonNull
  public final FrameLayout rlInMediaAction;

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
  public final AppCompatTextView tvInImgMessage;

  @NonNull
  public final AppCompatTextView tvInMessageDeleted;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageTime;

  @NonNull
  public final AppCompatTextView tvVideoLabel;

  /**
   * Looked up by txtQuotedMsg_in. The next field is likewise found by txtQuotedUsername_in.
   */
  @NonNull
  public final AppCompatTextView txtQuotedMsgIn;

  @NonNull
  public final AppCompatTextView txtQuotedUsernameIn;

  /**
   * Called only from bind, whose argument list must line up with these parameters. Many share a
   * type, so swapping two LinearLayout or AppCompatTextView arguments would still compile but
   * would hand callers the wrong views.
   */
  private ChatReceiveUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioTimeContainer, @NonNull AppCompatImageView ivFileIcon,
      @NonNull AppCompatImageView ivPlayPauseMedia, @NonNull AppCompatImageView ivReceiver,
      @NonNull AppCompatImageView ivVideoPlayOverlay, @NonNull AppCompatImageView ivVideoThumb,
      @NonNull LinearLayout llContainerIncomingMessages,
      @NonNull LinearLayout llReceiveBubbleContainer, @NonNull LinearLayout llReceiveBubbleWrapper,
      @NonNull ThreeDotLoader progressBarIn, @NonNull LinearLayout replyLayoutIn,
      @NonNull LinearLayout rlAudioView, @NonNull LinearLayout rlFileContainer,
      @NonNull RelativeLayout rlInChatImageContainer, @NonNull FrameLayout rlInMediaAction,
      @NonNull RelativeLayout rlVideoContainer, @NonNull SeekBar sbMediaProgress,
      @NonNull AppCompatTextView tvAudioCurrentTime, @NonNull AppCompatTextView tvAudioDuration,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvInImgMessage,
      @NonNull AppCompatTextView tvInMessageDeleted, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageTime, @NonNull AppCompatTextView tvVideoLabel,
      @NonNull AppCompatTextView txtQuotedMsgIn, @NonNull AppCompatTextView txtQuotedUsernameIn) {
    this.rootView = rootView;
    this.audioTimeContainer = audioTimeContainer;
    this.ivFileIcon = ivFileIcon;
    this.ivPlayPauseMedia = ivPlayPauseMedia;
    this.ivReceiver = ivReceiver;
    this.ivVideoPlayOverlay = ivVideoPlayOverlay;
    this.ivVideoThumb = ivVideoThumb;
    this.llContainerIncomingMessages = llContainerIncomingMessages;
    this.llReceiveBubbleContainer = llReceiveBubbleContainer;
    this.llReceiveBubbleWrapper = llReceiveBubbleWrapper;
    this.progressBarIn = progressBarIn;
    this.replyLayoutIn = replyLayoutIn;
    this.rlAudioView = rlAudioView;
    this.rlFileContainer = rlFileContainer;
    this.rlInChatImageContainer = rlInChatImageContainer;
    this.rlInMediaAction = rlInMediaAction;
    this.rlVideoContainer = rlVideoContainer;
    this.sbMediaProgress = sbMediaProgress;
    this.tvAudioCurrentTime = tvAudioCurrentTime;
    this.tvAudioDuration = tvAudioDuration;
    this.tvFileName = tvFileName;
    this.tvInImgMessage = tvInImgMessage;
    this.tvInMessageDeleted = tvInMessageDeleted;
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvVideoLabel = tvVideoLabel;
    this.txtQuotedMsgIn = txtQuotedMsgIn;
    this.txtQuotedUsernameIn = txtQuotedUsernameIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceiveUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceiveUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root instead of the parent.
    // The parent, if given, only supplies layout parameters until addView attaches it below.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_receive_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceiveUiBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // missing view.
    int id;
    // Every step sets id before its lookup and breaks out on null, so only the first absent view
    // in this order is reported. For example, if tvFileName and tvMessage are both missing, the
    // message names tvFileName and the later lookups never run.
    missingId: {
      id = R.id.audioTimeContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing carries the id.
      LinearLayout audioTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeContainer == null) {
        break missingId;
      }

      id = R.id.ivFileIcon;
      AppCompatImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseMedia;
      AppCompatImageView ivPlayPauseMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseMedia == null) {
        break missingId;
      }

      id = R.id.ivReceiver;
      AppCompatImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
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

      id = R.id.llContainerIncomingMessages;
      LinearLayout llContainerIncomingMessages = ViewBindings.findChildViewById(rootView, id);
      if (llContainerIncomingMessages == null) {
        break missingId;
      }

      id = R.id.llReceiveBubbleContainer;
      LinearLayout llReceiveBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveBubbleContainer == null) {
        break missingId;
      }

      id = R.id.llReceiveBubbleWrapper;
      LinearLayout llReceiveBubbleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveBubbleWrapper == null) {
        break missingId;
      }

      id = R.id.progressBarIn;
      // The generic lookup returns whatever view has this id, and it is cast to ThreeDotLoader on
      // assignment, so a view of another class throws here.
      ThreeDotLoader progressBarIn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIn == null) {
        break missingId;
      }

      // The id differs in form from the field name: reply_layout_in maps to replyLayoutIn.
      id = R.id.reply_layout_in;
      LinearLayout replyLayoutIn = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutIn == null) {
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

      id = R.id.rlInChatImageContainer;
      RelativeLayout rlInChatImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInChatImageContainer == null) {
        break missingId;
      }

      id = R.id.rlInMediaAction;
      // The view with this id must be a FrameLayout; any other class fails this assignment.
      FrameLayout rlInMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (rlInMediaAction == null) {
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

      id = R.id.tvInImgMessage;
      AppCompatTextView tvInImgMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInImgMessage == null) {
        break missingId;
      }

      id = R.id.tvInMessageDeleted;
      AppCompatTextView tvInMessageDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvInMessageDeleted == null) {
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

      id = R.id.txtQuotedMsg_in;
      AppCompatTextView txtQuotedMsgIn = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotedMsgIn == null) {
        break missingId;
      }

      id = R.id.txtQuotedUsername_in;
      AppCompatTextView txtQuotedUsernameIn = ViewBindings.findChildViewById(rootView, id);
      if (txtQuotedUsernameIn == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. The argument order must follow
      // the constructor's parameters one for one.
      return new ChatReceiveUiBinding((ConstraintLayout) rootView, audioTimeContainer, ivFileIcon,
          ivPlayPauseMedia, ivReceiver, ivVideoPlayOverlay, ivVideoThumb,
          llContainerIncomingMessages, llReceiveBubbleContainer, llReceiveBubbleWrapper,
          progressBarIn, replyLayoutIn, rlAudioView, rlFileContainer, rlInChatImageContainer,
          rlInMediaAction, rlVideoContainer, sbMediaProgress, tvAudioCurrentTime, tvAudioDuration,
          tvFileName, tvInImgMessage, tvInMessageDeleted, tvMessage, tvMessageTime, tvVideoLabel,
          txtQuotedMsgIn, txtQuotedUsernameIn);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException that bind does not catch, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
