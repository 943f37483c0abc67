package com.example.inductionprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestCase {

    @Test
    public void signingInStoresTheUserAndGreetsThemOnHome() throws Exception {
        MainActivity home = signIn("asha", "asha123");

        assertEquals("Asha Rao", DatabaseClient.db.userDao().get(1).getName());
        assertEquals("Welcome back, Asha Rao 🎉", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals("Course progress: 0.00%",
                ((TextView) home.findViewById(R.id.course_secondary_text)).getText().toString());
    }
}
