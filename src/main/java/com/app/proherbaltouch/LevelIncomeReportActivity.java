/*
 * Shows a level income report for the user. The user id field is prefilled with the user's name.
 * Two date fields open pickers that write day/month/year text, and the search button posts both
 * dates and the name to GetLevelIncome. The reply list is renumbered from 1 and shown through
 * RecorgnitionAdpter in a vertical RecyclerView, under a loading dialog that each callback closes.
 * The toolbar's up arrow finishes the activity. The backgroundResult listener turns a "binary"
 * JSON array into IncomeReportModel rows for IncomeReportAdapter.
 */
package com.app.proherbaltouch;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.IncomeReportNetworkModel;
import com.app.proherbaltouch.NetworkModel.PostModel.DirectReferalIncomeRequestModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.IncomeReportAdapter;
import com.app.proherbaltouch.adapter.RecorgnitionAdpter;
import com.app.proherbaltouch.model.IncomeReportModel;
import com.app.proherbaltouch.model.RecorgnitionResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelIncomeReportActivity extends AppCompatActivity {

    /**
     * Displays user.getName(). The search request reads the name from user, not from this field,
     * so text typed here is not sent.
     */
    private EditText Userid;
    private EditText etfrom;
    private EditText etto;
    private Button btnSearch;
    /**
     * The picker for the to-date field; datePickerDialog1 serves the from-date field. Both are
     * rebuilt on every tap.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialog1;
    /**
     * Set to GONE on each search and not made visible again anywhere in this class.
     */
    LinearLayout linearLayout;
    /**
     * Reassigned on every search; the callbacks dismiss whichever dialog was stored last.
     */
    private Dialog dialog;
    private User user;
    private RecyclerView recyclerView;
    MyWebService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_income_report);

        LinearLayout layout =  findViewById(R.id.levelincomereport);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
        // Plays a rotate animation on the outer layout as soon as the screen is created.
        layout.setAnimation(animation);

        linearLayout = findViewById(R.id.LeveIncomeReport_Lyout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns the toolbar's action bar here because setSupportActionBar
        // ran just before.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The up arrow enabled here is handled in onOptionsItemSelected through android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Level Income Report");
        user = new User(this);
        Userid = findViewById(R.id.LevelIncomeUserId);
        Userid.setText(user.getName());
        recyclerView = findViewById(R.id.LevelReportRecylerView);
        etfrom = findViewById(R.id.LevelIncomeFromDate);
        etto = findViewById(R.id.LevelIncomeToDate);
        btnSearch = findViewById(R.id.SubmitBtn3);
        // A RecyclerView without a layout manager displays no rows, so the manager is set before
        // any adapter arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        api = MyWebService.retrofit.create(MyWebService.class);

        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens the picker at today's date, not at the date already in the field.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(LevelIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, hence the +1. Day 5, month index
                                // 2 and year Y are written as "5/3/Y", with no zero padding.
                                etto.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/"
                                        + year);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });
        etfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePickerDialog1 = new DatePickerDialog(LevelIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Uses the same day/month/year format as the to-date, so both
                                // strings reach the request in one shape.
                                etfrom.setText(dayOfMonth + "/" + (monthOfYear + 1)+ "/"
                                        + year);
                            }
                        }, year, month, day);
                datePickerDialog1.show();

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hides this layout before the request is sent, on every search.
                linearLayout.setVisibility(View.GONE);
                // Dates are sent as the text in the fields, so a field never tapped sends an empty
                // string. The fourth argument is always empty.
                DirectReferalIncomeRequestModel directReferalIncomeRequestModel = new DirectReferalIncomeRequestModel( etfrom.getText().toString(),
                        etto.getText().toString(),user.getName(),"");
                // Each tap starts a new call, and whichever reply arrives replaces the adapter set
                // by an earlier one.
                Call<List<RecorgnitionResponseModel>> call = api.GetLevelIncome(directReferalIncomeRequestModel);
                // The dialog is shown before enqueue, so it is already up when a callback
                // dismisses it.
                dialog = LoadingDialog.ShowDialog(LevelIncomeReportActivity.this,false,dialog);

                call.enqueue(new Callback<List<RecorgnitionResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<RecorgnitionResponseModel>> call, Response<List<RecorgnitionResponseModel>> response) {

                        if (response.isSuccessful())
                        {
                            // A null body shows a toast. An empty list still builds an adapter
                            // with no rows, which clears the earlier results.
                            if (response.body() != null)
                            {
                                List<RecorgnitionResponseModel> recorgnitionResponseModelList = new ArrayList<>();

                                // Numbers rows by position: the server's records become "1", "2",
                                // "3" in reply order, passed as the first constructor argument.
                                int i = 1;
                                for (RecorgnitionResponseModel recorgnitionResponseModel : response.body())
                                {
                                    // Each server record is copied into a new model with the
                                    // running number as its first field. Only the loop variable is
                                    // reassigned; the response list itself is unchanged.
                                    recorgnitionResponseModel = new RecorgnitionResponseModel(String.valueOf(i), recorgnitionResponseModel.getUserid(),
                                            recorgnitionResponseModel.getFromuserid(), recorgnitionResponseModel.getDirectincome(), recorgnitionResponseModel.getAdmincharge(),
                                            recorgnitionResponseModel.getTdscharge(), recorgnitionResponseModel.getPaybleamount(), recorgnitionResponseModel.getEntrydate());

                                    recorgnitionResponseModelList.add(recorgnitionResponseModel);
                                    i++;
                                }
                                // A new adapter is built for each successful search and replaces
                                // the previous one in the RecyclerView.
                                RecorgnitionAdpter adpter = new RecorgnitionAdpter(recorgnitionResponseModelList);
                                recyclerView.setAdapter(adpter);
                                adpter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                            else {
                                Toast.makeText(LevelIncomeReportActivity.this,"UnKnow Error", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }
                        else {
                            // A non-success response or a failed call shows a message and closes
                            // the dialog. Earlier results stay on screen.
                            Toast.makeText(LevelIncomeReportActivity.this,"Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RecorgnitionResponseModel>> call, Throwable t) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        Toast.makeText(LevelIncomeReportActivity.this,"" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * The up arrow finishes this activity and returns to the screen that launched it; any other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reacts only to results whose key is "binary"; any other key is ignored.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();

            if (resultData.getKey().equals("binary")){
                // Gson parses the data as a JSON array. An empty array yields an empty list and an
                // adapter with no rows.
                IncomeReportNetworkModel[]  networkModels = gson.fromJson(resultData.getData(), IncomeReportNetworkModel[].class);
                List<IncomeReportModel> incomeReportModelList = new ArrayList<>();

                int i = 1;
                for (IncomeReportNetworkModel networkModel : networkModels) {

                    // fromuserid is passed second and userid third, the reverse of the order used
                    // for RecorgnitionResponseModel above. Which slot each value fills is set by
                    // IncomeReportModel.
                    IncomeReportModel incomeReportModel = new IncomeReportModel(String.valueOf(i), networkModel.getFromuserid(),
                            networkModel.getUserid(), networkModel.getDirectincome(), networkModel.getAdmincharge());

                    incomeReportModelList.add(incomeReportModel);
                    i++;

                }
                IncomeReportAdapter incomeReportAdapter = new IncomeReportAdapter(incomeReportModelList);

                recyclerView.setAdapter(incomeReportAdapter);
                incomeReportAdapter.notifyDataSetChanged();
                // Dismisses the dialog stored in the field, which is the one opened by the last
                // search.
                dialog.dismiss();


            }
        }
    };
}
