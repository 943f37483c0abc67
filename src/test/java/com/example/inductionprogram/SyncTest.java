/*
 * Drives the home screen's download and upload cards from a signed-in MainActivity and waits on
 * visible state: the download bar reaching 100, the sync text showing today's date, or
 * FirstFragment's isDownloadButtonClicked flag dropping back. Results are then checked in the
 * local database, in a new MainActivity that reads the saved date, or in the server's own
 * user-progress answer.
 */
package com.example.inductionprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home screen's download and upload cards against the stubs/ LMS server.
 */
public class SyncTest extends AppTestCase {
    /**
     * Uses the same format as the dates the cards show, in the default locale, and is computed
     * once when the class loads.
     */
    static final String TODAY = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    static FirstFragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The primary navigation fragment is the current destination, so this cast holds only
        // while home is showing.
        return (FirstFragment) ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the download card and waits for the whole download. */
    static void download(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.cardview_download).performClick();
        await(() -> ((ProgressBar) main.findViewById(R.id.download_progress_bar)).getProgress() == 100);
    }

    @Test
    public void downloadReplacesTheCourseWithTheCadres() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        // A topic the server does not send; the count of 6 below shows that the download removed
        // it.
        DatabaseClient.db.topicDao().insert(new Topic(500, null, 2, null, null, "Stale", null, null, 1, 0, "", ""));

        main.findViewById(R.id.cardview_download).performClick();
        // A second tap while the first download runs only shows a toast.
        main.findViewById(R.id.cardview_download).performClick();
        assertEquals("Download already started. Please wait!", ShadowToast.getTextOfLatestToast());
        download(main);

        // Six topics, two of them subjects, and two questions, matching the server's data.
        assertEquals(6, DatabaseClient.db.topicDao().getAll().size());
        assertEquals(2, DatabaseClient.db.topicDao().getSubjects().size());
        assertEquals(2, DatabaseClient.db.questionDao().getAll().size());
        assertEquals("Last downloaded: " + TODAY, text(main, R.id.download_secondary_text));
        // The date is kept under the key that the home screen reads when it opens again.
        assertEquals("Last downloaded: " + TODAY, text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.download_secondary_text));
    }

    @Test
    public void aFailedDownloadLetsTheNextTapStartAgain() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        server.stop();
        main.findViewById(R.id.cardview_download).performClick();
        // The flag dropping back to false shows that the failed download has ended and that a new
        // tap will start again.
        await(() -> !home(main).isDownloadButtonClicked);

        // startServer puts a new server in the field, so the After method stops this new one.
        startServer();
        download(main);
        assertEquals(6, DatabaseClient.db.topicDao().getAll().size());
    }

    @Test
    public void aDownloadAnsweredAfterTheHomeScreenIsLeftIsStillKept() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        // Kept before leaving, because home(main) stops returning this fragment once the course
        // screen is current.
        FirstFragment first = home(main);
        main.findViewById(R.id.cardview_download).performClick();
        main.findViewById(R.id.cardview_course).performClick();

        await(() -> !first.isDownloadButtonClicked);
        assertEquals(2, DatabaseClient.db.questionDao().getAll().size());
        // A new MainActivity shows the date, so it was saved even though the home screen was gone.
        assertEquals("Last downloaded: " + TODAY, text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.download_secondary_text));
    }

    @Test
    public void uploadSendsTheLocalRows() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        DatabaseClient.db.userProgressDao().insert(new UserProgress(1, 11, 0, 0, 0, 0, 1, 1, "", ""));

        main.findViewById(R.id.cardview_upload).performClick();
        await(() -> text(main, R.id.upload_secondary_text).equals("Last synced: " + TODAY));

        // Reads what the server now holds for user 1 directly from its endpoint.
        try (InputStream in = new URL("https://lms.example:8080/inductionprogram/api/user-progress/1").openStream()) {
            String rows = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(rows, rows.contains("\"topic_id\":11"));
        }
    }

    @Test
    public void syncWithNoLocalRowsBringsTheUsersRows() throws Exception {
        // This user has no local rows, so syncing fetches the two rows the server keeps for them,
        // and topic 13's row shows as completed.
        MainActivity main = signIn("ravi", "ravi123");

        main.findViewById(R.id.cardview_upload).performClick();
        await(() -> text(main, R.id.upload_secondary_text).equals("Last synced: " + TODAY));

        assertEquals(2, DatabaseClient.db.userProgressDao().getCount());
        assertEquals(1, DatabaseClient.db.userProgressDao().isTopicCompleted(13));
    }
}
