/*
 * Binds the item_switch_bank_option layout, which has a radio button and four text views inside a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind casts the root, then
 * looks up the five children in order and throws on the first one that is missing. Only a complete
 * set reaches the private constructor.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ItemSwitchBankOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind fills both from the one root
   * view.
   */
  @NonNull
  public final LinearLayout llOptionRoot;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final AppCompatTextView tvAccountHolder;

  @NonNull
  public final AppCompatTextView tvAccountMeta;

  @NonNull
  public final AppCompatTextView tvActivePill;

  @NonNull
  public final AppCompatTextView tvBankName;

  private ItemSwitchBankOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionRoot, @NonNull RadioButton rbSelected,
      @NonNull AppCompatTextView tvAccountHolder, @NonNull AppCompatTextView tvAccountMeta,
      @NonNull AppCompatTextView tvActivePill, @NonNull AppCompatTextView tvBankName) {
    this.rootView = rootView;
    this.llOptionRoot = llOptionRoot;
    this.rbSelected = rbSelected;
    this.tvAccountHolder = tvAccountHolder;
    this.tvAccountMeta = tvAccountMeta;
    this.tvActivePill = tvActivePill;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBankOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are ignored. Use the three-argument form
    // when the option row is placed inside a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBankOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters. Attaching happens separately, and passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_bank_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBankOptionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view kept in id.
    int id;
    missingId: {
      // The root view itself is used as llOptionRoot, so it is cast, not searched for. This cast
      // runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      LinearLayout llOptionRoot = (LinearLayout) rootView;

      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvAccountHolder;
      AppCompatTextView tvAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvAccountMeta;
      AppCompatTextView tvAccountMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMeta == null) {
        break missingId;
      }

      id = R.id.tvActivePill;
      AppCompatTextView tvActivePill = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePill == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once as llOptionRoot.
      return new ItemSwitchBankOptionBinding((LinearLayout) rootView, llOptionRoot, rbSelected,
          tvAccountHolder, tvAccountMeta, tvActivePill, tvBankName);
    }
    // Reached only through a break, while id still holds the id that failed. For example, a
    // missing tvAccountMeta gives a message ending in :id/tvAccountMeta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
