/*
 * main wraps a JUnitCore run of the single start test between starting and stopping the server, so
 * the server is up for the whole Robolectric run, and the exit code is 0 only if that test passed.
 * start takes the activity class by name from the launch intent rather than naming it, and print
 * walks the content view depth first.
 */
package com.example.inductionprogram;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lms.LmsServer;

/**
 * The README's start command, kept out of the test suite: runs the stubs/ LMS server, starts the
 * manifest's launcher activity under Robolectric and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) throws Exception {
        // As on Android, where Retrofit then answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        LmsServer server = new LmsServer("stubs/lms-data.json", 8080);
        Result result = JUnitCore.runClasses(Launcher.class);
        // The server stops before failures are printed, so a failed run still releases it.
        server.stop();
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass fails at once if the launch component is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(activity.getTitle() + " (" + screen.getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in brackets instead, so the inputs of a form still
            // appear.
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            // Children print in index order, depth first; views that are neither text views nor
            // groups print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
