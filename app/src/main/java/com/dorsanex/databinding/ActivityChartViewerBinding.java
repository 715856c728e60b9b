/*
 * Binds the chart viewer layout to eighteen typed child views plus the root: inflate() builds the
 * tree from activity_chart_viewer, bind() resolves each required child by ID in a fixed order, and
 * the private constructor stores them. Lookups stop at the first missing view, and its resource
 * name goes into a NullPointerException, so a partly bound instance never exists. The root view
 * must be a ConstraintLayout and is held twice, as rootView for getRoot() and as the public field
 * root.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dorsanex.R;
import com.dorsanex.ui.view.NativeChartTableView;
import com.dorsanex.utils.ThreeDotLoader;

public final class ActivityChartViewerBinding implements ViewBinding {
  /**
   * This is returned by getRoot(); the same object is also exposed as the public field root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDate;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final FrameLayout chartContentContainer;

  /**
   * ThreeDotLoader and NativeChartTableView are app classes, and the view under each of their IDs
   * must be an instance of them or bind() fails with ClassCastException.
   */
  @NonNull
  public final ThreeDotLoader chartLoading;

  @NonNull
  public final NativeChartTableView chartTableView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDateIcon;

  @NonNull
  public final ConstraintLayout llNavigation;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTop;

  /**
   * main is a LinearLayout child found by ID, separate from root, which is the ConstraintLayout at
   * the top.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final TabLayout tabSubTabs;

  @NonNull
  public final AppCompatTextView tvChartTitle;

  @NonNull
  public final AppCompatTextView tvDateLabel;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * This constructor is called only from bind(), after every argument has been found non-null.
   */
  private ActivityChartViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDate, @NonNull AppCompatImageView btnNext,
      @NonNull AppCompatImageView btnPrevious, @NonNull AppCompatButton btnRetry,
      @NonNull FrameLayout chartContentContainer, @NonNull ThreeDotLoader chartLoading,
      @NonNull NativeChartTableView chartTableView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDateIcon, @NonNull ConstraintLayout llNavigation,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTop, @NonNull LinearLayout main,
      @NonNull ConstraintLayout root, @NonNull View statusBarBg, @NonNull TabLayout tabSubTabs,
      @NonNull AppCompatTextView tvChartTitle, @NonNull AppCompatTextView tvDateLabel,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRetry = btnRetry;
    this.chartContentContainer = chartContentContainer;
    this.chartLoading = chartLoading;
    this.chartTableView = chartTableView;
    this.ivBack = ivBack;
    this.ivDateIcon = ivDateIcon;
    this.llNavigation = llNavigation;
    this.llState = llState;
    this.llTop = llTop;
    this.main = main;
    this.root = root;
    this.statusBarBg = statusBarBg;
    this.tabSubTabs = tabSubTabs;
    this.tvChartTitle = tvChartTitle;
    this.tvDateLabel = tvDateLabel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent still provides layout
    // params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chart_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartViewerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out leaves it holding the ID that failed. If
    // both btnRetry and tvState are missing, only btnRetry is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.btnDate;
      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment.
      // A view of another class under this ID throws ClassCastException instead of breaking out.
      AppCompatTextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.chartContentContainer;
      FrameLayout chartContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContentContainer == null) {
        break missingId;
      }

      id = R.id.chartLoading;
      ThreeDotLoader chartLoading = ViewBindings.findChildViewById(rootView, id);
      if (chartLoading == null) {
        break missingId;
      }

      id = R.id.chartTableView;
      NativeChartTableView chartTableView = ViewBindings.findChildViewById(rootView, id);
      if (chartTableView == null) {
        break missingId;
      }

      // The resource ID is iv_back while the field is ivBack, so renaming that ID in the layout
      // means changing this line.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDateIcon;
      AppCompatImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.llNavigation;
      ConstraintLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // root is rootView itself, so it is cast without a lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.statusBarBg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.tabSubTabs;
      TabLayout tabSubTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabSubTabs == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      AppCompatTextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      AppCompatTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so both it and root refer to the same view.
      return new ActivityChartViewerBinding((ConstraintLayout) rootView, btnDate, btnNext,
          btnPrevious, btnRetry, chartContentContainer, chartLoading, chartTableView, ivBack,
          ivDateIcon, llNavigation, llState, llTop, main, root, statusBarBg, tabSubTabs,
          tvChartTitle, tvDateLabel, tvState);
    }
    // getResourceName maps the int in id to package:type/entry form, for example
    // com.dorsanex:id/tvState when tvState is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
