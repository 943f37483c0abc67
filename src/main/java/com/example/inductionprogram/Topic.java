/*
 * Room entity for the "topics" table, one row per topic. Rows form a tree through parent_topic_id,
 * and TopicAdapter picks the screen for a topic from attachment and is_assessment. Every column
 * has a getter and setter because the fields are private and Room reads and writes them through
 * those.
 */
package com.example.inductionprogram;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "topics")
public class Topic {
    /**
     * Integer so it can be null before insert; SQLite then assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    /**
     * Null for top-level topics, which getSubjects and getCourseProgress select; a child holds its
     * parent's id, matched by getSubTopics.
     */
    private Integer parent_topic_id;
    private Integer cadre_id;
    private Integer subject_id;
    private Integer assessment_id;
    private String name;
    private Integer display_order;
    /**
     * With is_assessment 0, TopicAdapter opens TopicActivity for a null attachment and
     * VideoActivity for a non-null one.
     */
    private String attachment;
    private Integer is_active;
    /**
     * Any nonzero value makes TopicAdapter open QuizActivity, whatever attachment holds.
     */
    private Integer is_assessment;
    private String created_at;
    private String updated_at;

    /**
     * is_active is taken as a primitive int, so it cannot be null here and is boxed into the
     * Integer field; the other numeric arguments accept null.
     */
    public Topic(Integer id, Integer parent_topic_id, Integer cadre_id, Integer subject_id, Integer assessment_id,
                 String name, Integer display_order, String attachment, int is_active, Integer is_assessment,
                 String created_at, String updated_at) {
        this.id = id;
        this.parent_topic_id = parent_topic_id;
        this.cadre_id = cadre_id;
        this.subject_id = subject_id;
        this.assessment_id = assessment_id;
        this.name = name;
        this.display_order = display_order;
        this.attachment = attachment;
        this.is_active = is_active;
        this.is_assessment = is_assessment;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    /**
     * Leaves every field null, for building a Topic through its setters.
     */
    public Topic() {
    }

    public Integer getParent_topic_id() {
        return parent_topic_id;
    }

    public void setParent_topic_id(Integer parent_topic_id) {
        this.parent_topic_id = parent_topic_id;
    }

    public Integer getCadre_id() {
        return cadre_id;
    }

    public void setCadre_id(Integer cadre_id) {
        this.cadre_id = cadre_id;
    }

    public Integer getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public Integer getAssessment_id() {
        return assessment_id;
    }

    public void setAssessment_id(Integer assessment_id) {
        this.assessment_id = assessment_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(Integer display_order) {
        this.display_order = display_order;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Changes the primary key, which is what delete matches on.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIs_assessment() {
        return is_assessment;
    }

    public void setIs_assessment(Integer is_assessment) {
        this.is_assessment = is_assessment;
    }

    @NonNull
    @Override
    public String toString() {
        return "Topic{" +
                "id=" + id +
                ", parent_topic_id=" + parent_topic_id +
                ", cadre_id=" + cadre_id +
                ", subject_id=" + subject_id +
                ", assessment_id=" + assessment_id +
                ", name='" + name + '\'' +
                ", display_order=" + display_order +
                ", attachment='" + attachment + '\'' +
                ", is_active=" + is_active +
                ", is_assessment=" + is_assessment +
                ", updated_at='" + updated_at + '\'' +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
