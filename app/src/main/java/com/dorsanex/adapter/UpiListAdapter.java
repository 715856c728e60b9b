/*
 * Lists payment options for AddFundActivity, one row per UpiData with its title and five tappable
 * icons. Each tap calls userSelectPayment on the hosting activity with the row's title and a
 * payment type, so the adapter keeps no selection of its own. The context must be an
 * AddFundActivity, or a tap throws ClassCastException.
 */
package com.dorsanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.UpiData;
import com.dorsanex.ui.activity.AddFundActivity;

import java.util.ArrayList;

public class UpiListAdapter extends RecyclerView.Adapter<UpiListAdapter.ViewHolder> {

    private Context mContext;
    ArrayList<UpiData>list=new ArrayList<>();

    /**
     * Uses the passed list directly, and getItemCount reads its size, so null is not accepted.
     */
    public UpiListAdapter(Context context, ArrayList<UpiData> upiList){
        this.mContext=context;
        this.list=upiList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the stored context. attachToRoot is false so RecyclerView adds the row
        // itself.
        View rootView= LayoutInflater.from(mContext).inflate(R.layout.adapter_upi_list, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Joining to "" means a null title shows as the text "null" instead of failing.
        UpiData upiData=list.get(position);
        holder.tvUpiName.setText(""+upiData.getTitle());

        // The four app icons pass the row's first feature, its payment type. Only the bank icon
        // differs, sending the fixed method "bank".
        holder.ivPhonePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddFundActivity)mContext).userSelectPayment(list.get(position).getTitle(),(String) upiData.getFeatures().get(0));
            }
        });

        holder.ivGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddFundActivity)mContext).userSelectPayment(list.get(position).getTitle(),(String) upiData.getFeatures().get(0));
            }
        });

        holder.ivPaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddFundActivity)mContext).userSelectPayment(list.get(position).getTitle(),(String) upiData.getFeatures().get(0));
            }
        });

        holder.ivBhimApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddFundActivity)mContext).userSelectPayment(list.get(position).getTitle(),(String) upiData.getFeatures().get(0));
            }
        });

        holder.ivBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddFundActivity)mContext).userSelectPayment(list.get(position).getTitle(),"bank");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvUpiName;
        private ImageView ivPhonePay,ivBank,ivGooglePay,ivPaytm,ivBhimApp;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUpiName=itemView.findViewById(R.id.tvUpiName);
            ivPhonePay=itemView.findViewById(R.id.ivPhonePay);
            ivBank=itemView.findViewById(R.id.ivBank);
            ivGooglePay=itemView.findViewById(R.id.ivGooglePay);
            ivPaytm=itemView.findViewById(R.id.ivPaytm);
            ivBhimApp=itemView.findViewById(R.id.ivBhimApp);


        }
    }
}
