/*
 * Binds the withdraw screen's layout to typed references for its 23 named views, so screen code
 * can reach buttons, text fields and labels without looking them up by ID. Either inflate overload
 * builds the layout and then calls bind, which is also the entry point for a view that already
 * exists. bind looks up each required ID under the root in a fixed order. It stops at the first
 * one it cannot find and throws an exception naming it. Only when every lookup succeeds does it
 * call the private constructor, so a built instance never holds a null view.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view, which bind casts to LinearLayout; getRoot hands back
   * this same object, for example for setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnWithdrawRequest;

  @NonNull
  public final ImageView downarrow;

  @NonNull
  public final EditText etWithdrawPoint;

  @NonNull
  public final ImageView icnRupees;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivBroadcast;

  @NonNull
  public final LinearLayout llFreeWithdrawal;

  @NonNull
  public final LinearLayout llMainPainView;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final LinearLayout llPaidWithdraw;

  @NonNull
  public final LinearLayout paidlayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBroCounter;

  @NonNull
  public final TextView tvDeductAmount;

  @NonNull
  public final TextView tvFinalAmount;

  @NonNull
  public final TextView tvOriginlAmount;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final ImageView uparrow;

  @NonNull
  public final TextView username;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewpaid;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final TextView whatsupNumber;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all 23
   * lookups have returned non-null.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnWithdrawRequest, @NonNull ImageView downarrow,
      @NonNull EditText etWithdrawPoint, @NonNull ImageView icnRupees, @NonNull ImageView ivBack,
      @NonNull RelativeLayout ivBroadcast, @NonNull LinearLayout llFreeWithdrawal,
      @NonNull LinearLayout llMainPainView, @NonNull LinearLayout llMenus,
      @NonNull LinearLayout llPaidWithdraw, @NonNull LinearLayout paidlayout,
      @NonNull TextView tvBalance, @NonNull TextView tvBroCounter, @NonNull TextView tvDeductAmount,
      @NonNull TextView tvFinalAmount, @NonNull TextView tvOriginlAmount,
      @NonNull TextView tvWalletAmount, @NonNull ImageView uparrow, @NonNull TextView username,
      @NonNull View viewpaid, @NonNull TextView wallet, @NonNull TextView whatsupNumber) {
    this.rootView = rootView;
    this.btnWithdrawRequest = btnWithdrawRequest;
    this.downarrow = downarrow;
    this.etWithdrawPoint = etWithdrawPoint;
    this.icnRupees = icnRupees;
    this.ivBack = ivBack;
    this.ivBroadcast = ivBroadcast;
    this.llFreeWithdrawal = llFreeWithdrawal;
    this.llMainPainView = llMainPainView;
    this.llMenus = llMenus;
    this.llPaidWithdraw = llPaidWithdraw;
    this.paidlayout = paidlayout;
    this.tvBalance = tvBalance;
    this.tvBroCounter = tvBroCounter;
    this.tvDeductAmount = tvDeductAmount;
    this.tvFinalAmount = tvFinalAmount;
    this.tvOriginlAmount = tvOriginlAmount;
    this.tvWalletAmount = tvWalletAmount;
    this.uparrow = uparrow;
    this.username = username;
    this.viewpaid = viewpaid;
    this.wallet = wallet;
    this.whatsupNumber = whatsupNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is still given so the root's
    // layout params come from it, and bind then runs on the detached or attached root alike.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing, the root is already
      // attached when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out to the throw below, which skips the constructor call at the
    // end of the block.
    missingId: {
      // The ID is stored before each lookup, so the error reports the first missing view in this
      // order; lookups after it are not attempted. findViewById searches the root itself and all
      // its descendants.
      id = R.id.btnWithdrawRequest;
      AppCompatButton btnWithdrawRequest = rootView.findViewById(id);
      if (btnWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.downarrow;
      ImageView downarrow = rootView.findViewById(id);
      if (downarrow == null) {
        break missingId;
      }

      id = R.id.etWithdrawPoint;
      EditText etWithdrawPoint = rootView.findViewById(id);
      if (etWithdrawPoint == null) {
        break missingId;
      }

      id = R.id.icnRupees;
      ImageView icnRupees = rootView.findViewById(id);
      if (icnRupees == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBroadcast;
      RelativeLayout ivBroadcast = rootView.findViewById(id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.llFreeWithdrawal;
      LinearLayout llFreeWithdrawal = rootView.findViewById(id);
      if (llFreeWithdrawal == null) {
        break missingId;
      }

      id = R.id.llMainPainView;
      LinearLayout llMainPainView = rootView.findViewById(id);
      if (llMainPainView == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.llPaidWithdraw;
      LinearLayout llPaidWithdraw = rootView.findViewById(id);
      if (llPaidWithdraw == null) {
        break missingId;
      }

      id = R.id.paidlayout;
      LinearLayout paidlayout = rootView.findViewById(id);
      if (paidlayout == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBroCounter;
      TextView tvBroCounter = rootView.findViewById(id);
      if (tvBroCounter == null) {
        break missingId;
      }

      id = R.id.tvDeductAmount;
      TextView tvDeductAmount = rootView.findViewById(id);
      if (tvDeductAmount == null) {
        break missingId;
      }

      id = R.id.tvFinalAmount;
      TextView tvFinalAmount = rootView.findViewById(id);
      if (tvFinalAmount == null) {
        break missingId;
      }

      id = R.id.tvOriginlAmount;
      TextView tvOriginlAmount = rootView.findViewById(id);
      if (tvOriginlAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.uparrow;
      ImageView uparrow = rootView.findViewById(id);
      if (uparrow == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewpaid;
      View viewpaid = rootView.findViewById(id);
      if (viewpaid == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.whatsupNumber;
      TextView whatsupNumber = rootView.findViewById(id);
      if (whatsupNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout; no
      // ID check covers that case.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdrawRequest, downarrow,
          etWithdrawPoint, icnRupees, ivBack, ivBroadcast, llFreeWithdrawal, llMainPainView,
          llMenus, llPaidWithdraw, paidlayout, tvBalance, tvBroCounter, tvDeductAmount,
          tvFinalAmount, tvOriginlAmount, tvWalletAmount, uparrow, username, viewpaid, wallet,
          whatsupNumber);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, a
    // missing tvBalance gives the message "Missing required view with ID:
    // com.dorsanex:id/tvBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
