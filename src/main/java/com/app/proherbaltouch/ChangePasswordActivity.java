/*
 * Lets the signed-in user change their password. The button handler checks, in order, that the
 * old, new and confirm fields are filled and that new equals confirm, and shows a toast for the
 * first rule that fails. Only then does it post the stored user name, both passwords and a fixed
 * "User" role under the key "change". The backgroundResult callback reads the first record of the
 * array reply, shows a success, wrong-credential or unknown-error toast based on its Column1
 * value, and then dismisses the dialog kept from the post call.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {
    private EditText etOldPassword,etNewPassword,etConfirmPassword;
    private Button btnChangePassword;
    /**
     * Built in onCreate; getName supplies the userid sent with the request.
     */
    User user;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ConstraintLayout constraintLayout=findViewById(R.id.changPass_lyt);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate));
        user=new User(this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        etOldPassword= findViewById(R.id.tvOldPassword);
        etNewPassword= findViewById(R.id.tvNewPassword);
        etConfirmPassword= findViewById(R.id.tvConfirmPassword);
        btnChangePassword= findViewById(R.id.btnChangePassword);
        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested checks run from the outside in, so with every field blank only the
                // old-password toast appears. Emptiness is tested on the raw text, so a field
                // holding only spaces passes.
                if(!etOldPassword.getText().toString().equals("")){
                    if(!etNewPassword.getText().toString().equals("")){
                        if(!etConfirmPassword.getText().toString().equals("")){
                            // The match is exact and case-sensitive: "abc" and "abc " differ, and
                            // the request is not sent.
                            if(etNewPassword.getText().toString().equals(etConfirmPassword.getText().
                                    toString())){
                                JSONObject jsonObject=new JSONObject();
                                try {
                                    jsonObject.put("userid",user.getName());
                                    jsonObject.put("password",etOldPassword.getText().toString());
                                    jsonObject.put("newpassword",etNewPassword.getText().toString());
                                    // The role sent from this screen is always the literal "User".
                                    jsonObject.put("role","User");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The key "change" must match the check in the callback, which
                                // also closes the dialog returned here.
                                dialog=api.postData(ChangePasswordActivity.this,"change","ChangePassword",jsonObject,backgroundResult);
                            }
                            else {
                                Toast.makeText(ChangePasswordActivity.this,"Confirm password not match..!",Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            Toast.makeText(ChangePasswordActivity.this,"Enter confirm password..!",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(ChangePasswordActivity.this,"Enter new password..!",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(ChangePasswordActivity.this,"Enter old password..!",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * A field initializer, so it exists before any click passes it to postData.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson=new Gson();
            if(resultData.getKey().equals("change")){
                InsertResponseModel[] insertResponseModels=gson.
                        fromJson(resultData.getData(),InsertResponseModel[].class);
                // Only the first array element is read. "t" means the password was changed and "f"
                // means the credentials were rejected; any other value falls through to the
                // generic toast.
                if(insertResponseModels[0].getColumn1().equals("t")){
                    Toast.makeText(ChangePasswordActivity.this,"Password changed successfull..!",Toast.LENGTH_SHORT).show();
                }
                else if(insertResponseModels[0].getColumn1().equals("f")){
                    Toast.makeText(ChangePasswordActivity.this,"Credential Incorrect..!",Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(ChangePasswordActivity.this,"Unknown error..!",Toast.LENGTH_SHORT).show();
                }
                // Runs for all three outcomes, but only when the key matched.
                dialog.dismiss();
            }
        }
    };
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
