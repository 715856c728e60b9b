/*
 * Shows passbook records as rows of a list, each with its running amount, description, formatted
 * creation time and a signed, coloured transaction amount. A caller hands in records through
 * updateData, which redraws every row. The list starts empty, and a null list counts as zero rows.
 */
package com.dorsanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.response.PassbookRecords;
import com.dorsanex.utils.TimeConverter;

import java.util.ArrayList;
import java.util.List;

public class PassBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PassbookRecords> recordsItems = new ArrayList<>();
    public PassBookAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list without copying it. Null is accepted because getItemCount then
     * reports zero.
     */
    public void updateData(List<PassbookRecords> list){
        this.recordsItems=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passbook, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return recordsItems == null ? 0 : recordsItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        populateItemRows((MyViewHolder) holder, position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_amount, tv_camount, tv_description, tv_date;

        public MyViewHolder(View view) {
            super(view);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_camount = view.findViewById(R.id.tv_camount);
            tv_description = view.findViewById(R.id.tv_description);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }

    private void populateItemRows(MyViewHolder holder, int position) {
        PassbookRecords datum = recordsItems.get(position);
        holder.tv_camount.setText("\u20B9 "+datum.getCurrentAmount());
        holder.tv_description.setText(datum.getDescription());
        holder.tv_date.setText(TimeConverter.convertTimestampToFormattedTime(datum.getCreatedAt()));
        // Filter types 1, 3, 4, 8 and 9 show the amount in red with a minus sign. Any other value,
        // for example 2, shows it in green with a plus sign. Both branches set the colour, so a
        // recycled row never keeps the previous row's colour.
        if(datum.getFilterType()==1 || datum.getFilterType()==3 || datum.getFilterType()==4 || datum.getFilterType()==8 || datum.getFilterType()==9){
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_amount.setText("-\u20B9"+datum.getTransactionAmount());
        }else{
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tv_amount.setText("+\u20B9"+datum.getTransactionAmount());
        }
    }

}
