package com.app.proherbaltouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 31 to 33: my cart, adding a delivery address (PHT1001 only), the delivery screen. */
@RunWith(RobolectricTestRunner.class)
public class CartAddressTest {
    private static final int[] FIELDS = {R.id.name, R.id.mobile, R.id.alternate_mobile, R.id.locality, R.id.flat_no,
            R.id.pincode};

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
        // Robolectric's spinner otherwise calls the listener on every setSelection, and the
        // screen's listener calls setSelection itself.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void fakeSpinner() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void signIn() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
    }

    private static AddAddressActivity openAddAddress() {
        MyCartActivity cart = ReportsTest.fromMenu(R.id.nav_my_cart, MyCartActivity.class);
        AddAddressActivity a = ReportsTest.open(cart, R.id.nav_add_new, AddAddressActivity.class);
        Spinner state = a.findViewById(R.id.stateSpinner);
        TestServer.idleUntil(() -> state.getAdapter() != null && state.getSelectedView() != null);
        return a;
    }

    private static void fill(AddAddressActivity a, String name) {
        String[] values = {name, "9800000001", "9800000002", "Andheri", "C-12", "400053"};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(values[i]);
    }

    /** Maharashtra, then Mumbai once its cities are in. */
    private static void chooseMumbai(AddAddressActivity a) {
        ReportsTest.choose(a.findViewById(R.id.stateSpinner), "1");
        Spinner city = a.findViewById(R.id.citySpinner);
        TestServer.idleUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 4);
        ReportsTest.choose(city, "2");
    }

    private static String save(AddAddressActivity a) {
        a.findViewById(R.id.save_button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent saved(AddAddressActivity a) {
        a.findViewById(R.id.save_button).performClick();
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void myCartListsTheCartAndItsMenuOpensAddAddress() {
        MyCartActivity cart = ReportsTest.fromMenu(R.id.nav_my_cart, MyCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.cartRecyclerView);
        assertEquals(3, ReportsTest.rows(list, null));
        String row = ReportsTest.row(list, 0);
        assertTrue(row, row.contains("Aloe Vera Juice|") && row.contains("|700|"));
        shadowOf(cart).clickMenuItem(R.id.nav_add_new);
        assertEquals(AddAddressActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAddressNeedsAStateThenSavesAndOpensDelivery() {
        AddAddressActivity a = openAddAddress();
        fill(a, "Anil Kumar");
        assertEquals("Select State", save(a));
        chooseMumbai(a);
        Intent intent = saved(a);
        assertEquals(DeliveryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("addressid"), Integer.parseInt(intent.getStringExtra("addressid")) > 1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void deliveryShowsTheAddressJustSaved() {
        AddAddressActivity a = openAddAddress();
        fill(a, "Sita Kumar");
        chooseMumbai(a);
        DeliveryActivity d = Robolectric.buildActivity(DeliveryActivity.class, saved(a)).setup().get();
        TextView name = d.findViewById(R.id.tvName);
        TestServer.idleUntil(() -> name.getText().toString().equals("Sita Kumar"));
        assertEquals("C-12", ((TextView) d.findViewById(R.id.tvFlatNo)).getText().toString());
        assertEquals("Mumbai", ((TextView) d.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("Maharashtra", ((TextView) d.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void addAddressChecksTheFieldsInOrderAndStaysWhenTheServerAnswersZero() {
        AddAddressActivity a = openAddAddress();
        String[] messages = {"Enter name", "Enter mobile", "Enter alternate mobile", "Enter locality",
                "Enter flat no. or building no.", "Enter pin code"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(messages[i], save(a));
            ((EditText) a.findViewById(FIELDS[i])).setText("1");
        }
        assertEquals("Select State", save(a));
        ReportsTest.choose(a.findViewById(R.id.stateSpinner), "1");
        Spinner city = a.findViewById(R.id.citySpinner);
        TestServer.idleUntil(() -> city.getAdapter() != null && city.getSelectedView() != null);
        assertEquals("Select City", save(a));
        ReportsTest.choose(city, "1");
        new User(a).setName("PHT9999");
        a.findViewById(R.id.save_button).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        TestServer.idleUntil(() -> !wait.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
