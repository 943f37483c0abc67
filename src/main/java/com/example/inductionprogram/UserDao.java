/*
 * Room DAO for users: fetch one by id (null when none), insert, delete one row, or clear the
 * table.
 */
package com.example.inductionprogram;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface UserDao {
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    User get(int id);
    @Insert
    void insert(User user);

    @Delete
    void delete(User user);

    @Query("DELETE FROM users")
    void delete();
}
