/*
 * Room database over four entity tables, exposing one DAO for each; Room generates the
 * implementation.
 */
package com.example.inductionprogram;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Schema version 1; changing an entity's fields needs a higher version and a migration, or Room
 * throws when opening an existing database.
 */
@Database(entities =
        {Question.class,
                Topic.class,
                UserProgress.class,
                User.class},
        version = 1, exportSchema = false)

public abstract class AppDatabase extends RoomDatabase {
    public abstract QuestionDao questionDao();
    public abstract TopicDao topicDao();
    public abstract UserProgressDao userProgressDao();
    public abstract UserDao userDao();
}
