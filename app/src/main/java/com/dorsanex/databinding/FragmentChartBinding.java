/*
 * Holds typed references to the views of the chart layout, whose root is a LinearLayout rather
 * than the ConstraintLayout the other screens here use. Its children are a retry button, a list, a
 * state container, a ThreeDotLoader and a state text. inflate builds the tree from the layout
 * resource and hands it to bind, which finds each child by id and throws a NullPointerException
 * naming the first one not found.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;
import com.dorsanex.utils.ThreeDotLoader;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final RecyclerView chartRv;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ThreeDotLoader progressBar;

  @NonNull
  public final AppCompatTextView tvState;

  private FragmentChartBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRetry,
      @NonNull RecyclerView chartRv, @NonNull LinearLayout llState,
      @NonNull ThreeDotLoader progressBar, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.chartRv = chartRv;
    this.llState = llState;
    this.progressBar = progressBar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor. Narrowing the ViewBinding return
    // type to it means callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. A true attachToParent adds the
    // view afterwards, before bind runs.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.chartRv;
      RecyclerView chartRv = ViewBindings.findChildViewById(rootView, id);
      if (chartRv == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assignment compiles through the generic return of findChildViewById, so a view of
      // another class under this id fails with ClassCastException at runtime.
      ThreeDotLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentChartBinding((LinearLayout) rootView, btnRetry, chartRv, llState,
          progressBar, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
