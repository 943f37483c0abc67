/*
 * Room DAO over user_progress. No query filters by user and topic together, so topic lookups see
 * rows from any user.
 */
package com.example.inductionprogram;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserProgressDao {
    @Query("SELECT * FROM user_progress ORDER BY id")
    List<UserProgress> getAll();

    @Query("SELECT count(*) FROM user_progress")
    public int getCount();

    /**
     * With no ORDER BY, SQLite decides which of several rows for the topic comes back; null when
     * there are none.
     */
    @Query("SELECT * FROM user_progress WHERE topic_id = :id LIMIT 1")
    UserProgress getByTopicId(int id);

    @Query("SELECT * FROM user_progress WHERE user_id = :id")
    UserProgress getByUserId(int id);

    @Query("SELECT is_completed FROM user_progress WHERE topic_id = :topicId LIMIT 1")
    public int isTopicCompleted(int topicId);
    @Insert
    void insert(UserProgress userProgress);


    @Delete
    void delete(UserProgress userProgress);

    @Query("DELETE FROM user_progress")
    void delete();
}
