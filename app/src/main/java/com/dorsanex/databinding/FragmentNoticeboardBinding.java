/*
 * Binds the fragment_noticeboard layout: a back image, two LinearLayouts and three text views, all
 * required. Callers go through inflate or straight to bind. bind searches below the given root for
 * each id in turn and builds the binding only when all six are present; otherwise it throws a
 * NullPointerException that carries the first missing view's resource name. The fields are final,
 * so one binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentNoticeboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all six lookups
   * succeed.
   */
  private FragmentNoticeboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView tvContact,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBacks = ivBacks;
    this.llContact = llContact;
    this.llTop = llTop;
    this.tvContact = tvContact;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create LayoutParams from, so the root's layout_
    // attributes in the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_noticeboard, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing: a layout lacking
      // both iv_backs and tvTitle reports iv_backs, because the first break ends the search.
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a missing child is caught
      // earlier, but a wrong root type surfaces only here.
      return new FragmentNoticeboardBinding((ConstraintLayout) rootView, ivBacks, llContact, llTop,
          tvContact, tvDescription, tvTitle);
    }
    // Turns the integer id kept from the failed lookup into its full resource name, so the message
    // names a view such as tvDescription instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
