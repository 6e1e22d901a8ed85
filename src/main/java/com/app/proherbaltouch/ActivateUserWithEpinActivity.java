/*
 * Lets the current User activate another user id by spending an E-Pin, in three requests made
 * through api.fetchData. onCreate fills the two fixed fields from User and asks for plans. The
 * shared backgroundResult then turns the "PlanData" reply into the plan spinner, whose choice asks
 * for E-Pins under "getEpin", which fill the E-Pin spinner and set EpinNumber. BTN_CLICK sends the
 * typed id, the user's name and EpinNumber under "insertData", and the reply becomes a toast. Each
 * request keeps the Dialog that api.fetchData returns in a field so that the matching branch can
 * dismiss it.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.EpinSpinnerAdpter;
import com.app.proherbaltouch.adapter.SelectPlanAdpter;
import com.app.proherbaltouch.model.GetEpinResponseModel;
import com.app.proherbaltouch.model.GetPlan;
import com.app.proherbaltouch.model.SpinnerModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateUserWithEpinActivity extends AppCompatActivity {

    private Spinner activateSelectePlan, activateSelecteEpin, activatedEpin;
    private EditText activatedUserId, activatedUserName;
    /**
     * Public and static, so other classes can reach this field without a reference to the
     * activity; it holds the view of whichever instance last ran onCreate.
     */
    public static EditText UserAmount;
    private CheckBox activeChecks;
    private Button activeNowButton;
    private String userid = null;
    private Dialog dialog, EPinDialog, InsertDialog, dialog1, dialog2, dialog3, PlanDialog;
    private EditText userId;
    private EditText UserId, UserName;
    private User user;
    /**
     * Starts at Java's int default of 0, the same value the placeholder row gives, so pressing the
     * button before any E-Pin is picked sends epinno 0.
     */
    private int EpinNumber;
    ArrayList<SpinnerModel> planList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_user_with_epin);
        LinearLayout linearLayout = findViewById(R.id.active_user_with_Epin);
        linearLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar toolbar = findViewById(R.id.toolbar);

        // getName fills the UserId field and is also the userid sent in the E-Pin lookup path and
        // in BTN_CLICK; getUsername only fills UserName.
        user = new User(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Activate User With E-Pin");
        activateSelectePlan = findViewById(R.id.Sp_Plan);
        activateSelecteEpin = findViewById(R.id.Sp_Epin);
        activatedUserId = findViewById(R.id.tvActiveUserId); //Binding
        UserId = findViewById(R.id.User);
        UserName = findViewById(R.id.UserName);
        UserAmount = findViewById(R.id.tvActiveAmount);

        UserId.setText(user.getName());
        UserName.setText(user.getUsername());

        // First request; the plan spinner stays empty until the "PlanData" reply arrives, and the
        // E-Pin spinner until a plan is picked.
        PlanDialog = api.fetchData(this, "PlanData", "getplan", backgroundResult);


    }

    /**
     * Its public (View) signature is the form Android uses for an onClick attribute in a layout.
     * The typed id, the user's name and EpinNumber go into one JSON object whose text is appended
     * to the ActivateUserWithEPin/ path.
     */
    public void BTN_CLICK(View view) {


        JSONObject postObject = new JSONObject();
        try {
            postObject.put("activateuserid", activatedUserId.getText().toString());
            postObject.put("userid", user.getName());
            postObject.put("epinno", EpinNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InsertDialog = api.fetchData(this, "insertData", "ActivateUserWithEPin/" + postObject, backgroundResult);
    }

    /**
     * One callback serves all three requests and picks its branch by the key string passed to
     * api.fetchData, so a new request needs both a new key and a new branch here.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {

        @Override
        public void result(resultData resultData) {

            Gson gson = new Gson();

            if (resultData.getKey().equals("PlanData")) {
                ArrayList<GetPlan> getPlans = new ArrayList<>();
                // The placeholder sits at index 0, so a real plan's list index equals its spinner
                // position, starting at 1.
                getPlans.add(new GetPlan("Select Plan", ""));
                GetPlan[] plans = gson.fromJson(resultData.getData(), GetPlan[].class);
                // Gson returns null for null or empty input; that case shows the error toast and
                // closes the plan dialog.
                if (plans == null) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                    PlanDialog.dismiss();
                    return;
                }
                for (GetPlan planModel : plans) {
                    getPlans.add(new GetPlan(planModel.getPlanName(), planModel.getPlanAmount()));
                }
                SelectPlanAdpter planAdpter = new SelectPlanAdpter(getApplicationContext(), getPlans);
                activateSelectePlan.setAdapter(planAdpter);
                PlanDialog.dismiss();

                // The position sent is the spinner index, so it counts the placeholder: the first
                // real plan sends 1 and the placeholder sends 0. Each pick starts a new request
                // and replaces EPinDialog.
                activateSelectePlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        activateSelectePlan.setSelection(position);
                        EPinDialog = api.fetchData(ActivateUserWithEpinActivity.this, "getEpin", "getepinnodetail/" + user.getName() + "/" + position, backgroundResult);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else if (resultData.getKey().equals("getEpin")) {

                ArrayList<GetEpinResponseModel> getEpins = new ArrayList<>();
                // Same placeholder trick, so getEpins.get(position) in the listener below maps
                // straight to the picked row.
                getEpins.add(new GetEpinResponseModel("Select Epin", ""));
                GetEpinResponseModel[] epins = gson.fromJson(resultData.getData(), GetEpinResponseModel[].class);
                if (epins == null) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                    EPinDialog.dismiss();
                    return;
                }
                for (GetEpinResponseModel epinModel : epins) {
                    getEpins.add(new GetEpinResponseModel(epinModel.getEPinNo(), epinModel.getAmount()));
                }
                // Each "getEpin" reply gets a new adapter, so the E-Pin list always matches the
                // latest plan reply.
                EpinSpinnerAdpter epinAdpter = new EpinSpinnerAdpter(getApplicationContext(), getEpins);
                activateSelecteEpin.setAdapter(epinAdpter);
                EPinDialog.dismiss();

                // A new listener is set per reply and captures that reply's getEpins list.
                activateSelecteEpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // EpinNumber holds the number of the chosen E-Pin, with 0 for the
                        // "Select Epin" placeholder. This number is what BTN_CLICK sends as epinno.
                        EpinNumber = position == 0 ? 0 : Integer.parseInt(getEpins.get(position).getEPinNo());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else if (resultData.getKey().equals("insertData")) {
                InsertResponseModel[] insertResponse = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                // Only the first element's Column1 is read. "t" means activated, "n" means the
                // E-Pin is not active, "f" means the user is already active, and any other value,
                // or no element, shows the generic error.
                if (insertResponse == null || insertResponse.length == 0) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                    InsertDialog.dismiss();
                    return;
                }
                if (insertResponse[0].getColumn1().equals("t")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Activation successfull..!", Toast.LENGTH_SHORT).show();
                } else if (insertResponse[0].getColumn1().equals("n")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "EPin No not active..!", Toast.LENGTH_SHORT).show();
                } else if (insertResponse[0].getColumn1().equals("f")) {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "User Id already active..!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivateUserWithEpinActivity.this, "Unknows error occurred..!", Toast.LENGTH_SHORT).show();
                }
                // Runs after whichever of the four toasts was shown, so the insert dialog closes
                // on every non-empty reply.
                InsertDialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow shown by setDisplayHomeAsUpEnabled(true) arrives here as
            // android.R.id.home and closes the screen; any other item goes to the superclass.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
