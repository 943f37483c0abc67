/*
 * Retrofit interface for the induction program server: each method maps to a relative path and
 * returns a Call that callers run with enqueue or execute.
 */
package com.example.inductionprogram;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface API {
    @GET("topics")
    Call<List<Topic>> getTopics();

    /**
     * The path value fills the placeholder, so cadreId "3" requests topics/3 relative to the
     * caller's base URL.
     */
    @GET("topics/{cadreId}")
    Call<List<Topic>> getTopics(@Path("cadreId") String cadreId);

    @GET("questions/{cadreId}")
    Call<List<Question>> getQuestions(@Path("cadreId") String cadreId);

    @GET("user-progress/{userId}")
    Call<List<UserProgress>> getUserProgress(@Path("userId") String userId);

    @GET("topic/{id}")
    Call<Topic> getTopic(@Path("id") String id);

    @POST("user-progress")
    Call<String> uploadUserProgress(@Body UserProgressRequest userProgressData);

    @POST("login")
    Call<User> loginUser(@Body LoginRequest loginRequest);

}
