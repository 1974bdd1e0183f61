/*
 * Home screen that seeds default preferences, wires each workout button to the screen it opens,
 * and shows the weekly goal line. onCreate writes "goal_days" and "break_time" only when they are
 * missing. It then attaches listeners whose intents are built once, up front. The weekly goal
 * button starts SetWeeklyGoal_Activity for a result, and onActivityResult redraws the goal line
 * from preferences. The line depends on "week_goal_layout" being "show" and takes its number from
 * "goal_days".
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise.Days_firstActivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Advance_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Beginner_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Intermediate_shoulderback_1stactivity;

/**
 * Home screen: opens every workout and the weekly goal, and shows the goal while it is set.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * onActivityResult matches this request code, so both places must use the same value.
     */
    static final int WEEKLY_GOAL_REQUEST = 1;

    SharedPreferences prefs;
    TextView weekGoal_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // SetWeeklyGoal_Activity parses "goal_days" on open, and the break-time buttons do nothing
        // without "break_time", so both get a first value here.
        if (!prefs.contains("goal_days")) {
            // commit writes synchronously, so the seed is stored before any later screen reads it.
            // A value already present, such as a break time of "42", is left alone.
            saveData("goal_days", "0");
        }
        if (!prefs.contains("break_time")) {
            saveData("break_time", "10");
        }

        // The chest and abs buttons all open ExerciseList_Activity. The resolved type string and a
        // level of "one", "two" or "three" in the extras choose what it shows; chest beginner, for
        // example, sends the CHESTBEGINNER text with level "one".
        openOnClick(R.id.chestbeginner_btn, exerciseList(R.string.CHESTBEGINNER, "one"));
        openOnClick(R.id.chestintermediate_btn, exerciseList(R.string.CHESTINTERMEDIATE, "two"));
        openOnClick(R.id.chestadvanced_btn, exerciseList(R.string.CHESTADVANCED, "three"));
        openOnClick(R.id.absbeginner_btn, exerciseList(R.string.ABSBEGINNER, "one"));
        openOnClick(R.id.absintermediate_btn, exerciseList(R.string.ABSINTERMEDIATE, "two"));
        openOnClick(R.id.absadvanced_btn, exerciseList(R.string.ABSADVANCED, "three"));
        // The shoulder/back and full body screens are separate activities, started with no extras.
        openOnClick(R.id.shoulderbackbeginner_btn, new Intent(this, Beginner_shoulderback_exerciselist_1stactivity.class));
        openOnClick(R.id.shoulderbackintermediate_btn, new Intent(this, Intermediate_shoulderback_1stactivity.class));
        openOnClick(R.id.shoulderbackadvanced_btn, new Intent(this, Advance_shoulderback_exerciselist_1stactivity.class));
        openOnClick(R.id.fullbody_btn, new Intent(this, Days_firstActivity.class));

        findViewById(R.id.weeklygoal_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It is started for a result so that saving comes back through onActivityResult
                // with this request code.
                startActivityForResult(new Intent(MainActivity.this, SetWeeklyGoal_Activity.class), WEEKLY_GOAL_REQUEST);
            }
        });

        weekGoal_tv = findViewById(R.id.weekgoal_tv);
        // The goal line is drawn at startup as well, because the goal may have been saved in an
        // earlier session.
        showWeekGoal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Save answers "save" = "y" or "n" and has stored week_goal_layout; leaving by Back
        // returns no data and changes nothing shown here.
        if (requestCode == WEEKLY_GOAL_REQUEST && data != null && data.getStringExtra("save") != null) {
            showWeekGoal();
        }
    }

    private void showWeekGoal() {
        // A missing key reads as "" and hides the line, and so does any value other than "show",
        // such as "hide". With "show" and goal_days "1", the weekly_goal_days string is formatted
        // with "1" and the line is made visible.
        if (prefs.getString("week_goal_layout", "").equals("show")) {
            weekGoal_tv.setText(getString(R.string.weekly_goal_days, prefs.getString("goal_days", "0")));
            weekGoal_tv.setVisibility(View.VISIBLE);
        } else {
            weekGoal_tv.setVisibility(View.GONE);
        }
    }

    private Intent exerciseList(int exerciseType, String level) {
        // Each call returns a new Intent, so each button keeps its own extras.
        Intent i = new Intent(this, ExerciseList_Activity.class);
        i.putExtra("exercisetype", getString(exerciseType));
        i.putExtra("level", level);
        return i;
    }

    /**
     * The intent is captured as final, and the same instance is started on every click.
     */
    private void openOnClick(int buttonId, final Intent intent) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /**
     * commit blocks until the write finishes; its boolean result is not checked.
     */
    private void saveData(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
