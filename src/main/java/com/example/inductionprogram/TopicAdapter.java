package com.example.inductionprogram;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists topics. Each row shows the topic id, its name, its 1-based position and a check mark once
 * a completed progress row exists. A tap opens the sub-topic, quiz or video screen.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    // Store a member variable for the topics
    private List<Topic> topics;

    // Pass in the topic list into the constructor
    public TopicAdapter(List<Topic> topics) {
        // The list is kept as passed, so later changes to it show up on the next bind.
        this.topics = topics;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.activity_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        holder.topic = topics.get(position);


        // The click listener parses this text back into the topic id, so it must hold only the
        // integer.
        holder.textViewItemNumber.setText(String.valueOf(topics.get(position).getId()));
        holder.textViewContent.setText(topics.get(position).getName());
        // position is 0-based, so row 0 shows "1".
        holder.textViewRowIndexKey.setText(String.valueOf(position+1));
        // getByTopicId returns the first progress row for the topic from any user. The mark
        // appears only when that row exists and its is_completed is 1; a recycled row loses its old mark.
        holder.textViewProgress.setText("");
        if(DatabaseClient.db.userProgressDao().getByTopicId(topics.get(position).getId()) != null)
            if(DatabaseClient.db.userProgressDao().getByTopicId(topics.get(position).getId()).getIs_completed() == 1)
                holder.textViewProgress.setText(String.valueOf('\u2705'));

    }


    @Override
    public int getItemCount() {
        return topics.size();
    }


    /**
     * topic is set on every bind, so the click listener acts on whatever topic the row currently
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public Topic topic;
        public final TextView textViewItemNumber;
        public final TextView textViewContent;
        public final TextView textViewRowIndexKey;
        public final TextView textViewProgress;

        public ViewHolder(View itemView) {
            super(itemView);

            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            textViewItemNumber = itemView.findViewById(R.id.item_number);

            textViewContent = itemView.findViewById(R.id.content);
            textViewRowIndexKey = itemView.findViewById(R.id.row_index_key);
            textViewProgress = itemView.findViewById(R.id.progress);

            // The assessment flag is checked before the attachment, so a quiz with an attachment
            // still opens QuizActivity. The topic id travels as TOPIC_CLICKED.
            itemView.setOnClickListener(view -> {
                if (topic.getAttachment() == null && topic.getIs_assessment() == 0) {
                    Intent intent = new Intent(view.getContext(), TopicActivity.class);
                    intent.putExtra("TOPIC_CLICKED", Integer.parseInt((String) textViewItemNumber.getText()));
                    view.getContext().startActivity(intent);
                } else if(topic.getIs_assessment() != 0) {
                    Intent intent = new Intent(view.getContext(), QuizActivity.class);
                    intent.putExtra("TOPIC_CLICKED", Integer.parseInt((String) textViewItemNumber.getText()));
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(), VideoActivity.class);
                    intent.putExtra("TOPIC_CLICKED", Integer.parseInt((String) textViewItemNumber.getText()));
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
