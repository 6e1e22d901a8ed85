/*
 * Shows a user's binary income report for a chosen date range. Tapping either date field opens a
 * picker preset to today, and the chosen day is written into that field as day/month/year text.
 * The search button packs both texts and the stored user name into a JSON body and posts it under
 * the key "binary". The backgroundResult callback receives the reply tagged with that key, turns
 * each record into a numbered row and installs a fresh adapter on the list. The dialog field links
 * the two halves: the post call sets it and the callback dismisses it once the rows are in place.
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

import com.app.proherbaltouch.NetworkModel.BinaryIncomeReportNetworkModel;
import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.BinaryIncomeReportAdapter;
import com.app.proherbaltouch.model.BinaryIncomeReportModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The date fields, picker dialogs and dialog handle are fields rather than locals because the
 * anonymous listeners and the callback reach them after onCreate has returned.
 */
public class BinaryIncomeReportActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private EditText etfrom,etto;
    private DatePickerDialog datePickerDialog,datePickerDialog1;
    private User user;
    private Button btnSearch;
    /**
     * Set on each search click and dismissed by the result callback after the list is filled.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binary_income_report);
        ConstraintLayout constraintLayout=findViewById(R.id.income_report);
        constraintLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate));
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Binary Income Report");
        // Built with this activity as its context; getName supplies the userid sent with every
        // search.
        user=new User(this);
        recyclerView=findViewById(R.id.recyclerView);
        etfrom= findViewById(R.id.etFrom);
        etto= findViewById(R.id.etTo);
        btnSearch= findViewById(R.id.btnSearch);
        // The vertical layout manager has to be in place before an adapter is attached later, or
        // the RecyclerView lays out no rows.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        etto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The picker opens on today's date; Calendar.MONTH is zero-based, which is the form
            // DatePickerDialog expects.
            Calendar calendar=Calendar.getInstance();
            final int year=calendar.get(Calendar.YEAR);
             int month=calendar.get(Calendar.MONTH);
             int date=calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog=new DatePickerDialog(BinaryIncomeReportActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // onDateSet also gives a zero-based month, so 1 is added: day 5 with month
                        // index 2 becomes "5/3/" followed by the year, with no zero padding.
                        etto.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                        }
                    },year,month,date);
             datePickerDialog.show();
            }
        });
        // Same as the to field, but it writes into etfrom through its own dialog field.
        etfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar=Calendar.getInstance();
                final int year=calendar.get(Calendar.YEAR);
                int month=calendar.get(Calendar.MONTH);
                int date=calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog1=new DatePickerDialog(BinaryIncomeReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                etfrom.setText(dayOfMonth+"/"+(month+1)+"/"+year);
                            }
                        },year,month,date);
                datePickerDialog1.show();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject=new JSONObject();
                try {
                    // Both dates go out as the displayed day/month/year text, or as empty strings
                    // if no date was picked.
                    jsonObject.put("from",etfrom.getText().toString());
                    jsonObject.put("to",etto.getText().toString());
                    jsonObject.put("userid",user.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The "binary" key here is the one the callback checks, so the two must stay
                // equal; the returned dialog is kept so the callback can close it.
                dialog=api.postData(BinaryIncomeReportActivity.this,"binary","GetBinaryIncomeReport",jsonObject,backgroundResult);
            }
        });
    }
    /**
     * Created as a field initializer, so it already exists before onCreate runs and any click can
     * pass it.
     */
    BackgroundResult backgroundResult=new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson=new Gson();
            // A reply with any other key is ignored and leaves the dialog open.
            if(resultData.getKey().equals("binary")){
                // The reply must be a JSON array for Gson to map it; the fields are then copied
                // one by one into row models.
                BinaryIncomeReportNetworkModel[] binaryIncomeReportNetworkModels=gson.
                        fromJson(resultData.getData(),BinaryIncomeReportNetworkModel[].class);
                List<BinaryIncomeReportModel> binaryIncomeReportModels=new ArrayList<>();
                // Row numbers start at 1 and follow reply order, so the third record is labelled
                // "3".
                int i=1;
                for (BinaryIncomeReportNetworkModel binaryIncomeReportNetworkModel:binaryIncomeReportNetworkModels) {
                    BinaryIncomeReportModel binaryIncomeReportModel=new BinaryIncomeReportModel(i+"",
                            binaryIncomeReportNetworkModel.getFromdate(),binaryIncomeReportNetworkModel.getTodate(),
                            binaryIncomeReportNetworkModel.getUserID(),
                            binaryIncomeReportNetworkModel.getPair(),binaryIncomeReportNetworkModel.getTotalLeft(),
                            binaryIncomeReportNetworkModel.getTotalRight(),
                            binaryIncomeReportNetworkModel.getLeftcarryPv(),
                            binaryIncomeReportNetworkModel.getRightCarryPv(),
                            binaryIncomeReportNetworkModel.getPaybleamount());
                    binaryIncomeReportModels.add(binaryIncomeReportModel);
                    i=i+1;
                }
                // A new adapter replaces the old one on each search, so earlier results are
                // dropped rather than appended.
                BinaryIncomeReportAdapter binaryIncomeReportAdapter=new BinaryIncomeReportAdapter(binaryIncomeReportModels);
                recyclerView.setAdapter(binaryIncomeReportAdapter);
                binaryIncomeReportAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
    };
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home; finishing returns to the previous
        // screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
