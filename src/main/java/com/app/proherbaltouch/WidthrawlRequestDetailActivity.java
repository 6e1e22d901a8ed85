/*
 * Lists the signed-in user's withdrawal requests for a chosen status. The spinner holds four fixed
 * choices, and the id of the chosen one becomes the last path segment of a GET run through
 * MyAsyncTask under key "request". The callback parses the reply and numbers the rows from 1. It
 * then shows them through a new WidthrawlRequestDetailAdapter in a vertical RecyclerView and
 * closes the loading dialog. The From and To fields open date pickers that only write the chosen
 * date into those fields.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyAsyncTask;
import com.app.proherbaltouch.Utils.URL;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.SpinnerAdapter;
import com.app.proherbaltouch.adapter.WidthrawlRequestDetailAdapter;
import com.app.proherbaltouch.model.SpinnerModel;
import com.app.proherbaltouch.model.WidthrawlRequestDetailModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WidthrawlRequestDetailActivity extends AppCompatActivity {

    private EditText From, To;
    private Spinner spinner;
    private RecyclerView recyclerView;
    private Button btnSearch;
    private DatePickerDialog datePickerDialog;
    private Dialog dialog;
    private User user;
    private String userid;

    BackgroundResult backgroundResult = new BackgroundResult() {
        // One Gson instance is shared by every callback invocation.
        Gson gson = new Gson();
        @Override
        public void result(resultData resultData) {
           // "request" is the only key this screen sends. The dialog dismissal below sits outside
           // this check, so it runs for any key.
           if (resultData.getKey().equals("request")) {
               WidthrawlRequestDetailModel[] widthrawlRequestDetailModels = gson.fromJson(resultData.getData(), WidthrawlRequestDetailModel[].class);
               List<WidthrawlRequestDetailModel> list = new ArrayList<>();
               // Gives each row its position as its first value: three records become rows "1",
               // "2" and "3". Every other field is copied unchanged from the parsed record.
               int count = 1;
               for (WidthrawlRequestDetailModel model : widthrawlRequestDetailModels){
                   WidthrawlRequestDetailModel widthrawlRequestDetailModels1 = new WidthrawlRequestDetailModel(String.valueOf(count),model.getMentionDate(),
                           model.getApproveDate(),model.getAmount(),model.getTDSCharge(),model.getAdminCharge()
                           ,model.getNetAmount(), model.getStatus(), model.getPaymentMode(), model.getTransactionId());

                        list.add(widthrawlRequestDetailModels1);
                        count++;

           }
               // A new adapter is set on each search, so the previous results are replaced rather
               // than appended.
               WidthrawlRequestDetailAdapter widthrawlRequestDetailAdapter = new WidthrawlRequestDetailAdapter(list);
               recyclerView.setAdapter(widthrawlRequestDetailAdapter);
               widthrawlRequestDetailAdapter.notifyDataSetChanged();
       }
           dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widthrawl_request_detail);
        LinearLayout linearLayout = findViewById(R.id.widthdrawl_request);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        linearLayout.setAnimation(animation);

        user = new User(this);
        userid = user.getName();
        setSupportActionBar(findViewById(R.id.toolbar));

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Widthrawl Request Detail");

        From = findViewById(R.id.From);
        To = findViewById(R.id.tvTo);

        spinner = findViewById(R.id.Sp_Status);

        recyclerView = findViewById(R.id.recyclerView2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        btnSearch = findViewById(R.id.btnSearch);


        List<SpinnerModel> spinnerModels = new ArrayList<SpinnerModel>();
        // The first value is the id sent to the server and the second is the label shown. The "0"
        // entry is the placeholder, and "Rejected" is displayed as "Reject".
        spinnerModels.add(new SpinnerModel("0", "Select Status"));
         spinnerModels.add(new SpinnerModel("Approved", "Approved"));
        spinnerModels.add(new SpinnerModel("Pending", "Pending"));
        spinnerModels.add(new SpinnerModel("Rejected", "Reject"));


        // The cast holds because the list was built as an ArrayList above.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getApplicationContext(), (ArrayList<SpinnerModel>) spinnerModels);
        spinner.setAdapter(spinnerAdapter);


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                URL url = new URL();
                // The status id is read from the tv_id view in the selected spinner row. With the
                // placeholder selected it is "0", so the path ends in the user id and then "0".
                url.setUrl("https://portal.shop.example/GetWithdrawlRequestDetail/"+userid+"/"+((TextView)spinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString());
                url.setMethod("GET");
                url.setKey("request");
                // The dialog is created before the task starts so the callback can dismiss it.
                dialog = LoadingDialog.ShowDialog(WidthrawlRequestDetailActivity.this,false,dialog);
                new MyAsyncTask(backgroundResult).execute(url);
            }
        });

        From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                // The picker opens on today's date.
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(
                        WidthrawlRequestDetailActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1: day 5 with
                                // monthOfYear 2 is written as 5/3/ followed by the year.
                                From.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                            }
                        }, year, month, day);
                datePickerDialog.show();


            }
        });
        To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                // Same as the From picker: it opens on today and writes day/month/year with a
                // one-based month.
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                datePickerDialog = new DatePickerDialog(
                        WidthrawlRequestDetailActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                To.setText(dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year);
                            }
                        }, year, month, day);
                datePickerDialog.show();


            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
