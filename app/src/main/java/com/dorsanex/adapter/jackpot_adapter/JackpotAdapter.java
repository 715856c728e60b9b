/*
 * Lists jackpot providers as row_jackpot_game_ist rows showing a status title, a provider name and
 * a result, with the clock and play icons switched by each item's bid status. Tapping a row whose
 * bid status is true opens JackpotGameListActivity with that JackpotResult as the "PROVIDER"
 * extra. Tapping a row whose status is false opens a closed-game dialog built by DialogWarning
 * instead. The result list is held by reference from the constructor and read at bind time and at
 * click time.
 */
package com.dorsanex.adapter.jackpot_adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.modal.JackpotResult;
import com.dorsanex.ui.activity.jackpot.JackpotGameListActivity;

import java.util.List;

public class JackpotAdapter extends RecyclerView.Adapter<JackpotAdapter.ViewHolder> {
    private Context mContext;
    private List<JackpotResult> resultList;

    public JackpotAdapter(Context mContext, List<JackpotResult> resultList) {
        this.mContext = mContext;
        this.resultList = resultList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.row_jackpot_game_ist, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        JackpotResult resultData = resultList.get(i);
        holder.tvBattingStatus.setText(resultData.getTitle());
        try {
            // Color.parseColor throws for a malformed or missing colour string. The exception is
            // logged, and the title keeps whatever colour it already had.
            holder.tvBattingStatus.setTextColor(Color.parseColor(resultData.getTitleColor()));
        } catch (Exception e){
            e.printStackTrace();
        }
        holder.tvProviderName.setText(resultData.getProviderName());
        holder.tvGameResult.setText(resultData.getProviderResult());

        // An open bid gets the paused clock, the play icon and the orange round background; a
        // closed one gets grey icons and the close_round_shape background. Both branches set all
        // three views, so a recycled row shows only the current item's state.
        if (resultData.getBidStatus()){
            holder.ivClockImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.clockpause));
            holder.ivPlayImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_icon));
            holder.ivPlay.setBackground(mContext.getResources().getDrawable(R.drawable.round_shape_orange));
        } else {
            holder.ivClockImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.clock_gray));
            holder.ivPlayImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.baseline_play_circle_filled_gray_24));
            holder.ivPlay.setBackground(mContext.getResources().getDrawable(R.drawable.close_round_shape));
        }
        // The listener captures this bind's position and item, so it is replaced on each bind. The
        // bid status is read again at click time rather than taken from the bind.
        holder.itemView.setOnClickListener(v->{
            if (resultData.getBidStatus()){
                Intent intent = new Intent(mContext, JackpotGameListActivity.class);
                // The item is sent under the "PROVIDER" key; putExtra accepts it because
                // JackpotResult is Parcelable or Serializable.
                intent.putExtra("PROVIDER",resultList.get(i));
                mContext.startActivity(intent);
            }else {
                DialogWarning(mContext,resultData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBattingStatus,tvProviderName,tvGameResult;
        ImageView ivClockImage,ivPlayImage;
        RelativeLayout ivPlay;
        public ViewHolder(View rootView) {
            super(rootView);
            tvBattingStatus = rootView.findViewById(R.id.tvBettingStatus);
            tvProviderName = rootView.findViewById(R.id.tvProviderName);
            tvGameResult = rootView.findViewById(R.id.tvGameResult);
            ivClockImage = rootView.findViewById(R.id.ivClockImage);
            ivPlayImage = rootView.findViewById(R.id.ivPlayImage);
            ivPlay = rootView.findViewById(R.id.ivPlay);
        }
    }

    /**
     * Builds a new title-less dialog from dialog_starline_close on each call and fills it with the
     * item's BT and BRT values, the provider name and the title. Because setCancelable is false,
     * back presses and taps outside do not close it, so only the OK button dismisses it.
     */
    public void DialogWarning(Context context, JackpotResult starLineList) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame. The width then spans the screen and the height wraps the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_starline_close);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvBidTime = dialog.findViewById(R.id.tvBidTime);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvBidResultTime = dialog.findViewById(R.id.tvBidResultTime);
        TextView tvBidStatus = dialog.findViewById(R.id.tvBidStatus);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);

        tvBidTime.setText(""+starLineList.getBT());
        tvBidResultTime.setText(""+starLineList.getBRT());
        tvTitle.setText("Jackpot "+starLineList.getProviderName());
        tvBidStatus.setText(""+starLineList.getTitle());


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
