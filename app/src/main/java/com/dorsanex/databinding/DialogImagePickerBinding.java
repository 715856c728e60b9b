/*
 * Binds the dialog_image_picker layout, whose CardView root holds a close image and four
 * LinearLayout rows for audio, camera, documents and gallery. Unlike the other fields,
 * cvAttachDocuments is not searched for: it is the root view itself, so getRoot() and
 * cvAttachDocuments return the same object. bind checks the remaining five children in order and
 * throws, naming the first one absent.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class DialogImagePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changing properties through either reference affects both.
   */
  @NonNull
  public final CardView cvAttachDocuments;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPickAudio;

  @NonNull
  public final LinearLayout llPickCamera;

  @NonNull
  public final LinearLayout llPickDocuments;

  @NonNull
  public final LinearLayout llPickGallery;

  private DialogImagePickerBinding(@NonNull CardView rootView, @NonNull CardView cvAttachDocuments,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPickAudio,
      @NonNull LinearLayout llPickCamera, @NonNull LinearLayout llPickDocuments,
      @NonNull LinearLayout llPickGallery) {
    this.rootView = rootView;
    this.cvAttachDocuments = cvAttachDocuments;
    this.ivClose = ivClose;
    this.llPickAudio = llPickAudio;
    this.llPickCamera = llPickCamera;
    this.llPickDocuments = llPickDocuments;
    this.llPickGallery = llPickGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
    // With attachToParent true, the CardView root is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id is stored. It throws ClassCastException, not the
      // missing-view error, if the root is not a CardView.
      CardView cvAttachDocuments = (CardView) rootView;

      // id is first written here, so every break below leaves it set to the id of a real lookup.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPickAudio;
      LinearLayout llPickAudio = rootView.findViewById(id);
      if (llPickAudio == null) {
        break missingId;
      }

      id = R.id.llPickCamera;
      LinearLayout llPickCamera = rootView.findViewById(id);
      if (llPickCamera == null) {
        break missingId;
      }

      id = R.id.llPickDocuments;
      LinearLayout llPickDocuments = rootView.findViewById(id);
      if (llPickDocuments == null) {
        break missingId;
      }

      id = R.id.llPickGallery;
      LinearLayout llPickGallery = rootView.findViewById(id);
      if (llPickGallery == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cvAttachDocuments.
      return new DialogImagePickerBinding((CardView) rootView, cvAttachDocuments, ivClose,
          llPickAudio, llPickCamera, llPickDocuments, llPickGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
