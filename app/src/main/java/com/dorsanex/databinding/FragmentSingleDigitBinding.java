/*
 * Binds the views of R.layout.fragment_single_digit. These are ten AppCompatEditText fields named
 * zeroEtPoint through nineEtPoint, a game-type card and row, a session text view, a plain divider
 * View, and a nested LayoutsubmitBidBinding. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up fifteen ids once each in a fixed order and passes the results, with the
 * root cast to ConstraintLayout, to the private constructor. A missing id stops binding at that
 * point with a NullPointerException carrying the id's resource name.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentSingleDigitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a view but the binding of the included sub-layout, built in bind from the view
   * found under R.id.bid. Reach that sub-layout's views through this object.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final CardView clSelectGameType;

  /**
   * The ten point fields are declared in alphabetical order of their names, not numeric order.
   * Code that walks them from zero to nine must list them explicitly.
   */
  @NonNull
  public final AppCompatEditText eightEtPoint;

  @NonNull
  public final AppCompatEditText fiveEtPoint;

  @NonNull
  public final AppCompatEditText fourEtPoint;

  /**
   * Typed as a plain View, so a view of any class under R.id.hr_line is accepted.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final AppCompatEditText nineEtPoint;

  @NonNull
  public final AppCompatEditText oneEtPoint;

  @NonNull
  public final AppCompatEditText sevenEtPoint;

  @NonNull
  public final AppCompatEditText sixEtPoint;

  @NonNull
  public final AppCompatEditText threeEtPoint;

  @NonNull
  public final AppCompatTextView tvGameSession;

  @NonNull
  public final AppCompatEditText twoEtPoint;

  @NonNull
  public final AppCompatEditText zeroEtPoint;

  /**
   * Only stores its arguments. With ten AppCompatEditText parameters of the same type, argument
   * order is the only thing that keeps each field on the right view.
   */
  private FragmentSingleDigitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutsubmitBidBinding bid, @NonNull CardView clSelectGameType,
      @NonNull AppCompatEditText eightEtPoint, @NonNull AppCompatEditText fiveEtPoint,
      @NonNull AppCompatEditText fourEtPoint, @NonNull View hrLine,
      @NonNull LinearLayout llGameType, @NonNull AppCompatEditText nineEtPoint,
      @NonNull AppCompatEditText oneEtPoint, @NonNull AppCompatEditText sevenEtPoint,
      @NonNull AppCompatEditText sixEtPoint, @NonNull AppCompatEditText threeEtPoint,
      @NonNull AppCompatTextView tvGameSession, @NonNull AppCompatEditText twoEtPoint,
      @NonNull AppCompatEditText zeroEtPoint) {
    this.rootView = rootView;
    this.bid = bid;
    this.clSelectGameType = clSelectGameType;
    this.eightEtPoint = eightEtPoint;
    this.fiveEtPoint = fiveEtPoint;
    this.fourEtPoint = fourEtPoint;
    this.hrLine = hrLine;
    this.llGameType = llGameType;
    this.nineEtPoint = nineEtPoint;
    this.oneEtPoint = oneEtPoint;
    this.sevenEtPoint = sevenEtPoint;
    this.sixEtPoint = sixEtPoint;
    this.threeEtPoint = threeEtPoint;
    this.tvGameSession = tvGameSession;
    this.twoEtPoint = twoEtPoint;
    this.zeroEtPoint = zeroEtPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so the inflater returns this
    // layout's root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_single_digit, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast to ConstraintLayout happens
   * only after all fifteen lookups pass.
   */
  @NonNull
  public static FragmentSingleDigitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.bid;
      // Fetched as a plain View because its structure belongs to the included layout. The next
      // step wraps it in that layout's binding.
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Runs before clSelectGameType is looked up, so any exception from the nested bind surfaces
      // ahead of missing ids that come later in this method.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.clSelectGameType;
      CardView clSelectGameType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectGameType == null) {
        break missingId;
      }

      id = R.id.eightEtPoint;
      AppCompatEditText eightEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (eightEtPoint == null) {
        break missingId;
      }

      id = R.id.fiveEtPoint;
      AppCompatEditText fiveEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (fiveEtPoint == null) {
        break missingId;
      }

      id = R.id.fourEtPoint;
      AppCompatEditText fourEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (fourEtPoint == null) {
        break missingId;
      }

      id = R.id.hr_line;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.llGameType;
      LinearLayout llGameType = ViewBindings.findChildViewById(rootView, id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.nineEtPoint;
      AppCompatEditText nineEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (nineEtPoint == null) {
        break missingId;
      }

      id = R.id.oneEtPoint;
      AppCompatEditText oneEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (oneEtPoint == null) {
        break missingId;
      }

      id = R.id.sevenEtPoint;
      AppCompatEditText sevenEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (sevenEtPoint == null) {
        break missingId;
      }

      id = R.id.sixEtPoint;
      AppCompatEditText sixEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (sixEtPoint == null) {
        break missingId;
      }

      id = R.id.threeEtPoint;
      AppCompatEditText threeEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (threeEtPoint == null) {
        break missingId;
      }

      id = R.id.tvGameSession;
      AppCompatTextView tvGameSession = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSession == null) {
        break missingId;
      }

      id = R.id.twoEtPoint;
      AppCompatEditText twoEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (twoEtPoint == null) {
        break missingId;
      }

      // If zeroEtPoint is the only view missing, all fourteen earlier lookups succeed and the
      // thrown message names R.id.zeroEtPoint.
      id = R.id.zeroEtPoint;
      AppCompatEditText zeroEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (zeroEtPoint == null) {
        break missingId;
      }

      // Passes binding_bid, not the raw bid view, as the second argument.
      return new FragmentSingleDigitBinding((ConstraintLayout) rootView, binding_bid,
          clSelectGameType, eightEtPoint, fiveEtPoint, fourEtPoint, hrLine, llGameType, nineEtPoint,
          oneEtPoint, sevenEtPoint, sixEtPoint, threeEtPoint, tvGameSession, twoEtPoint,
          zeroEtPoint);
    }
    // The resource name replaces the bare integer id in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
