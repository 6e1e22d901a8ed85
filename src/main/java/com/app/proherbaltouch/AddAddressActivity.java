/*
 * Lets the user enter a delivery address and saves it through the web service. On creation it
 * loads the state list into the state spinner, and picking a real state calls LoadCity, which
 * fills the city spinner for that state. The save button checks the text fields in a fixed order
 * and reports the first empty one. It then requires a non-placeholder state and city id before
 * posting a RepurchaseDeliveryAddressModel. A reply whose first msg is not "0" is passed to
 * DeliveryActivity as the "addressid" extra, and this screen closes.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.CityModel;
import com.app.proherbaltouch.NetworkModel.InsertResponseModel;
import com.app.proherbaltouch.NetworkModel.PostModel.RepurchaseDeliveryAddressModel;
import com.app.proherbaltouch.NetworkModel.StateModel;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.adapter.SpinnerAdapter;
import com.app.proherbaltouch.model.SpinnerModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends AppCompatActivity {
    private Button saveBtn;
    private Spinner citySpinner, stateSpinner;
    private MyWebService api;
    /**
     * Only its getName() value is used, as the last argument of the saved address model.
     */
    private User user;
    private EditText locality, flat_no, pincode, landmark,
            name,mobile, alternate_mobile;
    /**
     * One dialog per request: dialog for the state load, dialog2 for the city load and dialog3 for
     * the save. Each callback therefore dismisses only the dialog its own request opened.
     */
    private Dialog dialog,dialog2,dialog3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Add a new address");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user = new User(this);
        // A single service instance serves the state, city and save calls.
        api = MyWebService.retrofit.create(MyWebService.class);
        saveBtn = findViewById(R.id.save_button);
        stateSpinner = findViewById(R.id.stateSpinner);
        citySpinner = findViewById(R.id.citySpinner);
        locality = findViewById(R.id.locality);
        flat_no = findViewById(R.id.flat_no);
        pincode = findViewById(R.id.pincode);
        landmark = findViewById(R.id.landmark);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        alternate_mobile = findViewById(R.id.alternate_mobile);

        // States are requested with "1" as the argument. The spinner stays without an adapter
        // until this reply arrives, so saving before then reports "Select State".
        Call<List<StateModel>> call = api.GetState("1");
        // Shown before the call is queued. It is dismissed on every success, error and failure
        // path of the callback below.
        dialog = LoadingDialog.ShowDialog(this,false,dialog);

        call.enqueue(new Callback<List<StateModel>>() {
            @Override
            public void onResponse(Call<List<StateModel>> call, Response<List<StateModel>> response) {
                // A non-success status shows "Unknown Error Occurred". A successful but empty list
                // shows "Data Not Found!" and leaves the state spinner with no rows.
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {

                        ArrayList<SpinnerModel>list = new ArrayList<>();
                        // Placeholder at position 0 with id "0". Both the position check in the
                        // listener and the save handler's "0" check treat it as no state chosen.
                        list.add(new SpinnerModel("0","Select State"));
                        for(StateModel model : response.body()){
                            list.add(new SpinnerModel(model.getStateId(),model.getStateName()));
                        }
                        SpinnerAdapter adapter = new SpinnerAdapter(AddAddressActivity.this,list);
                        stateSpinner.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A spinner reports its initial selection once an adapter is set.
                                // That first call lands on position 0 and is skipped, so no city
                                // request goes out until the user picks a state.
                                stateSpinner.setSelection(position);

                                if (position != 0) {
                                    // The id comes from the tv_id view of the selected row, not
                                    // from the list. For example, picking the row at position 3
                                    // reads that state's id and loads its cities.
                                    String cat_id = ((TextView) view.findViewById(R.id.tv_id)).getText().toString();
                                    // A row whose id is "0" never triggers a city request, even
                                    // away from position 0.
                                    if (!cat_id.equals("0")) {
                                        LoadCity(cat_id);
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        Toast.makeText(AddAddressActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddAddressActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success and the error branch, so the dialog closes whatever
                // the status.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<StateModel>> call, Throwable t) {
                // Network or parsing failures show the throwable's message as is.
                Toast.makeText(AddAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order after trimming: name, mobile, alternate mobile,
                // locality, flat no., pin code. With everything filled except locality and pin
                // code, only "Enter locality" shows and nothing is sent. Landmark is never
                // checked, so it may be empty.
                if (!name.getText().toString().trim().equals("")){
                    if(!mobile.getText().toString().trim().equals("")){
                        if(!alternate_mobile.getText().toString().trim().equals("")){
                            if (!locality.getText().toString().trim().equals("")) {
                                if (!flat_no.getText().toString().trim().equals("")) {
                                    if (!pincode.getText().toString().trim().equals("")) {
                                        // State and city ids are read from the tv_id TextView of
                                        // each spinner's selected row, so the SpinnerAdapter row
                                        // layout must contain that view. A spinner with no rows
                                        // counts as nothing chosen.
                                        if (stateSpinner.getSelectedView() != null && !((TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
                                            if (citySpinner.getSelectedView() != null && !((TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString().equals("0")) {
                                                // Argument order is the six trimmed text fields,
                                                // then the city id before the state id, then the
                                                // trimmed landmark and the user's name. The ids are
                                                // sent exactly as shown in tv_id, without trimming.
                                                RepurchaseDeliveryAddressModel obj = new RepurchaseDeliveryAddressModel(
                                                        name.getText().toString().trim(),
                                                        mobile.getText().toString().trim(),
                                                        alternate_mobile.getText().toString().trim(),
                                                        locality.getText().toString().trim(),
                                                        flat_no.getText().toString().trim(),
                                                        pincode.getText().toString().trim(),
                                                        ((TextView) citySpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString(),
                                                        ((TextView) stateSpinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString(),
                                                        landmark.getText().toString().trim(),user.getName());

                                                // Sends the address. The reply is a list whose first
                                                // element carries the result in msg.
                                                Call<List<InsertResponseModel>> call = api.InsertRepurchaseDeliveryAddress(obj);
                                                // Kept in dialog3 so it is dismissed by this
                                                // callback and not by the state or city callbacks.
                                                dialog3 = LoadingDialog.ShowDialog(AddAddressActivity.this,false,dialog3);
                                                call.enqueue(new Callback<List<InsertResponseModel>>() {
                                                    @Override
                                                    public void onResponse(Call<List<InsertResponseModel>> call, Response<List<InsertResponseModel>> response) {
                                                        if(response.isSuccessful()){
                                                            if(response.body().size()>0){
                                                                // Any msg other than "0" is taken as the new address
                                                                // id and forwarded. A "0" leaves the user on this
                                                                // form with no toast, and only the dialog closes.
                                                                if(!response.body().get(0).getMsg().equals("0")){
                                                                    Intent intent = new Intent(AddAddressActivity.this,DeliveryActivity.class);
                                                                    intent.putExtra("addressid",response.body().get(0).getMsg());
                                                                    startActivity(intent);
                                                                    // Closing this screen means going back from
                                                                    // DeliveryActivity does not return to the filled
                                                                    // form.
                                                                    finish();
                                                                }
                                                            }else {
                                                                Toast.makeText(AddAddressActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }else {
                                                            Toast.makeText(AddAddressActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                                                        }
                                                        // Reached after every response outcome, including
                                                        // the navigation branch, because finish() does not
                                                        // stop this method.
                                                        dialog3.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<List<InsertResponseModel>> call, Throwable t) {
                                                        Toast.makeText(AddAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                                        dialog3.dismiss();
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(AddAddressActivity.this, "Select City", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(AddAddressActivity.this, "Select State", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(AddAddressActivity.this, "Enter pin code", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AddAddressActivity.this, "Enter flat no. or building no.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AddAddressActivity.this, "Enter locality", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(AddAddressActivity.this, "Enter alternate mobile", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(AddAddressActivity.this, "Enter mobile", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddAddressActivity.this, "Enter name", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the cities for the given state id and rebuilds the city spinner. It puts a "Select
     * City" placeholder with id "0" first, which the save handler rejects. The previous state's
     * cities are cleared first, so a failed or empty reply leaves no city to save.
     */
    private void LoadCity(String cat_id){
        citySpinner.setAdapter(null);
        Call<List<CityModel>> call = api.GetCity(cat_id);
        // Held in dialog2, which is reassigned on each state pick. The callback dismisses whatever
        // dialog2 holds when the reply arrives.
        dialog2 = LoadingDialog.ShowDialog(this,false,dialog2);

        call.enqueue(new Callback<List<CityModel>>() {
            @Override
            public void onResponse(Call<List<CityModel>> call, Response<List<CityModel>> response) {
                if (response.isSuccessful()) {
                    if (response.body().size() > 0) {

                        ArrayList<SpinnerModel>list = new ArrayList<>();
                        list.add(new SpinnerModel("0","Select City"));
                        for(CityModel model : response.body()){
                            list.add(new SpinnerModel(model.getCityId(),model.getCityName()));
                        }
                        SpinnerAdapter adapter = new SpinnerAdapter(AddAddressActivity.this,list);
                        citySpinner.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Only re-applies the selection. The city id is read later, from
                                // the selected row's tv_id, when save is pressed.
                                citySpinner.setSelection(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        Toast.makeText(AddAddressActivity.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddAddressActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either branch, so an empty or failed city list still closes the
                // dialog.
                dialog2.dismiss();
            }

            @Override
            public void onFailure(Call<List<CityModel>> call, Throwable t) {
                Toast.makeText(AddAddressActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog2.dismiss();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_cart_menu, menu);
        // Inflates my_cart_menu into the toolbar; its nav_add_new item is handled below.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.nav_add_new) {
            // Opens the cart. The event is not consumed here and falls through to the superclass
            // result.
            startActivity(new Intent(this, MyCartActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
