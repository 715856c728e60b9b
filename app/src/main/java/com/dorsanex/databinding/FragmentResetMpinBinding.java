/*
 * Binds the fragment_reset_mpin layout, exposing its RelativeLayout root and eight children: a
 * button, three EditText fields, a back image, an inner LinearLayout, a ScrollView and a title
 * text. Both inflate overloads create the tree and call bind. bind checks each id in a fixed order
 * and builds the binding only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Because the constructor is private, every instance has all eight
 * children non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentResetMpinBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton btnGenerateNewMpin;

  /**
   * One of three separate EditText fields, alongside etEnterMpin and etOldMpin. Each is looked up
   * by its own id, so none can stand in for another.
   */
  public final EditText etConfirmMpin;

  public final EditText etEnterMpin;

  public final EditText etOldMpin;

  /**
   * The field is ivBacks and its resource id is ivBacks, which differs from the iv_back id used by
   * the news notification layout.
   */
  public final ImageView ivBacks;

  public final LinearLayout llSecond;

  /**
   * Found by id like the other children, not derived from the root, so the layout must give the
   * ScrollView its own scrolls id.
   */
  public final ScrollView scrolls;

  public final TextView tvTitle;

  private FragmentResetMpinBinding(RelativeLayout rootView, AppCompatButton btnGenerateNewMpin,
      EditText etConfirmMpin, EditText etEnterMpin, EditText etOldMpin, ImageView ivBacks,
      LinearLayout llSecond, ScrollView scrolls, TextView tvTitle) {
    this.rootView = rootView;
    this.btnGenerateNewMpin = btnGenerateNewMpin;
    this.etConfirmMpin = etConfirmMpin;
    this.etEnterMpin = etEnterMpin;
    this.etOldMpin = etOldMpin;
    this.ivBacks = ivBacks;
    this.llSecond = llSecond;
    this.scrolls = scrolls;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentResetMpinBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static FragmentResetMpinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the new root for bind. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_reset_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetMpinBinding bind(View rootView) {
    int id;
    // Lookup order is button, confirm, enter, old, back image, inner layout, scroll view, title.
    // If etEnterMpin and etOldMpin are both absent, the message names etEnterMpin.
    missingId: {
      id = R.id.btnGenerateNewMpin;
      AppCompatButton btnGenerateNewMpin = rootView.findViewById(id);
      if (btnGenerateNewMpin == null) {
        break missingId;
      }

      id = R.id.etConfirmMpin;
      EditText etConfirmMpin = rootView.findViewById(id);
      if (etConfirmMpin == null) {
        break missingId;
      }

      id = R.id.etEnterMpin;
      EditText etEnterMpin = rootView.findViewById(id);
      if (etEnterMpin == null) {
        break missingId;
      }

      id = R.id.etOldMpin;
      EditText etOldMpin = rootView.findViewById(id);
      if (etOldMpin == null) {
        break missingId;
      }

      id = R.id.ivBacks;
      ImageView ivBacks = rootView.findViewById(id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.scrolls;
      ScrollView scrolls = rootView.findViewById(id);
      if (scrolls == null) {
        break missingId;
      }

      // The resource id is tv_title but the field is tvTitle, so searching the layout for the
      // field name finds nothing.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new FragmentResetMpinBinding((RelativeLayout) rootView, btnGenerateNewMpin,
          etConfirmMpin, etEnterMpin, etOldMpin, ivBacks, llSecond, scrolls, tvTitle);
    }
    // id still holds the failed lookup's value, turned by getResourceName into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
