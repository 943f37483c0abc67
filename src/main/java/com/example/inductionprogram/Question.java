/*
 * Models one multiple-choice question, both as a Room table row and as the object Gson builds from
 * server JSON: ids tying it to a cadre, subject and topic, a heading and text, a one-character
 * cognitive level, an attachment string, four options, the right option and two timestamp strings.
 * FirstFragment stores each downloaded Question through QuestionDao.insert, and QuestionDao reads
 * them back by topic or id. No column names or JSON naming policy are set, so the snake_case field
 * names serve as both JSON keys and table columns, which the topic_id query in QuestionDao relies
 * on.
 */
package com.example.inductionprogram;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Question {

    public char getCognitive_level() {
        return cognitive_level;
    }

    @PrimaryKey @NonNull
    private Integer id;
    private Integer cadre_id;
    private Integer subject_id;
    private Integer topic_id;
    private String question_heading;
    private String question;
    private char cognitive_level;
    private String attachment;
    private String option_a;
    private String option_b;
    private String option_c;
    private String option_d;
    private String right_option;
    /**
     * Both timestamps are kept as the server's text; nothing here parses them.
     */
    private String created_at;
    private String updated_at;

    /**
     * Argument order must match the field order exactly; most neighbours share a type, so a
     * swapped pair still compiles.
     */
    public Question(
            Integer id,
            Integer cadre_id,
            Integer subject_id,
            Integer topic_id,
            String question_heading,
            String question,
            char cognitive_level,
            String attachment,
            String option_a,
            String option_b,
            String option_c,
            String option_d,
            String right_option,
            String created_at,
            String updated_at) {
        this.id = id;
        this.cadre_id = cadre_id;
        this.subject_id = subject_id;
        this.topic_id = topic_id;
        this.question_heading = question_heading;
        this.question = question;
        this.cognitive_level = cognitive_level;
        this.attachment = attachment;
        this.option_a = option_a;
        this.option_b = option_b;
        this.option_c = option_c;
        this.option_d = option_d;
        this.right_option = right_option;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    /**
     * Gson uses this no-argument constructor when present and then fills fields by reflection.
     */
    public Question() {
    }

    public Integer getCadre_id() {
        return cadre_id;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSubject_id() {
        return subject_id;
    }

    public Integer getTopic_id() {
        return topic_id;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getOption_a() {
        return option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_c() {
        return option_c;
    }

    public String getQuestion_heading() {
        return question_heading;
    }

    public String getOption_d() {
        return option_d;
    }

    public String getRight_option() {
        return right_option;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCadre_id(Integer cadre_id) {
        this.cadre_id = cadre_id;
    }

    public void setCognitive_level(char cognitive_level) {
        this.cognitive_level = cognitive_level;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Changing the id changes which row Room's insert or delete targets.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setOption_a(String option_a) {
        this.option_a = option_a;
    }

    public void setOption_b(String option_b) {
        this.option_b = option_b;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setOption_c(String option_c) {
        this.option_c = option_c;
    }

    public void setQuestion_heading(String question_heading) {
        this.question_heading = question_heading;
    }

    public void setOption_d(String option_d) {
        this.option_d = option_d;
    }

    public void setRight_option(String right_option) {
        this.right_option = right_option;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public void setTopic_id(Integer topic_id) {
        this.topic_id = topic_id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * String fields are wrapped in single quotes while numbers and the level are not; a null field
     * prints as null, e.g. attachment='null'.
     */
    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", cadre_id=" + cadre_id +
                ", subject_id=" + subject_id +
                ", topic_id=" + topic_id +
                ", question_heading='" + question_heading + '\'' +
                ", question='" + question + '\'' +
                ", cognitive_level=" + cognitive_level +
                ", attachment='" + attachment + '\'' +
                ", option_a='" + option_a + '\'' +
                ", option_b='" + option_b + '\'' +
                ", option_c='" + option_c + '\'' +
                ", option_d='" + option_d + '\'' +
                ", right_option='" + right_option + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
