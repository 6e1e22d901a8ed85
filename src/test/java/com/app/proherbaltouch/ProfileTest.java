/*
 * Exercises the profile screens against the local server that TestServer starts: viewing and
 * editing a member's profile, saving and reloading it, renaming on the icon-based screen, and
 * uploading a photo. Each test stores a member id through User and builds the screen from the
 * intent that MainActivity's menu starts. It then clicks and types, and uses TestServer.idleUntil
 * to run main-thread work until a view or the latest toast shows the server's answer. Failure
 * cases switch the stored id to PHT9999 and expect an error toast.
 */
package com.app.proherbaltouch;

import static com.app.proherbaltouch.Screens.fromMenu;
import static com.app.proherbaltouch.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.proherbaltouch.Utils.User;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 (view profile), 14 (edit profile), 15 (profile with edit icons), 16 (upload photo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs once before the tests so every screen has a server to call; later calls from other
     * classes return at once because ensureStarted keeps a started flag.
     */
    @BeforeClass
    public static void server() {
        TestServer.ensureStarted();
    }

    /** The row a spinner shows (the app posts the id in that row). */
    private static String picked(Activity a, int spinner) {
        // The selected view is null until the spinner has laid out a row, so an empty string is
        // returned instead of failing inside text.
        View row = ((Spinner) a.findViewById(spinner)).getSelectedView();
        return row == null ? "" : text(row, R.id.tv_name);
    }

    /** Waits for the country, state and city spinners to settle on the member's saved place. */
    private static void loaded(Activity a) {
        // The pattern matches only the empty string or exactly "Select City", so the wait ends
        // once the city spinner shows a real city, such as Nagpur for PHT1004.
        TestServer.idleUntil(() -> !picked(a, R.id.SpCity).matches("|Select City"));
    }

    @Test
    public void viewProfileShowsTheMember() {
        // Stored on the application context, so the screen built next reads this id as the
        // signed-in member.
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
        // fromMenu opens MainActivity, waits for its dashboard, clicks the item and returns the
        // started intent; the same intent is reused for the second launch below.
        Intent intent = fromMenu(R.id.nav_view_profile);
        try (ActivityController<ViewProfileActivity> c = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup()) {
            ViewProfileActivity a = c.get();
            // The id field is filled only after the server's reply is handled on the main looper,
            // so this wait must come before the other assertions.
            TestServer.idleUntil(() -> text(a, R.id.tvUserId).equals("PHT1001"));
            assertEquals("Anil Kumar", text(a, R.id.tvUsername));
            assertEquals("Ravi Sharma", text(a, R.id.tvSponsorname));
            assertEquals("Pune", text(a, R.id.tvCity));
            assertEquals("15/8/1985", text(a, R.id.tvDateOfBirth));
            assertEquals("20000000001", text(a, R.id.tvAcNumber));
        }
        // The same intent relaunches the screen, so only the stored id differs from the first run.
        new User(RuntimeEnvironment.getApplication()).setName("PHT9999");
        try (ActivityController<ViewProfileActivity> c = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup()) {
            // No view is read here; the test expects the failure toast by the time the loading
            // dialog has closed.
            Screens.loaded();
            assertEquals("Profile not loaded.!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void editProfileSaves() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1004");
        Intent intent = fromMenu(R.id.nav_edit_profile);
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class, intent).setup()) {
            EditProfileActivity a = c.get();
            loaded(a);
            assertEquals("Kavita Joshi", text(a, R.id.etUsername));
            ((EditText) a.findViewById(R.id.etAddress)).setText("6 Lake View");
            // The success toast arrives only after the server replies, hence a wait on the toast
            // text rather than a direct assertion.
            a.findViewById(R.id.btnEditProfile).performClick();
            TestServer.idleUntil(() -> "Profile updated successfull...!".equals(ShadowToast.getTextOfLatestToast()));
        }
        new User(RuntimeEnvironment.getApplication()).setName("PHT9999");
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class, intent).setup()) {
            // The screen is never read; a profile that fails to load for PHT9999 is seen through
            // the toast alone.
            TestServer.idleUntil(() -> "Profile not loaded.!".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void editProfilePreselectsThePlaceAndThePostedProfileComesBack() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1004");
        Intent intent = fromMenu(R.id.nav_edit_profile);
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class, intent).setup()) {
            EditProfileActivity a = c.get();
            loaded(a);
            // Each spinner's place is read by name from the selected row's tv_name; loaded already
            // waited for the city, which is the last to settle.
            assertEquals("India", picked(a, R.id.SpCountryName));
            assertEquals("Maharashtra", picked(a, R.id.SpState));
            assertEquals("Nagpur", picked(a, R.id.SpCity));
            ((Spinner) a.findViewById(R.id.SpCity)).setSelection(2); // Mumbai
            // setSelection only requests the row; the selected view changes after the main looper
            // runs, so the test waits for it.
            TestServer.idleUntil(() -> picked(a, R.id.SpCity).equals("Mumbai"));
            ((EditText) a.findViewById(R.id.etDateOfBirth)).setText("1/2/1993");
            ((EditText) a.findViewById(R.id.etPayTMNo)).setText("9811122233");
            // Posts the changed city, date of birth and PayTM number; the second screen below must
            // read them back.
            a.findViewById(R.id.btnEditProfile).performClick();
            TestServer.idleUntil(() -> "Profile updated successfull...!".equals(ShadowToast.getTextOfLatestToast()));
        }
        // A fresh screen for the same member reloads the profile from the server, so the checks
        // below prove the values were stored and not just left in the old views.
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class, intent).setup()) {
            EditProfileActivity a = c.get();
            loaded(a);
            assertEquals("Mumbai", picked(a, R.id.SpCity));
            assertEquals("1/2/1993", text(a, R.id.etDateOfBirth));
            assertEquals("9811122233", text(a, R.id.etPayTMNo));
        }
    }

    @Test
    public void profileWithEditIconsShowsTheUserIdAndEditsTheName() {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1001");
        Intent intent = fromMenu(R.id.nav_edit_profile2);
        try (ActivityController<EditProfileActivity2> c = Robolectric.buildActivity(EditProfileActivity2.class, intent).setup()) {
            // No wait precedes this check, so the id must be on screen straight after setup.
            assertEquals("PHT1001", text(c.get(), R.id.TextValueSponcerId));
            c.get().findViewById(R.id.editName).performClick();
            // Robolectric records the most recently shown dialog, which here is the one the
            // editName click opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.editText)).setText("Anil K");
            // OK is expected both to copy the entered text into textValueName and to dismiss the
            // dialog, and both are checked below.
            dialog.findViewById(R.id.OKBTN).performClick();
            assertEquals("Anil K", text(c.get(), R.id.textValueName));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void uploadPhotoSendsThePickedFile() throws Exception {
        new User(RuntimeEnvironment.getApplication()).setName("PHT1004");
        Intent intent = fromMenu(R.id.nav_upload_photo);
        // Granted before the screen starts, so the test never has to answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        try (ActivityController<UploadPhotoActivity> c = Robolectric.buildActivity(UploadPhotoActivity.class, intent).setup()) {
            UploadPhotoActivity a = c.get();
            Screens.loaded();
            a.findViewById(R.id.tvChoose).performClick();
            // The click starts a picker activity; its intent is kept so a result can be delivered
            // to it.
            Intent pick = shadowOf(a).getNextStartedActivity();
            File photo = new File(a.getCacheDir(), "me.png");
            // A small file in the app's cache dir is enough; it only has to exist and be readable
            // for the upload.
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            // Delivering the file's Uri as the picker's result starts the upload.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            TestServer.idleUntil(() -> "Profile image updated successfull..!".equals(ShadowToast.getTextOfLatestToast()));
            String name = new User(a).getProfileImage();
            // Only the member-id prefix and the .png suffix are asserted, so any text between them
            // passes; name doubles as the failure message.
            assertTrue(name, name.startsWith("PHT1004_") && name.endsWith(".png"));
            a.findViewById(R.id.tvChoose).performClick();
            // The Uri points to a file that was never written, so this upload must fail.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "gone.png"))));
            Screens.loaded();
            assertEquals("Photo upload unsuccessfull..!", ShadowToast.getTextOfLatestToast());
            // The failed upload leaves the stored image name from the first upload as it was.
            assertEquals(name, new User(a).getProfileImage());
        }
    }
}
