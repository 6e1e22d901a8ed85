/*
 * Shows the bank details of the current user as read-only text. onCreate requests GetBankDetails
 * for user.getName() while a loading dialog is shown. On success it copies the account holder
 * name, account number, IFSC code, PAN number, bank name and branch name into six text views.
 */
package com.app.proherbaltouch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.proherbaltouch.NetworkModel.UserDetail;
import com.app.proherbaltouch.Utils.LoadingDialog;
import com.app.proherbaltouch.Utils.MyWebService;
import com.app.proherbaltouch.Utils.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsActivity extends AppCompatActivity {
    private TextView tvAcNumber, tvAcHolderName, tvIFSCCode, tvPanNumber, tvBankName,
            tvBranchName;
    private User user;
    private MyWebService api;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        user = new User(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Bank Details");

        tvAcHolderName = findViewById(R.id.BankDetailAcName);
        tvAcNumber = findViewById(R.id.BankDetailAcNumber);
        tvIFSCCode = findViewById(R.id.BankDetailIFSCCODE);
        tvPanNumber = findViewById(R.id.BankDetailPanNumber);
        tvBankName = findViewById(R.id.BankDetailBankName);
        tvBranchName = findViewById(R.id.BankDetailBranchName);

        api = MyWebService.retrofit.create(MyWebService.class);

        // Shown before the request is queued and dismissed in every callback path.
        dialog = LoadingDialog.ShowDialog(this, false, dialog);
        api.GetBankDetails(user.getName()).enqueue(new Callback<List<UserDetail>>() {
            @Override
            public void onResponse(Call<List<UserDetail>> call, Response<List<UserDetail>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Each element overwrites the same six views, so the last element's values
                        // remain. An empty list leaves the views as the layout defines them.
                        for (UserDetail d : response.body()) {
                            tvAcHolderName.setText(d.getAccountHolderName());
                            tvAcNumber.setText(d.getAccountNo());
                            tvIFSCCode.setText(d.getIFSCCode());
                            tvPanNumber.setText(d.getPanNumber());
                            tvBankName.setText(d.getBankName());
                            tvBranchName.setText(d.getBranchName());
                        }
                    } else {
                        // A successful status with no body shows this message instead of any
                        // details.
                        Toast.makeText(BankDetailsActivity.this, "UnKnow Error", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(BankDetailsActivity.this, "Unknown Error Occurred", Toast.LENGTH_SHORT).show();
                }
                // Runs for every response, including unsuccessful ones, which show the message
                // above first.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<UserDetail>> call, Throwable t) {
                // Network failures show "Error" followed by the throwable's message.
                Toast.makeText(BankDetailsActivity.this, "Error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
