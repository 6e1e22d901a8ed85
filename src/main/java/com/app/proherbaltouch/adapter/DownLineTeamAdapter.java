/*
 * Shows one downline member per row: serial number, user id and name, parent user id, level,
 * status, registration date and activation date. Binding reads the model at the row's position and
 * passes its eight strings to setData, which sets each TextView. Rows have no click action, and
 * the list is the caller's own, not a copy.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.DownLineTeamModel;

import java.util.List;

public class DownLineTeamAdapter extends RecyclerView.Adapter<DownLineTeamAdapter.ViewHolder> {

    private List<DownLineTeamModel> downLineTeamModelList;

    public DownLineTeamAdapter(List<DownLineTeamModel> downLineTeamModelList) {
        this.downLineTeamModelList = downLineTeamModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.down_line_team_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownLineTeamModel model = downLineTeamModelList.get(position);
        // These eight arguments must keep setData's order. All are Strings, so a mismatch still
        // compiles and puts values in the wrong views.
        holder.setData(model.getsNo(), model.getUserId(), model.getUserName(), model.getParentUserId(),
                model.getUserLevel(), model.getStatus(), model.getRegDate(), model.getActivationDate());
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list must not be null.
        return downLineTeamModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvsno,tvuserid,tvusername,tvparentuserid,tvlevel,tvstatus,tvregdate,tvactivationdate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are found once per holder and reused on each rebind.
            tvsno = itemView.findViewById(R.id.tvsno);
            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvusername = itemView.findViewById(R.id.tvusername);
            tvparentuserid = itemView.findViewById(R.id.tvparentuserid);
            tvlevel = itemView.findViewById(R.id.tvlevel);
            tvstatus = itemView.findViewById(R.id.tvstatus);
            tvregdate = itemView.findViewById(R.id.tvregdate);
            tvactivationdate = itemView.findViewById(R.id.tvactivationdate);
        }

        /**
         * Each parameter fills the view of the same name; nothing here formats or checks the
         * values.
         */
        private void setData(String sno, String userId, String userName, String parentUserId, String level, String status, String regDate, String activationDate) {
            tvsno.setText(sno);
            tvuserid.setText(userId);
            tvusername.setText(userName);
            tvparentuserid.setText(parentUserId);
            tvlevel.setText(level);
            tvstatus.setText(status);
            tvregdate.setText(regDate);
            tvactivationdate.setText(activationDate);
        }
    }
}
