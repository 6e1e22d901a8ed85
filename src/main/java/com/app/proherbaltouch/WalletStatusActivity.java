/*
 * Shows the signed-in user's wallet credit, debit and balance. onCreate shows a loading dialog and
 * calls GetWalletStatus through a Retrofit MyWebService, passing the user name. The Retrofit
 * callback writes the returned WalletModel values into the three text views. It dismisses the
 * dialog on success, on an error status, on a null body and on a transport failure. A
 * BackgroundResult for a "wallet" key is also declared; for a reply it receives, it writes the
 * same values with rupee labels.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.proherbaltouch.NetworkModel.WalletModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletStatusActivity extends AppCompatActivity {
    /**
     * Retrofit service built in onCreate from MyWebService.retrofit. Despite the shared name, it
     * is a separate object from the static api helper that other screens use.
     */
    private MyWebService api;
    private TextView tvCredit,tvDebit,tvBalance;
    private Dialog dialog;
    private User user;

    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            if (data.getKey().equals("wallet")){
               WalletModel[] walletModels=gson.fromJson(data.getData(),WalletModel[].class);
               // Only the first record is used. A credit of 500 shows as "Credit Rs. :500/-". An
               // empty array leaves the texts unchanged but still dismisses the dialog.
               if (walletModels.length > 0){
                   tvCredit.setText("Credit Rs. :"+walletModels[0].getCredit()+"/-");
                   tvDebit.setText("Debit Rs. : "+walletModels[0].getDebit()+"/-");
                   tvBalance.setText("Balance Rs. : "+walletModels[0].getBalance()+"/-");
               }
               dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_status);
        user=new User(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Wallet Status");
        tvCredit = findViewById(R.id.tvCredit);
        tvDebit = findViewById(R.id.tvDebit);
        tvBalance = findViewById(R.id.tvBalance);
        api = MyWebService.retrofit.create(MyWebService.class);
        // The field is still unassigned here, so ShowDialog receives null. Its return value is the
        // dialog that every callback branch dismisses.
        dialog = LoadingDialog.ShowDialog(WalletStatusActivity.this, false, dialog);
        Call<List<WalletModel>> call = api.GetWalletStatus(user.getName());
        call.enqueue(new Callback<List<WalletModel>>() {
            @Override
            public void onResponse(Call<List<WalletModel>> call, Response<List<WalletModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each record overwrites the three views with its raw values, without
                        // labels, so with several records the last one stays on screen. An empty
                        // list leaves the layout's text in place.
                        for (WalletModel item : response.body()) {

                            tvCredit.setText(item.getCredit());
                            tvDebit.setText(item.getDebit());
                            tvBalance.setText(item.getBalance());
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                    } else {
                        Toast.makeText(WalletStatusActivity.this, "Unkonw Error", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } else {
                    // A non-2xx HTTP status reaches this branch. Transport errors and bodies that
                    // cannot be converted go to onFailure instead.
                    Toast.makeText(WalletStatusActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<WalletModel>> call, Throwable t) {
                // Prefixing "" turns a null message into the text "null" rather than passing null
                // to makeText.
                Toast.makeText(WalletStatusActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // app icon in action bar clicked; goto parent activity.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
