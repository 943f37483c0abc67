/*
 * Checks sign-in against the test LMS server. A good sign-in stores the user and opens home, and
 * empty fields stop before any call. A refusal and an unreachable server both show the same
 * failure toast. A stored user skips the form, and three home cards navigate to their screens.
 */
package com.example.inductionprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    @Test
    public void signingInStoresTheUserAndGreetsThemOnHome() throws Exception {
        MainActivity home = signIn("asha", "asha123");

        // The server's answer for this login is user 1, now in the local users table.
        assertEquals("Asha Rao", DatabaseClient.db.userDao().get(1).getName());
        assertEquals("Welcome back, Asha Rao 🎉", text(home, R.id.name));
        // Nothing has been downloaded yet, so progress is 0.00%.
        assertEquals("Course progress: 0.00%",
                text(home, R.id.course_secondary_text));
    }

    @Test
    public void anEmptyFieldShowsItsErrorAndCallsNothing() throws Exception {
        LoginActivity login = typeCredentials("", "asha123");
        assertEquals("Enter your username", ((EditText) login.findViewById(R.id.editTextUsername)).getError());

        login = typeCredentials("asha", "");
        assertEquals("Enter your password", ((EditText) login.findViewById(R.id.editTextPassword)).getError());
        // The sleep and idle give any enqueued call time to answer; no toast and a screen still
        // open show that none was made.
        Thread.sleep(300);
        shadowOf(login.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRefusedOrUnansweredSignInToastsLoginFailed() throws Exception {
        LoginActivity login = typeCredentials("asha", "wrong");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());

        // Stopping the server turns the next attempt into a network failure, which reaches
        // onFailure rather than onResponse.
        server.stop();
        // Without the reset, await would see the first toast and pass at once.
        ShadowToast.reset();
        login = typeCredentials("asha", "asha123");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Neither failure stores a user.
        assertNull(DatabaseClient.db.userDao().get(1));
    }

    @Test
    public void aStoredUserSkipsTheForm() throws Exception {
        signIn("asha", "asha123");
        // With the server down, only the stored user can let the new launcher skip the form.
        server.stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        // The view is null because the activity returned before inflating its layout.
        assertNull(login.findViewById(R.id.buttonLogin));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCourseAttendanceAndPortalCardsOpenTheirScreens() throws Exception {
        MainActivity home = signIn("asha", "asha123");
        NavController navigation = ((NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
        int[][] cards = {
                {R.id.cardview_course, R.id.SecondFragment},
                {R.id.cardview_attendance, R.id.ThirdFragment},
                {R.id.cardview_portal, R.id.FourthFragment}};
        for (int[] card : cards) {
            home.findViewById(card[0]).performClick();
            shadowOf(home.getMainLooper()).idle();
            assertEquals(card[1], navigation.getCurrentDestination().getId());
            // The portal stays as the current screen so that its WebView is still attached for the
            // URL check after the loop.
            if (card[1] != R.id.FourthFragment) {
                navigation.popBackStack();
                shadowOf(home.getMainLooper()).idle();
            }
        }
        WebView portal = home.findViewById(R.id.webview);
        assertEquals("https://lms.example:8080/inductionprogram/", shadowOf(portal).getLastLoadedUrl());
    }
}
