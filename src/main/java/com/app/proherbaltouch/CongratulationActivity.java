/*
 * Shows the sponsor and user details, including the password, for the user id passed in the
 * intent. The intent's type decides whether a dashboard button or a login button is visible. The
 * userid is appended to a GET endpoint. The inner AsyncTask fetches the body through HttpHelper in
 * the background and tags it "congratulation". Back on the main thread, onPostExecute parses the
 * first record into the five text views and dismisses the loading dialog that was opened before
 * execute.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.proherbaltouch.NetworkModel.CongratulationModel;
import com.app.proherbaltouch.Utils.HttpHelper;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.RequestPackage;
import com.app.proherbaltouch.Utils.URL;
import com.app.proherbaltouch.Utils.resultData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

public class CongratulationActivity extends AppCompatActivity {
    private String userid=null;
    private String type;
    private ImageView imageView;
    private TextView tvsponsorid,tvuserid,tvpassword,tvsponsorname,tvusername;
    private Dialog dialog;
    private Button btnlogin,btnBack;
    private static boolean isrun=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        // The type extra must be present: "inside" shows only the dashboard button, and any other
        // value shows only the login button.
        type=getIntent().getStringExtra("type");
        tvsponsorid=findViewById(R.id.tvsponsorid);
        tvsponsorname=findViewById(R.id.sponsorname);
        tvuserid=findViewById(R.id.tvuserid);
        tvusername=findViewById(R.id.tvUsername);
        tvpassword=findViewById(R.id.tvpassword);
        btnlogin=findViewById(R.id.btnclogin);
        imageView=findViewById(R.id.imageView);
        btnBack=findViewById(R.id.btngotoDashboard);
        Glide.with(this).load(R.drawable.checkmark).apply(new RequestOptions()
                .placeholder(R.drawable.unnamed)).into(imageView);
        if(type.equals("inside")){
            btnBack.setVisibility(View.VISIBLE);
            btnlogin.setVisibility(View.GONE);
        }
        else {
            btnBack.setVisibility(View.GONE);
            btnlogin.setVisibility(View.VISIBLE);
        }
        // If the extra is missing this is null, and the endpoint then ends in the text "null".
        userid=getIntent().getStringExtra("userid");
        URL url=new URL();
        url.setMethod("GET");
        url.setUrl("https://api.company.example/getcongratulation/"+userid);
        // The key is carried through resultData, and onPostExecute checks it before parsing.
        url.setKey("congratulation");
        // The dialog opens before the task starts, and onPostExecute closes it whatever the key.
        dialog= LoadingDialog.ShowDialog(CongratulationActivity.this,false,dialog);
        new MyAsyncTask1().execute(url);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the same userid on to RegisterActivity and finishes, so pressing back
                // skips this screen.
                Intent intent=new Intent(CongratulationActivity.this,RegisterActivity.class);
                intent.putExtra("userid",userid);
                startActivity(intent);
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and removes this screen from the back stack.
                Intent intent=new Intent(CongratulationActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * An inner, non-static class, so onPostExecute can reach the activity's views and dialog field
     * directly.
     */
    class MyAsyncTask1 extends AsyncTask<URL,String,resultData>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected resultData doInBackground(URL... urls) {
            resultData object=new resultData();
            try{
                object.setKey(urls[0].getKey());
                // Only "POST" copies the request's JSON into the static HttpHelper.jsonObject
                // before downloading; this screen always sets "GET" and takes the else path.
                if(urls[0].getMethod().equals("POST")){
                    RequestPackage requestPackage=new RequestPackage();
                    requestPackage.setRequestMethod(urls[0].getMethod());
                    requestPackage.setEndPoint(urls[0].getUrl());
                    HttpHelper.jsonObject=urls[0].getJsonObject();
                    String response=HttpHelper.downloadUrl(requestPackage);
                    object.setData(response);
                }
                else {
                    RequestPackage requestPackage=new RequestPackage();
                    requestPackage.setRequestMethod(urls[0].getMethod());
                    requestPackage.setEndPoint(urls[0].getUrl());
                    String response=HttpHelper.downloadUrl(requestPackage);
                    object.setData(response);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return object;
        }

        @Override
        protected void onPostExecute(resultData resultData) {
            super.onPostExecute(resultData);
            Gson gson=new Gson();
            if(resultData.getKey().equals("congratulation")){
                CongratulationModel[] congratulationModels=gson.fromJson(resultData.getData(),CongratulationModel[].class);
                // A null or empty array shows "Data Not Found"; otherwise only the first record
                // fills the five text views.
                if(congratulationModels!=null && congratulationModels.length>0){
                    tvsponsorid.setText(congratulationModels[0].getSponserId());
                    tvsponsorname.setText(congratulationModels[0].getSponsorName());
                    tvuserid.setText(congratulationModels[0].getUSerId());
                    tvusername.setText(congratulationModels[0].getUserName());
                    tvpassword.setText(congratulationModels[0].getPassword());
                }
                else{
                    Toast.makeText(CongratulationActivity.this,"Data Not Found",Toast.LENGTH_SHORT).show();
                }
            }
            // This sits outside the key check, so the dialog closes even for an unexpected key.
            dialog.dismiss();
        }
    }


}
