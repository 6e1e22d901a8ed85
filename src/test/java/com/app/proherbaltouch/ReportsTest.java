package com.app.proherbaltouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 24 to 30: team lists and income reports opened from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
    }

    static <T extends Activity> T open(Activity from, int menuId, Class<T> type) {
        shadowOf(from).clickMenuItem(menuId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T fromMenu(int menuId, Class<T> type) {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), menuId, type);
    }

    /** Waits for a new adapter on the list, then returns its row count. */
    static int rows(RecyclerView list, RecyclerView.Adapter<?> before) {
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter() != before);
        return list.getAdapter().getItemCount();
    }

    /** The texts a row shows, bound the way the list binds it. */
    static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** Sets a date the way the screen's picker would, then searches. */
    static RecyclerView search(Activity a, int from, int to, int button, int list) {
        ((EditText) a.findViewById(from)).setText("1/1/2024");
        ((EditText) a.findViewById(to)).setText("31/12/2024");
        a.findViewById(button).performClick();
        return a.findViewById(list);
    }

    @Test
    public void directTeamListsTheMembersTheUserSponsored() {
        DirectTeamActivity a = fromMenu(R.id.nav_direct_team, DirectTeamActivity.class);
        RecyclerView list = a.findViewById(R.id.directRecyclerView);
        assertEquals(4, rows(list, null));
        assertTrue(row(list, 0), row(list, 0).contains("|PHT1002|") && row(list, 0).contains("|Sunita Patil|"));
        assertTrue(row(list, 3), row(list, 3).contains("|PHT1005|"));
    }

    /** Selects the spinner row with this id and waits until the spinner shows it. */
    static void choose(Spinner spinner, String id) {
        spinner.setSelection(Integer.parseInt(id));
        TestServer.idleUntil(() -> spinner.getSelectedView() != null
                && id.equals(((TextView) spinner.getSelectedView().findViewById(R.id.tv_id)).getText().toString()));
    }

    @Test
    public void downlineTeamShowsOnlyTheChosenLeg() {
        DownLineTeamActivity a = fromMenu(R.id.nav_down_line_team, DownLineTeamActivity.class);
        Spinner leg = a.findViewById(R.id.downlineSpinner);
        RecyclerView list = a.findViewById(R.id.dwonlinerecyclerView);
        choose(leg, "1");
        a.findViewById(R.id.downlineGetTeam).performClick();
        assertEquals(3, rows(list, null));
        String left = row(list, 0) + row(list, 1) + row(list, 2);
        assertTrue(left, left.contains("|PHT1002|") && left.contains("|PHT1004|") && left.contains("|PHT1006|"));
        choose(leg, "2");
        a.findViewById(R.id.downlineGetTeam).performClick();
        assertEquals(2, rows(list, list.getAdapter()));
        String right = row(list, 0) + row(list, 1);
        assertTrue(right, right.contains("|PHT1003|") && right.contains("|PHT1005|") && !right.contains("|PHT1002|"));
    }

    @Test
    public void referenceIncomeReportListsTheDirectIncome() {
        DirectIncomeReportActivity a = fromMenu(R.id.nav_direct_income_report, DirectIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.DirectIncomeFrom, R.id.DirectIncomeToDate, R.id.SubmitBtn1,
                R.id.DirectIncomerecyclerView);
        assertEquals(3, rows(list, null));
        assertTrue(row(list, 0), row(list, 0).contains("|PHT1002|") && row(list, 0).contains("|8/1/2024|"));
    }

    @Test
    public void levelIncomeReportListsTheLevelIncome() {
        LevelIncomeReportActivity a = fromMenu(R.id.nav_level_income_report, LevelIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.LevelIncomeFromDate, R.id.LevelIncomeToDate, R.id.SubmitBtn3,
                R.id.LevelReportRecylerView);
        assertEquals(3, rows(list, null));
        assertTrue(row(list, 1), row(list, 1).contains("|PHT1003|") && row(list, 1).contains("|45|"));
    }

    @Test
    public void binaryIncomeReportListsThePairIncome() {
        BinaryIncomeReportActivity a = fromMenu(R.id.nav_binary_income_report, BinaryIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.etFrom, R.id.etTo, R.id.btnSearch, R.id.recyclerView);
        assertEquals(2, rows(list, null));
        assertTrue(row(list, 0), row(list, 0).contains("|29/2/2024|") && row(list, 0).contains("|180|"));
    }

    @Test
    public void autoPoolIncomeReportListsThePoolIncome() {
        AutoPoolIncomeReportActivity a = fromMenu(R.id.nav_auto_pool_income_report, AutoPoolIncomeReportActivity.class);
        RecyclerView list = search(a, R.id.etFrom, R.id.etTo, R.id.btnSearch, R.id.recyclerView);
        assertEquals(3, rows(list, null));
        assertTrue(row(list, 2), row(list, 2).contains("|PHT1004|") && row(list, 2).contains("|300|"));
    }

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
        pick(a, R.id.ActiveMagicalBonusSelectDate, 2024, 0, 1);
        pick(a, R.id.etTo, 2024, 11, 31);
        a.findViewById(R.id.SubmitBtn).performClick();
        assertEquals(2, rows(list, null));
        pick(a, R.id.ActiveMagicalBonusSelectDate, 2024, 2, 1);
        assertEquals("01/03/2024", ((EditText) a.findViewById(R.id.ActiveMagicalBonusSelectDate)).getText().toString());
        a.findViewById(R.id.SubmitBtn).performClick();
        assertEquals(1, rows(list, list.getAdapter()));
        assertTrue(row(list, 0), row(list, 0).contains("|31/3/2024|") && row(list, 0).contains("|900|"));
    }
}
