/*
 * Opens the app database through DatabaseClient before each test and seeds three topics with no
 * parent, plus topic 11 under topic 1. The tests then check course progress counts, name lookups
 * and first-row progress reads against these rows.
 */
package com.example.inductionprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The queries that course progress, search and the check marks rest on, as Room generates them.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    TopicDao topics;
    UserProgressDao progress;

    @Before
    public void openDatabase() {
        new DatabaseClient(RuntimeEnvironment.getApplication());
        topics = DatabaseClient.db.topicDao();
        progress = DatabaseClient.db.userProgressDao();
        topics.insertAll(
                new Topic(1, null, 1, null, null, "Child development", 1, null, 1, 0, "", ""),
                new Topic(2, null, 1, null, null, "School safety", 2, null, 1, 0, "", ""),
                new Topic(3, null, 1, null, null, "Play", 3, null, 1, 0, "", ""),
                new Topic(11, 1, 1, null, null, "Games", 1, null, 1, 1, "", ""));
    }

    @Test
    public void courseProgressCountsSubjectsWithAnyRow() {
        progress.insert(new UserProgress(1, 1, 0, 0, 0, 0, 0, 0, "", ""));
        progress.insert(new UserProgress(2, 2, 0, 0, 0, 0, 0, 1, "", ""));
        progress.insert(new UserProgress(1, 11, 1, 2, 2, 0, 0, 1, "", ""));
        // Three rows: on subjects 1 and 2, and on topic 11 under subject 1. Only the two subject
        // rows count, and topic 1's row counts even though its is_completed is 0, so the result is
        // 2.
        assertEquals(2f, topics.getCourseProgress(), 0f);
    }

    @Test
    public void findByNameMatchesTheNameOrTheId() {
        assertEquals(Integer.valueOf(3), topics.findByName("Play").getId());
        // "2" matches no name but does match topic 2's id.
        assertEquals("School safety", topics.findByName("2").getName());
        assertNull(topics.findByName("Nothing"));
    }

    @Test
    public void progressLookupsTakeTheTopicsFirstRow() {
        assertNull(progress.getByTopicId(11));
        progress.insert(new UserProgress(1, 11, 1, 2, 1, 0, 0, 1, "", ""));
        progress.insert(new UserProgress(2, 11, 1, 2, 0, 0, 0, 0, "", ""));
        assertEquals(Integer.valueOf(1), progress.getByTopicId(11).getUser_id());
        // Both rows are for topic 11. The answers follow the first one, inserted for user 1 with
        // is_completed 1, not the later one with 0.
        assertEquals(1, progress.isTopicCompleted(11));
        // A topic with no rows gives 0.
        assertEquals(0, progress.isTopicCompleted(99));
    }
}
