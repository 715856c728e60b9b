/*
 * Shows pending bids, each with its digit, points, the current session type and a delete icon. The
 * hosting screen supplies one click listener shared by all delete icons. It replaces the list and
 * type through updateBid or updateBidType, each of which redraws every row. The list starts empty
 * and the type starts as an empty string.
 */
package com.dorsanex.adapter.bid_list_submit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.game_bid_data.BidDataBody;

import java.util.ArrayList;
import java.util.List;

public class BidSubmitAdapter extends RecyclerView.Adapter<BidSubmitAdapter.ViewHolder>  {

    private List<BidDataBody>bidItems=new ArrayList<>();
    private Context mContext;
    private View.OnClickListener onClickListener;
    String bidType="";

    public BidSubmitAdapter(Context context,View.OnClickListener listener){
        this.mContext=context;
        this.onClickListener=listener;
    }

    /**
     * Takes the caller's list without copying it, then redraws all rows.
     */
    public void updateBid(List<BidDataBody> list,String type){
        this.bidItems=list;
        this.bidType=type;
        notifyDataSetChanged();
    }

    public void updateBidType(String type){
        this.bidType=type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.row_bid_list_with_delete, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDigits.setText(""+bidItems.get(position).getBidDigit());
        holder.tvPoints.setText(""+bidItems.get(position).getBiddingPoints());
        holder.tvGameType.setText(bidType);
        // Only "Close", in any letter case, turns the label red. Anything else, including the
        // initial empty type, is green.
        if(bidType.equalsIgnoreCase("Close")){
            holder.tvGameType.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        else{
            holder.tvGameType.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // The row index goes in the tag so the shared listener can tell which bid to delete. It is
        // set again on each bind because recycled rows move to new positions.
        holder.btnDelete.setTag(position);
        holder.btnDelete.setOnClickListener(onClickListener);
    }


    @Override
    public int getItemCount() {
        return bidItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDigits,tvPoints,tvGameType;
        private ImageView btnDelete;
        public ViewHolder(@NonNull View view) {
            super(view);
            tvDigits=view.findViewById(R.id.tvDigits);
            tvPoints=view.findViewById(R.id.tvPoints);
            tvGameType=view.findViewById(R.id.tvGameType);
            btnDelete=view.findViewById(R.id.btnDelete);
        }
    }
}
