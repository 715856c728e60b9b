/*
 * Gives typed, final references to the views of the dialog_filter layout so callers need no
 * findViewById calls or casts. Either inflate overload builds the layout and hands its root to
 * bind, which looks up eleven child views by id in a fixed order and passes them, with the root,
 * to the private constructor. bind can also be called on a root that was inflated elsewhere. Any
 * absent view stops binding with a NullPointerException that names its resource, so a returned
 * instance has every field non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot; bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final CheckBox cbClose;

  @NonNull
  public final CheckBox cbLoss;

  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final CheckBox cbPending;

  @NonNull
  public final CheckBox cbWin;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGamename;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnCancel, @NonNull CheckBox cbClose, @NonNull CheckBox cbLoss,
      @NonNull CheckBox cbOpen, @NonNull CheckBox cbPending, @NonNull CheckBox cbWin,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llGameType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGamename) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cbClose = cbClose;
    this.cbLoss = cbLoss;
    this.cbOpen = cbOpen;
    this.cbPending = cbPending;
    this.cbWin = cbWin;
    this.llClose = llClose;
    this.llGameType = llGameType;
    this.recyclerView = recyclerView;
    this.tvGamename = tvGamename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the
    // container's type. False keeps the inflater from attaching, so inflate returns the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the id that failed. The label and the String local below share a name but live in
    // separate Java namespaces.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Example: if btnApply and btnCancel are found but no view has R.id.cbClose, the break
      // leaves id = R.id.cbClose and the message ends with that resource's name, in
      // package:type/entry form ending id/cbClose.
      id = R.id.cbClose;
      CheckBox cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cbLoss;
      CheckBox cbLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbLoss == null) {
        break missingId;
      }

      id = R.id.cbOpen;
      CheckBox cbOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.cbPending;
      CheckBox cbPending = ViewBindings.findChildViewById(rootView, id);
      if (cbPending == null) {
        break missingId;
      }

      id = R.id.cbWin;
      CheckBox cbWin = ViewBindings.findChildViewById(rootView, id);
      if (cbWin == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llGameType;
      LinearLayout llGameType = ViewBindings.findChildViewById(rootView, id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup uses the layout id tv_gamename, not the field name tvGamename, so renaming the
      // field leaves binding unchanged.
      id = R.id.tv_gamename;
      TextView tvGamename = ViewBindings.findChildViewById(rootView, id);
      if (tvGamename == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, so bind accepts
      // only roots of this layout's type.
      return new DialogFilterBinding((LinearLayout) rootView, btnApply, btnCancel, cbClose, cbLoss,
          cbOpen, cbPending, cbWin, llClose, llGameType, recyclerView, tvGamename);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
