/*
 * Shows a read-only profile screen with the sponsor id taken from the User helper and an edit
 * image beside each field. Only the name image gets a click listener: it opens a dialog, and OK
 * copies the typed text into the displayed name. The other images are looked up but given no
 * listeners. Edited text is only shown on screen; nothing is sent or stored.
 */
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


        SponcerId=findViewById(R.id.TextValueSponcerId);
        // The sponsor id shown is user.getName(), the same value the other screen uses as the user
        // id.
        SponcerId.setText(user.getName());

        imageViewName=findViewById(R.id.editName);
        imageViewMobile=findViewById(R.id.editmobile);
        imageViewFatherName=findViewById(R.id.editFatherName);
        imageViewMotherName=findViewById(R.id.editMotherName);
        imageViewAddress =findViewById(R.id.editAddress);
        imageViewEmail=findViewById(R.id.editemailadrees);
        imageViewGender=findViewById(R.id.editGender);
        imageViewAadharNumber=findViewById(R.id.editadharnumber);
        imageViewArea=findViewById(R.id.editareaname);
        imageViewPinCode=findViewById(R.id.editpincode);
        imageViewDateOfBirth=findViewById(R.id.editDateofBirth);
        imageViewNominneName=findViewById(R.id.editNomineeName);
        imageViewNomineRelation=findViewById(R.id.editNomineeRelation);
        imageViewPaytmNumber=findViewById(R.id.editPayTmNumber);
        imageViewGooglePay=findViewById(R.id.editGooglePay);
        imageViewPhonPay=findViewById(R.id.editPhonePay);
        imageViewUPI=findViewById(R.id.editupi);
        imageViewAcholderName=findViewById(R.id.editAcName);
        imageViewAcHolderNumber=findViewById(R.id.editAcNumber);
        imageViewIFSCCode=findViewById(R.id.editifsccode);
        imageViewPanumber=findViewById(R.id.editPanumber);
        imageViewBankName=findViewById(R.id.editBankName);
        imageViewBranchName=findViewById(R.id.editBranchName);


        imageViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target TextView is looked up at click time from the activity layout and
                // handed to the dialog.
                TextView t2=findViewById(R.id.textValueName);
                showDilog(t2);
            }
        });

    }
    /**
     * A new Dialog is built on every call; the parameter is final so the button listeners can
     * capture it.
     */
    private void showDilog(final TextView textViewValue){

        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.alertdiloglyout);
        // Sets the dialog window to full width and content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView AlertTitle=dialog.findViewById(R.id.AlertTitle);
        final EditText editText=dialog.findViewById(R.id.editText);

        Button OKBTN =dialog.findViewById(R.id.OKBTN);
        Button CANCLEBTN =dialog.findViewById(R.id.CANCLEBTN);



        OKBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK copies the text exactly as typed, an empty string included, over the target
                // and closes the dialog.
                textViewValue.setText(editText.getText().toString());
                dialog.dismiss();
            }
        });

        CANCLEBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and leaves the target text as it was.
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes this screen, and the edited text is lost.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
