/*
 * Shows one direct-team member per row in eleven text fields: the member's id and name, sponsor
 * id, gender, mobile, address, registration date, parent id and name, status and standing
 * position. onBindViewHolder reads the model at the row's position from the caller's list, and
 * setData copies each string into its view. Rows have no click action.
 */
package com.app.proherbaltouch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.R;
import com.app.proherbaltouch.model.DirectTeamModel;

import java.util.List;

public class DirectTeamAdapter extends RecyclerView.Adapter<DirectTeamAdapter.ViewHolder> {

    private List<DirectTeamModel> directTeamModelList;

    public DirectTeamAdapter(List<DirectTeamModel> directTeamModelList) {
        this.directTeamModelList = directTeamModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.direct_team_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DirectTeamModel model = directTeamModelList.get(position);
        // The argument order must match setData's parameters exactly. All are Strings, so a swap
        // still compiles and shows values in the wrong views.
        holder.setData(model.getUserId(), model.getUserName(), model.getSponserId(), model.getGender(),
                model.getMobile(), model.getAddress(), model.getRegDate(), model.getParentUserId(),
                model.getParentname(), model.getStatus1(), model.getStandingPosition());
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list must not be null.
        return directTeamModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are found once in the constructor and reused on each rebind.
         */
        private TextView tvuserid,tvusername,tvsponserid,tvgender,tvmobile,tvaddress,tvregdate,tvparentuserid,tvparentname,tvstatus,tvposition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvuserid = itemView.findViewById(R.id.tvuserid);
            tvusername = itemView.findViewById(R.id.tvusername);
            tvsponserid = itemView.findViewById(R.id.tvsponserid);
            tvgender = itemView.findViewById(R.id.tvgender);
            tvmobile = itemView.findViewById(R.id.tvmobile);
            tvaddress = itemView.findViewById(R.id.tvaddress);
            tvregdate = itemView.findViewById(R.id.tvregdate);
            tvparentuserid = itemView.findViewById(R.id.tvparentuserid);
            tvparentname = itemView.findViewById(R.id.tvparentname);
            tvstatus = itemView.findViewById(R.id.tvstatus);
            tvposition = itemView.findViewById(R.id.tvposition);
        }

        /**
         * The parameters are in the same order as the bind call above; each parameter fills the
         * view of the same name.
         */
        private void setData(String userId, String userName, String sponserId, String gender, String mobile, String address, String regDate, String parentUserId, String parentName, String status, String position) {
            tvuserid.setText(userId);
            tvusername.setText(userName);
            tvsponserid.setText(sponserId);
            tvgender.setText(gender);
            tvmobile.setText(mobile);
            tvaddress.setText(address);
            tvregdate.setText(regDate);
            tvparentuserid.setText(parentUserId);
            tvparentname.setText(parentName);
            tvstatus.setText(status);
            tvposition.setText(position);
        }
    }
}
