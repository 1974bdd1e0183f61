/*
 * Robolectric tests of the shoulder/back and full body flows, each reached from the home screen
 * through Screens. For each shoulder/back level, the test checks the title, the count and the last
 * card, then presses Go. That stores the first exercise in preferences and starts
 * Exercise_Tutorial with no history, and the tutorial is built from that intent. For full body, it
 * walks the days list to the exercise list, checks the dialog's upper bound, and checks that Up
 * returns through each parent screen.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static com.alvelix.tutorialtranning.homeworkout.Screens.card;
import static com.alvelix.tutorialtranning.homeworkout.Screens.follow;
import static com.alvelix.tutorialtranning.homeworkout.Screens.home;
import static com.alvelix.tutorialtranning.homeworkout.Screens.prefs;
import static com.alvelix.tutorialtranning.homeworkout.Screens.tap;
import static com.alvelix.tutorialtranning.homeworkout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise.Days_firstActivity;
import com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise.ExcerciseList_secondActivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Advance_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Beginner_shoulderback_exerciselist_1stactivity;
import com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise.Intermediate_shoulderback_1stactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoulderBackAndFullBodyTest {

    @Test
    public void eachShoulderBackLevelListsItsExercisesGoStartsTheFirstAndUpLeadsHome() {
        // The arrays run in level order, so index level describes the same screen in each of them.
        int[] buttons = {R.id.shoulderbackbeginner_btn, R.id.shoulderbackintermediate_btn, R.id.shoulderbackadvanced_btn};
        Class<?>[] screens = {Beginner_shoulderback_exerciselist_1stactivity.class,
                Intermediate_shoulderback_1stactivity.class, Advance_shoulderback_exerciselist_1stactivity.class};
        int[] titles = {R.string.SHOULDERANDBACKBEGINNER, R.string.SHOULDERANDBACKINTERMEDIATE, R.string.SHOULDERANDBACKADVANCED};
        int[] names = {R.array.shoulderback_beginner, R.array.shoulderback_intermediate, R.array.shoulderback_advance};
        int[] lists = {R.id.shoulderbackbeginner_exerciselist_recyclerview,
                R.id.shoulderbackintermediate_exerciselist_recyclerview, R.id.shoulderbackadvance_exerciselist_recyclerview};
        String[] types = {"ShoulderBackBeginner", "ShoulderBackIntermediate", "ShoulderBackAdvance"};
        for (int level = 0; level < 3; level++) {
            // asSubclass narrows the class so that it fits tap's Activity bound, and the result is
            // used as an AppCompatActivity for its action bar.
            AppCompatActivity screen = (AppCompatActivity) tap(home(), buttons[level], screens[level].asSubclass(AppCompatActivity.class));
            // Expected names come from the app's own string arrays, so the test follows the
            // resources rather than fixed text.
            String[] exercises = screen.getResources().getStringArray(names[level]);
            assertEquals(screen.getString(titles[level]), screen.getSupportActionBar().getTitle());
            // Each level has 17 exercises, so the last card is at position 16 and carries a time
            // of "00:30".
            assertEquals("17", text(screen.getWindow().getDecorView(), R.id.val_tv));
            RecyclerView list = (RecyclerView) screen.findViewById(lists[level]);
            assertEquals(17, list.getAdapter().getItemCount());
            View lastCard = card(list, 16);
            assertEquals(exercises[16], text(lastCard, R.id.exercisetitle_tv));
            assertEquals("00:30", text(lastCard, R.id.exercisesubtitle_tv));

            // Go stores the level's type, the first exercise's name and "x 30", then starts the
            // tutorial.
            screen.findViewById(R.id.go_btn).performClick();
            assertEquals(types[level], prefs().getString("exercisetype", ""));
            assertEquals(exercises[0], prefs().getString("exercisename", ""));
            assertEquals("x 30", prefs().getString("exercisecount", ""));
            // peek leaves the intent in the queue so that follow can still take it.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
            Exercise_Tutorial tutorial = follow(screen, Exercise_Tutorial.class).get();
            assertEquals(exercises[0], text(tutorial.getWindow().getDecorView(), R.id.exerciseName_tv_exercisetutorial));
            // Ends the countdown thread, so that it opens no screen during a later test.
            tutorial.isShowingTutorial = false;

            // Up is handled through the parent that the manifest declares.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            // getParentActivityName reads the parent that the manifest declares, which for all
            // three levels is the home screen.
            assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(screen));
        }
    }

    @Test
    public void fullBodyDaysListGoesToTwentyCardsAndUpComesBack() {
        Days_firstActivity days = tap(home(), R.id.fullbody_btn, Days_firstActivity.class);
        RecyclerView daysList = (RecyclerView) days.findViewById(R.id.recyclerview);
        // The days list holds one row, whose number shows as "13".
        assertEquals(1, daysList.getAdapter().getItemCount());
        assertEquals("13", text(card(daysList, 0), R.id.days_tv));

        ExcerciseList_secondActivity exercises = tap(days, R.id.go_btn_first_fullbody_actvity, ExcerciseList_secondActivity.class);
        RecyclerView list = (RecyclerView) exercises.findViewById(R.id.exerciselist_recyclerview);
        assertEquals(20, list.getAdapter().getItemCount());
        View last = card(list, 19);
        // The 20th card, at position 19, is the last one, so its "PUSHUPS" and "X16" show the
        // arrays run to the end.
        assertEquals("PUSHUPS", text(last, R.id.exercisetitle_tv));
        assertEquals("X16", text(last, R.id.exercisesubtitle_tv));
        last.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View d = dialog.getWindow().getDecorView();
        // Next on the last exercise keeps the dialog on PUSHUPS, which checks the upper bound.
        d.findViewById(R.id.next_btn_dialog).performClick();
        assertEquals("PUSHUPS", text(d, R.id.exercisename_dialog_tv));

        exercises.findViewById(R.id.go_btn).performClick();
        Intent tutorial = shadowOf(exercises).getNextStartedActivity();
        assertEquals(Exercise_Tutorial.class.getName(), tutorial.getComponent().getClassName());
        assertTrue((tutorial.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // Up finishes this screen and starts Days_firstActivity, which follow confirms.
        shadowOf(exercises).clickMenuItem(android.R.id.home);
        assertTrue(exercises.isFinishing());
        follow(exercises, Days_firstActivity.class);
        // Up from the days list likewise finishes it and starts MainActivity.
        shadowOf(days).clickMenuItem(android.R.id.home);
        assertTrue(days.isFinishing());
        follow(days, MainActivity.class);
    }
}
