/*
 * Wraps the fragment_my_profile layout so callers reach its LinearLayout root and six child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * is the only caller of the private constructor, so every instance holds six children that were
 * found under the root. If any expected id is absent, bind throws instead of returning a partial
 * object, and the exception names the first absent id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * the ViewBinding interface declares.
   */
  private final LinearLayout rootView;

  public final CardView cardAddress;

  public final CardView cardBank;

  public final CardView cardPaytm;

  public final CardView cvProfileNote;

  public final RecyclerView rvProfileNote;

  public final TextView tvUserName;

  /**
   * Private, so bind is the sole caller, and it passes only views it has already checked for null.
   */
  private FragmentMyProfileBinding(LinearLayout rootView, CardView cardAddress, CardView cardBank,
      CardView cardPaytm, CardView cvProfileNote, RecyclerView rvProfileNote,
      TextView tvUserName) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.cardBank = cardBank;
    this.cardPaytm = cardPaytm;
    this.cvProfileNote = cvProfileNote;
    this.rvProfileNote = rvProfileNote;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyProfileBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentMyProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root and not the parent,
    // while a non-null parent still supplies layout params. Passing attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyProfileBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so each break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.cardAddress;
      CardView cardAddress = rootView.findViewById(id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.cardBank;
      CardView cardBank = rootView.findViewById(id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.cardPaytm;
      CardView cardPaytm = rootView.findViewById(id);
      if (cardPaytm == null) {
        break missingId;
      }

      id = R.id.cvProfileNote;
      CardView cvProfileNote = rootView.findViewById(id);
      if (cvProfileNote == null) {
        break missingId;
      }

      id = R.id.rvProfileNote;
      RecyclerView rvProfileNote = rootView.findViewById(id);
      if (rvProfileNote == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a LinearLayout.
      return new FragmentMyProfileBinding((LinearLayout) rootView, cardAddress, cardBank, cardPaytm,
          cvProfileNote, rvProfileNote, tvUserName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
