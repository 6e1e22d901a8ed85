/*
 * Lists referral income for the signed-in user between two dates picked by the user. Tapping the
 * from or to field opens a DatePickerDialog on today's date and writes the choice back as
 * day/month/year text. The search button sends both texts and the user name to the Retrofit
 * GetDirectIncome call, shows a loading dialog and, on a successful non-null reply, renumbers the
 * rows and installs a fresh IncomeReportAdapter. A separate BackgroundResult callback handles a
 * Gson-parsed reply under the key "binary" and fills the same list. Each path that fills the list
 * also dismisses the shared dialog field.
 */
package com.app.proherbaltouch;

import android.annotation.SuppressLint;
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
import com.app.proherbaltouch.model.IncomeReportModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectIncomeReportActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Dialog dialog;
    private User user;
    /**
     * Retrofit proxy created in onCreate from MyWebService.retrofit; every search reuses it.
     */
    private MyWebService api;
    private EditText etfrom, etto, USERID;
    private Button btnSearch;
    /**
     * Hidden on the first search; nothing in this class makes it visible again.
     */
    LinearLayout linearLayout;

    /**
     * Holds the picker for the to-date field; a new one replaces it on each tap. datePickerDialog1
     * plays the same role for the from-date field.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialog1;

    /**
     * Handles results only under the key "binary"; the parsed rows go into the slots for from-user
     * id, user id, direct income and admin charge, in that order.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {

            Gson gson = new Gson();
            if (result.getKey().equals("binary")) {

                List<IncomeReportModel> incomeReportModelList = new ArrayList<>();
                IncomeReportNetworkModel[] networkModels = gson.fromJson(result.getData(), IncomeReportNetworkModel[].class);
                int i = 1;
                for (IncomeReportNetworkModel networkModel : networkModels) {
                    incomeReportModelList.add(new IncomeReportModel(String.valueOf(i), networkModel.getFromuserid(), networkModel.getUserid(), networkModel.getDirectincome(), networkModel.getAdmincharge()));
                    i++;
                }
                IncomeReportAdapter adapter = new IncomeReportAdapter(incomeReportModelList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Dismissing here means a parse failure above leaves the dialog showing.
                dialog.dismiss();

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_income_report);
        LinearLayout layout = findViewById(R.id.direct_income);
        linearLayout = findViewById(R.id.DirectIncome_lyout);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        layout.setAnimation(animation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reference  Income Report");

        user = new User(this);
        USERID = findViewById(R.id.DirectIncomeUserId);
        USERID.setText(user.getName());
        api= MyWebService.retrofit.create(MyWebService.class);
        recyclerView = findViewById(R.id.DirectIncomerecyclerView);
        etfrom = findViewById(R.id.DirectIncomeFrom);
        etto = findViewById(R.id.DirectIncomeToDate);
        btnSearch = findViewById(R.id.SubmitBtn1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        etto.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Each tap reads the current date, so the picker always opens on today, not on the
                // date already in the field.
                final Calendar calender = Calendar.getInstance();
                final int year = calender.get(Calendar.YEAR);
                final int month = calender.get(Calendar.MONTH);
                final int day = calender.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(DirectIncomeReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int yearOfDate, int monthOfYear, int dayOfMonth) {
                        // Calendar months are zero-based, so the +1 is needed: dayOfMonth 5 with
                        // monthOfYear 2 gives "5/3/" followed by the year. Values are not
                        // zero-padded, so single digits stay single.
                        etto.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearOfDate);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        etfrom.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                final Calendar calender = Calendar.getInstance();
                final int year = calender.get(Calendar.YEAR);
                final int month = calender.get(Calendar.MONTH);
                final int day = calender.get(Calendar.DAY_OF_MONTH);

                datePickerDialog1 = new DatePickerDialog(DirectIncomeReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int yearOfDate, int monthOfYear, int dayOfMonth) {
                        etfrom.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearOfDate);
                    }
                }, year, month, day);
                datePickerDialog1.show();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is hidden before the request is sent and stays hidden whatever the
                // outcome.
                linearLayout.setVisibility(View.GONE);
                // The request carries whatever text the from and to fields hold, in the d/M/yyyy
                // form the pickers write, plus the user name and an empty fourth value. Nothing
                // here checks that a date was chosen.
                DirectReferalIncomeRequestModel requestModel=new DirectReferalIncomeRequestModel(etfrom.getText().toString(),etto.getText().toString(),user.getName(),"");
                Call<List<IncomeReportModel>> call=api.GetDirectIncome(requestModel);
                // The dialog must be created before enqueue so that every callback branch below
                // has a dialog to dismiss.
                dialog = LoadingDialog.ShowDialog(DirectIncomeReportActivity.this, false, dialog);
                call.enqueue(new Callback<List<IncomeReportModel>>() {
                    @Override
                    public void onResponse(Call<List<IncomeReportModel>> call, Response<List<IncomeReportModel>> response) {
                        if(response.isSuccessful()){
                            if(response.body()!=null){
                                List<IncomeReportModel> incomeReportModelList = new ArrayList<>();
                                int i=1;
                                for(IncomeReportModel model:response.body()){
                                    // Rows are renumbered from 1. In this path the user id comes
                                    // before the from-user id, and the entry date fills the last
                                    // slot.
                                    incomeReportModelList.add(new IncomeReportModel(String.valueOf(i),model.getUserid(),model.getFromuserid(),model.getDirectincome(),model.getEntrydate()));
                                    i++;
                                }
                                IncomeReportAdapter adapter = new IncomeReportAdapter(incomeReportModelList);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                            else{
                                Toast.makeText(DirectIncomeReportActivity.this, "Unknow Error", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }
                        else{
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<IncomeReportModel>> call, Throwable t) {
                        // Prefixing "" turns a null exception message into the text "null" instead
                        // of passing null to Toast.
                        Toast.makeText(DirectIncomeReportActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity and returns to whatever screen is below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
