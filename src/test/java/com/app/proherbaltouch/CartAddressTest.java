/*
 * Robolectric tests for the cart list, the add-address form and the delivery screen that follows
 * it, each signed in as PHT1001. The form's state and city spinners fill from the server. Helpers
 * therefore wait for a spinner's adapter and selection before choosing, and a city list loads only
 * after a state is chosen. Saving either shows a validation toast during the click or, once the
 * server answers, starts DeliveryActivity with the new address id.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.choose;
import static com.app.proherbaltouch.Screens.fromMenu;
import static com.app.proherbaltouch.Screens.open;
import static com.app.proherbaltouch.Screens.row;
import static com.app.proherbaltouch.Screens.rows;
import static com.app.proherbaltouch.Screens.text;
import static com.app.proherbaltouch.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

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
import org.robolectric.shadows.ShadowToast;

/** Jobs 31 to 33: my cart, adding a delivery address (PHT1001 only), the delivery screen. */
@RunWith(RobolectricTestRunner.class)
public class CartAddressTest {
    /**
     * The field order matches the values in fill and the messages in the validation test. That
     * test also relies on the activity checking fields in this same order.
     */
    private static final int[] FIELDS = {R.id.name, R.id.mobile, R.id.alternate_mobile, R.id.locality, R.id.flat_no,
            R.id.pincode};

    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
    }

    /**
     * Opens the form through the cart's menu, then waits until the state spinner has an adapter
     * and a selected view, since the states come from the server.
     */
    private static AddAddressActivity openAddAddress() {
        MyCartActivity cart = fromMenu(R.id.nav_my_cart, MyCartActivity.class);
        AddAddressActivity a = open(cart, R.id.nav_add_new, AddAddressActivity.class);
        Spinner state = a.findViewById(R.id.stateSpinner);
        TestServer.idleUntil(() -> state.getAdapter() != null && state.getSelectedView() != null);
        return a;
    }

    private static void fill(AddAddressActivity a, String name) {
        // These values line up with FIELDS by index; the six-digit pin code is the last one.
        String[] values = {name, "9800000001", "9800000002", "Andheri", "C-12", "400053"};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(values[i]);
    }

    /** Maharashtra, then Mumbai once its cities are in. */
    private static void chooseMumbai(AddAddressActivity a) {
        choose(a.findViewById(R.id.stateSpinner), "1");
        Spinner city = a.findViewById(R.id.citySpinner);
        // State "1" has a city list of four entries. Waiting for that count tells this list apart
        // from an empty or earlier one before a city is chosen.
        TestServer.idleUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 4);
        choose(city, "2");
    }

    /** Goa, whose city list comes back empty. */
    private static void chooseGoa(AddAddressActivity a) {
        // chooseGoa can run twice in one test, and the reset makes the wait see the toast from
        // this selection, not the one from the previous call.
        ShadowToast.reset();
        ((Spinner) a.findViewById(R.id.stateSpinner)).setSelection(3);
        TestServer.idleUntil(() -> "Data Not Found!".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String save(AddAddressActivity a) {
        a.findViewById(R.id.save_button).performClick();
        // There is no wait because the messages expected from this helper are validation toasts
        // shown during the click.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent saved(AddAddressActivity a) {
        a.findViewById(R.id.save_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void myCartListsTheCartAndItsMenuOpensAddAddress() {
        MyCartActivity cart = fromMenu(R.id.nav_my_cart, MyCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.cartRecyclerView);
        assertEquals(3, rows(list, null));
        String row = texts(row(list, 0));
        // The first cart row must hold both the product name and the value 700.
        assertTrue(row, row.contains("Aloe Vera Juice|") && row.contains("|700|"));
        shadowOf(cart).clickMenuItem(R.id.nav_add_new);
        assertEquals(AddAddressActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAddressNeedsAStateThenSavesAndOpensDelivery() {
        AddAddressActivity a = openAddAddress();
        fill(a, "Anil Kumar");
        // All text fields are filled but no state is chosen, so the state check is what refuses
        // the save.
        assertEquals("Select State", save(a));
        chooseMumbai(a);
        Intent intent = saved(a);
        assertEquals(DeliveryActivity.class.getName(), intent.getComponent().getClassName());
        // The address id must parse as an integer above 1, so an answer of 0 or a non-numeric
        // value fails here.
        assertTrue(intent.getStringExtra("addressid"), Integer.parseInt(intent.getStringExtra("addressid")) > 1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aStateWithoutCitiesLeavesNoCityToSave() {
        AddAddressActivity a = openAddAddress();
        fill(a, "Anil Kumar");
        chooseGoa(a);
        // Goa's empty city list leaves no city selected, so saving stops at the city check.
        assertEquals("Select City", save(a));
        chooseMumbai(a);
        // Going from Mumbai back to Goa must drop the city chosen before, or this second save
        // would get through.
        chooseGoa(a);
        assertEquals("Select City", save(a));
    }

    @Test
    public void deliveryShowsTheAddressJustSaved() {
        AddAddressActivity a = openAddAddress();
        fill(a, "Sita Kumar");
        chooseMumbai(a);
        DeliveryActivity d = Robolectric.buildActivity(DeliveryActivity.class, saved(a)).setup().get();
        // The delivery screen loads the address from the server, so the test waits for the saved
        // name before checking the other fields.
        TestServer.idleUntil(() -> text(d, R.id.tvName).equals("Sita Kumar"));
        assertEquals("C-12", text(d, R.id.tvFlatNo));
        assertEquals("Mumbai", text(d, R.id.tvCity));
        assertEquals("Maharashtra", text(d, R.id.tvState));
    }

    @Test
    public void addAddressChecksTheFieldsInOrderAndStaysWhenTheServerAnswersZero() {
        AddAddressActivity a = openAddAddress();
        String[] messages = {"Enter name", "Enter mobile", "Enter alternate mobile", "Enter locality",
                "Enter flat no. or building no.", "Enter pin code"};
        // Each save reports the first field still empty, and that field is then given "1", so the
        // next pass expects the next message in order.
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(messages[i], save(a));
            ((EditText) a.findViewById(FIELDS[i])).setText("1");
        }
        assertEquals("Select State", save(a));
        choose(a.findViewById(R.id.stateSpinner), "1");
        Spinner city = a.findViewById(R.id.citySpinner);
        TestServer.idleUntil(() -> city.getAdapter() != null && city.getSelectedView() != null);
        assertEquals("Select City", save(a));
        choose(city, "1");
        // Switching the member to PHT9999 makes the server answer zero for this save, the case in
        // which the form must stay open.
        new User(a).setName("PHT9999");
        a.findViewById(R.id.save_button).performClick();
        // The latest dialog is the one the click just showed. Waiting for it to close marks the
        // point where the server's answer has been handled.
        Dialog wait = ShadowDialog.getLatestDialog();
        TestServer.idleUntil(() -> !wait.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
