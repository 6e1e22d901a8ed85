/*
 * RecyclerView adapter that shows one row per active magical bonus record, inflating
 * activemagicalreportlyout for each row and copying six string fields from the model into its text
 * views. The adapter keeps the list it was given, so later changes to that list appear only after
 * the caller notifies the adapter.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.ActiveMegicalBonusModel;

import java.util.List;

public class ActiveMagicalBonusAdpter extends RecyclerView.Adapter<ActiveMagicalBonusAdpter.MyView> {
    /**
     * Held by reference and must be non-null, since getItemCount calls size on it.
     */
    List<ActiveMegicalBonusModel> datalist;

    public ActiveMagicalBonusAdpter(List<ActiveMegicalBonusModel> datalist) {
        this.datalist = datalist;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activemagicalreportlyout, parent, false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {
        // The model's paybleamount is shown in the MatchingIncome view, and pair is passed fifth,
        // after the two dates, so the argument order must match SendData's parameters.
        holder.SendData(datalist.get(position).getSno(),
                datalist.get(position).getUserID(),
                datalist.get(position).getFromdate(),
                datalist.get(position).getTodate(),
                datalist.get(position).getPair(),
                datalist.get(position).getPaybleamount());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        TextView Sno;
        TextView UserId;
        TextView Pair;
        TextView FromDate;
        TextView ToDate;
        TextView LeftCarry;
        TextView RightCarry;
        TextView TotalLeft;
        TextView TotalRight;
        TextView MatchingIncome;


        public MyView(@NonNull View itemView) {
            super(itemView);
            Sno = itemView.findViewById(R.id.Sno);
            UserId = itemView.findViewById(R.id.UserId);
            Pair = itemView.findViewById(R.id.Pair);
            FromDate = itemView.findViewById(R.id.FromDate);
            ToDate = itemView.findViewById(R.id.ToDate);
            MatchingIncome = itemView.findViewById(R.id.MatchingIncome);

        }

        /**
         * All arguments are positional strings, so swapping two at the call site still compiles
         * and shows values in the wrong columns.
         */
        public void SendData(String sno, String userid, String fromdate, String todate, String pair, String payble_amount) {
            Sno.setText(sno);
            UserId.setText(userid);
            FromDate.setText(fromdate);
            ToDate.setText(todate);
            Pair.setText(pair);
            MatchingIncome.setText(payble_amount);

        }
    }

}
