/*
 * Turns an inflated screen layout into an object holding its 32 named child views in final fields,
 * one of them as the nested binding of an included layout. The inflate methods load the layout
 * resource, attach the root only on request, and pass it to bind, which looks up every view by
 * resource id in a fixed order. Only when all lookups succeed is the private constructor called,
 * so a caller gets either a fully populated object or a NullPointerException naming the first
 * missing id. The object holds references only, and getRoot gives the root layout for display.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * Instances come only from bind, since the constructor is private; fields are final, so the object
 * always refers to the views of the one layout it was bound to.
 */
public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout with any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain TextView rather than AppCompatTextView, so only the TextView API is
   * available here without a cast; any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView bankAllowedPrompt;

  @NonNull
  public final AppCompatButton btnAddNewBank;

  /**
   * btnPrimaryAction and btnReverifyPending are text views, not buttons; code that needs Button
   * methods on them would have to match the layout's actual class.
   */
  @NonNull
  public final AppCompatTextView btnPrimaryAction;

  @NonNull
  public final AppCompatTextView btnReverifyPending;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSwitchBankAccount;

  @NonNull
  public final LinearLayout cardActiveBank;

  @NonNull
  public final LinearLayout cardPendingBank;

  @NonNull
  public final AppCompatEditText etAccountHolder;

  @NonNull
  public final AppCompatEditText etAccountNo;

  /**
   * etBank and etBranchName are read-only text views, unlike etAccountHolder, etAccountNo and
   * etIFSCCode, which are edit texts.
   */
  @NonNull
  public final AppCompatTextView etBank;

  @NonNull
  public final AppCompatTextView etBranchName;

  @NonNull
  public final AppCompatEditText etIFSCCode;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final ImageView ivPrimaryVerifyIcon;

  @NonNull
  public final LinearLayout llAddBankView;

  @NonNull
  public final LinearLayout llChargeNotice;

  @NonNull
  public final LinearLayout llPrimaryVerifyBadge;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as ScrollView although the other ll-prefixed fields are LinearLayout, so code treating
   * it as a LinearLayout will not compile.
   */
  @NonNull
  public final ScrollView llUpdateBankView;

  @NonNull
  public final LinearLayout llViewBankHistory;

  /**
   * Binding of the included wallet pill layout.
   */
  @NonNull
  public final LayoutWalletPillBinding llWallet;

  @NonNull
  public final AppCompatTextView tvActiveAccountHolder;

  @NonNull
  public final AppCompatTextView tvActiveAccountNo;

  @NonNull
  public final AppCompatTextView tvActiveBadge;

  @NonNull
  public final AppCompatTextView tvActiveBankName;

  @NonNull
  public final AppCompatTextView tvActiveBranch;

  @NonNull
  public final AppCompatTextView tvActiveIfsc;

  @NonNull
  public final AppCompatTextView tvChargeNotice;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvPendingBankTitle;

  @NonNull
  public final AppCompatTextView tvPrimaryVerifyText;

  /**
   * Stores the views exactly as bind passed them, without checks; llWallet arrives already wrapped
   * as a LayoutWalletPillBinding, not as its raw View.
   */
  private FragmentBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAllowedPrompt, @NonNull AppCompatButton btnAddNewBank,
      @NonNull AppCompatTextView btnPrimaryAction, @NonNull AppCompatTextView btnReverifyPending,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSwitchBankAccount,
      @NonNull LinearLayout cardActiveBank, @NonNull LinearLayout cardPendingBank,
      @NonNull AppCompatEditText etAccountHolder, @NonNull AppCompatEditText etAccountNo,
      @NonNull AppCompatTextView etBank, @NonNull AppCompatTextView etBranchName,
      @NonNull AppCompatEditText etIFSCCode, @NonNull AppCompatImageView ivBacks,
      @NonNull ImageView ivPrimaryVerifyIcon, @NonNull LinearLayout llAddBankView,
      @NonNull LinearLayout llChargeNotice, @NonNull LinearLayout llPrimaryVerifyBadge,
      @NonNull LinearLayout llTop, @NonNull ScrollView llUpdateBankView,
      @NonNull LinearLayout llViewBankHistory, @NonNull LayoutWalletPillBinding llWallet,
      @NonNull AppCompatTextView tvActiveAccountHolder,
      @NonNull AppCompatTextView tvActiveAccountNo, @NonNull AppCompatTextView tvActiveBadge,
      @NonNull AppCompatTextView tvActiveBankName, @NonNull AppCompatTextView tvActiveBranch,
      @NonNull AppCompatTextView tvActiveIfsc, @NonNull AppCompatTextView tvChargeNotice,
      @NonNull AppCompatTextView tvHeaderTitle, @NonNull AppCompatTextView tvPendingBankTitle,
      @NonNull AppCompatTextView tvPrimaryVerifyText) {
    this.rootView = rootView;
    this.bankAllowedPrompt = bankAllowedPrompt;
    this.btnAddNewBank = btnAddNewBank;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnReverifyPending = btnReverifyPending;
    this.btnSave = btnSave;
    this.btnSwitchBankAccount = btnSwitchBankAccount;
    this.cardActiveBank = cardActiveBank;
    this.cardPendingBank = cardPendingBank;
    this.etAccountHolder = etAccountHolder;
    this.etAccountNo = etAccountNo;
    this.etBank = etBank;
    this.etBranchName = etBranchName;
    this.etIFSCCode = etIFSCCode;
    this.ivBacks = ivBacks;
    this.ivPrimaryVerifyIcon = ivPrimaryVerifyIcon;
    this.llAddBankView = llAddBankView;
    this.llChargeNotice = llChargeNotice;
    this.llPrimaryVerifyBadge = llPrimaryVerifyBadge;
    this.llTop = llTop;
    this.llUpdateBankView = llUpdateBankView;
    this.llViewBankHistory = llViewBankHistory;
    this.llWallet = llWallet;
    this.tvActiveAccountHolder = tvActiveAccountHolder;
    this.tvActiveAccountNo = tvActiveAccountNo;
    this.tvActiveBadge = tvActiveBadge;
    this.tvActiveBankName = tvActiveBankName;
    this.tvActiveBranch = tvActiveBranch;
    this.tvActiveIfsc = tvActiveIfsc;
    this.tvChargeNotice = tvChargeNotice;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPendingBankTitle = tvPendingBankTitle;
    this.tvPrimaryVerifyText = tvPrimaryVerifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so a given parent only supplies layout params; attaching
    // happens below only when attachToParent is true, and then parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the id of the first view that
    // could not be found.
    int id;
    // Each lookup searches the descendants of rootView in this fixed order; the first null result
    // leaves the block, so with several views missing only the earliest in this order is named.
    missingId: {
      id = R.id.bankAllowedPrompt;
      // The lookup casts to the declared local type, so a layout view of an incompatible class
      // throws ClassCastException here rather than reaching the missing-id path.
      TextView bankAllowedPrompt = ViewBindings.findChildViewById(rootView, id);
      if (bankAllowedPrompt == null) {
        break missingId;
      }

      id = R.id.btnAddNewBank;
      AppCompatButton btnAddNewBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewBank == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      AppCompatTextView btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnReverifyPending;
      AppCompatTextView btnReverifyPending = ViewBindings.findChildViewById(rootView, id);
      if (btnReverifyPending == null) {
        break missingId;
      }

      // The layout's id is btn_save while the field is btnSave; lookups must use the id name from
      // the layout.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSwitchBankAccount;
      AppCompatButton btnSwitchBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchBankAccount == null) {
        break missingId;
      }

      id = R.id.cardActiveBank;
      LinearLayout cardActiveBank = ViewBindings.findChildViewById(rootView, id);
      if (cardActiveBank == null) {
        break missingId;
      }

      id = R.id.cardPendingBank;
      LinearLayout cardPendingBank = ViewBindings.findChildViewById(rootView, id);
      if (cardPendingBank == null) {
        break missingId;
      }

      id = R.id.etAccountHolder;
      AppCompatEditText etAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      AppCompatEditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etBank;
      AppCompatTextView etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      AppCompatTextView etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      AppCompatEditText etIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (etIFSCCode == null) {
        break missingId;
      }

      // Same split between the resource id iv_backs and the field ivBacks.
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.ivPrimaryVerifyIcon;
      ImageView ivPrimaryVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryVerifyIcon == null) {
        break missingId;
      }

      id = R.id.llAddBankView;
      LinearLayout llAddBankView = ViewBindings.findChildViewById(rootView, id);
      if (llAddBankView == null) {
        break missingId;
      }

      id = R.id.llChargeNotice;
      LinearLayout llChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (llChargeNotice == null) {
        break missingId;
      }

      id = R.id.llPrimaryVerifyBadge;
      LinearLayout llPrimaryVerifyBadge = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryVerifyBadge == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llUpdateBankView;
      ScrollView llUpdateBankView = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBankView == null) {
        break missingId;
      }

      id = R.id.llViewBankHistory;
      LinearLayout llViewBankHistory = ViewBindings.findChildViewById(rootView, id);
      if (llViewBankHistory == null) {
        break missingId;
      }

      id = R.id.llWallet;
      // Looked up as a plain View because it is only handed on to the nested binding below, not
      // stored itself.
      View llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the View; an exception thrown by
      // LayoutWalletPillBinding.bind propagates straight out of this method, since the labeled
      // block only handles breaks.
      LayoutWalletPillBinding binding_llWallet = LayoutWalletPillBinding.bind(llWallet);

      // id is reassigned here, so a view missing after the nested bind is still reported by its
      // own id rather than by llWallet's.
      id = R.id.tvActiveAccountHolder;
      AppCompatTextView tvActiveAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvActiveAccountNo;
      AppCompatTextView tvActiveAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAccountNo == null) {
        break missingId;
      }

      id = R.id.tvActiveBadge;
      AppCompatTextView tvActiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBadge == null) {
        break missingId;
      }

      id = R.id.tvActiveBankName;
      AppCompatTextView tvActiveBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBankName == null) {
        break missingId;
      }

      id = R.id.tvActiveBranch;
      AppCompatTextView tvActiveBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBranch == null) {
        break missingId;
      }

      id = R.id.tvActiveIfsc;
      AppCompatTextView tvActiveIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveIfsc == null) {
        break missingId;
      }

      id = R.id.tvChargeNotice;
      AppCompatTextView tvChargeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNotice == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      AppCompatTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingBankTitle;
      AppCompatTextView tvPendingBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBankTitle == null) {
        break missingId;
      }

      id = R.id.tvPrimaryVerifyText;
      AppCompatTextView tvPrimaryVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryVerifyText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned views; the ConstraintLayout cast of the root
      // comes last, so a root of another class fails only after every child was found.
      return new FragmentBankDetailsBinding((ConstraintLayout) rootView, bankAllowedPrompt,
          btnAddNewBank, btnPrimaryAction, btnReverifyPending, btnSave, btnSwitchBankAccount,
          cardActiveBank, cardPendingBank, etAccountHolder, etAccountNo, etBank, etBranchName,
          etIFSCCode, ivBacks, ivPrimaryVerifyIcon, llAddBankView, llChargeNotice,
          llPrimaryVerifyBadge, llTop, llUpdateBankView, llViewBankHistory, binding_llWallet,
          tvActiveAccountHolder, tvActiveAccountNo, tvActiveBadge, tvActiveBankName, tvActiveBranch,
          tvActiveIfsc, tvChargeNotice, tvHeaderTitle, tvPendingBankTitle, tvPrimaryVerifyText);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the resource name (for example "com.dorsanex:id/tvHeaderTitle") rather
    // than returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
