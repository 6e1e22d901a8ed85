/*
 * RecyclerView adapter that renders a binary income report, one row per BinaryIncomeReportModel.
 * onCreateViewHolder inflates binary_income_report_item_layout, and the holder looks up its ten
 * text views once. onBindViewHolder then reads ten string fields from the model at the given
 * position and pushes them into those views through setData. The list is kept by reference, so
 * changing it requires notifying the adapter.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.BinaryIncomeReportModel;

import java.util.List;

public class BinaryIncomeReportAdapter extends RecyclerView.Adapter<BinaryIncomeReportAdapter.ViewHolder> {

    /**
     * Must be non-null; its size is the row count, and positions from RecyclerView index into it.
     */
    private List<BinaryIncomeReportModel> binaryIncomeReportModelList;

    public BinaryIncomeReportAdapter(List<BinaryIncomeReportModel> binaryIncomeReportModelList) {
        this.binaryIncomeReportModelList = binaryIncomeReportModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // it here would conflict with that.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.binary_income_report_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each value is read separately by position; the left and right carry values come from
        // getLeftcarryapv and getRightcarryapv.
        String sno = binaryIncomeReportModelList.get(position).getSno();
        String from = binaryIncomeReportModelList.get(position).getFrom();
        String to = binaryIncomeReportModelList.get(position).getTo();
        String userId = binaryIncomeReportModelList.get(position).getUserid();
        String pair = binaryIncomeReportModelList.get(position).getPair();
        String totalLeft = binaryIncomeReportModelList.get(position).getTotalleft();
        String totalRight = binaryIncomeReportModelList.get(position).getTotalright();
        String leftCarry = binaryIncomeReportModelList.get(position).getLeftcarryapv();
        String rightCarry = binaryIncomeReportModelList.get(position).getRightcarryapv();
        String matchingIncome = binaryIncomeReportModelList.get(position).getMatchingincome();
        // setData takes ten positional strings, so the order here must match its parameter list or
        // values land in the wrong columns.
        holder.setData(sno, from, to, userId, pair, totalLeft, totalRight, leftCarry, rightCarry, matchingIncome);
    }

    @Override
    public int getItemCount() {
        return binaryIncomeReportModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Text views are cached per holder, so findViewById runs once per inflated row, not on
         * every bind.
         */
        private TextView tvsno,tvfrom,tvto,tvuserid,tvpair,tvtotalleft,tvtotalright,tvleftcarrypv,tvrightcarrypv,tvmatchingincome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvsno = itemView.findViewById(R.id.tvsno);
            tvfrom = itemView.findViewById(R.id.tvfromdate);
            tvto = itemView.findViewById(R.id.tvtodate);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvpair = itemView.findViewById(R.id.tvpair);
            tvtotalleft = itemView.findViewById(R.id.tvtotalleft);
            tvtotalright = itemView.findViewById(R.id.tvtotalright);
            // The carry views use IDs ending in PV while the from and to views use tvfromdate and
            // tvtodate, so the IDs do not follow the field names one to one.
            tvleftcarrypv = itemView.findViewById(R.id.tvleftcarryPV);
            tvrightcarrypv = itemView.findViewById(R.id.tvrightcarryPV);
            tvmatchingincome = itemView.findViewById(R.id.tvmatchingincome);
        }

        /**
         * Private, but still callable from the outer adapter, because Java lets an enclosing class
         * reach an inner class's private members.
         */
        private void setData(String sno, String from, String to, String userId, String pair, String totalLeft, String totalRight, String leftCarry, String rightCarry, String matchingIncome) {
            tvsno.setText(sno);
            tvfrom.setText(from);
            tvto.setText(to);
            tvuserid.setText(userId);
            tvpair.setText(pair);
            tvtotalleft.setText(totalLeft);
            tvtotalright.setText(totalRight);
            tvleftcarrypv.setText(leftCarry);
            tvrightcarrypv.setText(rightCarry);
            tvmatchingincome.setText(matchingIncome);
        }
    }
}
