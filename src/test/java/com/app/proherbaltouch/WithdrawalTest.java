/*
 * Covers the withdrawal request form and the withdrawal report against the local server. A test
 * stores a member with signIn, opens the request screen and enters an amount, then ticks the
 * charges box, attaches a photo through the picker and submits. After the loading dialog closes it
 * reads the result toast. The report is read by search, which filters on a status spinner
 * position, where 0 is all and 2 is pending. Charges are 5% for admin and 5% for TDS, taken from
 * the entered amount.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.dashboard;
import static com.app.proherbaltouch.Screens.loaded;
import static com.app.proherbaltouch.Screens.row;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    /**
     * Both the id and a display name are stored, since the screens read the signed-in member
     * through User.
     */
    private static void signIn(String id) {
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName(id);
        user.setUsername("Member " + id);
    }

    private static String toast() {
        // The result toast follows the server reply, so the loading dialog must have closed before
        // the toast is read.
        loaded();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a small file through the screen's picker and waits for its upload. */
    private static void attachPhoto(WidthrawlRequestActivity a) throws Exception {
        // Only the file's existence matters for the upload, so three bytes are enough.
        File file = new File(a.getCacheDir(), "slip.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Granted before the click so the picker opens without a permission request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.CameraImage).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // Waits for the upload to finish; submitting before it would be refused.
        loaded();
    }

    private static void submit(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        // The submit control is found by its visible text, and the first match is clicked.
        a.getWindow().getDecorView().findViewsWithText(found, "Submit Request", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static RecyclerView search(int status) {
        // Each call builds a new report screen for the stored member.
        WidthrawlRequestDetailActivity r = Robolectric.buildActivity(WidthrawlRequestDetailActivity.class).setup().get();
        ((Spinner) r.findViewById(R.id.Sp_Status)).setSelection(status);
        // Runs the spinner's selection on the main looper before search is clicked, so the chosen
        // status is used.
        shadowOf(Looper.getMainLooper()).idle();
        r.findViewById(R.id.btnSearch).performClick();
        loaded();
        return r.findViewById(R.id.recyclerView2);
    }

    @Test
    public void requestFromWithdrawalTabIsStored() throws Exception {
        signIn("PHT1000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dashboard(main);
        // The withdrawal item changes MainActivity's content; the idle lets that change run before
        // llWidthrawlReqest is clicked.
        shadowOf(main).clickMenuItem(R.id.nav_widthrawl);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.llWidthrawlReqest).performClick();
        // The request screen is built from the intent that the click started.
        WidthrawlRequestActivity a = Robolectric.buildActivity(WidthrawlRequestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        loaded();
        // PHT1000's wallet amount as the server returns it.
        assertEquals("225", text(a.getWindow().getDecorView(), R.id.WID_Amount));

        CheckBox charges = a.findViewById(R.id.checkbox);
        // Ticking charges with no amount gives "Fill the Amount"; the second click unticks the box
        // so the third, after 200 is typed, computes the charges.
        charges.performClick();
        assertEquals("Fill the Amount", ShadowToast.getTextOfLatestToast());
        charges.performClick();
        ((EditText) a.findViewById(R.id.WID_EnterAmount)).setText("200");
        charges.performClick();
        attachPhoto(a);
        submit(a);
        assertEquals("Widthrawle Request successfull..!", toast());

        // Status position 2 is pending, and the new request is PHT1000's only pending one.
        RecyclerView rv = search(2);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("200", text(row, R.id.TotalAmount));
        assertEquals("10.0", text(row, R.id.TDSCharge));
        assertEquals("10.0", text(row, R.id.AdminCharge));
        // Each charge is 5% of 200, which is 10.0, so the net is 200 − 10 − 10 = 180.0.
        assertEquals("180.0", text(row, R.id.NetAmount));
    }

    @Test
    public void noWalletRecordThenAPhotoThatFailsAndNoSubmitWithoutIt() {
        signIn("PHT9999");
        // PHT9999 has no wallet record, so the amount field stays empty.
        WidthrawlRequestActivity a = Robolectric.buildActivity(WidthrawlRequestActivity.class).setup().get();
        loaded();
        assertEquals("", text(a.getWindow().getDecorView(), R.id.WID_Amount));
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.CameraImage).performClick();
        // The Uri points to a file that was never written, so the upload fails.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "gone.png"))));
        assertEquals("Photo upload unsuccessfull..!", toast());
        submit(a);
        // Checked at once, since the screen refuses to submit before a photo has been uploaded.
        assertEquals("Upload the photo first..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportByStatus() {
        signIn("PHT1001");
        RecyclerView all = search(0);
        // Status 0 lists all five of PHT1001's requests, numbered 1 to 5 in order.
        assertEquals(5, all.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 1), text(row(all, i), R.id.tvsno));
        }
        RecyclerView pending = search(2);
        assertEquals(2, pending.getAdapter().getItemCount());
        assertEquals("Pending", text(row(pending, 1), R.id.Status));
        assertEquals("100", text(row(pending, 1), R.id.TotalAmount));
    }

    @Test
    public void chargesAreFivePercentAndAmountBeyondBalanceRefused() throws Exception {
        signIn("PHT1000");
        WidthrawlRequestActivity a = Robolectric.buildActivity(WidthrawlRequestActivity.class).setup().get();
        loaded();
        ((EditText) a.findViewById(R.id.WID_EnterAmount)).setText("1000");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        View screen = a.getWindow().getDecorView();
        assertEquals("50.0", text(screen, R.id.WID_AdminCharge));
        assertEquals("50.0", text(screen, R.id.TDSCharge));
        // 5% of 1000 is 50.0 for each charge, leaving 1000 − 50 − 50 = 900.0.
        assertEquals("900.0", text(screen, R.id.NetAmount));
        attachPhoto(a);
        submit(a);
        // The form fills and the photo uploads, but the server refuses 1000 against the 225 shown
        // for PHT1000.
        assertEquals("Widthrawle Request unsuccessfull..!", toast());
    }
}
