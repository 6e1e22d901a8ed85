/*
 * Shows a user's magical bonus rows for a chosen date range. Two date fields each open a
 * DatePickerDialog set to today; the picked date is shown day first and kept month first in
 * convertedFromDate or convertedToDate. The submit button sends userid, from and to through the
 * Retrofit service's GetMegicalData. It numbers the returned rows from 1 and shows them in a new
 * ActiveMagicalBonusAdpter on the RecyclerView. A loading Dialog is held in a field for each
 * request and closed on every outcome. backgroundResult holds a separate handler for a "data" key
 * that fills modelList in the same way.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.ActiveMagicalBonusAdpter;
import com.app.proherbaltouch.model.ActiveMegicalBonusModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveMagicalBonusActivity extends AppCompatActivity {

    private DatePickerDialog data, datePickerDialog, datePickerDialog1;
    User user;
    MyWebService api;
    LinearLayout linearLayout;
    RecyclerView recyclerView;
    Dialog dialog;
    EditText SelectDate, ToDate;
    /**
     * Null until a from date is picked; the submit map then carries a null value for "from".
     * convertedToDate behaves the same way for "to".
     */
    private String convertedFromDate;
    private String convertedToDate;
    Button btn;
    /**
     * Filled only by the "data" branch of backgroundResult, which appends without clearing; the
     * Retrofit path builds its own list instead.
     */
    List<ActiveMegicalBonusModel> modelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_magical_bonus);
        user = new User(this);
        EditText userId = findViewById(R.id.tvUserId);
        userId.setText(user.getName());
        linearLayout = findViewById(R.id.activeMagicalBonus);
        SelectDate = findViewById(R.id.ActiveMagicalBonusSelectDate);
        ToDate = findViewById(R.id.etTo);
        btn = findViewById(R.id.SubmitBtn);
        linearLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));
        recyclerView = findViewById(R.id.ActiveMagicalBonusRecylerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Active Magical Bonus");

        // The service is created from the static retrofit instance on MyWebService and is used
        // only by the submit click.
        api = MyWebService.retrofit.create(MyWebService.class);

        SelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // A new picker is built on each tap, opening on today's year, month and day.
                datePickerDialog = new DatePickerDialog(ActiveMagicalBonusActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The picker's month is 0-based, hence the +1; a day or month
                                // below 10 gets a leading 0. The field shows day first while
                                // convertedFromDate puts month first: day 5 with monthOfYear 2
                                // shows 05/03/ plus the year and sends 03/05/ plus the year.
                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    if ((monthOfYear + 1) > 0 && (monthOfYear + 1) <= 9) {
                                        SelectDate.setText("0" + dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = "0" + (monthOfYear + 1) + "/0" + dayOfMonth + "/" + year;
                                    } else {
                                        SelectDate.setText("0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = (monthOfYear + 1) + "/0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    // Days of 10 or more are not padded: day 12 with monthOfYear
                                    // 10 shows 12/11/ plus the year and sends 11/12/ plus the
                                    // year.
                                    if ((monthOfYear + 1) > 0 && (monthOfYear + 1) <= 9) {
                                        SelectDate.setText(dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = "0" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        SelectDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedFromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    }
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c1 = Calendar.getInstance();
                int mYear1 = c1.get(Calendar.YEAR); // current year
                int mMonth1 = c1.get(Calendar.MONTH); // current month
                int mDay1 = c1.get(Calendar.DAY_OF_MONTH); // current day
                // Same padding and day-month swap as the from picker, written to ToDate and
                // convertedToDate.
                datePickerDialog1 = new DatePickerDialog(ActiveMagicalBonusActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                if (dayOfMonth > 0 && dayOfMonth <= 9) {
                                    if ((monthOfYear + 1) > 0 && (monthOfYear + 1) <= 9) {
                                        ToDate.setText("0" + dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = "0" + (monthOfYear + 1) + "/0" + dayOfMonth + "/" + year;
                                    } else {
                                        ToDate.setText("0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = (monthOfYear + 1) + "/0" + dayOfMonth + "/" + year;
                                    }
                                } else {
                                    if ((monthOfYear + 1) > 0 && (monthOfYear + 1) <= 9) {
                                        ToDate.setText(dayOfMonth + "/0" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = "0" + (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    } else {
                                        ToDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                        convertedToDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                                    }
                                }
                            }
                        }, mYear1, mMonth1, mDay1);
                datePickerDialog1.show();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The from and to values are the month-first strings, not the day-first text shown
                // in the fields.
                Map<String, String> postHashMap = new HashMap<>();
                postHashMap.put("userid", user.getName());
                postHashMap.put("from", convertedFromDate);
                postHashMap.put("to", convertedToDate);

                // Builds the call without sending it; enqueue below runs it off the main thread
                // and Retrofit on Android delivers the callbacks on the main thread, where the
                // toasts and adapter changes run.
                Call<List<ActiveMegicalBonusModel>> responseData = api.GetMegicalData(postHashMap);
                // The loading dialog opens before the call is queued. Every branch of onResponse and
                // onFailure dismisses it.
                dialog = LoadingDialog.ShowDialog(ActiveMagicalBonusActivity.this, false, dialog);
                responseData.enqueue(new Callback<List<ActiveMegicalBonusModel>>() {
                    @Override
                    public void onResponse(Call<List<ActiveMegicalBonusModel>> call, Response<List<ActiveMegicalBonusModel>> response) {
                        // isSuccessful covers HTTP 2xx codes; a 2xx reply with no body shows
                        // "UnKnow Error" and any other code shows "Unknown Error Occurred".
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<ActiveMegicalBonusModel> magicalBonusModels = new ArrayList<>();
                                // The first constructor argument of each copied row is replaced by
                                // a running count from 1, so the third row gets "3" whatever the
                                // server sent there.
                                int count = 1;
                                for (ActiveMegicalBonusModel magicalBonusModel : response.body()) {
                                    magicalBonusModels.add(new ActiveMegicalBonusModel(String.valueOf(count), magicalBonusModel.getFromdate(), magicalBonusModel.getTodate(), magicalBonusModel.getUserID(), magicalBonusModel.getPair(), magicalBonusModel.getPaybleamount()));
                                    count++;
                                }
                                // A new adapter per submit replaces earlier results rather than
                                // adding to them.
                                ActiveMagicalBonusAdpter adpter = new ActiveMagicalBonusAdpter(magicalBonusModels);
                                recyclerView.setAdapter(adpter);
                                adpter.notifyDataSetChanged();
                                dialog.dismiss();

                            } else {
                                Toast.makeText(ActiveMagicalBonusActivity.this, "UnKnow Error", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        } else {
                            Toast.makeText(ActiveMagicalBonusActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ActiveMegicalBonusModel>> call, Throwable t) {
                        // The "" + keeps the toast text a String even when getMessage returns
                        // null, in which case it shows "null".
                        Toast.makeText(ActiveMagicalBonusActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

            }
        });


    }

    /**
     * Handles only the "data" key. Null data shows an "Empty" toast; otherwise the parsed rows are
     * numbered from 1 and appended to modelList.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData resultData) {
            Gson gson = new Gson();
            if (resultData.getKey().equals("data")) {
                if (resultData.getData() != null) {
                    ActiveMegicalBonusModel[] megicalBonusModel = gson.fromJson(resultData.getData(), ActiveMegicalBonusModel[].class);
                    int c = 1;
                    for (ActiveMegicalBonusModel m : megicalBonusModel) {
                        modelList.add(new ActiveMegicalBonusModel(String.valueOf(c), m.getFromdate(), m.getTodate(), m.getUserID(), m.getPair(), m.getPaybleamount()));
                        c++;
                    }
                    // The adapter is built on the shared modelList, so rows from earlier "data"
                    // results stay above the new ones and the numbering restarts at 1 for each
                    // batch.
                    ActiveMagicalBonusAdpter activeMagicalBonusAdpter = new ActiveMagicalBonusAdpter(modelList);
                    recyclerView.setAdapter(activeMagicalBonusAdpter);
                    activeMagicalBonusAdpter.notifyDataSetChanged();
                    // Closes the dialog held in the field, which is the one the most recent submit
                    // opened.
                    dialog.dismiss();
                } else {
                    Toast.makeText(ActiveMagicalBonusActivity.this, "Empty", Toast.LENGTH_SHORT).show();
                }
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
