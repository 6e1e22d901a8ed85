package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.Utils.User;

/**
 * Shows the profile with an edit icon beside each field. The sponsor id field shows the stored
 * user name.
 */
public class EditProfileActivity2 extends AppCompatActivity {

    AlertDialog.Builder builder;

    TextView textViewNameTitle;
    TextView textViewNameValue;
    TextView textViewMobile;
    TextView textViewEmail;
    TextView textViewAddress;
    TextView textViewDateofBirth;
    TextView  textViewPassword;

    TextView textTitileEmail;
    TextView textTitileAddres;
    TextView textTitileDateofBirth;
    TextView textTitilePassword;
    TextView textTitleMobile;
    TextView SponcerId;

    ImageView imageView,imageViewName,imageViewMobile,imageViewFatherName,imageViewMotherName,imageViewEmail,imageViewGender,imageViewAddress,imageViewAadharNumber,imageViewArea,imageViewPinCode,
                imageViewDateOfBirth,imageViewNominneName,imageViewNomineRelation,
                imageViewPaytmNumber,imageViewGooglePay,imageViewPhonPay,imageViewUPI,
                imageViewAcholderName,imageViewAcHolderNumber,imageViewIFSCCode,imageViewPanumber,imageViewBankName,imageViewBranchName;
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile2);
        user= new User(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("View Profile ");


        SponcerId=(TextView)findViewById(R.id.TextValueSponcerId);
        // The same stored value that EditProfileActivity sends as "userid".
        SponcerId.setText(user.getName());

        imageViewName=(ImageView)findViewById(R.id.editName);
        imageViewMobile=(ImageView)findViewById(R.id.editmobile);
        imageViewFatherName=(ImageView)findViewById(R.id.editFatherName);
        imageViewMotherName=(ImageView)findViewById(R.id.editMotherName);
        imageViewAddress =(ImageView)findViewById(R.id.editAddress);
        imageViewEmail=(ImageView) findViewById(R.id.editemailadrees);
        imageViewGender=(ImageView)findViewById(R.id.editGender);
        imageViewAadharNumber=(ImageView)findViewById(R.id.editadharnumber);
        imageViewArea=(ImageView)findViewById(R.id.editareaname);
        imageViewPinCode=(ImageView)findViewById(R.id.editpincode);
        imageViewDateOfBirth=(ImageView)findViewById(R.id.editDateofBirth);
        imageViewNominneName=(ImageView)findViewById(R.id.editNomineeName);
        imageViewNomineRelation=(ImageView)findViewById(R.id.editNomineeRelation);
        imageViewPaytmNumber=(ImageView)findViewById(R.id.editPayTmNumber);
        imageViewGooglePay=(ImageView)findViewById(R.id.editGooglePay);
        imageViewPhonPay=(ImageView)findViewById(R.id.editPhonePay);
        imageViewUPI=(ImageView)findViewById(R.id.editupi);
        imageViewAcholderName=(ImageView)findViewById(R.id.editAcName);
        imageViewAcHolderNumber=(ImageView)findViewById(R.id.editAcNumber);
        imageViewIFSCCode=(ImageView)findViewById(R.id.editifsccode);
        imageViewPanumber=(ImageView)findViewById(R.id.editPanumber);
        imageViewBankName=(ImageView)findViewById(R.id.editBankName);
        imageViewBranchName=(ImageView)findViewById(R.id.editBranchName);


        imageViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView t1=(TextView)findViewById(R.id.textTitleName);
                TextView t2=(TextView)findViewById(R.id.textValueName);
                showDilog(t2);
            }
        });

    }
    /**
     * Opens a full-width dialog with one text box. OK copies its text into textViewValue and
     * closes the dialog; nothing is saved or sent. Cancel just closes it.
     */
    private void showDilog(final TextView textViewValue){

        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.alertdiloglyout);
        // The width is set after setContentView, so the dialog spans the screen instead of
        // wrapping its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView AlertTitle=(TextView)dialog.findViewById(R.id.AlertTitle);
        final EditText editText=(EditText)dialog.findViewById(R.id.editText);

        Button OKBTN =(Button)dialog.findViewById(R.id.OKBTN);
        Button CANCLEBTN =(Button)dialog.findViewById(R.id.CANCLEBTN);



        OKBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewValue.setText(editText.getText().toString());
                dialog.dismiss();
            }
        });

        CANCLEBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow closes this screen, the same as pressing back.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
