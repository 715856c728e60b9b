/*
 * Binds the fragment_home_page layout's views to public final fields: a refresh container, a list,
 * several LinearLayout sections and text views. inflate creates the layout and passes the root to
 * bind. bind checks twelve child ids in a fixed order and either builds the object through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's generic lookup casts the found view to the declared field type. A view under btnJackpot
   * that is not a TextView therefore fails with ClassCastException at that assignment.
   */
  @NonNull
  public final TextView btnJackpot;

  @NonNull
  public final TextView btnStarline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final RecyclerView rvMainMarket;

  /**
   * The field name is camelCase, but bind reads it from id swipe_refresh, so renaming that id in
   * the layout requires changing the lookup too.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvWhatsapp;

  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJackpot, @NonNull TextView btnStarline,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ll, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llWhatsapp,
      @NonNull RecyclerView rvMainMarket, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvCall, @NonNull TextView tvMessage,
      @NonNull AppCompatTextView tvWhatsapp) {
    this.rootView = rootView;
    this.btnJackpot = btnJackpot;
    this.btnStarline = btnStarline;
    this.linearLayout = linearLayout;
    this.ll = ll;
    this.llContact = llContact;
    this.llContactInfo = llContactInfo;
    this.llWhatsapp = llWhatsapp;
    this.rvMainMarket = rvMainMarket;
    this.swipeRefresh = swipeRefresh;
    this.tvCall = tvCall;
    this.tvMessage = tvMessage;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root that bind expects. The parent, if any,
    // only provides layout params, and addView attaches afterwards, needing a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so leaving this block with break carries the id of
    // the first null result to the throw below.
    missingId: {
      id = R.id.btnJackpot;
      TextView btnJackpot = ViewBindings.findChildViewById(rootView, id);
      if (btnJackpot == null) {
        break missingId;
      }

      id = R.id.btnStarline;
      TextView btnStarline = ViewBindings.findChildViewById(rootView, id);
      if (btnStarline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llContactInfo;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.rvMainMarket;
      RecyclerView rvMainMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMarket == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      AppCompatTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (five LinearLayout, three TextView, two AppCompatTextView), so swapping any of them still
      // compiles but binds the wrong view to a field.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, btnJackpot, btnStarline,
          linearLayout, ll, llContact, llContactInfo, llWhatsapp, rvMainMarket, swipeRefresh,
          tvCall, tvMessage, tvWhatsapp);
    }
    // Only the first missing id is reported; later ids in the list are never checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
