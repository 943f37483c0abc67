package com.example.inductionprogram;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the "users" table: the signed-in user, as the login call returns it.
 */
@Entity(tableName = "users")
public class User {
    @PrimaryKey @NonNull
    private Integer id;
    private String name;
    private Integer cadre_id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCadre_id() {
        return cadre_id;
    }

    public void setCadre_id(Integer cadre_id) {
        this.cadre_id = cadre_id;
    }
}
