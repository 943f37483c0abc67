package com.example.inductionprogram;

import java.util.List;

/**
 * The body of the upload call: the local progress rows under "user_progress".
 */
public class UserProgressRequest {
    private List<UserProgress> user_progress;

    public UserProgressRequest(List<UserProgress> user_progress) {
        this.user_progress = user_progress;
    }
}
