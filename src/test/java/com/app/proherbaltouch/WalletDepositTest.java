/*
 * Checks the wallet status screen, the deposit request list and the receipt that a deposit row
 * opens, using PHT1001's values from the local server. Before each test a member id and name are
 * stored. Each screen waits in Screens.loaded until its loading dialog closes before any view is
 * read. The receipt test then waits until the served image replaces the placeholder in its image
 * view.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.loaded;
import static com.app.proherbaltouch.Screens.row;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.proherbaltouch.Utils.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletDepositTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class; the server is shared by all test classes.
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        // Both id and name are stored, since the screens read the signed-in member through User.
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("PHT1001");
        user.setUsername("Anil Kumar");
    }

    /** Opens the screen of a menu item of MainActivity and waits for its data. */
    private static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        // Builds the screen from MainActivity's menu intent, checking its class on the way.
        T a = Screens.fromMenu(item, screen);
        // Waiting for the loading dialog here lets every caller read the views without a wait of
        // its own.
        loaded();
        return a;
    }

    @Test
    public void walletStatus() {
        View screen = fromMenu(R.id.nav_wallet_status, WalletStatusActivity.class).getWindow().getDecorView();
        assertEquals("3186", text(screen, R.id.tvCredit));
        assertEquals("700", text(screen, R.id.tvDebit));
        // The balance shown is credit minus debit: 3186 − 700 = 2486.
        assertEquals("2486", text(screen, R.id.tvBalance));
    }

    @Test
    public void depositRequestDetail() {
        RecyclerView rv = fromMenu(R.id.nav_deposit_request_detail, DepositRequestDetailActivity.class).findViewById(R.id.depositeRecyclerView);
        // The item count is read directly, since loaded already waited for the data.
        assertEquals(2, rv.getAdapter().getItemCount());
        View second = row(rv, 1);
        // Serial numbers start at 1, so position 1 shows 2.
        assertEquals("2", text(second, R.id.tvsno));
        assertEquals("2500", text(second, R.id.tvamount));
        assertEquals("NEFT7702", text(second, R.id.tvtransactionid));
    }

    @Test
    public void depositRowOpensReceipt() {
        // Built directly without a menu intent, so the screen needs only the stored member to
        // load.
        DepositRequestDetailActivity a = Robolectric.buildActivity(DepositRequestDetailActivity.class).setup().get();
        loaded();
        // Clicking a bound row starts the receipt screen with the receipt file name in the
        // "reciept" extra.
        row(a.findViewById(R.id.depositeRecyclerView), 1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("receipt_pht1001_2.jpg", intent.getStringExtra("reciept"));
        // The receipt screen is given the very intent the row click started.
        ViewDepositRecieptActivity receipt = Robolectric.buildActivity(ViewDepositRecieptActivity.class, intent).setup().get();
        assertEquals("S.No : 2", text(receipt.getWindow().getDecorView(), R.id.tvSno));
        ImageView image = receipt.findViewById(R.id.recieptImageView);
        // The served receipt (solid green in stubs/documents) replaces the no_image placeholder.
        TestServer.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && Color.green(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0)) > 0x70);
    }
}
