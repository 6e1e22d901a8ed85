/*
 * Shows auto pool income entries for a chosen date range. Tapping either date field opens a date
 * picker that starts at today's date and writes the picked date as day/month/year with a 1-based
 * month. The search button posts both date strings, the user's name as "userid" and an empty
 * "round" through api.postData under the key "binary", and keeps the returned dialog.
 * backgroundResult parses the reply into numbered IncomeReportModel rows, shows them in the
 * RecyclerView and dismisses that dialog.
 */
package com.app.proherbaltouch;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.IncomeReportNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.IncomeReportAdapter;
import com.app.proherbaltouch.model.IncomeReportModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoPoolIncomeReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private User user;
    private EditText etfrom, etto;
    private Button btnSearch;
    /**
     * Holds the dialog returned by api.postData so backgroundResult can dismiss it when the data
     * arrives.
     */
    private Dialog dialog;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_pool_income_report);
        ConstraintLayout main = findViewById(R.id.auto_pool_income);
        main.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Auto Pool Income Report");
        user = new User(this);
        recyclerView = findViewById(R.id.recyclerView);
        etfrom = findViewById(R.id.etFrom);
        etto = findViewById(R.id.etTo);
        btnSearch = findViewById(R.id.btnSearch);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Rows are listed vertically, one per income entry.
        recyclerView.setLayoutManager(linearLayoutManager);


        etto.setOnClickListener(
                v -> {

                    // Each tap builds a new picker seeded with the current date, not with the date
                    // already in the field.
                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR); // current year
                    int mMonth = c.get(Calendar.MONTH); // current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                    // date picker dialog
                    datePickerDialog = new DatePickerDialog(AutoPoolIncomeReportActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // set day of month , month and year value in the edit text
                                    etto.setText(dayOfMonth + "/"
                                            + (monthOfYear + 1) + "/" + year);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
        );



        etfrom.setOnClickListener(
                v -> {

                    final Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR); // current year
                    int mMonth = c.get(Calendar.MONTH); // current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                    // date picker dialog
                    datePickerDialog1 = new DatePickerDialog(AutoPoolIncomeReportActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // set day of month , month and year value in the edit text
                                    etfrom.setText(dayOfMonth + "/"
                                            + (monthOfYear + 1) + "/" + year);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog1.show();
                }
        );

        btnSearch.setOnClickListener(v -> {
            // The dates are sent exactly as typed or picked, with no check that either is filled.
            // An empty field goes out as an empty string.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("from", etfrom.getText().toString());
                jsonObject.put("to", etto.getText().toString());
                jsonObject.put("userid", user.getName());
                jsonObject.put("round", "");
            } catch (JSONException e) {
                // If a put fails, the request is still sent with whatever keys were added before
                // the failure.
                e.printStackTrace();
            }

            // The key "binary" must match the key checked in backgroundResult, or the reply is
            // ignored.
            dialog = api.postData(this, "binary", "AutopoolIncomeReport", jsonObject, backgroundResult);
        });
    }

    /**
     * Receives the api.postData reply for the search. The reply data is a JSON array of
     * IncomeReportNetworkModel.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData res) {
            Gson gson = new Gson();
            // Only the "binary" key is handled; a result with any other key changes nothing.
            if (res.getKey().equals("binary")) {
                IncomeReportNetworkModel[] list = gson.fromJson(res.getData(), IncomeReportNetworkModel[].class);

                List<IncomeReportModel> incomeReportModelList = new ArrayList<>();

                // i is a 1-based serial number, so three entries show as "1", "2" and "3", in the
                // order the server returned them.
                int i = 1;
                for (IncomeReportNetworkModel obj : list) {
                    // Each row takes the entry's user id, from-user id, direct income and entry
                    // date.
                    IncomeReportModel incomeReportModel = new IncomeReportModel(String.valueOf(i), obj.getUserid(),
                            obj.getFromuserid(), obj.getDirectincome(),
                            obj.getEntrydate());
                    incomeReportModelList.add(incomeReportModel);
                    i++;
                }
                // A new adapter is set on each search, so earlier results are replaced rather than
                // appended.
                IncomeReportAdapter incomeReportAdapter = new IncomeReportAdapter(incomeReportModelList);
                recyclerView.setAdapter(incomeReportAdapter);
                incomeReportAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
