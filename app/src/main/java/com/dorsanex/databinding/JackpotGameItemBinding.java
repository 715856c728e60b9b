/*
 * Binds the jackpot_game_item layout under a LinearLayout root. It holds two nested LinearLayouts,
 * a RelativeLayout with an image inside it, and three text views. inflate builds the tree and
 * hands it to bind. bind resolves the seven children in a fixed order and then either builds the
 * binding or throws, naming the first id it did not find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class JackpotGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.container_1. The underscore in the resource name is not in the field name,
   * so error messages and layout edits use container_1.
   */
  @NonNull
  public final LinearLayout container1;

  /**
   * Typed as RelativeLayout, so image calls belong on ivPlayImage, which is a separate
   * AppCompatImageView.
   */
  @NonNull
  public final RelativeLayout ivPlay;

  @NonNull
  public final AppCompatImageView ivPlayImage;

  /**
   * Found as a descendant by R.id.main. It is a separate view from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView tvBettingStatus;

  @NonNull
  public final AppCompatTextView tvGameResult;

  @NonNull
  public final AppCompatTextView tvProviderName;

  private JackpotGameItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container1,
      @NonNull RelativeLayout ivPlay, @NonNull AppCompatImageView ivPlayImage,
      @NonNull LinearLayout main, @NonNull AppCompatTextView tvBettingStatus,
      @NonNull AppCompatTextView tvGameResult, @NonNull AppCompatTextView tvProviderName) {
    this.rootView = rootView;
    this.container1 = container1;
    this.ivPlay = ivPlay;
    this.ivPlayImage = ivPlayImage;
    this.main = main;
    this.tvBettingStatus = tvBettingStatus;
    this.tvGameResult = tvGameResult;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here, and addView attaches on request. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.jackpot_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotGameItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view kept in id.
    int id;
    // findChildViewById returns its result cast to the declared type. A view with one of these ids
    // but of another class therefore throws ClassCastException, not the NullPointerException
    // below.
    missingId: {
      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RelativeLayout ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayImage;
      AppCompatImageView ivPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayImage == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvBettingStatus;
      AppCompatTextView tvBettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBettingStatus == null) {
        break missingId;
      }

      id = R.id.tvGameResult;
      AppCompatTextView tvGameResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups succeed.
      return new JackpotGameItemBinding((LinearLayout) rootView, container1, ivPlay, ivPlayImage,
          main, tvBettingStatus, tvGameResult, tvProviderName);
    }
    // The message uses the resource name, not the field name. A missing container1 is reported as
    // :id/container_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
