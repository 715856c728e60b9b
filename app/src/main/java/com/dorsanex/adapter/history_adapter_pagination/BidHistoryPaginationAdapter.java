/*
 * Renders bid history records as row_bid_history rows, one per BidHistoryData item. The list is
 * absent at first and is supplied through updateData, which replaces it and redraws everything;
 * clear empties that same list in place. onBindViewHolder formats the creation time twice through
 * TimeConverter and joins the provider name with the session. It also picks a status message and
 * colour from the numeric win status.
 */
package com.dorsanex.adapter.history_adapter_pagination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.response.BidHistoryData;
import com.dorsanex.utils.TimeConverter;

import java.util.List;

public class BidHistoryPaginationAdapter extends RecyclerView.Adapter<BidHistoryPaginationAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * This stays null until updateData is first called, and getItemCount reports 0 in that case.
     */
    private List<BidHistoryData> recordsItems;

    public BidHistoryPaginationAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * This replaces the held list reference rather than appending to it, so a caller paging in
     * more records must pass the full combined list.
     */
    public void updateData(List<BidHistoryData> recordsItems) {
        this.recordsItems = recordsItems;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bid_history, parent, false));
    }

    @Override
    public int getItemCount() {
        return recordsItems == null ? 0 : recordsItems.size();

    }

    /**
     * This empties the list object last passed to updateData, so the caller's own list is emptied
     * too. It needs updateData to have set a non-null list first.
     */
    public void clear() {
        recordsItems.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BidHistoryData datum = recordsItems.get(position);
        holder.tv_bidtime.setText(TimeConverter.getOnlyTime(datum.getCreatedAt()));
        // The same createdAt value feeds both the short time label and the full transaction time,
        // which is prefixed with the transaction_time string.
        holder.tvTransactionTime.setText(mContext.getString(R.string.transaction_time) + TimeConverter.convertTimestampToFormattedTime(datum.getCreatedAt()));
        holder.tvGameType.setText("" + datum.getGameTypeName());
        try {
            // A session of null or the literal text "null" shows only the provider name. A null
            // session makes equals throw, and the catch falls back to the same provider-only text.
            // Otherwise, for provider "Main" and session "Open", the row shows "Main (Open)".
            if (datum.getGameSession().equals("null") || datum.getGameSession() == null) {
                holder.tvProviderName.setText("" + datum.getProviderName());
            } else {
                holder.tvProviderName.setText(datum.getProviderName() + " (" + datum.getGameSession() + ")");
            }

        } catch (Exception e) {
            holder.tvProviderName.setText("" + datum.getProviderName());
        }

        holder.tvGameDigit.setText("" + datum.getBidDigit());
        // A win status of 0 means the result is still awaited (black text), 1 means a loss (red),
        // and 5 means a win (green), with the win points in brackets such as [90]. Any other value
        // changes neither the text nor the colour.
        if (datum.getWinStatus() == 0) {
            holder.winStatus.setText("Waiting for Result \u270B\uD83C\uDFFB");
            holder.winStatus.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (datum.getWinStatus() == 1) {
            holder.winStatus.setText("Better Luck Next Time \uD83D\uDC4E\uD83C\uDFFB");
            holder.winStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (datum.getWinStatus() == 5) {
            holder.winStatus.setText("[" + datum.getGameWinPoints() + "] You Win in this Bid \uD83D\uDC4D\uD83C\uDFFB");
            holder.winStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        holder.tvBidPoint.setText("" + datum.getBiddingPoints());
        holder.tvBidId.setText(datum.getBidId());
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBidPoint;
        private TextView tvBidId;
        private TextView tv_bidtime;
        private TextView tvGameType;
        private TextView tvGameDigit;
        private TextView tvProviderName;
        private TextView winStatus;
        private TextView tvTransactionTime;
        private ImageView imgStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvBidPoint = itemView.findViewById(R.id.tvBidPoint);
            tvBidId = itemView.findViewById(R.id.tvBidId);
            tv_bidtime = itemView.findViewById(R.id.tv_bidtime);
            tvGameType = itemView.findViewById(R.id.tvGameType);
            tvGameDigit = itemView.findViewById(R.id.tvGameDigit);
            tvProviderName = itemView.findViewById(R.id.tvProviderName);
            winStatus = itemView.findViewById(R.id.winStatus);
            tvTransactionTime = itemView.findViewById(R.id.tvTransactionTime);
        }
    }
}
