/*
 * Lets the signed-in user view and replace their profile photo. On creation it requests the user's
 * details under the "view" key and shows the stored photo in the circular image. Tapping the
 * choose button asks for storage permission if it is missing, then opens an image picker. The
 * picked image is posted as a file under the "file" key. The shared backgroundResult callback then
 * saves the returned photo name with a second request under "update". Each request stores its own
 * loading Dialog field, and the callback branch for that request's key dismisses it.
 */
package com.app.proherbaltouch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.NetworkModel.UploadFileResponseModel;
import com.app.proherbaltouch.NetworkModel.UserDetail;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.GetPathFromURI;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoActivity extends AppCompatActivity {
private CircleImageView imageView;
    /**
     * Loading dialogs returned by the api helpers. dialog belongs to the file upload, dialog2 to
     * the profile update and dialog3 to the initial detail fetch. Each is assigned when its
     * request starts and dismissed in the callback branch with the matching key.
     */
    Dialog dialog,dialog2,dialog3;
    User user;
    /**
     * Request code shared by the permission request and both picker intents, so onActivityResult
     * and onRequestPermissionsResult both match on this one value.
     */
    private static final int PICK_PHOTO_FOR_AVATAR=100;
    private static final int PICK_FROM_GALLERY = 200;
    private Button btnChoose;

    /**
     * One callback serves all three requests, which are told apart by the key string passed to
     * api. Keys other than "file", "update" and "view" fall through every branch and do nothing.
     * The "file" branch starts the "update" request, so one upload makes a second round trip that
     * ends in this same callback.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData data) {
            Gson gson=new Gson();
            // Only the first record of the upload reply is used. Its photo name is sent to
            // UpdateProfileImage, loaded into the avatar and stored on the local user. A failed
            // upload (no record) only shows a toast.
            if (data.getKey().equals("file")){
               UploadFileResponseModel[] uploadFileResponseModels=gson.fromJson(data.getData(),UploadFileResponseModel[].class);
               if (uploadFileResponseModels == null || uploadFileResponseModels.length == 0){
                   Toast.makeText(UploadPhotoActivity.this, "Photo upload unsuccessfull..!", Toast.LENGTH_SHORT).show();
                   dialog.dismiss();
                   return;
               }
               JSONObject jsonObject=new JSONObject();
                // If a put throws, the exception is only printed and the update is still sent with
                // whatever fields were already set.
                try {
                    jsonObject.put("userid",uploadFileResponseModels[0].getUserid());
                    jsonObject.put("image",uploadFileResponseModels[0].getPhotoname());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog2=api.postData(UploadPhotoActivity.this,"update","UpdateProfileImage",jsonObject,backgroundResult);
                // The new image is shown and stored on the local user straight away, before the
                // server confirms the update. A failed "update" only shows a toast and does not
                // undo either change.
                Glide.with(UploadPhotoActivity.this).load("https://media.example/documents/"+uploadFileResponseModels[0].getPhotoname())
                        .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                        .into(imageView);
                user.setProfileImage(uploadFileResponseModels[0].getPhotoname());
              dialog.dismiss();
            }
            else if (data.getKey().equals("update")){
              InsertResponseModel[] insertResponseModels=gson.fromJson(data.getData(),InsertResponseModel[].class);
              // A msg of "1" means success. Any other value, or no record, shows the failure toast.
              if (insertResponseModels != null && insertResponseModels.length > 0 && "1".equals(insertResponseModels[0].getMsg())){
                  Toast.makeText(UploadPhotoActivity.this, "Profile image updated successfull..!", Toast.LENGTH_SHORT).show();
              }else{
                  Toast.makeText(UploadPhotoActivity.this, "Profile image updated unsuccessfull..!", Toast.LENGTH_SHORT).show();
              }
              dialog2.dismiss();
            }
            else if (data.getKey().equals("view")){
               UserDetail[] userDetails=gson.fromJson(data.getData(),UserDetail[].class);
               // An empty or failed reply shows a toast instead of an image. dialog3 is dismissed
               // in both cases.
               if (userDetails != null && userDetails.length > 0){
                   Glide.with(UploadPhotoActivity.this).load("https://media.example/documents/"+userDetails[0].getPhotoImage())
                           .apply(new RequestOptions().placeholder(R.drawable.unnamed))
                           .into(imageView);
               }else{
                   Toast.makeText(UploadPhotoActivity.this, "Profile image not loaded.!", Toast.LENGTH_SHORT).show();
               }
               dialog3.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        ConstraintLayout layout=findViewById(R.id.upload_lyt);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        layout.setAnimation(animation);
        user=new User(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upload Photo");
        imageView=findViewById(R.id.chooseImage);
        btnChoose=findViewById(R.id.tvChoose);
        // Runs once per creation. user.getName() serves as the id in the path, so a name of "U123"
        // requests "GetUserDetail/U123". The reply lands in the "view" branch.
        dialog3=api.fetchData(this,"view","GetUserDetail/"+user.getName(),backgroundResult);
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // With READ_EXTERNAL_STORAGE missing, both read and write permissions are
                    // requested and the picker is opened later from onRequestPermissionsResult.
                    // Otherwise it opens at once. Any exception is printed and the tap has no
                    // further effect.
                    if (ActivityCompat.checkSelfPermission(UploadPhotoActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(UploadPhotoActivity.this,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PICK_PHOTO_FOR_AVATAR);
                    }else{
                        pickImage();
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });
    }
    /**
     * Opens a content chooser limited to image MIME types. The result comes back to
     * onActivityResult under PICK_PHOTO_FOR_AVATAR.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with this request code goes on to upload. Cancelled picks and
        // other codes stop after the super call.
        if (requestCode == PICK_PHOTO_FOR_AVATAR && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The content URI is resolved to a file path and uploaded to "UploadPhoto/" plus the
            // user name. The reply continues in the callback's "file" branch, which dismisses
            // dialog.
            String path= GetPathFromURI.getPathFromUri(this, data.getData());
            File file=new File(path);
            dialog=api.postFile(this,"file","UploadPhoto/"+user.getName(),file,backgroundResult);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            // On grant this opens the gallery with ACTION_PICK rather than the ACTION_GET_CONTENT
            // chooser that pickImage uses. Both return under the same request code, so the upload
            // path is the same. Only the first result, the read permission, is checked. A denial
            // does nothing until the next tap.
            case PICK_PHOTO_FOR_AVATAR: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_PHOTO_FOR_AVATAR);

                }
                return;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // app icon in action bar clicked; goto parent activity.
        if (item.getItemId() == android.R.id.home) {
            // finish() returns to whichever screen started this one.
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
