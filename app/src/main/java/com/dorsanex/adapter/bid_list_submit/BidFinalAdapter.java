/*
 * Shows a read-only summary of bids, one row per BidDataBody with its digit and points. Every row
 * carries the same game session label. Data and session are fixed at construction, and there is no
 * update method, so a different list needs a new adapter.
 */
package com.dorsanex.adapter.bid_list_submit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.game_bid_data.BidDataBody;

import java.util.ArrayList;
import java.util.List;

public class BidFinalAdapter extends RecyclerView.Adapter<BidFinalAdapter.ViewHolder> {

    private List<BidDataBody> bidItems = new ArrayList<>();
    private Context mContext;
    private String gameSession;

    public BidFinalAdapter(Context context, List<BidDataBody> list, String GameSession) {
        this.mContext = context;
        this.bidItems = list;
        this.gameSession = GameSession;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_final_bid_game_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Joining to "" turns the values into text. If these getters returned int, setText would
        // treat the number as a string resource ID instead.
        holder.tvDigits.setText("" + bidItems.get(position).getBidDigit());
        holder.tvPoints.setText("" + bidItems.get(position).getBiddingPoints());
        // The label is the same on every row, since one session string covers the whole list.
        holder.tvGameType.setText(gameSession);
    }

    @Override
    public int getItemCount() {
        return bidItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDigits, tvPoints, tvGameType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDigits = itemView.findViewById(R.id.tvDigits);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvGameType = itemView.findViewById(R.id.tvGameType);
        }
    }


}
