/*
 * Signs in, downloads the test course, then walks its screens under Robolectric, which records
 * started intents instead of opening them. Each screen is therefore built directly with start(),
 * which passes a topic id in TOPIC_CLICKED as the rows do, while row, mark and open read and tap
 * the rows a RecyclerView has laid out. The tests cover which screen and topic each kind of row
 * opens, the progress row that a finished quiz or video stores, and the check mark a refreshed
 * list shows.
 */
package com.example.inductionprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Browsing the downloaded course, taking an assessment and watching a video.
 */
public class CourseTest extends AppTestCase {

    /** The row of the list on screen that shows this topic name. */
    static View row(Activity activity, String name) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled off screen
        // is reported as missing.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.content)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static String mark(Activity activity, String name) {
        return ((TextView) row(activity, name).findViewById(R.id.progress)).getText().toString();
    }

    /** Taps the row and returns the class and topic of the screen it starts. */
    static String open(Activity activity, String name) {
        row(activity, name).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getShortClassName drops the package for classes inside it, giving results such as
        // ".TopicActivity 1" with a leading dot.
        return next.getComponent().getShortClassName() + " " + next.getIntExtra("TOPIC_CLICKED", 0);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, int topicId) {
        return Robolectric.buildActivity(type, new Intent().putExtra("TOPIC_CLICKED", topicId)).setup();
    }

    @Test
    public void theCourseCardListsSubjectsAndEachKindOfRowOpensItsScreen() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        SyncTest.download(main);
        main.findViewById(R.id.cardview_course).performClick();
        // Idling lets the navigation to the course screen run and its list lay out, so the child
        // count reads the two subjects.
        shadowOf(main.getMainLooper()).idle();

        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals(".TopicActivity 1", open(main, "Child development"));

        // The click above only recorded the intent, so the topic screen is built here for the same
        // topic 1.
        TopicActivity topics = start(TopicActivity.class, 1).get();
        assertEquals("Child development", topics.getTitle().toString());
        assertEquals(".TopicActivity 11", open(topics, "Stages of learning"));
        // Each kind of child row opens its own activity, and each intent carries that child's id,
        // not the parent's.
        assertEquals(".QuizActivity 13", open(topics, "Child development assessment"));
        assertEquals(".VideoActivity 12", open(topics, "A lesson on video"));
    }

    @Test
    public void anAnsweredAssessmentShowsItsMarksAndTicksTheTopic() throws Exception {
        SyncTest.download(signIn("asha", "asha123"));
        ActivityController<TopicActivity> topics = start(TopicActivity.class, 1);
        assertEquals("", mark(topics.get(), "Child development assessment"));
        open(topics.get(), "Child development assessment");
        // Pausing lets the resume below run onResume again, which is what rebuilds the list.
        topics.pause();

        QuizActivity quiz = start(QuizActivity.class, 13).get();
        assertEquals("1. Which stage comes first?", text(quiz, R.id.textView_question_heading));
        quiz.findViewById(R.id.btn_option_b).performClick();
        quiz.findViewById(R.id.btn_option_a).performClick();
        // Two answers to the two questions give 1 out of 2; the result shows on the fourth
        // option's button.
        assertEquals("Marks obtained: 1/ 2", text(quiz, R.id.btn_option_d));
        quiz.findViewById(R.id.btn_continue).performClick();
        assertTrue(quiz.isFinishing());

        UserProgress row = DatabaseClient.db.userProgressDao().getByTopicId(13);
        assertEquals(1, DatabaseClient.db.userProgressDao().getCount());
        assertEquals(Integer.valueOf(1), row.getUser_id());
        assertEquals(Integer.valueOf(1), row.getMarks_obtained());
        topics.resume();
        shadowOf(topics.get().getMainLooper()).idle();
        assertEquals("\u2705", mark(topics.get(), "Child development assessment"));
    }

    @Test
    public void aVideoPlayedToTheEndStoresACompletedRow() throws Exception {
        SyncTest.download(signIn("asha", "asha123"));
        VideoActivity video = start(VideoActivity.class, 12).get();
        assertEquals("A lesson on video", video.getTitle().toString());
        VideoView player = video.findViewById(R.id.video_view);
        assertEquals("https://lms.example:8080/inductionprogram/videos/lesson.mp4", shadowOf(player).getVideoURIString());

        // Robolectric plays no media, so the completion listener is called by hand; the listener
        // ignores its MediaPlayer argument, so null is enough.
        shadowOf(player).getOnCompletionListener().onCompletion(null);

        UserProgress row = DatabaseClient.db.userProgressDao().getByTopicId(12);
        assertEquals(Integer.valueOf(1), row.getUser_id());
        assertEquals(Integer.valueOf(1), row.getIs_video());
        assertEquals(Integer.valueOf(1), row.getIs_completed());
    }

    @Test
    public void aRecycledRowLosesTheTickOfItsLastTopic() throws Exception {
        MainActivity main = signIn("asha", "asha123");
        SyncTest.download(main);
        // A completed row for topic 11 only; topic 12 has none.
        DatabaseClient.db.userProgressDao().insert(new UserProgress(1, 11, 0, 0, 0, 0, 1, 1, "", ""));
        TopicAdapter adapter = new TopicAdapter(Arrays.asList(
                DatabaseClient.db.topicDao().get(11), DatabaseClient.db.topicDao().get(12)));
        // One holder is bound to two positions in turn, as happens when RecyclerView recycles a
        // row.
        TopicAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("\u2705", holder.textViewProgress.getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // Binding must set the mark in both cases; if the empty case left the text alone, topic
        // 11's tick would remain.
        assertEquals("", holder.textViewProgress.getText().toString());
    }

    @Test
    public void anAssessmentWithNoStoredQuestionsClosesInsteadOfCrashing() throws Exception {
        SyncTest.download(signIn("asha", "asha123"));
        DatabaseClient.db.questionDao().deleteAll();
        // With the questions gone, QuizActivity has to finish itself during setup rather than
        // throw.
        assertTrue(start(QuizActivity.class, 13).get().isFinishing());
    }
}
