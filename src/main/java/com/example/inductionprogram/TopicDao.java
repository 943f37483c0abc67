/*
 * Room DAO over the topics table, with the implementation generated by Room. Single-topic queries
 * return null when no row matches.
 */
package com.example.inductionprogram;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TopicDao {
    /**
     * Counts top-level topics that have at least one user_progress row from any user; the integer
     * count comes back as a float.
     */
    @Query("SELECT count(*) FROM topics WHERE parent_topic_id IS NULL AND id in (select topic_id from user_progress)")
    float getCourseProgress();

    @Query("SELECT * FROM topics ORDER BY id")
    List<Topic> getAll();

    @Query("SELECT * FROM topics WHERE id IN (:topicIds) ORDER BY id")
    List<Topic> loadAllByIds(int[] topicIds);

    @Query("SELECT * FROM topics WHERE parent_topic_id IS NULL")
    List<Topic> getSubjects();

    @Query("SELECT * FROM topics WHERE parent_topic_id = :id")
    List<Topic> getSubTopics(int id);

    @Query("SELECT * FROM topics WHERE id = :id LIMIT 1")
    Topic get(int id);

    /**
     * The one argument is bound to both name and id, so a topic can be found by either.
     */
    @Query("SELECT * FROM topics WHERE name = :name OR id = :name LIMIT 1")
    public Topic findByName(String name);

    @Insert
    void insert(Topic topic);

    @Insert
    void insertAll(Topic... topics);

    @Delete
    void delete(Topic topic);

    @Query("DELETE FROM topics")
    void deleteAll();
}
