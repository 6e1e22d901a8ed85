/*
 * Binds each EPinReportModel to a row of seven text views: serial number, E-Pin number, generating
 * user id, used id, amount, status and date. The adapter stores the caller's list without copying
 * it, so whichever report supplies the list decides the rows. Nothing here filters, sorts or
 * formats them.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.EPinReportModel;

import java.util.List;

/**
 * Shows one E-Pin per row. Used by both the E-Pin report and the E-Pin transfer report.
 */
public class EPinReportAdapter extends RecyclerView.Adapter<EPinReportAdapter.ViewHolder> {

    private List<EPinReportModel> ePinReportModelList;

    public EPinReportAdapter(List<EPinReportModel> ePinReportModelList) {
        this.ePinReportModelList = ePinReportModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.e_pin_report_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EPinReportModel model = ePinReportModelList.get(position);
        // The argument order must match setData's parameters. All are Strings, so a swap still
        // compiles and shows values in the wrong views.
        holder.setData(model.getSNo(), model.getEpinno(), model.getGenratedUserId(), model.getUsedId(),
                model.getAmount(), model.getStatus(), model.getDate());
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list must not be null.
        return ePinReportModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvsno,tvepinno,tvgenrateduserid,tvusedid,tvamount,tvstatus,tvdate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are found once per holder and reused on each rebind.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvepinno = itemView.findViewById(R.id.tvepinno);
            tvgenrateduserid = itemView.findViewById(R.id.tvgenrateduserid);
            tvusedid = itemView.findViewById(R.id.tvusedid);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvstatus = itemView.findViewById(R.id.tvstatus);
            tvdate = itemView.findViewById(R.id.tvdate);
        }

        /**
         * Each parameter fills the view of the same name, and the values are shown unchanged.
         */
        private void setData(String sno, String epinNo, String genratedUserId, String usedId, String amount, String status, String date) {
            tvsno.setText(sno);
            tvepinno.setText(epinNo);
            tvgenrateduserid.setText(genratedUserId);
            tvusedid.setText(usedId);
            tvamount.setText(amount);
            tvstatus.setText(status);
            tvdate.setText(date);
        }
    }
}
