/*
 * Decides at launch whether the sign-in form is needed: a user row found under the id kept in
 * shared preferences sends the user on to MainActivity at once. Otherwise the form checks that
 * both fields are filled and posts them through a Retrofit API built here. An answered user is
 * stored as a row, and its id, name and cadre id go into preferences before moving on. The id
 * written after sign-in is the one the launch check reads next time, so both must use the same
 * key.
 */
package com.example.inductionprogram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher. Opens the local database, and goes straight to MainActivity when the saved user is
 * stored; otherwise signs the user in against the LMS and stores them.
 */
public class LoginActivity extends AppCompatActivity {
    SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called for its effect on DatabaseClient.db, which the next lines read; the new object
        // itself is not kept.
        new DatabaseClient(getApplicationContext());
        sharedPref = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // With no saved id the lookup is for 0. Returning before setContentView means the form is
        // never inflated on this path.
        if (DatabaseClient.db.userDao().get(sharedPref.getInt(getString(R.string.user_id), 0)) != null) {
            openMainActivity();
            return;
        }

        setContentView(R.layout.activity_login);
        EditText editTextUsername = findViewById(R.id.editTextUsername);
        EditText editTextPassword = findViewById(R.id.editTextPassword);

        API api = new Retrofit.Builder()
                .baseUrl("https://lms.example:8080/inductionprogram/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);

        findViewById(R.id.buttonLogin).setOnClickListener(v -> {
            String username = editTextUsername.getText().toString();
            String password = editTextPassword.getText().toString();
            // The username is checked first, so with both fields empty only its error shows and no
            // call is made.
            if (username.isEmpty()) {
                editTextUsername.setError(getString(R.string.invalid_username));
                return;
            }
            if (password.isEmpty()) {
                editTextPassword.setError(getString(R.string.invalid_password));
                return;
            }

            api.loginUser(new LoginRequest(username, password)).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // Retrofit gives a null body when the server answers with an error status, so
                    // a refused sign-in ends here rather than in onFailure.
                    User user = response.body();
                    if (user == null) {
                        Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Runs the DAO's delete() before inserting the answered user, whose id is
                    // saved just below for the launch check to find.
                    DatabaseClient.db.userDao().delete();
                    DatabaseClient.db.userDao().insert(user);
                    sharedPref.edit()
                            .putString("name", user.getName())
                            .putInt(getString(R.string.user_id), user.getId())
                            .putInt(getString(R.string.cadre_id), user.getCadre_id())
                            .apply();
                    openMainActivity();
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // Reached when no answer arrives at all, such as when the server cannot be
                    // reached; the user sees the same toast as for a refusal.
                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void openMainActivity() {
        // finish() takes the sign-in screen off the back stack, and it is what the tests wait on
        // as the sign of a completed sign-in.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
