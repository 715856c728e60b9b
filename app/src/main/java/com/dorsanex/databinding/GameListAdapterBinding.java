/*
 * Gives typed access to the LinearLayout root of R.layout.game_list_adapter and its ivGameIcon and
 * tvGameName children. Callers either inflate the layout here or hand an already inflated root to
 * bind, and both routes check that each child exists before an instance is built.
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
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class GameListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  private GameListAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the root View rather than
    // parent, which bind needs; the addView below then attaches it only when requested.
    View root = inflater.inflate(R.layout.game_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ivGameIcon is checked first, so when both children are missing the exception names
      // ivGameIcon.
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the passed root to be that type; bind on any other view
      // throws ClassCastException even when both ids are found.
      return new GameListAdapterBinding((LinearLayout) rootView, ivGameIcon, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
