package com.example.inductionprogram;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the TOPIC_CLICKED topic's attachment. When it has played to the end, a completed video row
 * goes into user_progress for the saved user.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Topic topic = DatabaseClient.db.topicDao().get(getIntent().getIntExtra("TOPIC_CLICKED", 0));
        setTitle(topic.getName());

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(topic.getAttachment()));
        // Arguments in the constructor's order: user id, topic, is_assessment 0, total_marks 0,
        // marks_obtained 0, is_video 1, is_watched 1, is_completed 1.
        videoView.setOnCompletionListener(mediaPlayer -> DatabaseClient.db.userProgressDao().insert(new UserProgress(
                getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                        .getInt(getString(R.string.user_id), 0),
                topic.getId(),
                0,
                0,
                0,
                1,
                1,
                1,
                "",
                "")));
        videoView.start();
    }
}
