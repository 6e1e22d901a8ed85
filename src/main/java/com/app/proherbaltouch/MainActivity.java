/*
 * Swaps fragments into one container and starts the other screens from the options menu.
 * loadFragment replaces the container's content and does not add the change to the back stack.
 * Because of that, Back or Up leaves this activity instead of stepping back through earlier
 * fragments. Each menu choice creates a new fragment or activity instance; none is reused.
 */
package com.app.proherbaltouch;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.app.proherbaltouch.Utils.User;

/**
 * Hosts the four fragments in one container, HomeFragment first. The options menu switches the
 * fragment and opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dashboard");

        // Runs on each creation, including recreation after a configuration change, so the
        // container is reset to HomeFragment at that point.
        loadFragment(new HomeFragment());
    }

    /**
     * replace removes whatever fragment the container holds. The commit is applied asynchronously
     * by the fragment manager, not before this method returns.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids in this menu are the ones matched in onOptionsItemSelected; an id left out there
        // falls through to the base class.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishing here leaves the app's main screen, because fragment changes were never put on
        // the back stack.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.nav_dashboard) {
            loadFragment(new HomeFragment());
            return true;
        } else if (id == R.id.nav_wallet) {
            loadFragment(new WalletFragment());
            return true;
        } else if (id == R.id.nav_widthrawl) {
            loadFragment(new WidthrawlFragment());
            return true;
        } else if (id == R.id.nav_epin) {
            loadFragment(new EPinManagementFragment());
            return true;
        } else if (id == R.id.nav_view_profile) {
            // These entries open a new screen on top of this one, which stays below it in the
            // task.
            startActivity(new Intent(this, ViewProfileActivity.class));
            return true;
        } else if (id == R.id.nav_edit_profile) {
            startActivity(new Intent(this, EditProfileActivity.class));
            return true;
        } else if (id == R.id.nav_edit_profile2) {
            startActivity(new Intent(this, EditProfileActivity2.class));
            return true;
        } else if (id == R.id.nav_upload_photo) {
            startActivity(new Intent(this, UploadPhotoActivity.class));
            return true;
        } else if (id == R.id.nav_change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
            return true;
        } else if (id == R.id.nav_bank_details) {
            startActivity(new Intent(this, BankDetailsActivity.class));
            return true;
        } else if (id == R.id.nav_company_bank_detail) {
            startActivity(new Intent(this, CompanyBankDetailActivity.class));
            return true;
        } else if (id == R.id.nav_congratulation) {
            // Only this entry passes extras: "type" set to "inside" and "userid" taken from the
            // stored user's name.
            Intent intent = new Intent(this, CongratulationActivity.class);
            intent.putExtra("type", "inside");
            intent.putExtra("userid", new User(this).getName());
            startActivity(intent);
            return true;
        } else if (id == R.id.nav_wallet_status) {
            startActivity(new Intent(this, WalletStatusActivity.class));
            return true;
        } else if (id == R.id.nav_deposit_request_detail) {
            startActivity(new Intent(this, DepositRequestDetailActivity.class));
            return true;
        } else if (id == R.id.nav_direct_team) {
            startActivity(new Intent(this, DirectTeamActivity.class));
            return true;
        } else if (id == R.id.nav_down_line_team) {
            startActivity(new Intent(this, DownLineTeamActivity.class));
            return true;
        } else if (id == R.id.nav_direct_income_report) {
            startActivity(new Intent(this, DirectIncomeReportActivity.class));
            return true;
        } else if (id == R.id.nav_level_income_report) {
            startActivity(new Intent(this, LevelIncomeReportActivity.class));
            return true;
        } else if (id == R.id.nav_binary_income_report) {
            startActivity(new Intent(this, BinaryIncomeReportActivity.class));
            return true;
        } else if (id == R.id.nav_auto_pool_income_report) {
            startActivity(new Intent(this, AutoPoolIncomeReportActivity.class));
            return true;
        } else if (id == R.id.nav_active_magical_bonus) {
            startActivity(new Intent(this, ActiveMagicalBonusActivity.class));
            return true;
        } else if (id == R.id.nav_my_cart) {
            startActivity(new Intent(this, MyCartActivity.class));
            return true;
        }
        // Any id not matched above is left to the base class.
        return super.onOptionsItemSelected(item);
    }
}
