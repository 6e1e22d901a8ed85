/*
 * Checks that both fields hold text, then sends them through the Retrofit service and takes the
 * first element of the returned list as the signed-in user. That user's id, name and photo are
 * written to the User preferences before HomeActivity starts and this screen finishes. A
 * non-cancelable loading dialog covers the request, and both callbacks close it. The toolbar's Up
 * arrow closes the screen.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.UserLogin;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen. A matching user id and password stores the user and opens HomeActivity.
 */
public class RegisterActivity extends AppCompatActivity {
    private EditText etUserId, etPassword;
    private Button btnLogin;
    /**
     * Preferences wrapper that receives the signed-in user's details.
     */
    private User user;
    private MyWebService api;
    /**
     * The current loading dialog. It is passed back to LoadingDialog so that an open one is closed
     * before a new one appears.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Created before any click, so the login callback can always write to it.
        user = new User(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These calls must follow setSupportActionBar, so the action bar being configured is this
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // onOptionsItemSelected handles the Up arrow that this enables.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sign In");

        etUserId = findViewById(R.id.etUserId);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);

        // CongratulationActivity hands over the new user's id.
        etUserId.setText(getIntent().getStringExtra("userid"));

        // One service instance for this screen, built from the shared Retrofit object.
        api = MyWebService.retrofit.create(MyWebService.class);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks compare the raw text with the empty string, so a user id made only of
                // spaces passes and is sent as typed.
                if (etUserId.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Enter user id..!", Toast.LENGTH_SHORT).show();
                } else if (etPassword.getText().toString().equals("")) {
                    Toast.makeText(RegisterActivity.this, "Enter password..!", Toast.LENGTH_SHORT).show();
                } else {
                    login(etUserId.getText().toString(), etPassword.getText().toString());
                }
            }
        });
    }

    private void login(String userid, String password) {
        // Not cancelable, so the user cannot close it while the request runs; only the callbacks
        // below close it.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        api.getUserLogin(userid, password).enqueue(new Callback<List<UserLogin>>() {
            @Override
            public void onResponse(Call<List<UserLogin>> call, Response<List<UserLogin>> response) {
                // Closed first, so the dialog is gone on every response path, including a non-2xx
                // status or an empty body.
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // An empty list means the user id and password do not match.
                    if (response.body().size() > 0) {
                        // Only the first match is used; any further elements are ignored.
                        UserLogin userLogin = response.body().get(0);
                        // The user id goes into the "name" slot and the display name into
                        // "username".
                        user.setName(userLogin.getUserId());
                        user.setUsername(userLogin.getUserName());
                        user.setProfileImage(userLogin.getPhotoImage());
                        startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
                        // Finishing takes sign-in off the back stack, so Back from HomeActivity
                        // does not return here.
                        finish();
                    } else {
                        Toast.makeText(RegisterActivity.this, "Wrong user id or password..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<UserLogin>> call, Throwable t) {
                // Covers network and conversion failures, where no response exists.
                Toast.makeText(RegisterActivity.this, "Error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
