/*
 * Shows one row_jodi_jackpot row per BidDataBody digit, each with a points field, and keeps
 * running totals in two caller-owned text views: how many digits have points and what those points
 * add up to. Entered points live in a map keyed by the digit text, which survives view recycling
 * and is written back into each row on bind. Each edit also updates the item's bidding points in
 * bidItems. Each bound EditText is handed to the fragment's adapterEditTextValues.
 */
package com.dorsanex.adapter.jackpot_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.constant.DigitInputFilter;
import com.dorsanex.modal.game_bid_data.BidDataBody;
import com.dorsanex.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JodiJackpotBidAdapter extends RecyclerView.Adapter<JodiJackpotBidAdapter.ViewHolder> {
    private Context mContext;
    private List<BidDataBody> bidItems = new ArrayList<>();
    DigitInputFilter digitInputFilter;
    /**
     * Maps each digit's text to the points string typed for it. Only non-empty entries are kept,
     * so the map's size is the bid count shown in tvBids.
     */
    Map<String, String> map = new HashMap<>();
    TextView tvBids;
    TextView tvPoint;
    JodiJackpotFragment_Jackpot jodiJackpotFragment_jackpot;

    public JodiJackpotBidAdapter(Context mContext, TextView tvBids, TextView tvPoint, List<BidDataBody> bidItems, DigitInputFilter digitInputFilter, JodiJackpotFragment_Jackpot jodiJackpotFragment_jackpot) {
        this.mContext = mContext;
        this.bidItems = bidItems;
        this.digitInputFilter = digitInputFilter;
        this.tvBids = tvBids;
        this.tvPoint = tvPoint;
        this.jodiJackpotFragment_jackpot = jodiJackpotFragment_jackpot;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.row_jodi_jackpot, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.etPoints.setFilters(new InputFilter[]{digitInputFilter});
        holder.tvDigits.setText("" + bidItems.get(position).getBidDigit());
        // The old watcher must be detached before the setText below. Otherwise restoring this
        // row's text would fire a watcher still tied to the previous position and overwrite that
        // digit's map entry and item points.
        if (holder.pointsWatcher != null) {
            holder.etPoints.removeTextChangedListener(holder.pointsWatcher);
        }
        String digitKey = holder.tvDigits.getText().toString();
        // Restores this digit's saved points, or empties the field so a recycled view does not
        // show another digit's value.
        holder.etPoints.setText(map.containsKey(digitKey) ? map.get(digitKey) : "");

        jodiJackpotFragment_jackpot.adapterEditTextValues(holder.etPoints);

        holder.pointsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String points = s.toString().trim();
                // Points containing a comma, a dot or a minus sign only trigger a toast; the map,
                // the totals and the item are left as they were.
                if (points.contains(",") || points.contains(".") || points.contains("-")) {
                    Toast.makeText(mContext, "Please enter valid point", Toast.LENGTH_SHORT).show();
                } else {
                    if (points.length() > 0) {
                        map.put(holder.tvDigits.getText().toString(),
                                points);
                    } else {
                        map.remove(holder.tvDigits.getText().toString());
                    }

                    // Both summary views are hidden while no digit has points and shown as soon as
                    // one does.
                    if (map.size() == 0) {
                        tvBids.setVisibility(View.INVISIBLE);
                        tvPoint.setVisibility(View.INVISIBLE);
                    } else {
                        tvBids.setVisibility(View.VISIBLE);
                        tvPoint.setVisibility(View.VISIBLE);
                    }
                    // Totals are recomputed from the whole map on each change. For example, digit
                    // 12 with "10" and digit 34 with "25" give 2 bids and 35 points.
                    tvBids.setText(String.valueOf(map.size()));
                    int totalPoint = 0;
                    for (String key : map.keySet()) {
                        totalPoint += Integer.parseInt(map.get(key));
                    }
                    tvPoint.setText(String.valueOf(totalPoint));
                    try {
                        String temp = s.toString();
                        if (!temp.isEmpty()) {
                            // The points are written to the item at the position captured at bind
                            // time. Empty text resets it to 0, and a parse failure is swallowed,
                            // so the item keeps its earlier value.
                            bidItems.get(position).setBiddingPoints(Integer.parseInt(temp));
                        } else {
                            bidItems.get(position).setBiddingPoints(0);
                        }
                    } catch (Exception ee) {
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etPoints.addTextChangedListener(holder.pointsWatcher);
    }

    @Override
    public int getItemCount() {
        return bidItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDigits;

        public EditText etPoints;
        /**
         * Holds the watcher currently attached to etPoints, kept so the next bind can remove it.
         */
        TextWatcher pointsWatcher;

        ViewHolder(View rootView) {
            super(rootView);
            tvDigits = rootView.findViewById(R.id.tvDigits);
            etPoints = rootView.findViewById(R.id.etPoints);

        }
    }

}
