/*
 * Drives the launcher screen's sign-in form against the local server. A blank field is refused
 * with a toast at once, and a wrong password is refused once the server answers. A correct
 * password finishes the screen, starts HomeActivity and stores the member's id, name and image
 * name through User.
 */
package com.app.proherbaltouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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

/** Job 1 and the start of the app: the launcher (RegisterActivity) signs PHT1001 in and opens HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    /**
     * Resolving the package's launch intent also proves that RegisterActivity is the launcher
     * before the screen is built with that intent.
     */
    private static ActivityController<RegisterActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup();
    }

    private static void signIn(RegisterActivity a, String id, String password) {
        ((EditText) a.findViewById(R.id.etUserId)).setText(id);
        ((EditText) a.findViewById(R.id.etPassword)).setText(password);
        a.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void signsInAndOpensHome() {
        try (ActivityController<RegisterActivity> c = launch()) {
            RegisterActivity a = c.get();
            signIn(a, "PHT1001", "");
            // Checked without any wait, so an empty password is refused without waiting for a
            // server reply.
            assertEquals("Enter password..!", ShadowToast.getTextOfLatestToast());
            signIn(a, "PHT1001", "pass123");
            // The screen finishes only after the server's reply is handled on the main looper, so
            // the wait ends on isFinishing.
            TestServer.idleUntil(a::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            User user = new User(a);
            assertEquals("PHT1001", user.getName());
            assertEquals("Anil Kumar", user.getUsername());
            // The details are read from a fresh User, which shows the sign-in stored them rather
            // than just showing them.
            assertEquals("PHT1001.jpg", user.getProfileImage());
        }
    }

    @Test
    public void emptyIdAndWrongPasswordAreRefused() {
        try (ActivityController<RegisterActivity> c = launch()) {
            RegisterActivity a = c.get();
            signIn(a, "", "pass123");
            assertEquals("Enter user id..!", ShadowToast.getTextOfLatestToast());
            signIn(a, "PHT1001", "pass124");
            // Unlike the empty-field cases, this toast follows the server's reply, so it needs a
            // wait.
            TestServer.idleUntil(() -> "Wrong user id or password..!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(false, a.isFinishing());
            // A refused sign-in stores no member id, and User reads back an empty string.
            assertEquals("", new User(a).getName());
        }
    }
}
