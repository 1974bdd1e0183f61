/*
 * Shows the exercise that the list screen stored in the default shared preferences and closes when
 * Done is pressed. onCreate reads "exercisename" and "exercisecount" once and puts them on screen,
 * with an empty string when a key is missing. The Done button only calls finish, so nothing is
 * written back.
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The exercise that the tutorial counted down to: shows the name and count that the list screen
 * stored, and Done closes it.
 */
public class ExercisePerform_activity extends AppCompatActivity {

    TextView exerciseName_tv, exerciseCount_tv;
    Button done_btn;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_perform);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        exerciseName_tv = findViewById(R.id.exercisename_perform_tv);
        exerciseCount_tv = findViewById(R.id.exercisecount_perform_tv);
        done_btn = findViewById(R.id.done_btn);

        // These values are read only in onCreate, so a change made while the screen is open shows
        // only after the screen is created again.
        exerciseName_tv.setText(prefs.getString("exercisename", ""));
        exerciseCount_tv.setText(prefs.getString("exercisecount", ""));

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
