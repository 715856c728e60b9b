/*
 * Binds a LinearLayout-rooted dialog with an OK button, a close image, an error image, an error
 * text and a title. inflate produces the layout and calls bind, which checks the five children in
 * a fixed order and throws on the first one that is absent.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class DialogServerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  private DialogServerErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk, @NonNull ImageView errorIv, @NonNull TextView errorTv, @NonNull ImageView ivClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.ivClose = ivClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The separate addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so that the break carries the failing id out of this block.
    // Example: if errorIv and iv_close are both missing, errorIv is checked first and is the one
    // reported.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }
      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }
      // The layout id is iv_close while the field is ivClose; a view with this id that is not an
      // ImageView throws ClassCastException on assignment.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new DialogServerErrorBinding((LinearLayout) rootView, btnOk, errorIv, errorTv, ivClose, title);
    }
    // The message uses the resource's full package:type/entry name rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
