/*
 * Gives the test classes a fresh test LMS server on port 8080 before each test and stops it after
 * each one, plus helpers that drive the app the way a user would. signIn chains the helpers:
 * typeCredentials fills in and submits the form, await pumps the main looper until the login
 * screen finishes, and next builds the MainActivity that the login screen started.
 */
package com.example.inductionprogram;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import lms.LmsServer;

/**
 * Runs each test against a fresh stubs/ LMS server, reached as lms.example through stubs/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    LmsServer server;

    @Before
    public void startServer() throws IOException {
        server = new LmsServer("stubs/lms-data.json", 8080);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit delivers its answers, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is ten seconds. The condition is tested before the first sleep, so one that
        // already holds returns without idling the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Idling runs the Retrofit callbacks queued on the main looper; without it the
            // condition would never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static LoginActivity typeCredentials(String username, String password) {
        // setup() takes the activity through create, start and resume. The click below only
        // enqueues the call, so the caller must wait for its answer.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextUsername)).setText(username);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        return login;
    }

    /** Signs in from the launcher and opens the screen it starts. */
    static MainActivity signIn(String username, String password) throws InterruptedException {
        LoginActivity login = typeCredentials(username, password);
        await(login::isFinishing);
        return next(login, MainActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the activity that "from" started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's list, so a second call made for
        // the same start gets a later intent.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
