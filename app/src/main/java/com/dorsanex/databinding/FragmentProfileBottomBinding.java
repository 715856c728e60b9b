/*
 * Binds the fragment_profile_bottom layout, giving typed access to its LinearLayout root, an inner
 * LinearLayout, an image view and three text views. inflate creates the tree and passes it to
 * bind. bind checks each id in turn and constructs the binding only when all five children are
 * found, otherwise it throws naming the missing id. The @NonNull marks on the fields hold because
 * bind is the only caller of the private constructor and rejects every null lookup first.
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

public final class FragmentProfileBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id below the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout curLayoutId;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProfile;

  private FragmentProfileBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout curLayoutId, @NonNull ImageView imgProfile, @NonNull TextView txtEmail,
      @NonNull TextView txtName, @NonNull TextView txtProfile) {
    this.rootView = rootView;
    this.curLayoutId = curLayoutId;
    this.imgProfile = imgProfile;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is @Nullable, and this overload uses that by passing null with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the inflated root. When attachToParent is true,
    // parent must be non-null despite its @Nullable mark, or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run curLayoutId, imgProfile, txtEmail, txtName, txtProfile. If txtEmail and txtName
    // are both absent, the error names txtEmail.
    missingId: {
      id = R.id.curLayoutId;
      LinearLayout curLayoutId = rootView.findViewById(id);
      if (curLayoutId == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = rootView.findViewById(id);
      if (txtProfile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentProfileBottomBinding((LinearLayout) rootView, curLayoutId, imgProfile,
          txtEmail, txtName, txtProfile);
    }
    // id keeps the value of the lookup that broke out, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
