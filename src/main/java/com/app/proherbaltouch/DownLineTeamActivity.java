/*
 * Lists the signed-in user's downline team, filtered by a standing position chosen in a spinner.
 * onCreate fills the spinner with three id/label rows and sets up the list and a Retrofit proxy.
 * The Get Team button reads the selected id, calls GetDownlineTeam with the user name and that id
 * under a loading dialog, and replaces the list with renumbered rows when the reply is non-empty.
 * A BackgroundResult callback for the key "downlineteam" does the same mapping from Gson-parsed
 * text. In both paths the dialog field is dismissed once the reply has been handled.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.DonwlineTeamNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.DownLineTeamAdapter;
import com.app.proherbaltouch.adapter.SpinnerAdapter;
import com.app.proherbaltouch.model.DownLineTeamModel;
import com.app.proherbaltouch.model.SpinnerModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLineTeamActivity extends AppCompatActivity {
private RecyclerView recyclerView;
private Spinner spinner;
private User user;
private Dialog dialog;
private Button downlineGetTeam;
private MyWebService api;
/**
 * Unlike the list-filling steps, the dismiss here also runs when the data is null, so a null reply
 * still closes the dialog while keeping the old rows.
 */
BackgroundResult backgroundResult=new BackgroundResult() {
    @Override
    public void result(resultData result) {
        Gson gson=new Gson();
        if(result.getKey().equals("downlineteam")){
            if(result.getData()!=null) {
                DonwlineTeamNetworkModel[] networkModels=gson.fromJson(result.getData(),DonwlineTeamNetworkModel[].class);
                List<DownLineTeamModel> downLineTeamModelList=new ArrayList<>();
                int i=1;
                for(DonwlineTeamNetworkModel networkModel:networkModels){
                    // String.valueOf turns the level and activation date into text. If either
                    // getter returns a null reference, the row shows the word "null". Rows are
                    // numbered from 1.
                    downLineTeamModelList.add(new DownLineTeamModel(String.valueOf(i),networkModel.getUserid(),networkModel.getUsername(),networkModel.getParentUserId(),String.valueOf(networkModel.getUserlevel()),networkModel.getStatus(),networkModel.getRegDate(),String.valueOf(networkModel.getActivationdate()),networkModel.getParentname()));
                    i++;
                }
                DownLineTeamAdapter downLineTeamAdapter=new DownLineTeamAdapter(downLineTeamModelList);
                recyclerView.setAdapter(downLineTeamAdapter);
                downLineTeamAdapter.notifyDataSetChanged();
            }
            dialog.dismiss();
        }
    }
};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_line_team);
        ConstraintLayout layout = findViewById(R.id.down_line_team);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(animation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Downline Team");
        recyclerView = findViewById(R.id.dwonlinerecyclerView);
        spinner = findViewById(R.id.downlineSpinner);
        user = new User(this);
        api= MyWebService.retrofit.create(MyWebService.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The ids "0", "1" and "2" are the values later sent to the server. The first row is a
        // prompt, and nothing in the click handler stops its "0" from being sent.
        ArrayList<SpinnerModel> models = new ArrayList<>();
        models.add(new SpinnerModel("0", "Select Standing Position "));
        models.add(new SpinnerModel("1", "Left "));
        models.add(new SpinnerModel("2", "Right "));
        SpinnerAdapter arrayAdapter = new SpinnerAdapter(this, models);
        spinner.setAdapter(arrayAdapter);
        downlineGetTeam=findViewById(R.id.downlineGetTeam);
        downlineGetTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the tv_id TextView inside the selected row's view, not from
                // the models list, so this depends on SpinnerAdapter's row layout containing that
                // view. trim strips the spaces around the text.
                String standingPosition = ((TextView) spinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().trim();
                Call<List<DonwlineTeamNetworkModel>> call=api.GetDownlineTeam(user.getName(),standingPosition);
                // Shown before enqueue so both callbacks have a dialog to dismiss.
                dialog= LoadingDialog.ShowDialog(DownLineTeamActivity.this,false,dialog);
                call.enqueue(new Callback<List<DonwlineTeamNetworkModel>>() {
                    @Override
                    public void onResponse(Call<List<DonwlineTeamNetworkModel>> call, Response<List<DonwlineTeamNetworkModel>> response) {
                        if(response.isSuccessful()){
                            // An empty list shows "Data Not Found" and leaves the previous adapter
                            // in place, so earlier results stay on screen.
                            if(response.body().size()>0){
                                List<DownLineTeamModel> downLineTeamModelList=new ArrayList<>();
                                int i=1;
                                for(DonwlineTeamNetworkModel networkModel:response.body()){
                                    // This uses the same field mapping as the BackgroundResult
                                    // path, so both paths render rows the same way.
                                    downLineTeamModelList.add(new DownLineTeamModel(String.valueOf(i),networkModel.getUserid(),networkModel.getUsername(),networkModel.getParentUserId(),String.valueOf(networkModel.getUserlevel()),networkModel.getStatus(),networkModel.getRegDate(),String.valueOf(networkModel.getActivationdate()),networkModel.getParentname()));
                                    i++;
                                }
                                DownLineTeamAdapter downLineTeamAdapter=new DownLineTeamAdapter(downLineTeamModelList);
                                recyclerView.setAdapter(downLineTeamAdapter);
                                downLineTeamAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(DownLineTeamActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            Toast.makeText(DownLineTeamActivity.this, "Unknown Error Occurred!", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every branch of onResponse, so the dialog closes whether the
                        // reply was filled, empty or unsuccessful.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<List<DonwlineTeamNetworkModel>> call, Throwable t) {
                        // The toast shows the failure's own message, for example a network error.
                        Toast.makeText(DownLineTeamActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
