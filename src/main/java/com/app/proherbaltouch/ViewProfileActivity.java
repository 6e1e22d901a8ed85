/*
 * Read-only profile screen for the signed-in user. onCreate binds one TextView per profile field
 * and then issues a single fetch keyed "viewprofile", keeping the returned loading dialog in
 * dialog. The backgroundResult callback copies the first UserDetail record into those views and
 * dismisses the dialog. The fetch is started last because the callback writes to every bound view.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.proherbaltouch.NetworkModel.UserDetail;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.google.gson.Gson;

public class ViewProfileActivity extends AppCompatActivity {
/**
 * One view per UserDetail field. Each is filled once per screen, from the first record of the
 * reply.
 */
private TextView tvSponsorId,tvSponsorName,tvUserId,tvUserName,tvMobile,tvFatherName;
    private TextView tvEmail,tvAddress,tvAadharNo,tvCountryName,tvStateName,tvCityName,tvAreaName,tvPinCode,tvNomineeName,tvNomineeRelation,tvGPayNo,tvPayTMNo,tvPhonePe,tvUPI;
    private TextView tvAcHolderName,tvAcNumber,tvIFSCCode,tvPanNumber,tvBankName,tvBranchName,tvDateOfBirth,tvGender;
    private TextView tvMotherName;
    /**
     * Local user store. Its getName() value serves as the user id in the request path. userid
     * keeps a copy of it, but the request reads user.getName() directly.
     */
    User user;
    private String userid;
    /**
     * Loading dialog from api.fetchData. The callback dismisses it on both the empty-reply path
     * and the filled path.
     */
    private Dialog dialog;
    /**
     * Root layout that receives the rotate animation when the screen opens.
     */
    ConstraintLayout layout;
    /**
     * Handles only the "viewprofile" reply. Every field is filled from the first record, and the
     * loading dialog closes only after all of them are set. No record only shows a toast.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            // Replies under any other key skip this block and leave the dialog showing.
            if (data.getKey().equals("viewprofile")){
               UserDetail[] userDetails=gson.fromJson(data.getData(),UserDetail[].class);
                if (userDetails == null || userDetails.length == 0){
                    Toast.makeText(ViewProfileActivity.this, "Profile not loaded.!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                // Values are passed to setText exactly as the getters return them, with no
                // formatting or defaults.
                tvSponsorId.setText(userDetails[0].getSponserId());
                tvSponsorName.setText(userDetails[0].getSponsername());
                tvUserId.setText(userDetails[0].getUserId());
                tvUserName.setText(userDetails[0].getUserName());
                tvMobile.setText(userDetails[0].getMobile());
                tvFatherName.setText(userDetails[0].getFatherName());
                tvMotherName.setText(userDetails[0].getMotherName());
                tvEmail.setText(userDetails[0].getEmail());
                tvGender.setText(userDetails[0].getGender());
                tvAddress.setText(userDetails[0].getAddress());
                tvAadharNo.setText(userDetails[0].getAadharNo());
                tvCountryName.setText(userDetails[0].getCountryName());
                tvStateName.setText(userDetails[0].getStateName());
                tvCityName.setText(userDetails[0].getCityName());
                tvAreaName.setText(userDetails[0].getAreaName());
                tvPinCode.setText(userDetails[0].getPincode());
                tvDateOfBirth.setText(userDetails[0].getDateofBirth());
                tvNomineeName.setText(userDetails[0].getNomineeName());
                tvNomineeRelation.setText(userDetails[0].getNomineeRelation());
                tvGPayNo.setText(userDetails[0].getGPay());
                tvPayTMNo.setText(userDetails[0].getPaytmno());
                tvPhonePe.setText(userDetails[0].getPhonePe());
                tvUPI.setText(userDetails[0].getUPI());
                tvAcHolderName.setText(userDetails[0].getAccountHolderName());
                tvAcNumber.setText(userDetails[0].getAccountNo());
                tvIFSCCode.setText(userDetails[0].getIFSCCode());
                tvPanNumber.setText(userDetails[0].getPanNumber());
                tvBankName.setText(userDetails[0].getBankName());
                tvBranchName.setText(userDetails[0].getBranchName());
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        layout=findViewById(R.id.view_profile);
        Animation animation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        layout.setAnimation(animation);
        user=new User(this);
        userid=user.getName();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("View Profile");
        tvSponsorId=findViewById(R.id.tvSponsorId);
        tvSponsorName=findViewById(R.id.tvSponsorname);
        tvUserId=findViewById(R.id.tvUserId);
        tvUserName=findViewById(R.id.tvUsername);
        tvMobile=findViewById(R.id.tvMobileNumber);
        tvFatherName=findViewById(R.id.tvFatherName);
        // The mother's name is bound to the view whose id is tvMobileName. The layout id decides
        // which view shows it.
        tvMotherName=findViewById(R.id.tvMobileName);
        tvEmail=findViewById(R.id.tvEmailId);
        tvGender=findViewById(R.id.tvGender);
        tvAddress=findViewById(R.id.tvAddress);
        tvAadharNo=findViewById(R.id.tvAadharNo);
        tvCountryName=findViewById(R.id.tvCountryName);
        tvStateName=findViewById(R.id.tvState);
        tvCityName=findViewById(R.id.tvCity);
        tvAreaName=findViewById(R.id.tvAreaName);
        tvPinCode=findViewById(R.id.tvPinCode);
        tvDateOfBirth=findViewById(R.id.tvDateOfBirth);
        tvNomineeName=findViewById(R.id.tvNomineeName);
        tvNomineeRelation=findViewById(R.id.tvNomineeRelation);
        tvGPayNo=findViewById(R.id.tvGPayNo);
        tvPayTMNo=findViewById(R.id.tvPayTMNo);
        tvPhonePe=findViewById(R.id.tvPhonePeNo);
        tvUPI=findViewById(R.id.tvUPI);
        tvAcHolderName=findViewById(R.id.tvAcHolderName);
        tvAcNumber=findViewById(R.id.tvAcNumber);
        tvIFSCCode=findViewById(R.id.tvIFSCCode);
        tvPanNumber=findViewById(R.id.tvPANnumber);
        tvBankName=findViewById(R.id.tvBankName);
        tvBranchName=findViewById(R.id.tvBranchName);
        // Started after every findViewById above, so all views are bound when the reply arrives.
        // The path uses lowercase "getuserdetail/" plus the user name, for example
        // "getuserdetail/U123".
        dialog=api.fetchData(this,"viewprofile","getuserdetail/"+user.getName(),backgroundResult);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // app icon in action bar clicked; goto parent activity.
        if (item.getItemId() == android.R.id.home) {
            // finish() returns to the screen that started this one.
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
