/*
 * Fetches one delivery address through the Retrofit service and copies its nine fields into text
 * views. onCreate opens a loading dialog, then sends the user's name and the launching intent's
 * "addressid" extra in an asynchronous call. Each of the two callbacks dismisses that dialog. The
 * views are filled only when the response succeeds and has at least one row.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.RepurchaseDeliveryAddressNetworkModel;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the delivery address whose id AddAddressActivity hands over as "addressid".
 */
public class DeliveryActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate before the request is sent, so they are ready when the response
     * callback writes to them.
     */
    private TextView tvName, tvMobile, tvAlternateMobile, tvLocality, tvFlatNo, tvPincode,
            tvCity, tvState, tvLandmark;
    private User user;
    private MyWebService api;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        user = new User(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Delivery Address");

        tvName = findViewById(R.id.tvName);
        tvMobile = findViewById(R.id.tvMobile);
        tvAlternateMobile = findViewById(R.id.tvAlternateMobile);
        tvLocality = findViewById(R.id.tvLocality);
        tvFlatNo = findViewById(R.id.tvFlatNo);
        tvPincode = findViewById(R.id.tvPincode);
        tvCity = findViewById(R.id.tvCity);
        tvState = findViewById(R.id.tvState);
        tvLandmark = findViewById(R.id.tvLandmark);

        // Builds the service proxy from the shared retrofit instance in MyWebService; each screen
        // creates its own proxy.
        api = MyWebService.retrofit.create(MyWebService.class);

        // The returned dialog is stored in the field that both callbacks later dismiss, so this
        // must run before the call is enqueued.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        // If the intent has no "addressid" extra, getStringExtra returns null and that null is
        // passed to the call.
        api.GetRepurchaseDeliveryAddress(user.getName(), getIntent().getStringExtra("addressid")).enqueue(new Callback<List<RepurchaseDeliveryAddressNetworkModel>>() {
            @Override
            public void onResponse(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Response<List<RepurchaseDeliveryAddressNetworkModel>> response) {
                // A non-2xx status or a null body leaves every view as it was and shows no
                // message, but control still reaches the dismiss below.
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first row is shown; further rows are ignored, and an empty list
                    // gives the toast instead.
                    if (response.body().size() > 0) {
                        RepurchaseDeliveryAddressNetworkModel address = response.body().get(0);
                        tvName.setText(address.getName());
                        tvMobile.setText(address.getMobile());
                        tvAlternateMobile.setText(address.getAlternateMobile());
                        tvLocality.setText(address.getLocality());
                        tvFlatNo.setText(address.getFlatNo());
                        tvPincode.setText(address.getPincode());
                        tvCity.setText(address.getCityName());
                        tvState.setText(address.getStateName());
                        tvLandmark.setText(address.getLandmark());
                    } else {
                        Toast.makeText(DeliveryActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                // Placed outside both checks so the dialog closes for every response, whether it
                // succeeded or not.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<RepurchaseDeliveryAddressNetworkModel>> call, Throwable t) {
                // No separator is added, so a timeout message "timeout" shows as "Errortimeout",
                // and a null message shows as "Errornull".
                Toast.makeText(DeliveryActivity.this, "Error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the activity below it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
