/*
 * Robolectric tests for the home screen cards, MainActivity's dashboard counters, and the wallet,
 * withdrawal and E-Pin tabs. Each test signs in as PHT1001 named Anil Kumar and builds its
 * activity against the local TestServer. The tab helper waits for the dashboard, picks a menu
 * item, then waits until the container holds the requested fragment type. Click tests read the
 * started activity through started, which consumes each intent, so asserts made one after another
 * each see only the latest click.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.dashboard;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.app.proherbaltouch.Utils.User;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 (home), 3 (dashboard), 4 (wallet tab), 5 (withdrawal tab), 8 (E-Pin tab). */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    @Before
    public void signIn() {
        // Both the id and the display name are stored because the dashboard shows the name in
        // tvUsername.
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName("PHT1001");
        user.setUsername("Anil Kumar");
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reports what was
        // started since the previous call.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** MainActivity with its dashboard loaded, then switched from its menu to the tab it shows (a kind of fragment). */
    private static Fragment tab(MainActivity a, int item, Class<? extends Fragment> kind) {
        dashboard(a);
        shadowOf(a).clickMenuItem(item);
        // The fragment swap does not happen during the click. The wait checks the fragment's class
        // so the test does not get the dashboard fragment still in place.
        TestServer.idleUntil(() -> kind.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.container)));
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void homeCardsOpenDashboardOrSayComingSoon() {
        try (ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity a = c.get();
            a.findViewById(R.id.cdTraining).performClick();
            // The training card only toasts and starts nothing; the dashboard card is the one that
            // starts MainActivity.
            assertEquals("Comming soon...!", ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.cdDashboard).performClick();
            assertEquals(MainActivity.class.getName(), started(a));
        }
    }

    @Test
    public void dashboardShowsNameAndCounters() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // The credit counter starts empty and fills when the server replies; the other
            // counters are read only after this.
            TestServer.idleUntil(() -> !text(a, R.id.tvCredit).isEmpty());
            assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
            assertEquals("Anil Kumar", text(a, R.id.tvUsername));
            assertEquals("3186", text(a, R.id.tvCredit));
            assertEquals("2", text(a, R.id.tvLeftActiveTeam));
            assertEquals("2", text(a, R.id.tvLeftDirect));
        }
    }

    @Test
    public void walletTabBeforeTheDashboardReveal() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            Fragment f = tab(c.get(), R.id.nav_wallet, WalletFragment.class);
            // The dashboard's 900 ms reveal runs after it was replaced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After the delayed reveal has run, the wallet tab's view must still be visible.
            assertTrue(f.getView().isShown());
        }
    }

    @Test
    public void withdrawalTabOpensRequestAndReport() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            Fragment f = tab(a, R.id.nav_widthrawl, WidthrawlFragment.class);
            f.getView().findViewById(R.id.llWidthrawlReqest).performClick();
            // started consumes this intent, so the next click's assertion sees only the report
            // screen.
            assertEquals(WidthrawlRequestActivity.class.getName(), started(a));
            f.getView().findViewById(R.id.llWidthrawlReqestReport).performClick();
            assertEquals(WidthrawlRequestDetailActivity.class.getName(), started(a));
        }
    }

    @Test
    public void ePinTabOpensItsFourScreens() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            Fragment f = tab(a, R.id.nav_epin, EPinManagementFragment.class);
            // Entry i must open screen i; the two arrays are matched by index.
            int[] entries = {R.id.tvEPinTransfer, R.id.tvEPinReport, R.id.tvEPinTransferReport, R.id.tvActiveUserWithEpin};
            Class<?>[] screens = {EPinTransferActivity.class, EPinReportActivity.class, EPinTransferReportActivity.class,
                    ActivateUserWithEpinActivity.class};
            for (int i = 0; i < entries.length; i++) {
                f.getView().findViewById(entries[i]).performClick();
                assertEquals(screens[i].getName(), started(a));
            }
        }
    }
}
