/*
 * Binds a CardView-rooted layout holding a close image, two contact option rows and their two
 * labels to typed fields. Both inflate overloads build the view tree and then hand it to bind.
 * bind can also be called on a tree inflated elsewhere. It looks up each required child in a fixed
 * order and either returns a binding with every field non-null or throws, naming the first child
 * it could not find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * This class holds {@link View} instances used in conjunction with the associated
 * layout XML file.
 */
public final class DialogSelectContactTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPhoneCall;

  @NonNull
  public final LinearLayout llWhatsappContact;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvWhatsapp;

  private DialogSelectContactTypeBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPhoneCall, @NonNull LinearLayout llWhatsappContact,
      @NonNull TextView tvCall, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPhoneCall = llPhoneCall;
    this.llWhatsappContact = llWhatsappContact;
    this.tvCall = tvCall;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectContactTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectContactTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is the view bind must receive; the parent is still used to generate the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_contact_type, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectContactTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first child
    // not found and skips every later lookup.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPhoneCall;
      LinearLayout llPhoneCall = rootView.findViewById(id);
      if (llPhoneCall == null) {
        break missingId;
      }

      id = R.id.llWhatsappContact;
      LinearLayout llWhatsappContact = rootView.findViewById(id);
      if (llWhatsappContact == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = rootView.findViewById(id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new DialogSelectContactTypeBinding((CardView) rootView, ivClose, llPhoneCall,
          llWhatsappContact, tvCall, tvWhatsapp);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
