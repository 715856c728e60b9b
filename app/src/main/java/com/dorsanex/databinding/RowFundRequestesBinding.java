/*
 * Binds the row_fund_requestes layout. inflate creates the view tree, bind checks seven children
 * (one LinearLayout and six TextViews) in a fixed order, and the private constructor stores them
 * as final public fields. tv_amount, tv_date, tv_id and tv_status are the same ids that
 * RowFundRequestHistBinding looks up, so a root holding all seven views would pass either bind.
 * Each inflate, however, loads only its own layout. A missing child stops bind at the first null
 * lookup and throws with that id's resource name.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowFundRequestesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this is a container, not text. The element with id tbl_wm must be a
   * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tblWm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private RowFundRequestesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tblWm,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvId,
      @NonNull TextView tvMode, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tblWm = tblWm;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvMode = tvMode;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFundRequestesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFundRequestesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row root and not the parent.
    // parent is used only to generate layout parameters.
    View root = inflater.inflate(R.layout.row_fund_requestes, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFundRequestesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a row missing both tbl_wm and tv_type reports only tbl_wm. tv_type,
      // checked last, appears in the error only once every other view is present.
      id = R.id.tbl_wm;
      LinearLayout tblWm = rootView.findViewById(id);
      if (tblWm == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The LinearLayout cast can still fail if the
      // root is a different type.
      return new RowFundRequestesBinding((LinearLayout) rootView, tblWm, tvAmount, tvDate, tvId,
          tvMode, tvStatus, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
