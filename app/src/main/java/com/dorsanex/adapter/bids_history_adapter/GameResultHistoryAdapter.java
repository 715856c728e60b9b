package com.dorsanex.adapter.bids_history_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.history_data_modal.jackpotresulthistory.GameResultHistory;

import java.util.ArrayList;

/**
 * Lists declared results per provider. It starts with an empty list, so it shows no rows until
 * update is called.
 */
public class GameResultHistoryAdapter extends RecyclerView.Adapter<GameResultHistoryAdapter.ViewHolder> {
    private Context mContext;

    private ArrayList<GameResultHistory> fundData = new ArrayList<>();

    public GameResultHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    public void update(ArrayList<GameResultHistory> fundData) {
        this.fundData = fundData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.row_bid_game_result_history, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        holder.tvProviderName.setText("" + fundData.get(i).getProviderName());
        holder.tvGameResult.setText("" + fundData.get(i).getDeclareResult());

    }

    @Override
    public int getItemCount() {
        return fundData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProviderName;
        private TextView tvGameResult;

        public ViewHolder(View rootView) {
            super(rootView);
            tvProviderName = rootView.findViewById(R.id.tvProviderName);
            tvGameResult = rootView.findViewById(R.id.tvGameResult);
        }
    }
}
