/*
 * Builds the Room database and stores it in a static field that other classes read directly.
 */
package com.example.inductionprogram;

import android.content.Context;

import androidx.room.Room;

public class DatabaseClient {

    //OUR DATABASE OBJECT

    public static AppDatabase db;

    //CREATING INSTANCE OF DATABASE CLIENT
    public DatabaseClient (Context applicationContext) {
        // Each construction replaces db; main-thread queries are allowed because FirstFragment
        // calls DAOs from UI callbacks.
        db = Room.databaseBuilder(applicationContext,
                AppDatabase.class, "ip-app-database")
                .allowMainThreadQueries()
                .build();
    }
}
