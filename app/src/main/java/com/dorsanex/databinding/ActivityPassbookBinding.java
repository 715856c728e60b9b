/*
 * Wraps the passbook layout: a LinearLayout root with a button, an ImageView, a RecyclerView, a
 * TextView and an included pagination layout held as its own LayoutPaginationBinding. bind looks
 * the views up in field order, and the pagination view is passed to LayoutPaginationBinding.bind
 * as soon as it is found, so its binding is built before the RecyclerView and TextView are
 * searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityPassbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a nested binding rather than a view, built by LayoutPaginationBinding.bind from the view
   * with ID pagination.
   */
  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView recyclerViewPassBook;

  @NonNull
  public final TextView tvCamount;

  private ActivityPassbookBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ImageView ivBack, @NonNull LayoutPaginationBinding pagination,
      @NonNull RecyclerView recyclerViewPassBook, @NonNull TextView tvCamount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.pagination = pagination;
    this.recyclerViewPassBook = recyclerViewPassBook;
    this.tvCamount = tvCamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassbookBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = (AppCompatButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // iv_back is searched after btnNext, so a layout missing both reports btnNext.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pagination;
      // Found as a plain View because it is only handed to LayoutPaginationBinding.bind; any
      // exception that call throws leaves this method before recyclerViewPassBook and tv_camount
      // are searched.
      View pagination = rootView.findViewById(id);
      if (pagination == null) {
        break missingId;
      }
      LayoutPaginationBinding binding_pagination = LayoutPaginationBinding.bind(pagination);

      id = R.id.recyclerViewPassBook;
      RecyclerView recyclerViewPassBook = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPassBook == null) {
        break missingId;
      }

      id = R.id.tv_camount;
      TextView tvCamount = (TextView) rootView.findViewById(id);
      if (tvCamount == null) {
        break missingId;
      }

      return new ActivityPassbookBinding((LinearLayout) rootView, btnNext, ivBack,
          binding_pagination, recyclerViewPassBook, tvCamount);
    }
    // The message reports only the first missing ID in the order above, as a "package:id/name"
    // string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
