/*
 * Fetches the current user's E-Pin rows through api.fetchData and shows them in a vertical
 * RecyclerView. The request path is the path field followed by the user's name. The
 * BackgroundResult callback parses the returned JSON array with Gson, wraps it in an
 * EPinReportAdapter and closes the loading dialog. A subclass can reuse the whole flow by setting
 * the title and path fields in its constructor, before onCreate reads them.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.BackgroundResult;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.Utils.api;
import com.app.proherbaltouch.Utils.resultData;
import com.app.proherbaltouch.adapter.EPinReportAdapter;
import com.app.proherbaltouch.model.EPinReportModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the current user's E-Pins, fetched once when the screen opens.
 */
public class EPinReportActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private User user;
    private Dialog dialog;
    // EPinTransferReportActivity lists its rows on this screen under its own title and path.
    protected String title = "E-Pin Report";
    /**
     * The trailing slash matters because the user name is appended directly: a user "U100" gives
     * "GetEPinReport/U100".
     */
    protected String path = "GetEPinReport/";

    /**
     * Reacts only to the "report" key, which is the key passed to fetchData in onCreate. A result
     * under any other key is ignored and leaves the dialog open.
     */
    BackgroundResult backgroundResult = new BackgroundResult() {
        @Override
        public void result(resultData result) {
            Gson gson = new Gson();
            if (result.getKey().equals("report")) {
                // A JSON "[]" gives an empty array, which reaches the "Data Not Found" toast
                // below.
                EPinReportModel[] ePinReportModels = gson.fromJson(result.getData(), EPinReportModel[].class);
                // The rows are copied into an ArrayList, so the adapter gets a resizable list
                // rather than the fixed-size view from Arrays.asList.
                List<EPinReportModel> ePinReportModelList = new ArrayList<>(Arrays.asList(ePinReportModels));
                EPinReportAdapter adapter = new EPinReportAdapter(ePinReportModelList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (ePinReportModelList.size() == 0) {
                    Toast.makeText(EPinReportActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_pin_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Field values set in a subclass constructor are already in place here, because onCreate
        // runs after construction.
        getSupportActionBar().setTitle(title);

        user = new User(this);
        recyclerView = findViewById(R.id.ePinReportRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The returned dialog is kept so the callback can dismiss it when the "report" result
        // arrives.
        dialog = api.fetchData(this, "report", path + user.getName(), backgroundResult);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
