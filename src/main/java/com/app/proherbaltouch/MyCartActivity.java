/*
 * Shows the current user's cart in a vertical RecyclerView. onCreate opens a loading dialog and
 * posts the user name, wrapped in PurchaseCardModel, to GetPurchaseCardDetail. The response list
 * goes straight into a CartAdapter, and both callbacks close the dialog.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.NetworkModel.CartNetworkModel;
import com.app.proherbaltouch.NetworkModel.PostModel.PurchaseCardModel;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;
import com.app.proherbaltouch.adapter.CartAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's cart rows. The menu's add item opens AddAddressActivity.
 */
public class MyCartActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private User user;
    private MyWebService api;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        user = new User(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Cart");

        recyclerView = findViewById(R.id.cartRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        api = MyWebService.retrofit.create(MyWebService.class);

        // The dialog is stored before the call is enqueued, because both callbacks read this field
        // to dismiss it.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        // The request body object holds only the userid field, filled from user.getName().
        api.GetPurchaseCardDetail(new PurchaseCardModel(user.getName())).enqueue(new Callback<List<CartNetworkModel>>() {
            @Override
            public void onResponse(Call<List<CartNetworkModel>> call, Response<List<CartNetworkModel>> response) {
                // A failed status or a null body leaves the list without an adapter and shows no
                // message, but the dialog still closes.
                if (response.isSuccessful() && response.body() != null) {
                    // The adapter is set even for an empty list, which then triggers the "Cart is
                    // empty" toast.
                    CartAdapter adapter = new CartAdapter(response.body());
                    recyclerView.setAdapter(adapter);
                    if (response.body().size() == 0) {
                        Toast.makeText(MyCartActivity.this, "Cart is empty", Toast.LENGTH_SHORT).show();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<CartNetworkModel>> call, Throwable t) {
                // The message is appended with no separator, so a null message shows as
                // "Errornull".
                Toast.makeText(MyCartActivity.this, "Error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_cart_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.nav_add_new) {
            startActivity(new Intent(this, AddAddressActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
