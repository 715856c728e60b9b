/*
 * Inflates the layout_record_view layout and holds typed references to its views, so callers can
 * reach them without doing their own lookups. Both inflate overloads pass the new tree to bind.
 * bind looks up each required view by its resource ID in a fixed order and stops at the first one
 * that is absent. If every lookup succeeds, the private constructor stores the results in public
 * final fields that never change afterwards. Otherwise bind throws a NullPointerException that
 * names the missing ID. getRoot hands back the top FrameLayout so the caller can place the tree on
 * screen.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class LayoutRecordViewBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns; bind stores the same object here
   * and in the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView dustin;

  @NonNull
  public final ImageView dustinCover;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageQuote;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageStop;

  @NonNull
  public final ImageView imageViewAttachment;

  @NonNull
  public final ImageView imageViewAttachmentx;

  @NonNull
  public final LinearLayout imageViewAudio;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewLockArrow;

  @NonNull
  public final ImageView imageViewMic;

  @NonNull
  public final LinearLayout imageViewSend;

  @NonNull
  public final CardView imageViewStop;

  @NonNull
  public final CardView layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttachmentOptions;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutDustin;

  /**
   * Typed as plain View because bind leaves this lookup result uncast, so any view class under
   * this ID is accepted.
   */
  @NonNull
  public final View layoutEffect1;

  @NonNull
  public final View layoutEffect2;

  @NonNull
  public final CardView layoutLock;

  @NonNull
  public final CardView layoutMessage;

  @NonNull
  public final LinearLayout layoutSlideCancel;

  @NonNull
  public final LinearLayout recording;

  @NonNull
  public final RelativeLayout replyLayout;

  /**
   * Holds the same object as rootView, because bind casts the passed-in root itself rather than
   * searching for a child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textViewSlide;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView txtQuotedMsg;

  @NonNull
  public final TextView txtQuotedUsername;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null; the constructor only copies each argument into its field.
   */
  private LayoutRecordViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cancelButton,
      @NonNull ImageView dustin, @NonNull ImageView dustinCover, @NonNull EditText editTextMessage,
      @NonNull ImageView imageAudio, @NonNull ImageView imageQuote, @NonNull ImageView imageSend,
      @NonNull ImageView imageStop, @NonNull ImageView imageViewAttachment,
      @NonNull ImageView imageViewAttachmentx, @NonNull LinearLayout imageViewAudio,
      @NonNull ImageView imageViewEmoji, @NonNull ImageView imageViewLock,
      @NonNull ImageView imageViewLockArrow, @NonNull ImageView imageViewMic,
      @NonNull LinearLayout imageViewSend, @NonNull CardView imageViewStop,
      @NonNull CardView layoutAttachment, @NonNull LinearLayout layoutAttachmentOptions,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutDustin,
      @NonNull View layoutEffect1, @NonNull View layoutEffect2, @NonNull CardView layoutLock,
      @NonNull CardView layoutMessage, @NonNull LinearLayout layoutSlideCancel,
      @NonNull LinearLayout recording, @NonNull RelativeLayout replyLayout,
      @NonNull FrameLayout root, @NonNull TextView textViewSlide, @NonNull TextView textViewTime,
      @NonNull TextView txtQuotedMsg, @NonNull TextView txtQuotedUsername) {
    // Only references are copied; the views stay part of the inflated tree, so changing a view
    // through a field changes what that tree displays.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dustin = dustin;
    this.dustinCover = dustinCover;
    this.editTextMessage = editTextMessage;
    this.imageAudio = imageAudio;
    this.imageQuote = imageQuote;
    this.imageSend = imageSend;
    this.imageStop = imageStop;
    this.imageViewAttachment = imageViewAttachment;
    this.imageViewAttachmentx = imageViewAttachmentx;
    this.imageViewAudio = imageViewAudio;
    this.imageViewEmoji = imageViewEmoji;
    this.imageViewLock = imageViewLock;
    this.imageViewLockArrow = imageViewLockArrow;
    this.imageViewMic = imageViewMic;
    this.imageViewSend = imageViewSend;
    this.imageViewStop = imageViewStop;
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachmentOptions = layoutAttachmentOptions;
    this.layoutContainer = layoutContainer;
    this.layoutDustin = layoutDustin;
    this.layoutEffect1 = layoutEffect1;
    this.layoutEffect2 = layoutEffect2;
    this.layoutLock = layoutLock;
    this.layoutMessage = layoutMessage;
    this.layoutSlideCancel = layoutSlideCancel;
    this.recording = recording;
    this.replyLayout = replyLayout;
    this.root = root;
    this.textViewSlide = textViewSlide;
    this.textViewTime = textViewTime;
    this.txtQuotedMsg = txtQuotedMsg;
    this.txtQuotedUsername = txtQuotedUsername;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no parent to
   * build LayoutParams from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView.
   */
  @NonNull
  public static LayoutRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's LayoutParams for the
    // parent's type, and leaves the actual attachment to the next step.
    View root = inflater.inflate(R.layout.layout_record_view, parent, false);
    // Attaching after inflation adds the root as the parent's last child, using the LayoutParams
    // built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the top of a layout_record_view tree, because each findViewById
   * searches only rootView and its descendants; a view of the wrong class under an expected ID
   * fails with ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public static LayoutRecordViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still holds the one that failed,
    // which the error path reports.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; the success path
    // leaves through the return at the end of the block.
    missingId: {
      // The ID is assigned before its lookup so the failure path knows which view was absent.
      id = R.id.cancelButton;
      ImageButton cancelButton = (ImageButton) rootView.findViewById(id);
      // A null result means the ID is not in this tree, and the remaining lookups are skipped.
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dustin;
      ImageView dustin = (ImageView) rootView.findViewById(id);
      if (dustin == null) {
        break missingId;
      }

      // The resource entry dustin_cover fills the camelCase field dustinCover; reply_layout and
      // replyLayout later follow the same pattern.
      id = R.id.dustin_cover;
      ImageView dustinCover = (ImageView) rootView.findViewById(id);
      if (dustinCover == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = (EditText) rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.imageAudio;
      ImageView imageAudio = (ImageView) rootView.findViewById(id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.imageQuote;
      ImageView imageQuote = (ImageView) rootView.findViewById(id);
      if (imageQuote == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = (ImageView) rootView.findViewById(id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = (ImageView) rootView.findViewById(id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.imageViewAttachment;
      ImageView imageViewAttachment = (ImageView) rootView.findViewById(id);
      if (imageViewAttachment == null) {
        break missingId;
      }

      id = R.id.imageViewAttachmentx;
      ImageView imageViewAttachmentx = (ImageView) rootView.findViewById(id);
      if (imageViewAttachmentx == null) {
        break missingId;
      }

      id = R.id.imageViewAudio;
      LinearLayout imageViewAudio = (LinearLayout) rootView.findViewById(id);
      if (imageViewAudio == null) {
        break missingId;
      }

      id = R.id.imageViewEmoji;
      ImageView imageViewEmoji = (ImageView) rootView.findViewById(id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = (ImageView) rootView.findViewById(id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewLockArrow;
      ImageView imageViewLockArrow = (ImageView) rootView.findViewById(id);
      if (imageViewLockArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      ImageView imageViewMic = (ImageView) rootView.findViewById(id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      LinearLayout imageViewSend = (LinearLayout) rootView.findViewById(id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      CardView imageViewStop = (CardView) rootView.findViewById(id);
      if (imageViewStop == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      CardView layoutAttachment = (CardView) rootView.findViewById(id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layoutAttachmentOptions;
      LinearLayout layoutAttachmentOptions = (LinearLayout) rootView.findViewById(id);
      if (layoutAttachmentOptions == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutDustin;
      LinearLayout layoutDustin = (LinearLayout) rootView.findViewById(id);
      if (layoutDustin == null) {
        break missingId;
      }

      id = R.id.layoutEffect1;
      // No cast here, matching the View type of the field.
      View layoutEffect1 = rootView.findViewById(id);
      if (layoutEffect1 == null) {
        break missingId;
      }

      id = R.id.layoutEffect2;
      View layoutEffect2 = rootView.findViewById(id);
      if (layoutEffect2 == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      CardView layoutLock = (CardView) rootView.findViewById(id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      CardView layoutMessage = (CardView) rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      LinearLayout layoutSlideCancel = (LinearLayout) rootView.findViewById(id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      LinearLayout recording = (LinearLayout) rootView.findViewById(id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = (RelativeLayout) rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot reach the missing-ID path; if rootView is not a
      // FrameLayout this throws ClassCastException before textViewSlide is tried.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.textViewSlide;
      TextView textViewSlide = (TextView) rootView.findViewById(id);
      if (textViewSlide == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = (TextView) rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.txtQuotedMsg;
      TextView txtQuotedMsg = (TextView) rootView.findViewById(id);
      if (txtQuotedMsg == null) {
        break missingId;
      }

      id = R.id.txtQuotedUsername;
      TextView txtQuotedUsername = (TextView) rootView.findViewById(id);
      if (txtQuotedUsername == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // field, and root is passed as its own argument.
      return new LayoutRecordViewBinding((FrameLayout) rootView, cancelButton, dustin, dustinCover,
          editTextMessage, imageAudio, imageQuote, imageSend, imageStop, imageViewAttachment,
          imageViewAttachmentx, imageViewAudio, imageViewEmoji, imageViewLock, imageViewLockArrow,
          imageViewMic, imageViewSend, imageViewStop, layoutAttachment, layoutAttachmentOptions,
          layoutContainer, layoutDustin, layoutEffect1, layoutEffect2, layoutLock, layoutMessage,
          layoutSlideCancel, recording, replyLayout, root, textViewSlide, textViewTime,
          txtQuotedMsg, txtQuotedUsername);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry. For
    // example, if dustin_cover is absent, the cancelButton and dustin lookups succeed, id is left
    // at R.id.dustin_cover, and the message ends in :id/dustin_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing; only the appended resource name
    // differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
