/*
 * Holds typed references to the views of the fragment_user_idea layout, which mixes AppCompat
 * widgets with Material card and text-field components and a NestedScrollView. inflate creates the
 * tree and hands its root to bind. bind resolves ten required children by id and fails on the
 * first absent one with an exception carrying that id's resource name. Otherwise it builds an
 * instance whose final fields stay tied to that one tree.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorsanex.R;

public final class FragmentUserIdeaBinding implements ViewBinding {
  /**
   * Private. bind casts the received root to ConstraintLayout, which is why getRoot can return it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitData;

  /**
   * Looked up under R.id.et_idea. The field name is a camel-case form of that id, and any error
   * message shows the id form, not the field name.
   */
  @NonNull
  public final TextInputEditText etIdea;

  @NonNull
  public final NestedScrollView ideaFormScroll;

  @NonNull
  public final FrameLayout ideaIconSurface;

  @NonNull
  public final TextInputLayout ideaInputLayout;

  @NonNull
  public final MaterialCardView ideaPromptCard;

  /**
   * Looked up under R.id.iv_backs, so a failure for this view reports iv_backs rather than
   * ivBacks.
   */
  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvIdeaPromptBody;

  @NonNull
  public final AppCompatTextView tvIdeaPromptTitle;

  private FragmentUserIdeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitData, @NonNull TextInputEditText etIdea,
      @NonNull NestedScrollView ideaFormScroll, @NonNull FrameLayout ideaIconSurface,
      @NonNull TextInputLayout ideaInputLayout, @NonNull MaterialCardView ideaPromptCard,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView tvIdeaPromptBody, @NonNull AppCompatTextView tvIdeaPromptTitle) {
    this.rootView = rootView;
    this.btnSubmitData = btnSubmitData;
    this.etIdea = etIdea;
    this.ideaFormScroll = ideaFormScroll;
    this.ideaIconSurface = ideaIconSurface;
    this.ideaInputLayout = ideaInputLayout;
    this.ideaPromptCard = ideaPromptCard;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.tvIdeaPromptBody = tvIdeaPromptBody;
    this.tvIdeaPromptTitle = tvIdeaPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root, which bind expects.
    // The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_user_idea, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserIdeaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in field order. The first null lookup breaks out with id pointing at that view,
    // and the remaining views are never searched.
    missingId: {
      id = R.id.btnSubmitData;
      AppCompatButton btnSubmitData = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitData == null) {
        break missingId;
      }

      id = R.id.et_idea;
      TextInputEditText etIdea = ViewBindings.findChildViewById(rootView, id);
      if (etIdea == null) {
        break missingId;
      }

      id = R.id.ideaFormScroll;
      NestedScrollView ideaFormScroll = ViewBindings.findChildViewById(rootView, id);
      if (ideaFormScroll == null) {
        break missingId;
      }

      id = R.id.ideaIconSurface;
      FrameLayout ideaIconSurface = ViewBindings.findChildViewById(rootView, id);
      if (ideaIconSurface == null) {
        break missingId;
      }

      id = R.id.ideaInputLayout;
      TextInputLayout ideaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ideaInputLayout == null) {
        break missingId;
      }

      id = R.id.ideaPromptCard;
      MaterialCardView ideaPromptCard = ViewBindings.findChildViewById(rootView, id);
      if (ideaPromptCard == null) {
        break missingId;
      }

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvIdeaPromptBody;
      AppCompatTextView tvIdeaPromptBody = ViewBindings.findChildViewById(rootView, id);
      if (tvIdeaPromptBody == null) {
        break missingId;
      }

      id = R.id.tvIdeaPromptTitle;
      AppCompatTextView tvIdeaPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdeaPromptTitle == null) {
        break missingId;
      }

      return new FragmentUserIdeaBinding((ConstraintLayout) rootView, btnSubmitData, etIdea,
          ideaFormScroll, ideaIconSurface, ideaInputLayout, ideaPromptCard, ivBacks, llTop,
          tvIdeaPromptBody, tvIdeaPromptTitle);
    }
    // Reached only after a break. If etIdea is missing, getResourceName yields the name ending in
    // ":id/et_idea", and the exception message is "Missing required view with ID: " followed by
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
