/*
 * Holds the home layout's root and the views that the home screen updates, each looked up once by
 * id in the private constructor. inflate is the only way to get an instance: it inflates
 * fragment_first without attaching it, adds the root to the parent itself when asked to, and then
 * binds the views. Callers use the public fields for the cards, texts and progress bars, and
 * getRoot for the view to return.
 */
package com.example.inductionprogram.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.inductionprogram.R;

/**
 * The view binding of fragment_first.xml, as the view-binding generator writes it.
 */
public final class FragmentFirstBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final LinearLayout cardviewAttendance;
    @NonNull
    public final LinearLayout cardviewCourse;
    @NonNull
    public final LinearLayout cardviewDownload;
    @NonNull
    public final LinearLayout cardviewPortal;
    @NonNull
    public final LinearLayout cardviewUpload;
    @NonNull
    public final TextView courseSecondaryText;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final TextView downloadSecondaryText;
    @NonNull
    public final TextView name;
    @NonNull
    public final ProgressBar uploadProgressBar;
    @NonNull
    public final TextView uploadSecondaryText;

    private FragmentFirstBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        cardviewAttendance = rootView.findViewById(R.id.cardview_attendance);
        cardviewCourse = rootView.findViewById(R.id.cardview_course);
        cardviewDownload = rootView.findViewById(R.id.cardview_download);
        cardviewPortal = rootView.findViewById(R.id.cardview_portal);
        cardviewUpload = rootView.findViewById(R.id.cardview_upload);
        courseSecondaryText = rootView.findViewById(R.id.course_secondary_text);
        downloadProgressBar = rootView.findViewById(R.id.download_progress_bar);
        downloadSecondaryText = rootView.findViewById(R.id.download_secondary_text);
        name = rootView.findViewById(R.id.name);
        uploadProgressBar = rootView.findViewById(R.id.upload_progress_bar);
        uploadSecondaryText = rootView.findViewById(R.id.upload_secondary_text);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means the layout root
        // itself is returned; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs fragment_first's root element to be a ScrollView.
        return new FragmentFirstBinding((ScrollView) root);
    }
}
