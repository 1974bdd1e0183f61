/*
 * Robolectric tests of MainActivity's seeding, its button intents and the weekly goal round trip.
 * The goal flow is played by hand. The request that home starts for a result is captured, and
 * SetWeeklyGoal_Activity is built from that intent. The goal screen's result code and intent are
 * then handed back with receiveResult, which runs home's onActivityResult. Preferences written by
 * the goal screen's switches are read directly, so the tests cover both the stored values and what
 * home shows after a save.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static com.alvelix.tutorialtranning.homeworkout.Screens.home;
import static com.alvelix.tutorialtranning.homeworkout.Screens.prefs;
import static com.alvelix.tutorialtranning.homeworkout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise.Days_firstActivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Advance_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Beginner_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Intermediate_shoulderback_1stactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void seedsOnlyMissingValuesAndEachButtonOpensItsWorkout() {
        // break_time is preset before home starts, to prove seeding fills only missing keys.
        // goal_days is absent, so it must become "0" while break_time stays "42".
        prefs().edit().putString("break_time", "42").commit();
        MainActivity home = home();
        assertEquals("0", prefs().getString("goal_days", ""));
        assertEquals("42", prefs().getString("break_time", ""));

        int[] lists = {R.id.chestbeginner_btn, R.id.chestintermediate_btn, R.id.chestadvanced_btn,
                R.id.absbeginner_btn, R.id.absintermediate_btn, R.id.absadvanced_btn};
        int[] types = {R.string.CHESTBEGINNER, R.string.CHESTINTERMEDIATE, R.string.CHESTADVANCED,
                R.string.ABSBEGINNER, R.string.ABSINTERMEDIATE, R.string.ABSADVANCED};
        String[] levels = {"one", "two", "three", "one", "two", "three"};
        for (int i = 0; i < lists.length; i++) {
            home.findViewById(lists[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent from its own click.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(ExerciseList_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(home.getString(types[i]), intent.getStringExtra("exercisetype"));
            assertEquals(levels[i], intent.getStringExtra("level"));
        }
        int[] others = {R.id.shoulderbackbeginner_btn, R.id.shoulderbackintermediate_btn, R.id.shoulderbackadvanced_btn, R.id.fullbody_btn};
        Class<?>[] screens = {Beginner_shoulderback_exerciselist_1stactivity.class, Intermediate_shoulderback_1stactivity.class,
                Advance_shoulderback_exerciselist_1stactivity.class, Days_firstActivity.class};
        for (int i = 0; i < others.length; i++) {
            home.findViewById(others[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Opens the weekly goal for a result, as the home screen's button does. */
    private static ShadowActivity.IntentForResult openWeeklyGoal(MainActivity home) {
        home.findViewById(R.id.weeklygoal_btn).performClick();
        // Using the for-result queue proves the button called startActivityForResult rather than a
        // plain start.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SetWeeklyGoal_Activity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    private static SetWeeklyGoal_Activity goalScreen(ShadowActivity.IntentForResult request) {
        // setup runs create, start and resume, so the switches are already loaded from preferences
        // when the test touches them.
        return Robolectric.buildActivity(SetWeeklyGoal_Activity.class, request.intent).setup().get();
    }

    /**
     * Clicks Save, checks the goal screen finishes, then passes its result code and intent to
     * home, as the system would on return.
     */
    private static void saveAndReturn(SetWeeklyGoal_Activity goal, MainActivity home, ShadowActivity.IntentForResult request) {
        goal.findViewById(R.id.save_btn).performClick();
        assertTrue(goal.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());
    }

    @Test
    public void weeklyGoalCountsTheDaysAndHomeShowsItAfterSave() {
        MainActivity home = home();
        View line = home.findViewById(R.id.weekgoal_tv);
        // Fresh preferences have no "week_goal_layout", so the goal line starts hidden.
        assertEquals(View.GONE, line.getVisibility());

        ShadowActivity.IntentForResult request = openWeeklyGoal(home);
        SetWeeklyGoal_Activity goal = goalScreen(request);
        // Each switch turned on adds one to goal_days and sets that day's flag to "1", so Monday
        // plus Friday gives "2" and turning Friday off again gives "1". The keys are spelled as
        // the app writes them.
        goal.findViewById(R.id.monday_switch).performClick();
        goal.findViewById(R.id.friday_switch).performClick();
        assertEquals("2", prefs().getString("goal_days", ""));
        assertEquals("1", prefs().getString("mon_exrcise", ""));
        assertEquals("1", prefs().getString("fri_exrcise", ""));
        goal.findViewById(R.id.friday_switch).performClick();
        assertEquals("1", prefs().getString("goal_days", ""));

        // A second goal screen built from the same intent must restore the switches from the
        // stored flags: Monday on, Friday off.
        SetWeeklyGoal_Activity reopened = goalScreen(request);
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.monday_switch)).isChecked());
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.friday_switch)).isChecked());
        saveAndReturn(reopened, home, request);
        // With at least one day set, Save answers RESULT_OK with "y" and stores "show", and home
        // formats the line with "1".
        assertEquals(Activity.RESULT_OK, shadowOf(reopened).getResultCode());
        assertEquals("y", shadowOf(reopened).getResultIntent().getStringExtra("save"));
        assertEquals("show", prefs().getString("week_goal_layout", ""));
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(home.getString(R.string.weekly_goal_days, "1"), text(home.getWindow().getDecorView(), R.id.weekgoal_tv));
    }

    @Test
    public void savingWithEveryDayOffHidesTheGoal() {
        // A shown goal with only Monday set is preloaded, so home starts with the line visible.
        prefs().edit().putString("goal_days", "1").putString("mon_exrcise", "1").putString("week_goal_layout", "show").commit();
        MainActivity home = home();
        View line = home.findViewById(R.id.weekgoal_tv);
        assertEquals(View.VISIBLE, line.getVisibility());

        ShadowActivity.IntentForResult request = openWeeklyGoal(home);
        SetWeeklyGoal_Activity goal = goalScreen(request);
        goal.findViewById(R.id.monday_switch).performClick();
        assertEquals("0", prefs().getString("goal_days", ""));
        saveAndReturn(goal, home, request);
        // With zero days, Save answers RESULT_CANCELED with "n" and stores "hide". Home checks
        // only that "save" is present, not the code, so it still redraws and hides the line.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(goal).getResultCode());
        assertEquals("n", shadowOf(goal).getResultIntent().getStringExtra("save"));
        assertEquals("hide", prefs().getString("week_goal_layout", ""));
        assertEquals(View.GONE, line.getVisibility());
    }
}
