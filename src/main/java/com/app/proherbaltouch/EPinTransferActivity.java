/*
 * Transfers E-Pins in two server steps that share one BackgroundResult, which routes each result
 * by its key. On create, "getplan" results arrive under "PlanData" and fill the plan spinner
 * behind a placeholder. The transfer button checks three inputs, then posts a JSON body to
 * "EPinTransfer" under the key "transfer". Each branch dismisses only the dialog its own request
 * opened, so the two dialog fields must not be swapped.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.SelectPlanAdpter;
import com.app.proherbaltouch.model.GetPlan;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves a number of the user's unused E-Pins of one plan to another user.
 */
public class EPinTransferActivity extends AppCompatActivity {

    private Spinner spPlan;
    private EditText etToUserId, etNoOfPin;
    private Button btnTransfer;
    private User user;
    /**
     * Kept apart because the plan load and a transfer can each be pending and are closed by
     * different branches of the callback.
     */
    private Dialog PlanDialog, TransferDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_pin_transfer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("E-Pin Transfer");

        user = new User(this);
        spPlan = findViewById(R.id.Sp_Plan);
        etToUserId = findViewById(R.id.etToUserId);
        etNoOfPin = findViewById(R.id.etNoOfPin);
        btnTransfer = findViewById(R.id.btnTransfer);

        // backgroundResult is a field initializer, so it already exists here even though it is
        // declared further down.
        PlanDialog = api.fetchData(this, "PlanData", "getplan", backgroundResult);

        // The checks run in order: plan, then user id, then pin count. The first one that fails
        // shows a toast and no request is sent. The empty test is exact, so text holding only
        // spaces passes.
        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the "Select Plan" placeholder.
                if (spPlan.getSelectedItemPosition() <= 0) {
                    Toast.makeText(EPinTransferActivity.this, "Select plan..!", Toast.LENGTH_SHORT).show();
                } else if (etToUserId.getText().toString().equals("")) {
                    Toast.makeText(EPinTransferActivity.this, "Enter user id..!", Toast.LENGTH_SHORT).show();
                } else if (etNoOfPin.getText().toString().equals("")) {
                    Toast.makeText(EPinTransferActivity.this, "Enter number of pins..!", Toast.LENGTH_SHORT).show();
                } else {
                    // If a put throws, the error is printed and the request is still posted with
                    // whatever keys were added before it.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("userid", user.getName());
                        jsonObject.put("touserid", etToUserId.getText().toString());
                        // The plan's spinner position is its 1-based place in getplan's order.
                        jsonObject.put("planid", String.valueOf(spPlan.getSelectedItemPosition()));
                        // The pin count is sent as typed text; it is not parsed or range-checked
                        // here.
                        jsonObject.put("noofpin", etNoOfPin.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each valid press posts a new request and replaces the field with the new
                    // dialog.
                    TransferDialog = api.postData(EPinTransferActivity.this, "transfer", "EPinTransfer", jsonObject, backgroundResult);
                }
            }
        });
    }

    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("PlanData")) {
                ArrayList<GetPlan> getPlans = new ArrayList<>();
                // The placeholder holds position 0, which moves every plan down by one. The third
                // plan from getplan (array index 2) therefore sits at position 3 and is sent as
                // planid "3".
                getPlans.add(new GetPlan("Select Plan", ""));
                GetPlan[] plans = gson.fromJson(resultData.getData(), GetPlan[].class);
                for (GetPlan planModel : plans) {
                    // Only the name and amount of each parsed plan are copied into the spinner
                    // rows.
                    getPlans.add(new GetPlan(planModel.getPlanName(), planModel.getPlanAmount()));
                }
                SelectPlanAdpter planAdpter = new SelectPlanAdpter(getApplicationContext(), getPlans);
                spPlan.setAdapter(planAdpter);
                PlanDialog.dismiss();
            } else if (resultData.getKey().equals("transfer")) {
                InsertResponseModel[] insertResponse = gson.fromJson(resultData.getData(), InsertResponseModel[].class);
                // Only the first returned row is checked. Column1 equal to "t" counts as success,
                // and any other value gives the failure toast.
                if (insertResponse[0].getColumn1().equals("t")) {
                    Toast.makeText(EPinTransferActivity.this, "EPin Transferred Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EPinTransferActivity.this, "EPin can't be transferred: not enough unused pins or unknown user id..!", Toast.LENGTH_SHORT).show();
                }
                TransferDialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
