/*
 * Exposes the nine child views of the dialog_info layout, a close image, a close row, an OK button
 * and six text views, as final fields beside its LinearLayout root. inflate creates the layout,
 * optionally attaches it, then calls bind. bind resolves each view by id in a fixed order and
 * builds the instance through the private constructor only if every lookup succeeds. A missing
 * view raises a NullPointerException naming the resource that failed, so callers can use any field
 * without null checks.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView crossImg;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final AppCompatTextView tvCblt;

  @NonNull
  public final AppCompatTextView tvCloseresulttime;

  @NonNull
  public final AppCompatTextView tvGamename;

  @NonNull
  public final AppCompatTextView tvOblt;

  @NonNull
  public final AppCompatTextView tvOpenresulttime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatImageView crossImg, @NonNull LinearLayout llClose,
      @NonNull AppCompatTextView tvCblt, @NonNull AppCompatTextView tvCloseresulttime,
      @NonNull AppCompatTextView tvGamename, @NonNull AppCompatTextView tvOblt,
      @NonNull AppCompatTextView tvOpenresulttime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.crossImg = crossImg;
    this.llClose = llClose;
    this.tvCblt = tvCblt;
    this.tvCloseresulttime = tvCloseresulttime;
    this.tvGamename = tvGamename;
    this.tvOblt = tvOblt;
    this.tvOpenresulttime = tvOpenresulttime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from attaching, so the
    // returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups use the layout ids btn_ok, cross_img, tv_cblt and so on, which differ from the
    // camelCase field names. A renamed layout id must be matched by the R.id reference here.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cross_img;
      AppCompatImageView crossImg = ViewBindings.findChildViewById(rootView, id);
      if (crossImg == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // Example: if tv_cblt is absent, lookups for btn_ok, cross_img and llClose succeed first,
      // then the break leaves id = R.id.tv_cblt and the message names that resource.
      id = R.id.tv_cblt;
      AppCompatTextView tvCblt = ViewBindings.findChildViewById(rootView, id);
      if (tvCblt == null) {
        break missingId;
      }

      id = R.id.tv_closeresulttime;
      AppCompatTextView tvCloseresulttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseresulttime == null) {
        break missingId;
      }

      id = R.id.tv_gamename;
      AppCompatTextView tvGamename = ViewBindings.findChildViewById(rootView, id);
      if (tvGamename == null) {
        break missingId;
      }

      id = R.id.tv_oblt;
      AppCompatTextView tvOblt = ViewBindings.findChildViewById(rootView, id);
      if (tvOblt == null) {
        break missingId;
      }

      id = R.id.tv_openresulttime;
      AppCompatTextView tvOpenresulttime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenresulttime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogInfoBinding((LinearLayout) rootView, btnOk, crossImg, llClose, tvCblt,
          tvCloseresulttime, tvGamename, tvOblt, tvOpenresulttime, tvTitle);
    }
    // Reached only after a break. getResourceName converts the id to a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
