/*
 * Shows the signed-in user's direct team as a numbered list loaded once when the screen opens.
 * onCreate builds a URL object with a GET address ending in the user's name and the key
 * "directteam", shows a loading dialog and runs MyAsyncTask with this activity's backgroundResult.
 * When the callback receives that key, it parses the reply into network models, copies twelve
 * fields per member into row models numbered from 1, installs a new adapter and dismisses the
 * dialog.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.DirectTeamNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyAsyncTask;
import com.app.proherbaltouch.Utils.URL;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.DirectTeamAdapter;
import com.app.proherbaltouch.model.DirectTeamModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DirectTeamActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private User user;
    private Dialog dialog;
    /**
     * Ignores any result whose key is not "directteam", so the key set in onCreate must match this
     * check for the list to fill and the dialog to close.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson=new Gson();
            if(result.getKey().equals("directteam")){
                // fromJson expects a JSON array; if it throws, the dialog dismiss below is never
                // reached.
                DirectTeamNetworkModel[] networkModels=gson.fromJson(result.getData(),DirectTeamNetworkModel[].class);
                List<DirectTeamModel> directTeamModelList=new ArrayList<>();
                int i=1;
                for(DirectTeamNetworkModel networkModel:networkModels){
                    // The first argument is the running row number, not a value from the reply.
                    directTeamModelList.add(new DirectTeamModel(String.valueOf(i),networkModel.getUserId(),networkModel.getSponserId(),networkModel.getUserName(),networkModel.getGender(),networkModel.getMobile(),networkModel.getAddress(),networkModel.getRegDate(),networkModel.getParentUserId(),networkModel.getStatus1(),networkModel.getParentname(),networkModel.getStandingPosition()));
                    i++;
                }
                DirectTeamAdapter adapter=new DirectTeamAdapter(directTeamModelList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_team);

        ConstraintLayout layout=findViewById(R.id.direct_team);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        layout.setAnimation(animation);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Direct Team");
        user=new User(this);
        String userid=user.getName();
        recyclerView=findViewById(R.id.directRecyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The key set here is what the callback matches on, and the address ends with the user
        // name so each user gets their own team.
        URL url=new URL();
        url.setUrl("https://application.herbal-app.example/GetDirectTeam/"+user.getName());
        url.setKey("directteam");
        url.setMethod("GET");
        // The dialog is shown before the task starts so that the callback's dismiss has a dialog
        // to close.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        // The task is given this activity's callback and passes its result to result(); the URL
        // object is its only parameter.
        MyAsyncTask task=new MyAsyncTask(this.backgroundResult);
        task.execute(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen instead of using default navigation.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
