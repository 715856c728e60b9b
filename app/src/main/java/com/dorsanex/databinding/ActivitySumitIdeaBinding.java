/*
 * Binds the four required children of the activity_sumit_idea layout, under a LinearLayout root,
 * to final fields. Either inflate overload inflates the layout and delegates to bind. bind finds
 * each child by id, casts it to its field type, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivitySumitIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitData;

  @NonNull
  public final EditText etIdea;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as TextView; bind's cast throws ClassCastException if the layout puts another widget
   * class under this id.
   */
  @NonNull
  public final TextView tvCounter;

  private ActivitySumitIdeaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitData, @NonNull EditText etIdea, @NonNull ImageView ivBack,
      @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.btnSubmitData = btnSubmitData;
    this.etIdea = etIdea;
    this.ivBack = ivBack;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySumitIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumitIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sumit_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumitIdeaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnSubmitData, etIdea, ivBack, tvCounter. The first null breaks out
    // of the block with id set to that view's id.
    missingId: {
      id = R.id.btnSubmitData;
      AppCompatButton btnSubmitData = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmitData == null) {
        break missingId;
      }

      id = R.id.etIdea;
      EditText etIdea = (EditText) rootView.findViewById(id);
      if (etIdea == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = (TextView) rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ActivitySumitIdeaBinding((LinearLayout) rootView, btnSubmitData, etIdea, ivBack,
          tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
