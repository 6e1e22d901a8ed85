/*
 * Lists withdrawal request records in a RecyclerView, one row per WidthrawlRequestDetailModel.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its ten TextViews once.
 * onBindViewHolder then reads the model at the given position and passes its ten string values to
 * sendData, which writes each into its view unchanged. The adapter keeps the caller's list by
 * reference and reads it each time a row is bound or counted. A change to that list shows only
 * after the RecyclerView is notified.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.WidthrawlRequestDetailModel;

import java.util.List;

public class WidthrawlRequestDetailAdapter extends RecyclerView.Adapter<WidthrawlRequestDetailAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy, and it must not be null because getItemCount
     * reads its size directly.
     */
    private List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels;

    public WidthrawlRequestDetailAdapter(List<WidthrawlRequestDetailModel> widthrawlRequestDetailModels) {
        this.widthrawlRequestDetailModels = widthrawlRequestDetailModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row layout's params and leaves
        // attaching the row to RecyclerView.
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.widthrawl_request_detail_item_layout,parent,false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The serial number is the model's sNo. The other values follow the parameter order of
        // sendData.
        holder.sendData(widthrawlRequestDetailModels.get(position).getsNo(),
                widthrawlRequestDetailModels.get(position).getMentionDate(),
                widthrawlRequestDetailModels.get(position).getApproveDate(),
                widthrawlRequestDetailModels.get(position).getAmount(),
                widthrawlRequestDetailModels.get(position).getTDSCharge(),
                widthrawlRequestDetailModels.get(position).getAdminCharge(),
                widthrawlRequestDetailModels.get(position).getNetAmount(),
                widthrawlRequestDetailModels.get(position).getStatus(),
                widthrawlRequestDetailModels.get(position).getPaymentMode(),
                widthrawlRequestDetailModels.get(position).getTransactionId());
    }

    @Override
    public int getItemCount() {
        // One row per model; an empty list shows no rows.
        return widthrawlRequestDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The views are found once in the constructor and kept, so binding a recycled row only
         * sets text.
         */
        private TextView tvsno,tvDateofRequest,tvApproveDate,tvTotalAmount,tvTDSCharge,tvAdminCharge,
                tvNetAmount,tvStatus,tvMode,tvTransactionId;

        /**
         * Each id must exist in widthrawl_request_detail_item_layout, or the matching field stays
         * null and sendData fails on it.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvDateofRequest=itemView.findViewById(R.id.tvDateofRequest);
            tvApproveDate=itemView.findViewById(R.id.ApproveDate);
            tvTotalAmount=itemView.findViewById(R.id.TotalAmount);
            tvTDSCharge=itemView.findViewById(R.id.TDSCharge);
            tvAdminCharge=itemView.findViewById(R.id.AdminCharge);
            tvNetAmount=itemView.findViewById(R.id.NetAmount);
            tvStatus=itemView.findViewById(R.id.Status);
            tvMode=itemView.findViewById(R.id.Mode);
            tvTransactionId=itemView.findViewById(R.id.TransactionId);

        }
        /**
         * Parameters are positional, so the request date, approval date, total, TDS, admin charge,
         * net amount, status, mode and transaction id must arrive in this order. Swapping two of
         * them puts values under the wrong labels with no error.
         */
        public void sendData(String sno,String mentiondate,String approvedate,String tamount,String tds,
                             String adminc,String netA,String status,String mode,String transid){
            tvsno.setText(sno);
            tvDateofRequest.setText(mentiondate);
            tvApproveDate.setText(approvedate);
            tvTotalAmount.setText(tamount);
            tvTDSCharge.setText(tds);
            tvAdminCharge.setText(adminc);
            tvNetAmount.setText(netA);
            tvStatus.setText(status);
            tvMode.setText(mode);
            tvTransactionId.setText(transid);
        }
    }
}
