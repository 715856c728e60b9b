/*
 * Binds the chart_item layout to typed view references. inflate builds the tree from
 * R.layout.chart_item and hands its root to bind, and bind looks up each required child by id
 * before it constructs the holder. Callers that already have the inflated view can call bind
 * directly. The constructor is private and only bind calls it, after checking every lookup, so a
 * returned instance always holds all six child views non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ChartItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so bind must receive a LinearLayout root or its cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChart;

  @NonNull
  public final AppCompatButton btnJodi;

  @NonNull
  public final AppCompatButton btnPana;

  @NonNull
  public final LinearLayout llMarketButtons;

  @NonNull
  public final LinearLayout llProviderItem;

  @NonNull
  public final AppCompatTextView tvProviderName;

  /**
   * Private so that the only way to get an instance is through bind, once every lookup has
   * succeeded.
   */
  private ChartItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnChart,
      @NonNull AppCompatButton btnJodi, @NonNull AppCompatButton btnPana,
      @NonNull LinearLayout llMarketButtons, @NonNull LinearLayout llProviderItem,
      @NonNull AppCompatTextView tvProviderName) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.btnJodi = btnJodi;
    this.btnPana = btnPana;
    this.llMarketButtons = llMarketButtons;
    this.llProviderItem = llProviderItem;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root element's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the inflated view rather than the parent. The
    // parent still supplies layout parameters, and the addView below does the attaching. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // names the first missing view in this order. For example, if both btnJodi and btnPana are
    // absent, the message reports btnJodi.
    missingId: {
      id = R.id.btnChart;
      AppCompatButton btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnJodi;
      AppCompatButton btnJodi = ViewBindings.findChildViewById(rootView, id);
      if (btnJodi == null) {
        break missingId;
      }

      id = R.id.btnPana;
      AppCompatButton btnPana = ViewBindings.findChildViewById(rootView, id);
      if (btnPana == null) {
        break missingId;
      }

      id = R.id.llMarketButtons;
      LinearLayout llMarketButtons = ViewBindings.findChildViewById(rootView, id);
      if (llMarketButtons == null) {
        break missingId;
      }

      id = R.id.llProviderItem;
      LinearLayout llProviderItem = ViewBindings.findChildViewById(rootView, id);
      if (llProviderItem == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      return new ChartItemBinding((LinearLayout) rootView, btnChart, btnJodi, btnPana,
          llMarketButtons, llProviderItem, tvProviderName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view as it appears in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
