/*
 * Reads the topic id from the launching intent once in onCreate and keeps it in topicId, which
 * each onResume uses to query that topic's children again; the title is set only once, from the
 * same topic's name.
 */
package com.example.inductionprogram;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sub-topics of the TOPIC_CLICKED topic, refilled on every resume like SecondFragment's list.
 */
public class TopicActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private int topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Without the extra the id is 0.
        topicId = getIntent().getIntExtra("TOPIC_CLICKED", 0);
        setTitle(DatabaseClient.db.topicDao().get(topicId).getName());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.setAdapter(new TopicAdapter(DatabaseClient.db.topicDao().getSubTopics(topicId)));
    }
}
