/*
 * Lets the signed-in user file a withdrawal request, with a photo attached. On start it fetches
 * the wallet total. Ticking the checkbox works out the admin charge, TDS charge and net amount
 * from the entered amount. Tapping the image picks and uploads a photo, and the submit handler
 * posts the request. All three server replies arrive in the one backgroundResult callback, which
 * tells them apart by key ("firstData", "file", "update") and dismisses the dialog that the
 * matching api call returned. The upload must succeed before submitting, because the request
 * carries the photo name from the upload reply.
 */
package com.app.proherbaltouch;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.NetworkModel.UploadFileResponseModel;
import com.app.proherbaltouch.NetworkModel.WalletModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.GetPathFromURI;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class WidthrawlRequestActivity extends AppCompatActivity  {


    private Button btnSubmitRequest;

    private EditText UserID , UserName , AcountBalance , EnterAmount , AdminCharge , TDSCharge , NetAmount ;

    private TextView tvWidthrawlBalance;

    private EditText etPassword , etPaytmNumber , tvGPayNumber , tvPhonePeNumber ,tvWidthrwlAmount;

    CheckBox checkBox;

    private Dialog dialog,dialog1;

    private String userid;

    User user;

    /**
     * Serves as both the permission request code and the activity result code, so both picker
     * paths end in onActivityResult under this one value.
     */
    private static final int PICK_PHOTO_FOR_AVATAR = 100 ;
    private static final  int   PICK_FROM_GALLERY = 200;
    ImageView imageView;

    private double admincahrge = 0.0 , tdscharge = 0.0 , netamount =0.0;
    /**
     * Each dialog is the return value of an api call and is dismissed by the callback branch with
     * the same key, so the call must have run before its reply is handled.
     */
    Dialog firstDialog,fileDialog,secondDialog;
    /**
     * Null until an upload reply arrives; BTN_CLICK reads element 0 for the photo name. An empty
     * upload reply leaves this empty again, so submission stays blocked.
     */
    UploadFileResponseModel uploadFileResponseModels[];

    /**
     * Dispatches on the result key. Each branch parses the JSON array with Gson and closes its own
     * loading dialog on every path through it.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("firstData")){
                // Only the first wallet record is read. With no record the balance stays empty.
                WalletModel[] walletModels = gson.fromJson(resultData.getData(),WalletModel[].class);
                if (walletModels != null && walletModels.length > 0){
                    AcountBalance.setText(walletModels[0].getBalance());
                }
                firstDialog.dismiss();
            }else if (resultData.getKey().equals("file")){
                // Kept in a field, not a local, because BTN_CLICK later needs the photo name from
                // this reply.
                uploadFileResponseModels = gson.fromJson(resultData.getData(),UploadFileResponseModel[].class);
                if (uploadFileResponseModels == null || uploadFileResponseModels.length == 0){
                    Toast.makeText(WidthrawlRequestActivity.this, "Photo upload unsuccessfull..!", Toast.LENGTH_SHORT).show();
                    fileDialog.dismiss();
                    return;
                }
                    // Shows the uploaded photo, fetched by the server-side name, with a
                    // placeholder drawable until it loads.
                    Glide.with(WidthrawlRequestActivity.this)
                            .load("https://portal.shop.example/documents/"+uploadFileResponseModels[0].getPhotoname()).apply(new RequestOptions().placeholder(R.drawable.unnamed))
                            .into(imageView);

                fileDialog.dismiss();

            }else if (resultData.getKey().equals("update")){
                InsertResponseModel[] insertResponseModels = gson.fromJson(resultData.getData(),InsertResponseModel[].class);
                // The server signals success with the string "t" in the first record. Any other
                // value, or no record, is reported as a failed request.
                if (insertResponseModels != null && insertResponseModels.length > 0 && "t".equals(insertResponseModels[0].getColumn1())){
                    Toast.makeText(WidthrawlRequestActivity.this, "Widthrawle Request successfull..!", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(WidthrawlRequestActivity.this, "Widthrawle Request unsuccessfull..!", Toast.LENGTH_SHORT).show();
                }
                secondDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rotate animation is attached to the root layout of the form.
        setContentView(R.layout.activity_widthrawl_request);
        LinearLayout linearLayout = findViewById(R.id.widthdrawleRequest);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        linearLayout.setAnimation(animation);
        user = new User(this);
        // user.getName() is used as the user id throughout, in the ID field, the request paths and
        // the submitted JSON.
        userid = user.getName();
        setSupportActionBar(findViewById(R.id.toolbar));

        checkBox = findViewById(R.id.checkbox);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Request");

        UserID = findViewById(R.id.WId_User);
        UserID.setText(user.getName());
        UserName = findViewById(R.id.WId_UserName);
        UserName.setText(user.getUsername());

        AcountBalance = findViewById(R.id.WID_Amount);

        EnterAmount = findViewById(R.id.WID_EnterAmount);

        AdminCharge = findViewById(R.id.WID_AdminCharge);

        TDSCharge =findViewById(R.id.TDSCharge);

        NetAmount = findViewById(R.id.NetAmount);

        imageView =findViewById(R.id.CameraImage);


        // Starts the wallet fetch at once; the "firstData" branch fills AcountBalance from the
        // reply.
        firstDialog = api.fetchData(this,"firstData","GetTotalWallet/"+user.getName(),backgroundResult);

        // Runs on both checking and unchecking, recomputing the three charge fields each time from
        // the current amount.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With an empty amount only a toast is shown, and the charge fields keep their
                // previous text.
                if (EnterAmount != null && !EnterAmount.getText().toString().trim().isEmpty()){
                    // Each charge is 5% of the amount, and net is the amount minus both. For 1000
                    // that gives TDS 50.0, admin 50.0 and net 900.0.
                    double tdscharge = (Double.valueOf(EnterAmount.getText().toString().trim() ) * 5.0)/100;
                    double admincahrge = (Double.valueOf(EnterAmount.getText().toString().trim() ) * 5.0)/100;
                    double netamount  = (((Double.valueOf(EnterAmount.getText().toString().trim()))- admincahrge) - tdscharge) ;

                    AdminCharge.setText(String.valueOf(admincahrge));
                    TDSCharge.setText(String.valueOf(tdscharge));
                    NetAmount.setText(String.valueOf(netamount));
                }else {
                    Toast.makeText(WidthrawlRequestActivity.this, "Fill the Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Without read permission it asks for read and write storage together, and
                    // picking resumes in onRequestPermissionsResult. With permission it opens the
                    // picker directly.
                    if (ActivityCompat.checkSelfPermission(WidthrawlRequestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WidthrawlRequestActivity.this, 
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                        .permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);

                    } else {
                        pickImage();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    public void pickImage() {
        Intent in = new Intent(Intent.ACTION_GET_CONTENT);
        in.setType("image/*");
        startActivityForResult(in, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. A null intent returns before any
        // upload.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri filePath = data.getData();
            // Converts the content URI to a file path so the file can be posted to UploadPhoto for
            // this user. The reply comes back under key "file".
            String realPath = GetPathFromURI.getPathFromUri(this,filePath);
            File file = new File(realPath);
            fileDialog = api.postFile(this,"file","UploadPhoto/"+user.getName(),file,backgroundResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, which belongs to READ_EXTERNAL_STORAGE, the
        // first permission requested. A denial does nothing.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the gallery is opened with ACTION_PICK instead of pickImage, under
                // the same request code.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.
                        Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
            }
        }
    }

    /**
     * Needs a completed photo upload first, because the image name is taken from
     * uploadFileResponseModels[0]. Without one it only asks for the photo.
     */
    public void BTN_CLICK(View view) {
       if (uploadFileResponseModels == null || uploadFileResponseModels.length == 0){
           Toast.makeText(WidthrawlRequestActivity.this, "Upload the photo first..!", Toast.LENGTH_SHORT).show();
           return;
       }

       // Values are sent as the fields' current text, so the charges are whatever the checkbox
       // last computed. A JSONException is only printed, and the post still goes out with the keys
       // added so far.
       JSONObject jsonObject = new JSONObject();
       try {
           jsonObject.put("userid",user.getName());
           jsonObject.put("amount",EnterAmount.getText().toString());
           jsonObject.put("img",uploadFileResponseModels[0].getPhotoname());
           jsonObject.put("admincharge",AdminCharge.getText().toString());
           jsonObject.put("tdscharge",TDSCharge.getText().toString());
           jsonObject.put("netamount",NetAmount.getText().toString());
       } catch (JSONException e) {
           e.printStackTrace();
       }


        // The reply arrives under key "update", where the first record's Column1 decides the
        // toast.
        secondDialog = api.postData(WidthrawlRequestActivity.this,"update","InsertWithdrawlRequest",jsonObject,backgroundResult);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
            return  true;
        }return super.onOptionsItemSelected(item    );
    }
}
