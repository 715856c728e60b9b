/*
 * Shows one row per result, with its provider name and result text read by position from a list
 * handed in at construction.
 */
package com.dorsanex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.databinding.RowBidGameResultHistoryBinding;
import com.dorsanex.modal.local.ResultHistoryRow;

import java.util.List;

/**
 * Lists declared results per provider, one row_bid_game_result_history row each.
 */
public class GameResultAdapter extends RecyclerView.Adapter<GameResultAdapter.ViewHolder> {

    /**
     * The constructor's list itself, never replaced or changed here; whoever changes it must
     * notify the adapter, and getItemCount follows its current size.
     */
    private final List<ResultHistoryRow> fundData;

    public GameResultAdapter(List<ResultHistoryRow> fundData) {
        this.fundData = fundData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ViewHolder(RowBidGameResultHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        holder.binding.tvProviderName.setText("" + fundData.get(i).getProviderName());
        holder.binding.tvGameResult.setText("" + fundData.get(i).getResult());
    }

    @Override
    public int getItemCount() {
        return fundData.size();
    }

    /**
     * Holds the row binding, so a rebind reuses its views without looking them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowBidGameResultHistoryBinding binding;

        public ViewHolder(RowBidGameResultHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
