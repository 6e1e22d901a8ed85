/*
 * Shows the signed-in user's deposit requests as a numbered vertical list. onCreate sets up the
 * toolbar and the list, then passes the key "deposit" and a path built from the user's name to
 * api.fetchData and keeps the Dialog it returns. The backgroundResult callback later parses the
 * reply with Gson, turns each entry into a row model, installs a new adapter and dismisses that
 * same dialog. The callback therefore relies on the dialog field already holding what fetchData
 * returned and on the recycler view already having its layout manager.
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

import com.app.proherbaltouch.NetworkModel.DepositRequestNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.DepositRequestDetailAdapter;
import com.app.proherbaltouch.model.DepositRequestDetailModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DepositRequestDetailActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private User user;
    private Dialog dialog;

    /**
     * Results are routed by key; only "deposit" is handled, so a result with any other key leaves
     * the list and the loading dialog untouched.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {

            Gson gson=new Gson();
            if(result.getKey().equals("deposit")){

                List<DepositRequestDetailModel> depositRequestDetailModels=new ArrayList<>();
                DepositRequestNetworkModel[] networkModels=gson.fromJson(result.getData(),DepositRequestNetworkModel[].class);
                // Row numbers come from this counter, not from the reply, so three entries are
                // shown as "1", "2" and "3".
                int i=1;
                for(DepositRequestNetworkModel networkModel:networkModels)
                {
                    // The empty strings fill constructor slots that this reply has no values for;
                    // only user id, amount, payment mode, transaction id, narration and image come
                    // from the network model.
                    depositRequestDetailModels.add(new DepositRequestDetailModel(String.valueOf(i),"","","","","",networkModel.getUserId(),"",networkModel.getAmount(),networkModel.getPaymentMode(),networkModel.getOnlineTransactionId(),networkModel.getNarration(),networkModel.getImg()));
                    i++;
                }
                DepositRequestDetailAdapter adapter=new DepositRequestDetailAdapter(depositRequestDetailModels);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();


                // Reached only after the parse and adapter steps succeed, so the dialog stays up
                // if fromJson throws.
                dialog.dismiss();

            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_request_detail);
        ConstraintLayout layout=findViewById(R.id.deposite_request_details);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(animation);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Deposit Request Detail");

        user=new User(this);
        recyclerView=findViewById(R.id.depositeRecyclerView);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
// For a user name N the path becomes "GetDepositRequestDetail/0/N".
dialog=api.fetchData(this,"deposit","GetDepositRequestDetail/0/"+user.getName(),backgroundResult);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen directly instead of going through default up
        // navigation.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
