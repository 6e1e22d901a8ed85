/*
 * Robolectric tests for the change-password, bank-details, company-bank-detail and welcome-letter
 * screens, run against the local TestServer. Each test first stores a member id through User, then
 * builds the activity from a menu intent made by Screens.fromMenu. Where data comes from the
 * server, the test waits with TestServer.idleUntil until a view fills before asserting. The
 * welcome-letter test reuses one intent three times and adds extras between launches, so each
 * launch sees the extras added before it.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.fromMenu;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.proherbaltouch.Utils.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17 (change password), 18 (bank details), 19 (company bank detail), 20 (welcome letter). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Starts the test server before any test in this class runs; every screen below loads its data
     * from it.
     */
    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    /** Fills the three password fields, taps the button and gives the toast it leads to. */
    private static String change(Activity a, String old, String next, String confirm) {
        ((EditText) a.findViewById(R.id.tvOldPassword)).setText(old);
        ((EditText) a.findViewById(R.id.tvNewPassword)).setText(next);
        ((EditText) a.findViewById(R.id.tvConfirmPassword)).setText(confirm);
        // Without this reset, a toast left from an earlier call would satisfy the wait below at
        // once and be returned in place of this click's answer.
        ShadowToast.reset();
        a.findViewById(R.id.btnChangePassword).performClick();
        // The wait covers answers that arrive only after the server replies, such as the success
        // and wrong-credential messages.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePassword() {
        // Sets PHT1006 as the member whose password the screen changes.
        new User(RuntimeEnvironment.getApplication()).setName("PHT1006");
        Intent intent = fromMenu(R.id.nav_change_password);
        try (ActivityController<ChangePasswordActivity> c = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup()) {
            ChangePasswordActivity a = c.get();
            // The confirmation differs from the new password in its last character, so it is
            // refused. The next call sends matching values with old password pass678 and succeeds.
            assertEquals("Confirm password not match..!", change(a, "pass678", "neha789", "neha788"));
            assertEquals("Password changed successfull..!", change(a, "pass678", "neha789", "neha789"));
        }
    }

    @Test
    public void changePasswordChecksInOrderThenTheOldPassword() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1006");
        Intent intent = fromMenu(R.id.nav_change_password);
        try (ActivityController<ChangePasswordActivity> c = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup()) {
            ChangePasswordActivity a = c.get();
            // With all fields empty, the old-password message comes first.
            assertEquals("Enter old password..!", change(a, "", "", ""));
            // Once the old password is filled, the new password is checked next.
            assertEquals("Enter new password..!", change(a, "x", "", ""));
            // With old and new filled, the confirmation is checked last.
            assertEquals("Enter confirm password..!", change(a, "x", "y", ""));
            // New and confirm are filled here but old is empty, and the old-password message still
            // wins, which shows the checks run in a fixed order.
            assertEquals("Enter old password..!", change(a, "", "y", "z"));
            // All local checks pass with matching new passwords, so the answer is the server's
            // rejection of wrong1.
            assertEquals("Credential Incorrect..!", change(a, "wrong1", "y", "y"));
        }
    }

    @Test
    public void bankDetailsShowTheMembersAccount() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
        Intent intent = fromMenu(R.id.nav_bank_details);
        try (ActivityController<BankDetailsActivity> c = Robolectric.buildActivity(BankDetailsActivity.class, intent).setup()) {
            BankDetailsActivity a = c.get();
            // The fields start empty and fill only after the server replies, so the account number
            // becoming non-empty is the sign that all four are in.
            TestServer.idleUntil(() -> !text(a, R.id.BankDetailAcNumber).isEmpty());
            assertEquals("20000000001", text(a, R.id.BankDetailAcNumber));
            assertEquals("Anil Kumar", text(a, R.id.BankDetailAcName));
            assertEquals("SBIN0001234", text(a, R.id.BankDetailIFSCCODE));
            assertEquals("Kothrud", text(a, R.id.BankDetailBranchName));
        }
    }

    @Test
    public void companyBankDetail() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
        Intent intent = fromMenu(R.id.nav_company_bank_detail);
        try (ActivityController<CompanyBankDetailActivity> c = Robolectric.buildActivity(CompanyBankDetailActivity.class, intent).setup()) {
            CompanyBankDetailActivity a = c.get();
            TestServer.idleUntil(() -> !text(a, R.id.CompanyBankDetailAcNumber).isEmpty());
            assertEquals("30012345678", text(a, R.id.CompanyBankDetailAcNumber));
            assertEquals("State Bank of India", text(a, R.id.CompanyBankDetailBankName));
            assertEquals("proherbal@sbi", text(a, R.id.CompanyBankDetailUPI));
            assertEquals("9800000003", text(a, R.id.CompanyBankDetailPHONEPAY));
        }
    }

    @Test
    public void welcomeLetterInsideGoesToDashboardElseToSignIn() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
        Intent intent = fromMenu(R.id.nav_congratulation);
        try (ActivityController<CongratulationActivity> c = Robolectric.buildActivity(CongratulationActivity.class, intent).setup()) {
            CongratulationActivity a = c.get();
            // Waits for the exact id rather than any text, because the same view is checked
            // against another member further down.
            TestServer.idleUntil(() -> text(a, R.id.tvuserid).equals("PHT1001"));
            assertEquals("Anil Kumar", text(a, R.id.tvUsername));
            assertEquals("PHT1000", text(a, R.id.tvsponsorid));
            assertEquals("Ravi Sharma", text(a, R.id.sponsorname));
            assertEquals("pass123", text(a, R.id.tvpassword));
            // Opened from the menu without a type extra, the login button is hidden and the
            // dashboard button is the way on.
            assertEquals(View.GONE, a.findViewById(R.id.btnclogin).getVisibility());
            a.findViewById(R.id.btngotoDashboard).performClick();
            // getNextStartedActivity removes the intent it returns, so a later call would not see
            // this one again.
            assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // These extras are added to the same intent, so this launch takes the new-member path for
        // PHT1004, and the third launch still carries type new.
        intent.putExtra("type", "new").putExtra("userid", "PHT1004");
        try (ActivityController<CongratulationActivity> c = Robolectric.buildActivity(CongratulationActivity.class, intent).setup()) {
            CongratulationActivity a = c.get();
            TestServer.idleUntil(() -> text(a, R.id.tvuserid).equals("PHT1004"));
            assertEquals(View.GONE, a.findViewById(R.id.btngotoDashboard).getVisibility());
            a.findViewById(R.id.btnclogin).performClick();
            Intent signIn = shadowOf(a).getNextStartedActivity();
            // The sign-in intent is launched as a RegisterActivity so the test can check that it
            // carries the user id into etUserId.
            try (ActivityController<RegisterActivity> r = Robolectric.buildActivity(RegisterActivity.class, signIn).setup()) {
                assertEquals("PHT1004", text(r.get(), R.id.etUserId));
            }
        }
        // Only userid is replaced, so type stays new. The server has no member PHT9999, and the
        // screen shows Data Not Found.
        intent.putExtra("userid", "PHT9999");
        try (ActivityController<CongratulationActivity> c = Robolectric.buildActivity(CongratulationActivity.class, intent).setup()) {
            Screens.loaded();
            assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
        }
    }
}
