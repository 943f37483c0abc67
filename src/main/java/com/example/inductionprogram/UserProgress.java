/*
 * Room entity for the "user_progress" table, one row per recorded result for a user and topic. Its
 * flags are Integers used as 0 or 1: QuizActivity builds rows through the ten-argument constructor
 * with is_assessment and is_completed set to 1, and TopicAdapter reads is_completed to show a
 * check mark.
 */
package com.example.inductionprogram;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_progress")
public class UserProgress {
    /**
     * Null until insert, when SQLite assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    /**
     * QuizActivity fills this from shared preferences, so it is 0 when no user id was saved.
     */
    @ColumnInfo(name = "user_id")
    private Integer user_id;
    /**
     * Holds a Topic id; TopicDao.getCourseProgress tests topics against this column.
     */
    @ColumnInfo(name = "topic_id")
    private Integer topic_id;
    /**
     * For assessments, the number of questions asked; marks_obtained counts the correct ones, from
     * 0 up to this value.
     */
    @ColumnInfo
    private Integer total_marks;
    @ColumnInfo
    private Integer marks_obtained;
    @ColumnInfo
    private Integer is_assessment;
    @ColumnInfo
    private Integer is_video;
    @ColumnInfo
    private Integer is_watched;
    /**
     * TopicAdapter shows its check mark only when this equals 1.
     */
    @ColumnInfo
    private Integer is_completed;
    @ColumnInfo
    private String created;
    @ColumnInfo
    private String updated;

    public UserProgress() {
    }

    /**
     * Parameters are positional Integers in an order unlike the field order (is_assessment before
     * total_marks), so swapped arguments still compile; QuizActivity passes user, topic, 1,
     * question count, correct count, 0, 0, 1.
     */
    public UserProgress(Integer user_id, Integer topic_id, Integer is_assessment, Integer total_marks, Integer marks_obtained, Integer is_video, Integer is_watched, Integer is_completed, String created, String updated) {
        this.user_id = user_id;
        this.topic_id = topic_id;
        this.is_assessment = is_assessment;
        this.total_marks = total_marks;
        this.marks_obtained = marks_obtained;
        this.is_video = is_video;
        this.is_watched = is_watched;
        this.is_completed = is_completed;
        this.created = "";
        this.updated = "";
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public Integer getIs_assessment() {
        return is_assessment;
    }

    public void setIs_assessment(Integer is_assessment) {
        this.is_assessment = is_assessment;
    }

    public Integer getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(Integer total_marks) {
        this.total_marks = total_marks;
    }

    public Integer getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(Integer marks_obtained) {
        this.marks_obtained = marks_obtained;
    }

    public Integer getIs_video() {
        return is_video;
    }

    public void setIs_video(Integer is_video) {
        this.is_video = is_video;
    }

    public Integer getIs_watched() {
        return is_watched;
    }

    public void setIs_watched(Integer is_watched) {
        this.is_watched = is_watched;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public Integer getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(Integer is_completed) {
        this.is_completed = is_completed;
    }

    @Override
    public String toString() {
        return "UserProgress{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", topic_id=" + topic_id +
                ", is_assessment=" + is_assessment +
                ", total_marks=" + total_marks +
                ", marks_obtained=" + marks_obtained +
                ", is_video=" + is_video +
                ", is_watched=" + is_watched +
                ", is_completed=" + is_completed +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                '}';
    }
}
