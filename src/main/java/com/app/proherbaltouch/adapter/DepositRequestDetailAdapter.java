/*
 * Each bound row shows the serial number, user id, amount, payment mode, transaction id, narration
 * and receipt value as text. A click on the row opens ViewDepositRecieptActivity with that row's
 * receipt and serial number as extras. The adapter holds the caller's list directly, so a row
 * shows the list's content as it was when the row was bound.
 */
package com.app.proherbaltouch.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.ViewDepositRecieptActivity;
import com.app.proherbaltouch.model.DepositRequestDetailModel;

import java.util.List;

/**
 * Shows one deposit request per row. A click on a row opens its receipt.
 */
public class DepositRequestDetailAdapter extends RecyclerView.Adapter<DepositRequestDetailAdapter.ViewHolder> {

    private List<DepositRequestDetailModel> depositRequestDetailModels;

    public DepositRequestDetailAdapter(List<DepositRequestDetailModel> depositRequestDetailModels) {
        this.depositRequestDetailModels = depositRequestDetailModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deposit_request_detail_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's model. The listener
        // uses the model, not the position, so it keeps pointing at the row that was bound.
        final DepositRequestDetailModel model = depositRequestDetailModels.get(position);
        holder.setData(model.getSno(), model.getUserId(), model.getAmount(), model.getPaymentMode(),
                model.getOnlineTransactionId(), model.getNarration(), model.getImg());
        // Set on every bind, replacing the listener left from the holder's previous row, so a
        // recycled view never opens another row's receipt.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ViewDepositRecieptActivity.class);
                // The receiving activity has to read these exact keys, "reciept" and "sno",
                // spelling included.
                intent.putExtra("reciept", model.getImg());
                intent.putExtra("sno", model.getSno());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list must not be null.
        return depositRequestDetailModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvsno,tvuserid,tvamount,tvpaymentmode,tvtransactionid,tvnarration,tvreciept;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are found once per holder and reused on each rebind.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvpaymentmode = itemView.findViewById(R.id.tvpaymentmode);
            tvtransactionid = itemView.findViewById(R.id.tvtransactionid);
            tvnarration = itemView.findViewById(R.id.tvnarration);
            tvreciept = itemView.findViewById(R.id.tvreciept);
        }

        private void setData(String sno, String userId, String amount, String paymentMode, String transactionId, String narration, String reciept) {
            tvsno.setText(sno);
            tvuserid.setText(userId);
            tvamount.setText(amount);
            tvpaymentmode.setText(paymentMode);
            tvtransactionid.setText(transactionId);
            tvnarration.setText(narration);
            // The receipt field is shown as its raw string; nothing here loads it as an image.
            tvreciept.setText(reciept);
        }
    }
}
