/*
 * Binds a list of IncomeReportModel entries to RecyclerView rows, one income_report_item_layout
 * per entry. Each ViewHolder looks up its five TextViews once when it is created. onBindViewHolder
 * then reads serial number, user id, from-user id, direct income and entry date for the position
 * and passes them to setData in that order.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.IncomeReportModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always read
     * its current contents. Changes made to it must be followed by a notify call on the adapter.
     */
    private List<IncomeReportModel> incomeReportModelList;

    public IncomeReportAdapter(List<IncomeReportModel> incomeReportModelList) {
        this.incomeReportModelList = incomeReportModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add it twice.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.income_report_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All five values come from the same position, and they must be passed to setData in its
        // parameter order. They are all Strings, so a swap would compile and show values in the
        // wrong columns.
        String sno = incomeReportModelList.get(position).getSno();
        String userId = incomeReportModelList.get(position).getUserid();
        String fromUserId = incomeReportModelList.get(position).getFromuserid();
        String income = incomeReportModelList.get(position).getDirectincome();
        String date = incomeReportModelList.get(position).getEntrydate();
        holder.setData(sno, userId, fromUserId, income, date);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that binding indexes into, so every position
        // RecyclerView asks for is inside it.
        return incomeReportModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are looked up once per holder in the constructor, so binding a recycled row only
         * sets text and does not search the view tree again.
         */
        private TextView tvsno,tvuserid,tvfromuserid,tvincome,tvdate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvsno = itemView.findViewById(R.id.tvsno);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvfromuserid = itemView.findViewById(R.id.tvfromuserid);
            tvincome = itemView.findViewById(R.id.tvincome);
            tvdate = itemView.findViewById(R.id.tvdate);
        }

        /**
         * The method is private, but the enclosing adapter can still call it because ViewHolder is
         * its inner class.
         */
        private void setData(String sno, String userId, String fromUserId, String income, String date) {
            tvsno.setText(sno);
            tvuserid.setText(userId);
            tvfromuserid.setText(fromUserId);
            tvincome.setText(income);
            tvdate.setText(date);
        }
    }
}
