/*
 * Binds the views of the adapter_fund_history layout, a LinearLayout root with two LinearLayout
 * children and seven AppCompatTextViews, to final fields. The inflate overloads inflate the layout
 * and call bind, which resolves each child by ID, stops at the first one it cannot find, and
 * otherwise constructs the instance. Several layout IDs use underscores while their fields use
 * camel case, so the ID behind a field cannot always be read from its name.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class AdapterFundHistoryBinding implements ViewBinding {
  /**
   * This is the root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebHookTime;

  @NonNull
  public final LinearLayout tblWm;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvWebHookDate;

  private AdapterFundHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebHookTime, @NonNull LinearLayout tblWm,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvWebHookDate) {
    this.rootView = rootView;
    this.llWebHookTime = llWebHookTime;
    this.tblWm = tblWm;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvMode = tvMode;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvWebHookDate = tvWebHookDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, inflation never attaches the view; addView below does it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_fund_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFundHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; the checks run
    // from llWebHookTime to tvWebHookDate, and only the first missing one is reported.
    missingId: {
      id = R.id.llWebHookTime;
      LinearLayout llWebHookTime = ViewBindings.findChildViewById(rootView, id);
      if (llWebHookTime == null) {
        break missingId;
      }

      // This field maps to an underscored ID: tblWm comes from tbl_wm, and tvAmount through tvType
      // come from tv_amount through tv_type. The two webhook views keep camel-case IDs.
      id = R.id.tbl_wm;
      LinearLayout tblWm = ViewBindings.findChildViewById(rootView, id);
      if (tblWm == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWebHookDate;
      AppCompatTextView tvWebHookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWebHookDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new AdapterFundHistoryBinding((LinearLayout) rootView, llWebHookTime, tblWm, tvAmount,
          tvDate, tvId, tvMode, tvStatus, tvType, tvWebHookDate);
    }
    // The NullPointerException message carries the resource name from getResourceName, for example
    // the entry tv_status if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
