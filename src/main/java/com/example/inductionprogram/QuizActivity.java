/*
 * Runs one multiple-choice assessment for the topic id passed in the "TOPIC_CLICKED" extra.
 * onCreate loads that topic and its questions from DatabaseClient.db, then assessment() shows the
 * question at currentQuestion and records its trimmed right option. Each option button sends its
 * letter to submitAnswer, which scores it and either moves on or, after the last question, stores
 * a UserProgress row and shows the score. assessment() must run before any submitAnswer, because
 * it sets rightOption.
 */
package com.example.inductionprogram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class QuizActivity extends AppCompatActivity {
    Topic topic;
    List<Question> questions;
    int totalQuestions;
    /**
     * Zero-based index into questions; the screen shows it plus one.
     */
    int currentQuestion;
    int marks;
    private TextView txtViewAssessmentHeading;
    private TextView txtViewQuestionHeading;
    private TextView txtViewQuestion;
    private Button btnOptionA;
    private Button btnOptionB;
    private Button btnOptionC;
    private Button btnOptionD;
    private Button btnContinue;
    /**
     * Compared case-sensitively to the button letters "A" to "D", so a stored " B " matches after
     * trimming but "b" never does.
     */
    String rightOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_quiz);
        // Pads the root view by the system bar insets, since EdgeToEdge lets content draw under
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        totalQuestions = 0;
        currentQuestion = 0;
        marks = 0;

        txtViewAssessmentHeading = findViewById(R.id.textView_assessment_heading);
        txtViewQuestionHeading = findViewById(R.id.textView_question_heading);
        txtViewQuestion = findViewById(R.id.textView_question);
        btnOptionA = findViewById(R.id.btn_option_a);
        btnOptionB = findViewById(R.id.btn_option_b);
        btnOptionC = findViewById(R.id.btn_option_c);
        btnOptionD = findViewById(R.id.btn_option_d);
        btnContinue = findViewById(R.id.btn_continue);
        // Hidden until the score is shown; tapping it finishes the activity.
        btnContinue.setVisibility(View.INVISIBLE);
        btnContinue.setText("CONTINUE");
        btnContinue.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        // Both lookups read the same extra, which falls back to 0 when absent.
        topic = DatabaseClient.db.topicDao().get(intent.getIntExtra("TOPIC_CLICKED", 0));
        questions = DatabaseClient.db.questionDao().getQuestionsByTopic(intent.getIntExtra("TOPIC_CLICKED", 0));

        // assessment() reads index 0 straight away, so a topic that isn't stored or has no stored
        // questions closes the screen.
        if (topic == null || questions.isEmpty()) {
            finish();
            return;
        }
        txtViewAssessmentHeading.setText(topic.getName());
        totalQuestions = questions.size();
        assessment();

        btnOptionA.setOnClickListener(view -> submitAnswer("A"));
        btnOptionB.setOnClickListener(view -> submitAnswer("B"));
        btnOptionC.setOnClickListener(view -> submitAnswer("C"));
        btnOptionD.setOnClickListener(view -> submitAnswer("D"));
    }

    public void assessment() {
        txtViewQuestionHeading.setText((currentQuestion + 1) + ". " + questions.get(currentQuestion).getQuestion_heading());

        // When the question body is null, this view is left as it was.
        if (questions.get(currentQuestion).getQuestion() != null)
            txtViewQuestion.setText((currentQuestion + 1) + ". " + questions.get(currentQuestion).getQuestion());

        btnOptionA.setText("A. " + questions.get(currentQuestion).getOption_a());
        btnOptionB.setText("B. " + questions.get(currentQuestion).getOption_b());
        btnOptionC.setText("C. " + questions.get(currentQuestion).getOption_c());
        btnOptionD.setText("D. " + questions.get(currentQuestion).getOption_d());

        rightOption = questions.get(currentQuestion).getRight_option().trim();
    }

    public void submitAnswer(String answer) {
        if (rightOption.equals(answer)) {
            marks++;
        }

        // With 5 questions (indices 0 to 4), answers at 0 to 3 advance, and the answer at index 4
        // takes the else branch.
        if (currentQuestion < (totalQuestions - 1)) {
            currentQuestion++;
            assessment();
        } else {
            // The user id is read from this preferences file under the user_id string key,
            // defaulting to 0.
            SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(
                    getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            // Arguments follow the constructor order: user, topic, is_assessment 1, total_marks,
            // marks_obtained, is_video 0, is_watched 0, is_completed 1. Each finished attempt
            // inserts a new row.
            DatabaseClient.db.userProgressDao().insert(new UserProgress(
                    sharedPref.getInt(getString(R.string.user_id), 0),
                    topic.getId(),
                    1,
                    totalQuestions,
                    marks,
                    0,
                    0,
                    1,
                    "",
                    ""
                    ));

            txtViewQuestionHeading.setText("");
            txtViewQuestion.setText("");
            btnOptionA.setVisibility(View.INVISIBLE);
            btnOptionB.setVisibility(View.INVISIBLE);
            // C and D stay as the result display but get empty listeners, so further taps no
            // longer reach submitAnswer and cannot insert another row.
            btnOptionC.setOnClickListener(view -> {
            });
            btnOptionD.setOnClickListener(view -> {
            });
            btnOptionC.setText("Assessment ended!");
            btnOptionD.setText("Marks obtained: " + marks + "/ " + totalQuestions);
            btnContinue.setVisibility(View.VISIBLE);
        }
    }
}
