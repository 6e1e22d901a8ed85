/*
 * Checks the team lists and income reports that MainActivity's menu opens, against the rows the
 * server returns for PHT1001, who is stored before every test. Each test opens a screen with
 * Screens.fromMenu and triggers a load, either a date-range search, a leg choice, or the screen's
 * own load. Screens.rows then waits for an adapter and counts its items, and Screens.row with
 * texts binds a row and joins its texts, each followed by "|". An expected value wrapped in "|" on
 * both sides must equal a whole text view, so "|45|" cannot match 450. A second search passes the
 * old adapter to rows so the wait lasts until a new one is set.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.choose;
import static com.app.proherbaltouch.Screens.fromMenu;
import static com.app.proherbaltouch.Screens.row;
import static com.app.proherbaltouch.Screens.rows;
import static com.app.proherbaltouch.Screens.text;
import static com.app.proherbaltouch.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 to 30: team lists and income reports opened from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Runs once for the class; ensureStarted returns at once if another class already started the
     * server.
     */
    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        // Stored before each test so every report requests PHT1001's rows.
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
    }

    /** Sets a date the way the screen's picker would, then searches. */
    static RecyclerView search(Activity a, int from, int to, int button, int list) {
        ((EditText) a.findViewById(from)).setText("1/1/2024");
        ((EditText) a.findViewById(to)).setText("31/12/2024");
        // The dates were typed straight into the fields, skipping the picker, so the search covers
        // 1/1/2024 to 31/12/2024.
        a.findViewById(button).performClick();
        // Returned before the rows arrive; callers wait through Screens.rows.
        return a.findViewById(list);
    }

    @Test
    public void directTeamListsTheMembersTheUserSponsored() {
        DirectTeamActivity a = fromMenu(R.id.nav_direct_team, DirectTeamActivity.class);
        RecyclerView list = a.findViewById(R.id.directRecyclerView);
        // A null previous adapter means the first adapter set ends the wait.
        assertEquals(4, rows(list, null));
        String first = texts(row(list, 0));
        assertTrue(first, first.contains("|PHT1002|") && first.contains("|Sunita Patil|"));
        String last = texts(row(list, 3));
        assertTrue(last, last.contains("|PHT1005|"));
    }

    @Test
    public void downlineTeamShowsOnlyTheChosenLeg() {
        DownLineTeamActivity a = fromMenu(R.id.nav_down_line_team, DownLineTeamActivity.class);
        Spinner leg = a.findViewById(R.id.downlineSpinner);
        RecyclerView list = a.findViewById(R.id.dwonlinerecyclerView);
        // choose selects position 1 and waits until that row's tv_id reads "1", so a leg id must
        // equal its position in the spinner.
        choose(leg, "1");
        a.findViewById(R.id.downlineGetTeam).performClick();
        assertEquals(3, rows(list, null));
        String left = texts(row(list, 0)) + texts(row(list, 1)) + texts(row(list, 2));
        assertTrue(left, left.contains("|PHT1002|") && left.contains("|PHT1004|") && left.contains("|PHT1006|"));
        choose(leg, "2");
        a.findViewById(R.id.downlineGetTeam).performClick();
        // Passing the current adapter makes rows wait for the right-leg search to install a new
        // one; with null it would count the old left-leg list at once.
        assertEquals(2, rows(list, list.getAdapter()));
        String right = texts(row(list, 0)) + texts(row(list, 1));
        // The absence of PHT1002 shows the left leg's rows were replaced and not added to.
        assertTrue(right, right.contains("|PHT1003|") && right.contains("|PHT1005|") && !right.contains("|PHT1002|"));
    }

    @Test
    public void referenceIncomeReportListsTheDirectIncome() {
        DirectIncomeReportActivity a = fromMenu(R.id.nav_direct_income_report, DirectIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.DirectIncomeFrom, R.id.DirectIncomeToDate, R.id.SubmitBtn1,
                R.id.DirectIncomerecyclerView);
        assertEquals(3, rows(list, null));
        String row = texts(row(list, 0));
        // Row dates are unpadded day/month/year, as in 8/1/2024.
        assertTrue(row, row.contains("|PHT1002|") && row.contains("|8/1/2024|"));
    }

    @Test
    public void levelIncomeReportListsTheLevelIncome() {
        LevelIncomeReportActivity a = fromMenu(R.id.nav_level_income_report, LevelIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.LevelIncomeFromDate, R.id.LevelIncomeToDate, R.id.SubmitBtn3,
                R.id.LevelReportRecylerView);
        assertEquals(3, rows(list, null));
        // Row index 1 is the second row the server returned.
        String row = texts(row(list, 1));
        assertTrue(row, row.contains("|PHT1003|") && row.contains("|45|"));
    }

    @Test
    public void binaryIncomeReportListsThePairIncome() {
        BinaryIncomeReportActivity a = fromMenu(R.id.nav_binary_income_report, BinaryIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.etFrom, R.id.etTo, R.id.btnSearch, R.id.recyclerView);
        assertEquals(2, rows(list, null));
        String row = texts(row(list, 0));
        assertTrue(row, row.contains("|29/2/2024|") && row.contains("|180|"));
    }

    @Test
    public void autoPoolIncomeReportListsThePoolIncome() {
        AutoPoolIncomeReportActivity a = fromMenu(R.id.nav_auto_pool_income_report, AutoPoolIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.etFrom, R.id.etTo, R.id.btnSearch, R.id.recyclerView);
        assertEquals(3, rows(list, null));
        // Fields are read by id here, which ties each value to its column instead of just its
        // presence in the row.
        View row = row(list, 2);
        assertEquals("PHT1001", text(row, R.id.tvuserid));
        assertEquals("PHT1004", text(row, R.id.tvfromuserid));
        assertEquals("300", text(row, R.id.tvincome));
        assertEquals("10/4/2024", text(row, R.id.tvdate));
    }

    /**
     * The month is zero-based, as DatePickerDialog takes it, so (2024, 11, 31) means 31 December
     * 2024; pressing the positive button writes the date into the field.
     */
    static void pick(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void activeMagicalBonusListsOnlyTheRowsInTheRange() {
        ActiveMagicalBonusActivity a = fromMenu(R.id.nav_active_magical_bonus, ActiveMagicalBonusActivity.class);
        RecyclerView list = a.findViewById(R.id.ActiveMagicalBonusRecylerView);
        // With no date picked, the query holds a null "from", and Retrofit refuses to build the
        // request with the message checked below.
        a.findViewById(R.id.SubmitBtn).performClick();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Query map contained null value for key 'from'."));
        // The loading dialog must close even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Month 0 is January, so the range runs from 1 January to 31 December 2024.
        pick(a, R.id.ActiveMagicalBonusSelectDate, 2024, 0, 1);
        pick(a, R.id.etTo, 2024, 11, 31);
        a.findViewById(R.id.SubmitBtn).performClick();
        assertEquals(2, rows(list, null));
        // Moving the start to 1 March 2024 narrows the range so that only one of the two rows
        // stays.
        pick(a, R.id.ActiveMagicalBonusSelectDate, 2024, 2, 1);
        // The field shows a zero-padded dd/MM/yyyy date, unlike the unpadded dates in the rows.
        assertEquals("01/03/2024", text(a, R.id.ActiveMagicalBonusSelectDate));
        a.findViewById(R.id.SubmitBtn).performClick();
        // The old adapter is passed so the count comes from the new search, not the two-row
        // result.
        assertEquals(1, rows(list, list.getAdapter()));
        String row = texts(row(list, 0));
        assertTrue(row, row.contains("|31/3/2024|") && row.contains("|900|"));
    }
}
