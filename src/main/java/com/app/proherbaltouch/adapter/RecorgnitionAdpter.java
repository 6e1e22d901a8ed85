/*
 * Shows a list of income records in a RecyclerView, one row per RecorgnitionResponseModel.
 * onCreateViewHolder inflates the row layout, and MyView looks up its eight TextViews once.
 * onBindViewHolder then reads the record at the given position and passes its eight string fields
 * to MyView.sendData, which writes each one into its view. The list given to the constructor is
 * kept by reference, so the row count and the row contents follow whatever that list holds when
 * the RecyclerView next asks.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.RecorgnitionResponseModel;

import java.util.List;

public class RecorgnitionAdpter extends RecyclerView.Adapter<RecorgnitionAdpter.MyView> {
    /**
     * The list is assigned, not copied, so later changes to it reach the screen only after the
     * adapter is told of them through the RecyclerView notify calls.
     */
    List<RecorgnitionResponseModel> datalist;

    public RecorgnitionAdpter(List<RecorgnitionResponseModel> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row layout's own layout params and
        // leaves attaching the row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recorgnitionlyout,parent,false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
   // Arguments follow the order of sendData, not of the model. The direct income fills the Amount
   // view and the payable amount fills the NetIncome view.
   holder.sendData(datalist.get(position).getSn(),
           datalist.get(position).getUserid(),datalist.get(position).getFromuserid(),
           datalist.get(position).getDirectincome(),datalist.get(position).getAdmincharge(),
           datalist.get(position).getTdscharge(),datalist.get(position).getPaybleamount(),
           datalist.get(position).getEntrydate());
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the constructor's list, so that list must not be null.
        return datalist.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        /**
         * sendData fills Date from the entry date, and it fills Amount and NetIncome from the
         * values the binding passes in.
         */
        TextView Id,UserId,FromUserId,Date,Amount,AdminCharge,TdsCharge,NetIncome;
        public MyView(@NonNull View itemView) {
            super(itemView);
            this.Id=itemView.findViewById(R.id.Re_Id);
            this.UserId=itemView.findViewById(R.id.Re_UserId);
            this.FromUserId=itemView.findViewById(R.id.Re_FromId);
            this.Amount=itemView.findViewById(R.id.Amount);
            this.AdminCharge=itemView.findViewById(R.id.Re_AdminCharge);
            this.TdsCharge=itemView.findViewById(R.id.TDSCharge);
            this.NetIncome=itemView.findViewById(R.id.NetIncome);
            this.Date=itemView.findViewById(R.id._ReDate);
        }
        /**
         * The values are set as given, in parameter order, with no number or date formatting, so a
         * caller must pass them in exactly this order.
         */
        public void sendData(String sno,String userId, String FrmUserId, String amount,String admincharge,String tds,String netAmount,String date){
            this.Id.setText(sno);
            this.UserId.setText(userId);
            this.FromUserId.setText(FrmUserId);
            this.Amount.setText(amount);
            this.AdminCharge.setText(admincharge);
            this.TdsCharge.setText(tds);
            this.NetIncome.setText(netAmount);
            this.Date.setText(date);
        }
    }


}
