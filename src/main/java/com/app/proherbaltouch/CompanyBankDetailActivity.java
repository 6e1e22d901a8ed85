/*
 * Shows the company's bank and payment details. onCreate binds the text views and then issues a
 * Retrofit GetBankDetails call while a loading dialog is up. The asynchronous callback fills the
 * views from the returned list and dismisses the dialog on every path: a successful body, a null
 * body, an HTTP error or a network failure. A second callback, keyed "bankdetail", parses a JSON
 * string instead and fills the five account fields from the first array element.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.proherbaltouch.NetworkModel.CompaynyBankDetailNetworkModel;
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

public class CompanyBankDetailActivity extends AppCompatActivity {
    private TextView tvAcHolderName,tvAcNumber,tvIFSCCode,tvBankName,tvBranchName,tvUPI,tvPayTMNo,phonePay,tvPaytm,tvgooglePay,tvPhonePe,tvGPayNo,tvupi;
    private String userid;
    private Dialog dialog;
    /**
     * A Retrofit proxy, created in onCreate from the static MyWebService.retrofit instance.
     */
    private MyWebService api;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_bank_detail);
        //set animation on constraint layout
        ConstraintLayout constraintLayout=findViewById(R.id.bank_details);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate));
        user=new User(this);
        userid=user.getName();
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Company Bank Detail");
        tvAcHolderName=findViewById(R.id.CompanyBankDetailAcName);
        tvAcNumber=findViewById(R.id.CompanyBankDetailAcNumber);
        tvIFSCCode=findViewById(R.id.CompanyBankDetailIFSC);
        tvBankName=findViewById(R.id.CompanyBankDetailBankName);
        tvBranchName=findViewById(R.id.CompanyBankDetailBranchName);
        tvupi=findViewById(R.id.CompanyBankDetailUPI);
        tvPaytm=findViewById(R.id.CompanyBankDetailPAYTM);
        tvgooglePay=findViewById(R.id.CompanyBankDetailGOOGLEPAY);
        tvPhonePe=findViewById(R.id.CompanyBankDetailPHONEPAY);
        // create returns a proxy whose GetBankDetails builds an unsent Call; nothing goes over the
        // network until enqueue.
        api= MyWebService.retrofit.create(MyWebService.class);
        Call<List<CompaynyBankDetailNetworkModel>> call=api.GetBankDetails();
        // The dialog is shown before enqueue so it stays up for the whole request; each branch of
        // the callback below dismisses it.
        dialog= LoadingDialog.ShowDialog(this,false,dialog);
        // enqueue runs the request in the background, and on Android Retrofit delivers onResponse
        // and onFailure on the main thread, so the views can be set directly.
        call.enqueue(new Callback<List<CompaynyBankDetailNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CompaynyBankDetailNetworkModel>> call, Response<List<CompaynyBankDetailNetworkModel>> response) {
                // isSuccessful means an HTTP status from 200 to 299; any other status leads to the
                // generic error toast.
                if(response.isSuccessful()){
                    if(response.body()!=null){
                        // Each record overwrites the same nine views, so with several records the
                        // last one stays on screen; an empty list leaves the views as they are but
                        // still closes the dialog.
                        for (CompaynyBankDetailNetworkModel model:response.body()) {
                            tvBankName.setText(model.getBankName());
                            tvBranchName.setText(model.getBranchName());
                            tvupi.setText(model.getUPI());
                            tvAcHolderName.setText(model.getAccountHolderName());
                            tvAcNumber.setText(model.getAccountNo());
                            tvIFSCCode.setText(model.getIFSCCode());
                            tvPaytm.setText(model.getPayTM());
                            tvgooglePay.setText(model.getGPay());
                            tvPhonePe.setText(model.getPhonePe());
                        }
                        dialog.dismiss();
                    }
                    else{
                        // Reached when a 2xx response carries no body, for example a 204.
                        Toast.makeText(CompanyBankDetailActivity.this,"Unknow Number",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
                else{
                    Toast.makeText(CompanyBankDetailActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CompaynyBankDetailNetworkModel>> call, Throwable t) {
                // Prefixing with "" turns a null message into the text "null", so makeText always
                // receives a string.
                Toast.makeText(CompanyBankDetailActivity.this,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the one below it.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson=new Gson();
            // Acts only on the "bankdetail" key. Only the first element is used, and only the
            // holder, account number, IFSC, bank and branch views are set.
            if(resultData.getKey().equals("bankdetail")){
                CompaynyBankDetailNetworkModel[] companyBankDetailNetworkModels=gson.fromJson(resultData.getData(),CompaynyBankDetailNetworkModel[].class);
                if(companyBankDetailNetworkModels.length>0){
                    tvAcHolderName.setText(companyBankDetailNetworkModels[0].getAccountHolderName());
                    tvAcNumber.setText(companyBankDetailNetworkModels[0].getAccountNo());
                    tvIFSCCode.setText(companyBankDetailNetworkModels[0].getIFSCCode());
                    tvBankName.setText(companyBankDetailNetworkModels[0].getBankName());
                    tvBranchName.setText(companyBankDetailNetworkModels[0].getBranchName());
                }
                // The dialog is dismissed whether or not any record came back.
                dialog.dismiss();
            }
        }
    };
}
