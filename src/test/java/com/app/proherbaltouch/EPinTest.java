/*
 * Robolectric tests for E-Pin transfer, the E-Pin and transfer reports, and activating a member
 * with a chosen pin, run against the local TestServer. Each test signs in as PHT1001 and builds
 * its screens directly or from MainActivity's E-Pin tab. Helpers fill the form, click, wait, then
 * return the latest toast. Activation changes the server's data: the activated pin then shows as
 * used in the report.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.dashboard;
import static com.app.proherbaltouch.Screens.loaded;
import static com.app.proherbaltouch.Screens.row;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers here wait through Screens.loaded after each screen or click before reading toasts or
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class EPinTest {

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("PHT1001");
        user.setUsername("Anil Kumar");
    }

    private static String transfer(int plan, String toUserId, String count) {
        // Each call builds a new transfer screen, so no field or selection carries over between
        // calls.
        EPinTransferActivity a = Robolectric.buildActivity(EPinTransferActivity.class).setup().get();
        loaded();
        ((Spinner) a.findViewById(R.id.Sp_Plan)).setSelection(plan);
        ((EditText) a.findViewById(R.id.etToUserId)).setText(toUserId);
        ((EditText) a.findViewById(R.id.etNoOfPin)).setText(count);
        a.findViewById(R.id.btnTransfer).performClick();
        loaded();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String activate(ActivateUserWithEpinActivity a, String userId) {
        ((EditText) a.findViewById(R.id.tvActiveUserId)).setText(userId);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the word, so only Buttons among
        // the matches are clicked.
        a.getWindow().getDecorView().findViewsWithText(found, "Activate", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v instanceof Button) v.performClick();
        loaded();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String cell(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }

    private static RecyclerView report(Activity a) {
        loaded();
        return a.findViewById(R.id.ePinReportRecyclerView);
    }

    @Test
    public void transfer() {
        // An empty user id is refused before any transfer.
        assertEquals("Enter user id..!", transfer(2, "", "1"));
        assertEquals("EPin Transferred Successfully", transfer(2, "PHT1000", "1"));
    }

    @Test
    public void transferOfMorePinsThanUnusedRefused() {
        // Asking plan 3 for two pins is refused by the server with one message for both of its
        // reasons.
        assertEquals("EPin can't be transferred: not enough unused pins or unknown user id..!", transfer(3, "PHT1000", "2"));
    }

    @Test
    public void reportFromEPinTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dashboard(main);
        shadowOf(main).clickMenuItem(R.id.nav_epin);
        // Idling runs the fragment transaction, so tvEPinReport exists in the window before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvEPinReport).performClick();
        RecyclerView rv = report(Robolectric.buildActivity(EPinReportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get());
        assertTrue(rv.getAdapter().getItemCount() > 1);
        assertEquals("100002", cell(rv, 0, R.id.tvepinno));
        assertEquals("PHT1002", cell(rv, 0, R.id.tvusedid));
        assertEquals("Used", cell(rv, 0, R.id.tvstatus));
    }

    @Test
    public void transferReport() {
        EPinTransferReportActivity a = Robolectric.buildActivity(EPinTransferReportActivity.class).setup().get();
        loaded();
        RecyclerView rv = a.findViewById(R.id.ePinReportRecyclerView);
        assertTrue(rv.getAdapter().getItemCount() > 1);
        assertEquals("PHT1000", cell(rv, 0, R.id.tvgenrateduserid));
        assertEquals("PHT1001", cell(rv, 0, R.id.tvusedid));
        assertEquals("100005", cell(rv, 0, R.id.tvepinno));
    }

    @Test
    public void activateWithChosenPin() {
        ActivateUserWithEpinActivity a = Robolectric.buildActivity(ActivateUserWithEpinActivity.class).setup().get();
        Spinner plan = a.findViewById(R.id.Sp_Plan);
        Spinner pin = a.findViewById(R.id.Sp_Epin);
        // With the screen's default selection and no pin chosen by the test, the server reports
        // the pin as not active.
        TestServer.idleUntil(() -> pin.getAdapter() != null);
        assertEquals("EPin No not active..!", activate(a, "PHT1005"));
        plan.setSelection(1);
        // Plan 1's pin list has four entries, so waiting for that count makes sure the list for
        // this plan has loaded before a pin is picked.
        TestServer.idleUntil(() -> pin.getCount() == 4);
        pin.setSelection(2);
        // Idling lets the spinner lay out its new selection so the selected view shows pin 100006
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100006", text(pin.getSelectedView(), R.id.tv_name));
        assertEquals("Activation successfull..!", activate(a, "PHT1005"));

        // A new report screen reads the server after the activation, so the report shows pin
        // 100006 used by PHT1005 at row 4.
        RecyclerView rv = report(Robolectric.buildActivity(EPinReportActivity.class).setup().get());
        assertEquals("100006", cell(rv, 4, R.id.tvepinno));
        assertEquals("PHT1005", cell(rv, 4, R.id.tvusedid));
        assertEquals("Used", cell(rv, 4, R.id.tvstatus));
    }

    @Test
    public void activationAnswers() {
        ActivateUserWithEpinActivity a = Robolectric.buildActivity(ActivateUserWithEpinActivity.class).setup().get();
        loaded();
        // PHT1002 is already active, and PHT1099 gets the server's generic error message.
        assertEquals("User Id already active..!", activate(a, "PHT1002"));
        assertEquals("Unknows error occurred..!", activate(a, "PHT1099"));
    }
}
