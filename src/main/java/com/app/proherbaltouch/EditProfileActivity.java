/*
 * Loads the signed-in user's profile from the server into editable fields, fills linked country,
 * state and city spinners, and posts the edited fields back as one JSON object. onCreate starts
 * the profile and country requests, and every response, including later state, city and update
 * responses, comes back through the single backgroundResult callback, which branches on the result
 * key. Choosing a country fetches its states and choosing a state fetches its cities. The
 * countryid, stateid and cityid fields carry the saved location from the profile response until
 * the matching spinner first reports a selection, where getIndex restores that entry.
 */
package com.app.proherbaltouch;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.proherbaltouch.NetworkModel.CityModel;
import com.app.proherbaltouch.NetworkModel.CountryNetworkModel;
import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.NetworkModel.StateModel;
import com.app.proherbaltouch.NetworkModel.UserDetail;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.SpinnerAdapter;
import com.app.proherbaltouch.model.SpinnerModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {
    private EditText tvUserName, tvMobile, tvFatherName, tvMotherName, tvEmail, tvGender, tvAddress,tvUserId,tvAadharNo;
    private EditText tvAreaName,tvPinCode,tvDateOfBirth;
    private EditText tvNomineeName,tvNomineeRelation;
    private EditText tvGPayNo,tvPayTMNo,tvPhonePe,tvUPI;
    private EditText tvAcHolderName,tvAcNumber,tvIFSCCode,tvPanNumber,tvBankName,tvBranchName;
    private Spinner tvCityName,tvStateName,tvCountryName;
    private Button btnEditProfile;
    private Dialog dialog,countrydialog,statedialog,citydialog,insertdialog;
    private DatePickerDialog datePickerDialog;
    private User user;
    private String userid;
    /**
     * "0" matches the id of the placeholder row at the top of each spinner list; any other value
     * means a saved selection is still waiting to be applied by that spinner's listener.
     */
    private String countryid="0",stateid="0",cityid="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ConstraintLayout rotateLayout = findViewById(R.id.edit_profile);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        rotateLayout.setAnimation(animation1);
        user= new User(this);
        userid=user.getName();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Edit Profile");
        tvUserId=findViewById(R.id.etUserId);
        tvUserName=findViewById(R.id.etUsername);
        tvMobile=findViewById(R.id.etMobileNumber);
        tvFatherName=findViewById(R.id.etFatherName);
        tvMotherName=findViewById(R.id.etMobileName);
        tvEmail=findViewById(R.id.etEmailId);
        tvGender=findViewById(R.id.etGender);
        tvAddress=findViewById(R.id.etAddress);
        tvAadharNo=findViewById(R.id.etAadharNo);

        tvCountryName=findViewById(R.id.SpCountryName);
        tvStateName=findViewById(R.id.SpState);
        tvCityName=findViewById(R.id.SpCity);

        tvAreaName=findViewById(R.id.etAreaName);
        tvPinCode=findViewById(R.id.etPinCode);
        tvDateOfBirth=findViewById(R.id.etDateOfBirth);
        tvNomineeName=findViewById(R.id.etNomineeName);
        tvNomineeRelation=findViewById(R.id.etNomineeRelation);
        tvGPayNo=findViewById(R.id.etGPayNo);
        tvPayTMNo=findViewById(R.id.etPayTMNo);
        tvPhonePe=findViewById(R.id.etPhonePeNo);
        tvUPI=findViewById(R.id.etUPI);
        tvAcHolderName=findViewById(R.id.etAcHolderName);
        tvAcNumber=findViewById(R.id.etAcNumber);
        tvIFSCCode=findViewById(R.id.etIFSCCode);
        tvPanNumber=findViewById(R.id.etPANnumber);
        tvBankName=findViewById(R.id.etBankName);
        tvBranchName=findViewById(R.id.etBranchName);
        btnEditProfile=findViewById(R.id.btnEditProfile);
        // user.getName() is used as the user id in this request path and in the update payload;
        // the returned dialog stays open until the viewprofile branch dismisses it.
        dialog=api.fetchData(EditProfileActivity.this,"viewprofile","getuserdetail/"+user.getName(),backgroundResult);

        // Both requests are started together and neither waits for the other, so the saved country
        // is only restored if the profile response sets countryid before the country spinner first
        // reports a selection.
        countrydialog=api.fetchData(EditProfileActivity.this,"country","getcountry/",backgroundResult);

        tvDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Today's date is only the picker's starting point; the field text changes only
                // when a date is chosen.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(EditProfileActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            // DatePicker months are zero-based, so one is added; choosing 5 March
                            // 2000 writes "5/3/2000", with no zero padding.
                            @Override
                            public void onDateSet(DatePicker datePicker, int year,

                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                tvDateOfBirth.setText(dayOfMonth + "/"

                                        + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }

        });
        btnEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field text is sent as typed; the Aadhaar number is not included, and location
                // goes only as the city id, not the country or state.
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("userid",user.getName());
                    jsonObject.put("username",tvUserName.getText().toString());
                    jsonObject.put("email",tvEmail.getText().toString());
                    jsonObject.put("dateofbirth",tvDateOfBirth.getText().toString());
                    jsonObject.put("gender",tvGender.getText().toString());
                    jsonObject.put("mobile",tvMobile.getText().toString());
                    jsonObject.put("address",tvAddress.getText().toString());
                    // getSelectedView is null while the city spinner has nothing to show, for
                    // example before any city list has loaded, so "0" is sent; otherwise the id
                    // comes from the tv_id text of the selected row.
                    if(tvCityName.getSelectedView()!=null){
                        jsonObject.put("cityid",((TextView)tvCityName.getSelectedView().findViewById(R.id.tv_id)).getText().toString());
                    }
                    else{
                        jsonObject.put("cityid","0");
                    }

                    jsonObject.put("areaname",tvAreaName.getText().toString());
                    jsonObject.put("pincode",tvPinCode.getText().toString());
                    jsonObject.put("accountholdername",tvAcHolderName.getText().toString());
                    jsonObject.put("accountno",tvAcNumber.getText().toString());
                    jsonObject.put("ifsccode",tvIFSCCode.getText().toString());
                    jsonObject.put("bankname",tvBankName.getText().toString());
                    jsonObject.put("branchname",tvBranchName.getText().toString());
                    jsonObject.put("pannumber",tvPanNumber.getText().toString());
                    jsonObject.put("nomineename",tvNomineeName.getText().toString());
                    jsonObject.put("nomineerelation",tvNomineeRelation.getText().toString());
                    jsonObject.put("gpay",tvGPayNo.getText().toString());
                    jsonObject.put("paytmno",tvPayTMNo.getText().toString());
                    jsonObject.put("phonepe",tvPhonePe.getText().toString());
                    jsonObject.put("upi",tvUPI.getText().toString());
                    jsonObject.put("fathername",tvFatherName.getText().toString());
                    jsonObject.put("mothername",tvMotherName.getText().toString());

                } catch (JSONException e) {
                    // On a JSONException only the stack trace is printed, and the request below
                    // still goes out with whatever keys were added before the failure.
                    e.printStackTrace();
                }
                // The "edit" key routes the server's answer to the update branch of
                // backgroundResult, which dismisses this dialog.
                insertdialog=api.postData(EditProfileActivity.this,"edit","UpdateProfile",jsonObject,backgroundResult);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes the screen without saving.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Every request on this screen reports here; each branch parses the data with Gson into an
     * array of its model, and each of its exits dismisses the dialog stored when that request
     * started.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson=new Gson();
            if(resultData.getKey().equals("viewprofile")){
               UserDetail[] userDetail=gson.fromJson(resultData.getData(),UserDetail[].class);
               // Gson gives null for an empty body; of a non-empty array only the first entry is
               // shown.
               if(userDetail==null || userDetail.length==0){
                   Toast.makeText(EditProfileActivity.this,"Profile not loaded.!",Toast.LENGTH_SHORT).show();
                   dialog.dismiss();
                   return;
               }
                tvUserId.setText(userDetail[0].getUserId());
               tvUserName.setText(userDetail[0].getUserName());
               tvMobile.setText(userDetail[0].getMobile());
               tvFatherName.setText(userDetail[0].getFatherName());
               tvMotherName.setText(userDetail[0].getMotherName());
               tvEmail.setText(userDetail[0].getEmail());
               tvGender.setText(userDetail[0].getGender());
               tvAddress.setText(userDetail[0].getAddress());
               tvAadharNo.setText(userDetail[0].getAadharNo());

               // These ids are only stored here; the spinner listeners apply them once the
               // matching lists are loaded.
               countryid=userDetail[0].getCountryid();
               stateid=userDetail[0].getStateid();
               cityid=userDetail[0].getCityId();

               tvAreaName.setText(userDetail[0].getAreaName());
               tvPinCode.setText(userDetail[0].getPincode());
               tvDateOfBirth.setText(userDetail[0].getDateofBirth());
               tvNomineeName.setText(userDetail[0].getNomineeName());
               tvNomineeRelation.setText(userDetail[0].getNomineeRelation());
               tvGPayNo.setText(userDetail[0].getGPay());
               tvPayTMNo.setText(userDetail[0].getPaytmno());
               tvPhonePe.setText(userDetail[0].getPhonePe());
               tvUPI.setText(userDetail[0].getUPI());
               tvAcHolderName.setText(userDetail[0].getAccountHolderName());
               tvAcNumber.setText(userDetail[0].getAccountNo());
               tvIFSCCode.setText(userDetail[0].getIFSCCode());
               tvPanNumber.setText(userDetail[0].getPanNumber());
               tvBankName.setText(userDetail[0].getBankName());
               tvBranchName.setText(userDetail[0].getBranchName());
               dialog.dismiss();
            }
            else if(resultData.getKey().equals("country")) {
                CountryNetworkModel[] countryNetworkModels = gson.fromJson(resultData.getData(), CountryNetworkModel[].class);
                if(countryNetworkModels==null){
                    Toast.makeText(EditProfileActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    countrydialog.dismiss();
                    return;
                }
                ArrayList<SpinnerModel> spinnerModelArrayList=new ArrayList<SpinnerModel>();
                // Position 0 is a placeholder with id "0", so real countries start at position 1
                // and getIndex's fallback of 0 lands on the placeholder.
                spinnerModelArrayList.add(new SpinnerModel("0","Select Country"));
                for (CountryNetworkModel item:countryNetworkModels) {
                    spinnerModelArrayList.add(new SpinnerModel(item.getCountryId(),item.getCountryName()));
                }
                SpinnerAdapter spinnerAdapter=new SpinnerAdapter(EditProfileActivity.this,spinnerModelArrayList);
                tvCountryName.setAdapter(spinnerAdapter);
                spinnerAdapter.notifyDataSetChanged();
                // A Spinner reports its initial selection after setAdapter as well as user picks.
                // With a saved country pending, the first call (i = 0) jumps to the saved row and
                // clears countryid; that setSelection raises a second call with the new position,
                // which then fetches the states. If the saved id is not in the list, getIndex
                // returns 0, the selection does not change and no states are fetched.
                tvCountryName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if(!countryid.equals("0")){
                            int pos=getIndex(tvCountryName,countryid);
                            tvCountryName.setSelection(pos);
                            countryid="0";
                        }
                        else{
                            // Selecting the position already selected changes nothing; this branch
                            // just keeps the user's pick.
                            tvCountryName.setSelection(i);
                        }
                        // The placeholder row starts no request; a real row's id is read from the
                        // tv_id text in the row view.
                        if(i!=0) {
                            String id = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                            statedialog = api.fetchData(EditProfileActivity.this, "state", "getstate/" + id, backgroundResult);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                countrydialog.dismiss();
            }
            else if(resultData.getKey().equals("state")){
                // Replacing the state adapter makes the state spinner report a fresh selection, so
                // its listener runs again with the new list.
                StateModel[] stateModels=gson.fromJson(resultData.getData(),StateModel[].class);
                if(stateModels==null){
                    Toast.makeText(EditProfileActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    statedialog.dismiss();
                    return;
                }
                ArrayList<SpinnerModel> spinnerModelArrayList=new ArrayList<SpinnerModel>();
                spinnerModelArrayList.add(new SpinnerModel("0","Select State"));
                for(StateModel item:stateModels){
                    spinnerModelArrayList.add(new SpinnerModel(item.getStateId(),item.getStateName()));
                }
                SpinnerAdapter spinnerAdapter=new SpinnerAdapter(EditProfileActivity.this,spinnerModelArrayList);
                tvStateName.setAdapter(spinnerAdapter);
                spinnerAdapter.notifyDataSetChanged();
                // Same restore steps as the country spinner, using stateid; a real state then
                // fetches its cities.
                tvStateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if(!stateid.equals("0")){
                            int pos=getIndex(tvStateName,stateid);
                            tvStateName.setSelection(pos);
                            stateid="0";
                        }
                        else{
                            tvStateName.setSelection(i);
                        }
                        if(i!=0) {
                            String id = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                            // The "city" key sends the response to the city branch, which replaces
                            // the city spinner's adapter.
                            citydialog = api.fetchData(EditProfileActivity.this, "city", "getcity/" + id, backgroundResult);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                statedialog.dismiss();
            }
            else if(resultData.getKey().equals("city")){
                CityModel[] cityModels=gson.fromJson(resultData.getData(),CityModel[].class);
                if(cityModels==null){
                    Toast.makeText(EditProfileActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    citydialog.dismiss();
                    return;
                }
                ArrayList<SpinnerModel> spinnerModelArrayList=new ArrayList<SpinnerModel>();
                spinnerModelArrayList.add(new SpinnerModel("0","Select City"));
                for(CityModel item:cityModels){
                    spinnerModelArrayList.add(new SpinnerModel(item.getCityId(),item.getCityName()));
                }
                SpinnerAdapter spinnerAdapter=new SpinnerAdapter(EditProfileActivity.this,spinnerModelArrayList);
                tvCityName.setAdapter(spinnerAdapter);
                spinnerAdapter.notifyDataSetChanged();
                // The city spinner ends the chain: it only restores the saved cityid and starts no
                // request.
                tvCityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if(!cityid.equals("0")){
                            int pos=getIndex(tvCityName,cityid);
                            tvCityName.setSelection(pos);
                            cityid="0";
                        }
                        else{
                            tvCityName.setSelection(i);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                citydialog.dismiss();
            }
            else if(resultData.getKey().equals("edit")){
                // The update answer is parsed as an array and only its first entry is read.
                InsertResponseModel[] insertResponseModel=gson.fromJson(resultData.getData(),InsertResponseModel[].class);
                if(insertResponseModel==null || insertResponseModel.length==0){
                    Toast.makeText(EditProfileActivity.this,"Unknown Error Occurred",Toast.LENGTH_SHORT).show();
                    insertdialog.dismiss();
                    return;
                }
                // "t" in Column1 means success; any other value is shown to the user as the
                // message.
                if(insertResponseModel[0].getColumn1().equals("t")){
                    Toast.makeText(EditProfileActivity.this,"Profile updated successfull...!",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(EditProfileActivity.this, insertResponseModel[0].getColumn1(), Toast.LENGTH_SHORT).show();
                }
                insertdialog.dismiss();
            }
        }
    };
    /**
     * Scans the spinner's SpinnerModel items for a matching id and returns its position, or 0, the
     * placeholder, when none match; for ids "0","3","7", asking for "7" returns 2.
     */
    private int getIndex(Spinner spinner, String id){
        int count=spinner.getCount();
        for(int i=0;i<count;i++){
            if(((SpinnerModel)spinner.getItemAtPosition(i)).getId().equals(id)){
                return i;
            }
        }
        return 0;
    }
}
