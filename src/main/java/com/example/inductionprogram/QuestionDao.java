/*
 * Room DAO for the question table: reads all, by topic or by id, inserts one or many, and deletes
 * all or one row.
 */
package com.example.inductionprogram;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QuestionDao {
    @Query("SELECT * FROM question")
    List<Question> getAll();

    @Query("SELECT * FROM question WHERE topic_id = :topicId")
    List<Question> getQuestionsByTopic(int topicId);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM question WHERE id = :id")
    Question get(int id);

    @Insert
    void insertAll(Question... questions);

    @Insert
    void insert(Question question);

    @Query("DELETE FROM question")
    public void deleteAll();

    @Delete
    void delete(Question question);
}
