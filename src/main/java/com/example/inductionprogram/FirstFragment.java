/*
 * Drives the home screen: a greeting, course progress, last download and sync dates, three
 * navigation cards, and two network jobs. Download fetches topics for the stored cadre id and
 * replaces the local topic table, then fetches questions and replaces the question table,
 * advancing a progress bar. Upload sends all locally stored user progress or, when none is stored,
 * pulls the user's progress from the server into the local table. Both jobs use DatabaseClient.db
 * from main-thread callbacks, save the date in shared preferences, and refuse a second tap until a
 * callback clears their boolean guard.
 */
package com.example.inductionprogram;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.inductionprogram.databinding.FragmentFirstBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirstFragment extends Fragment {

    private FragmentFirstBinding binding;
    /**
     * Guards the download job: set on the first tap and cleared in every terminal callback branch,
     * so taps in between only show a wait toast.
     */
    boolean isDownloadButtonClicked=false;
    /**
     * Same guard for the upload or sync job.
     */
    boolean isUploadButtonClicked=false;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    Retrofit retrofit;
    API api;
    /**
     * Formatted once in onViewCreated, so every date later saved or shown by the callbacks is the
     * day this view was created.
     */
    String currentDate;
    SimpleDateFormat sdf;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Held until onDestroyView clears it; callbacks check it for null because a response can
        // arrive after the view is gone.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Day-month-year with dashes and the device locale; the same string is stored in
        // preferences and shown on screen.
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        currentDate = sdf.format(new Date());
        sharedPref = view.getContext().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // Falls back to Teacher when no name has been stored.
        binding.name.setText("Welcome back, "+sharedPref.getString("name", "Teacher")+" 🎉");
        // Formats the progress to two decimals, e.g. 45.678 shows as 45.68%; DatabaseClient must
        // already have been constructed or db is null here.
        binding.courseSecondaryText.setText("Course progress: "+String.format("%.2f",DatabaseClient.db.topicDao().getCourseProgress())+"%");
        // A single space is shown when no date has been recorded yet.
        binding.downloadSecondaryText.setText("Last downloaded: "+sharedPref.getString("last_download_date", " "));
        binding.uploadSecondaryText.setText("Last synced: "+sharedPref.getString("last_sync_date", " "));

        binding.cardviewCourse.setOnClickListener(v -> {
            NavHostFragment.findNavController(FirstFragment.this)
                    .navigate(R.id.action_FirstFragment_to_SecondFragment);
        });
        binding.cardviewAttendance.setOnClickListener(v -> {
            NavHostFragment.findNavController(FirstFragment.this)
                    .navigate(R.id.action_FirstFragment_to_ThirdFragment);
        });
        binding.cardviewPortal.setOnClickListener(v -> {
            NavHostFragment.findNavController(FirstFragment.this)
                    .navigate(R.id.action_FirstFragment_to_FourthFragment);
        });

        // Initialize RetroFit client
        retrofit = new Retrofit.Builder()
                .baseUrl("https://lms.example:8080/inductionprogram/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the API implementation; the Gson converter maps JSON keys to the
        // model classes' field names.
        api = retrofit.create(API.class);

        //CardView Download Button Start
        binding.cardviewDownload.setOnClickListener(v -> {

            if (!isDownloadButtonClicked) {
                isDownloadButtonClicked = true;
                ProgressBar mProgressBar = binding.downloadProgressBar;
                // Bar stages: 10 on start, 40 once topics are stored, 100 and green once questions
                // are stored, 0 after a network failure.
                mProgressBar.setProgress(10);
                mProgressBar.setVisibility(View.VISIBLE);

                Toast.makeText(v.getContext(), "Download started...", Toast.LENGTH_LONG).show();


                // The cadre id is stored as an int and defaults to 0; a stored 3 becomes "3" and
                // requests topics/3.
                String cadreId = String.valueOf(sharedPref.getInt(getString(R.string.cadre_id), 0));

                // Topics are fetched first, questions afterwards
                api.getTopics(cadreId).enqueue(new Callback<List<Topic>>() {
                    @Override
                    public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                        // Retrofit leaves the body null on an unsuccessful HTTP response; that
                        // case only clears the guard, with no toast, and the bar stays at 10.
                        if (response.body() != null) {

                            List<Topic> topics = response.body();
                            // Clearing first keeps topics from an earlier download from lingering
                            // and stops new rows clashing with stored primary keys.
                            DatabaseClient.db.topicDao().deleteAll();
                            for (int i = 0; i < topics.size(); i++) {
                                DatabaseClient.db.topicDao().insert(topics.get(i));
                                // Only the last iteration moves the bar to 40, so an empty list
                                // leaves it at 10 and still goes on to fetch questions.
                                if (i == topics.size() - 1) {
                                    mProgressBar.setProgress(40);
                                }
                            }

                            // Questions are requested only after the topics are stored; Retrofit
                            // runs these callbacks on the main thread, so these Room calls depend
                            // on DatabaseClient allowing main-thread queries.
                            api.getQuestions(cadreId).enqueue(new Callback<List<Question>>() {
                                @Override
                                public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
                                    if (response.body() != null) {


                                        List<Question> questions = response.body();
                                        // Replaces all stored questions, for the same reason the
                                        // topic table is cleared.
                                        DatabaseClient.db.questionDao().deleteAll();
                                        for (int i = 0; i < questions.size(); i++) {
                                            DatabaseClient.db.questionDao().insert(questions.get(i));
                                            // Completion work runs on the last item only, so an
                                            // empty question list clears the guard without a
                                            // toast, saved date or full bar.
                                            if (i == questions.size() - 1) {
                                                Toast.makeText(v.getContext(), "Download completed successfully...", Toast.LENGTH_SHORT).show();
                                                mProgressBar.setProgress(100);
                                                mProgressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));
                                                editor.putString(v.getContext().getString(R.string.last_download_date), currentDate);
                                                editor.apply();
                                                // Skipped when the view was destroyed while the
                                                // request was in flight.
                                                if (binding != null) binding.downloadSecondaryText.setText("Last downloaded: "+currentDate);

                                        }
                                    }
                                        // Cleared after the loop whatever the list size, ending
                                        // the download.
                                        isDownloadButtonClicked = false;

                                    } else {
                                        Toast.makeText(v.getContext(), "Failed to download course contents... Try again!", Toast.LENGTH_SHORT).show();
                                        isDownloadButtonClicked = false;
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<Question>> call, Throwable t) {
                                    Toast.makeText(v.getContext(), "Failed to download course contents... Try again!", Toast.LENGTH_SHORT).show();
                                    // Network failure resets the bar, so the next attempt starts
                                    // from empty.
                                    mProgressBar.setProgress(0);
                                    isDownloadButtonClicked = false;
                                }
                            });
                        } else {
                            // The topics response had no body, so the question request is never
                            // made.
                            isDownloadButtonClicked = false;
                        }


                    }

                    @Override
                    public void onFailure(Call<List<Topic>> call, Throwable t) {
                        Toast.makeText(v.getContext(), "Failed to download course contents... Try again!", Toast.LENGTH_SHORT).show();
                        mProgressBar.setProgress(0);
                        isDownloadButtonClicked = false;
                    }
                });
            } else {
                Toast.makeText(v.getContext(), "Download already started. Please wait!", Toast.LENGTH_LONG).show();
            }
        });
        //CardView Download Button End

        //CardView Upload Button Start
        binding.cardviewUpload.setOnClickListener(v -> {

            if (!isUploadButtonClicked) {
                isUploadButtonClicked = true;
                // Stages: 10 on start and 100 in green on success.
                ProgressBar mProgressBar = binding.uploadProgressBar;
                mProgressBar.setProgress(10);
                mProgressBar.setVisibility(View.VISIBLE);

                Toast.makeText(v.getContext(), "Upload/ sync started...", Toast.LENGTH_SHORT).show();

                // The user id is stored as an int and defaults to 0, sent as a path segment such
                // as user-progress/0.
                String userId = String.valueOf(sharedPref.getInt(getString(R.string.user_id), 0));

                // Local progress is uploaded if present, otherwise it is fetched from the server
                if (DatabaseClient.db.userProgressDao().getCount() != 0) {
                    Toast.makeText(v.getContext(), "Data for upload:" + DatabaseClient.db.userProgressDao().getAll().toString(), Toast.LENGTH_LONG).show();
                    // Every stored progress row is wrapped in one request; nothing is deleted
                    // locally after a successful upload.
                    api.uploadUserProgress(new UserProgressRequest(DatabaseClient.db.userProgressDao().getAll()))
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    // Any non-null body counts as success and records the sync
                                    // date.
                                    if (response.body() != null) {
                                        Toast.makeText(v.getContext(), "Upload Response body not null: " + response.toString(), Toast.LENGTH_SHORT).show();

                                        editor.putString(v.getContext().getString(R.string.last_sync_date), currentDate);
                                        editor.apply();

                                        mProgressBar.setProgress(100);
                                        mProgressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));

                                        if (binding != null) binding.uploadSecondaryText.setText("Last synced: "+currentDate);

                                        isUploadButtonClicked = false;

                                    } else {
                                        Toast.makeText(v.getContext(), "Upload Response body null: " + response.toString(), Toast.LENGTH_SHORT).show();
                                        isUploadButtonClicked = false;
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    Toast.makeText(v.getContext(), "Upload Failue...", Toast.LENGTH_SHORT).show();
                                    isUploadButtonClicked = false;
                                }
                            });
                } else {
                    api.getUserProgress(userId).enqueue(new Callback<List<UserProgress>>() {
                        @Override
                        public void onResponse(Call<List<UserProgress>> call, Response<List<UserProgress>> response) {
                            if (response.body() != null) {


                                List<UserProgress> userProgresses = response.body();
                                // Each row is inserted and the success toast fires on the last
                                // one; an empty list shows no toast, but the date is still saved
                                // and the bar still turns green.
                                for (int i = 0; i < userProgresses.size(); i++) {
                                    DatabaseClient.db.userProgressDao().insert(userProgresses.get(i));
                                    if (i == userProgresses.size() - 1) {
                                        Toast.makeText(v.getContext(), "Data synced successfully...", Toast.LENGTH_SHORT).show();

                                    }
                                }

                                editor.putString(v.getContext().getString(R.string.last_sync_date), currentDate);
                                editor.apply();

                                mProgressBar.setProgress(100);
                                mProgressBar.setProgressTintList(ColorStateList.valueOf(Color.GREEN));

                                if (binding != null) binding.uploadSecondaryText.setText("Last synced: "+currentDate);

                                isUploadButtonClicked = false;

                            } else {
                                Toast.makeText(v.getContext(), "Failed. Please try again...", Toast.LENGTH_SHORT).show();
                                isUploadButtonClicked = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<List<UserProgress>> call, Throwable t) {
                            Toast.makeText(v.getContext(), "Failed. Please try again...", Toast.LENGTH_SHORT).show();
                            isUploadButtonClicked = false;
                        }
                    });
                }
            } else {
                Toast.makeText(v.getContext(), "Upload/sync already started. Please wait!", Toast.LENGTH_LONG).show();
            }
        });
        //CardView Upload Button End
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Drops the reference to the destroyed view; callbacks still pending see null and skip the
        // text updates.
        binding = null;
    }

}
