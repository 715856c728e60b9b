/*
 * Shows a list of ABgameRatesItem entries in a RecyclerView, one row_game_rates row per item with
 * its game name and price. The list given to the constructor is held by reference, so getItemCount
 * and onBindViewHolder read it as it stands at each call. onCreateViewHolder builds a row, and
 * onBindViewHolder fills the row's two text views by position.
 */
package com.dorsanex.adapter.game_rates_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.response.ABgameRatesItem;

import java.util.List;

public class JackpotGameAdapter extends RecyclerView.Adapter<JackpotGameAdapter.ViewHolder> {
    private View.OnClickListener onClickListener;
    private Context mContext;
    private List<ABgameRatesItem> fundData;

    public JackpotGameAdapter(Context mContext, List<ABgameRatesItem> fundData) {
        this.mContext = mContext;
        this.fundData = fundData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters declared on the row's root are
        // not applied to the returned view.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.row_game_rates, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        ABgameRatesItem datum = fundData.get(i);
        // Concatenating with an empty string turns any value, null included, into text before it
        // is shown.
        holder.tvName.setText("" + datum.getGameName());
        holder.tvGameRate.setText("" + datum.getGamePrice());
    }

    @Override
    public int getItemCount() {
        return fundData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvGameRate;

        public ViewHolder(View rootView) {
            super(rootView);
            tvName = rootView.findViewById(R.id.tvName);
            tvGameRate = rootView.findViewById(R.id.tvGameRate);

        }
    }
}
