/*
 * Binds the dialog_chat_image_picker layout, a CardView holding an image view, four LinearLayout
 * rows and two text views, to typed fields. Unlike the other bindings here, one field,
 * cvAttachDocuments, is the root itself rather than a child, so bind takes it from rootView
 * without a lookup. The remaining seven children are looked up in order. The first absent one
 * stops bind with a NullPointerException naming its id; otherwise the instance is built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogChatImagePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView and getRoot(), so anything changed through one of them
   * is changed on the single card.
   */
  @NonNull
  public final CardView cvAttachDocuments;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llPickCamera;

  @NonNull
  public final LinearLayout llPickDocument;

  @NonNull
  public final LinearLayout llPickGallery;

  @NonNull
  public final LinearLayout llPickVideo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogChatImagePickerBinding(@NonNull CardView rootView,
      @NonNull CardView cvAttachDocuments, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llPickCamera, @NonNull LinearLayout llPickDocument,
      @NonNull LinearLayout llPickGallery, @NonNull LinearLayout llPickVideo,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvAttachDocuments = cvAttachDocuments;
    this.ivClose = ivClose;
    this.llPickCamera = llPickCamera;
    this.llPickDocument = llPickDocument;
    this.llPickGallery = llPickGallery;
    this.llPickVideo = llPickVideo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatImagePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      // Taken by a plain cast, because the card this field names is rootView itself. A root that
      // is not a CardView throws ClassCastException here, before any child is checked.
      CardView cvAttachDocuments = (CardView) rootView;

      // Filled from R.id.iv_close, the only lookup in this method whose id is not spelled like its
      // field.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPickCamera;
      LinearLayout llPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (llPickCamera == null) {
        break missingId;
      }

      id = R.id.llPickDocument;
      LinearLayout llPickDocument = ViewBindings.findChildViewById(rootView, id);
      if (llPickDocument == null) {
        break missingId;
      }

      id = R.id.llPickGallery;
      LinearLayout llPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (llPickGallery == null) {
        break missingId;
      }

      id = R.id.llPickVideo;
      LinearLayout llPickVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPickVideo == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same reference as cvAttachDocuments, so the root
      // and that field are one object.
      return new DialogChatImagePickerBinding((CardView) rootView, cvAttachDocuments, ivClose,
          llPickCamera, llPickDocument, llPickGallery, llPickVideo, tvSubtitle, tvTitle);
    }
    // Example: if llPickDocument and tvTitle were both missing, id would still be
    // R.id.llPickDocument here, because the break at that lookup skips the tvTitle check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
