/*
 * Wraps the layout R.layout.layout_digit_number, which holds ten RelativeLayout slots and ten
 * AppCompatTextView labels numbered 0 to 9, and exposes them as final fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds all twenty views before the
 * constructor runs, so an instance exists only when every view was found. Callers place getRoot on
 * screen and use the rl and tv fields to change each slot.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * * Gives direct access to the views that have an ID in the layout XML.
 **/
public final class LayoutDigitNumberBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top-level view must be that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * rl0 to rl9 come from R.id.rl0 to R.id.rl9, and the digit in each field name matches the digit
   * in its ID.
   */
  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rl7;

  @NonNull
  public final RelativeLayout rl8;

  @NonNull
  public final RelativeLayout rl9;

  /**
   * tv0 to tv9 are the views inside the root's own tree, so changing their text changes what is
   * shown.
   */
  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private LayoutDigitNumberBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rl0,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6,
      @NonNull RelativeLayout rl7, @NonNull RelativeLayout rl8, @NonNull RelativeLayout rl9,
      @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tv9) {
    this.rootView = rootView;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rl7 = rl7;
    this.rl8 = rl8;
    this.rl9 = rl9;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add it to one.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutDigitNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than parent, and
    // bind needs that root. Passing parent still lets the root's layout params be resolved against
    // it.
    View root = inflater.inflate(R.layout.layout_digit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitNumberBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When the block below is left early, id names the view that was
    // missing.
    int id;
    // Each null result breaks out of this block, so reaching the return means all twenty views
    // were found. The checks run rl0 to rl9 and then tv0 to tv9. If both rl3 and tv3 are absent,
    // rl3 is the one reported.
    missingId: {
      id = R.id.rl0;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null when none matches, rather than throwing.
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout rl7 = ViewBindings.findChildViewById(rootView, id);
      if (rl7 == null) {
        break missingId;
      }

      id = R.id.rl8;
      RelativeLayout rl8 = ViewBindings.findChildViewById(rootView, id);
      if (rl8 == null) {
        break missingId;
      }

      id = R.id.rl9;
      RelativeLayout rl9 = ViewBindings.findChildViewById(rootView, id);
      if (rl9 == null) {
        break missingId;
      }

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new LayoutDigitNumberBinding((LinearLayout) rootView, rl0, rl1, rl2, rl3, rl4, rl5,
          rl6, rl7, rl8, rl9, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // Converts the numeric ID into its resource name, which has the form package:id/tv7, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind throw here, so a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
