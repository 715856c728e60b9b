/*
 * Lists Starline game slots, each row showing title, provider name and result, with the title
 * tinted by a colour string from the data. A slot's bid status picks the icons and background and
 * decides what a tap does. An open slot starts StarLineGameListActivity with the slot under the
 * "PROVIDER" extra. A closed one shows a dialog with the slot's times. The list comes in once
 * through the constructor and is never replaced.
 */
package com.dorsanex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsanex.R;
import com.dorsanex.ui.activity.star_line.StarLineGameListActivity;
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineList;

import java.util.ArrayList;
import java.util.List;

public class StarLineTimeGameAdapter extends RecyclerView.Adapter<StarLineTimeGameAdapter.ViewHolder> {
    private Context mContext;
    private List<StarLineList> resultList=new ArrayList<>();

    /**
     * The list is kept as passed, and getItemCount calls size() on it, so it must not be null.
     */
    public StarLineTimeGameAdapter(Context mContext, List<StarLineList> list) {
        this.mContext=mContext;
        this.resultList=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_width and layout_height set on the row's root in XML are
        // not turned into layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_starlinegame_list, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StarLineList resultData=resultList.get(position);
        holder.tvBidStatus.setText(resultData.getTitle());
        holder.tvBidTime.setText(resultData.getProviderName());
        holder.tvBidResult.setText(resultData.getProviderResult());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. A missing or malformed title colour therefore fails
        // the bind.
        holder.tvBidStatus.setTextColor(Color.parseColor(resultData.getTitleColor()));
        // Both branches set all three visuals, so a recycled row never shows the other state's
        // icons.
        if(resultData.getBidStatus()){
            holder.ivOpen.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.play_icon));
            holder.ivClose.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.clock));
            holder.ivPlay.setBackground(mContext.getResources().getDrawable(R.drawable.round_shape_orange));
        }else{
            holder.ivOpen.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.baseline_play_circle_filled_gray_24));
            holder.ivClose.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.outline_cancel_24));
            holder.ivPlay.setBackground(mContext.getResources().getDrawable(R.drawable.close_round_shape));
        }
        // The click re-reads the bid status from the object captured at bind time, so the tap
        // follows the same status the row shows.
        holder.itemView.setOnClickListener(view -> {
            if(resultData.getBidStatus()){
                mContext.startActivity(new Intent(mContext,StarLineGameListActivity.class).putExtra("PROVIDER",resultList.get(position)));
            }else{
              DialogWarning(mContext,resultData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvBidStatus,tvBidTime,tvBidResult;
        private ImageView ivClose,ivOpen;
        private RelativeLayout ivPlay;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBidStatus=(TextView) itemView.findViewById(R.id.tvBidStatus);
            tvBidTime=(TextView) itemView.findViewById(R.id.tvBidTime);
            tvBidResult=(TextView) itemView.findViewById(R.id.tvBidResult);
            ivPlay=(RelativeLayout) itemView.findViewById(R.id.ivPlay);
            ivClose=(ImageView) itemView.findViewById(R.id.ivClose);
            ivOpen=(ImageView) itemView.findViewById(R.id.ivOpen);
        }
    }

   /**
    * Builds a new dialog on each call. Its window is transparent so the layout's own shape shows,
    * and it is full width and content height. setCancelable(false) keeps Back and outside taps
    * from closing it, leaving the OK button as the only way out. Values are joined to "" before
    * display, so a null getBT() or getBRT() prints as "null".
    */
   public void  DialogWarning(Context context, StarLineList starLineList){
       Dialog dialog = new Dialog(context);
       dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       dialog.setCancelable(false);
       dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
       dialog.setContentView(R.layout.dialog_starline_close);
       dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
       TextView tvBidTime=dialog.findViewById(R.id.tvBidTime);
       TextView tvTitle=dialog.findViewById(R.id.tvTitle);
       TextView tvBidResultTime=dialog.findViewById(R.id.tvBidResultTime);
       TextView  tvBidStatus=dialog.findViewById(R.id.tvBidStatus);
       Button btn_ok=dialog.findViewById(R.id.btn_ok);
       tvBidTime.setText(""+starLineList.getBT());
       tvBidResultTime .setText(""+starLineList.getBRT());
       tvTitle.setText("Starline " +starLineList.getProviderName());
       tvBidStatus .setText(""+starLineList.getTitle());
       btn_ok.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
       dialog.show();
   }



}
