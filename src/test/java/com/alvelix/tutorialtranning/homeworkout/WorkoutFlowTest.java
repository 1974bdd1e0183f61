/*
 * Drives the workout screens under Robolectric. Each test goes from the home screen through the
 * chest beginner list and the break-time screen into the exercise tutorial. Values such as
 * wakelock, sound, break_time and countdown_time are written through prefs() before a screen opens
 * and read back after it is used. The tutorial counts down on another thread with real one-second
 * ticks, so waitForNextScreen sleeps and idles the main looper until work posted from that thread
 * starts the next activity, or until its time runs out. Tests that must see no second launch
 * remove the first intent before they wait again.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static com.alvelix.tutorialtranning.homeworkout.Screens.follow;
import static com.alvelix.tutorialtranning.homeworkout.Screens.home;
import static com.alvelix.tutorialtranning.homeworkout.Screens.imageOf;
import static com.alvelix.tutorialtranning.homeworkout.Screens.prefs;
import static com.alvelix.tutorialtranning.homeworkout.Screens.tap;
import static com.alvelix.tutorialtranning.homeworkout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {

    /** Home, Chest Beginner, Start: the first start opens the break-time screen. */
    private static GetBreakTime_Activity breakTime() {
        ExerciseList_Activity list = tap(home(), R.id.chestbeginner_btn, ExerciseList_Activity.class);
        return tap(list, R.id.start_btn, GetBreakTime_Activity.class);
    }

    private static Exercise_Tutorial tutorial(String countdown) {
        // The countdown is stored before Done is tapped, so it is already in place when the
        // tutorial opens.
        prefs().edit().putString("countdown_time", countdown).commit();
        return tap(breakTime(), R.id.done_btn, Exercise_Tutorial.class);
    }

    /** Lets the counting thread's real one-second ticks reach the main looper. */
    private static Intent waitForNextScreen(Exercise_Tutorial tutorial, long millis) throws InterruptedException {
        // It polls every 50 ms instead of idling once, because the ticks come from wall-clock time
        // on another thread. It returns the first started intent, or null when millis pass without
        // one.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Peeking leaves the intent queued, so a caller checking for a second launch must
            // first remove this one with getNextStartedActivity.
            Intent next = shadowOf(tutorial).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void breakTimeStepsByOneWithinItsBoundsAndDoneOpensTheTutorial() {
        // Stored before the screen opens, so the keep-screen-on flag asserted below can only come
        // from this setting.
        prefs().edit().putString("wakelock", "y").commit();
        GetBreakTime_Activity screen = breakTime();
        View root = screen.getWindow().getDecorView();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The screen opens at 10, and each tap moves the value by one and writes it to break_time.
        assertEquals("10", text(root, R.id.time_tv));

        root.findViewById(R.id.increase_time_iv).performClick();
        assertEquals("11", text(root, R.id.time_tv));
        assertEquals("11", prefs().getString("break_time", ""));
        // Seven decreases from 11 would reach 4, but the value stops at 5, which makes 5 the lower
        // bound.
        for (int i = 0; i < 7; i++) {
            root.findViewById(R.id.decrease_time_iv).performClick();
        }
        assertEquals("5", text(root, R.id.time_tv));
        assertEquals("5", prefs().getString("break_time", ""));

        // An increase from the 5 on screen would store 6. Since 301 stays stored, the step reads
        // break_time itself and will not go above its upper bound.
        prefs().edit().putString("break_time", "301").commit();
        root.findViewById(R.id.increase_time_iv).performClick();
        assertEquals("301", prefs().getString("break_time", ""));

        tap(screen, R.id.done_btn, Exercise_Tutorial.class);
    }

    @Test
    public void countdownReachesTheExerciseScreen() throws InterruptedException {
        prefs().edit().putString("wakelock", "y").commit();
        // Three seconds do not divide 100, so a truncated step would need a fourth tick.
        Exercise_Tutorial tutorial = tutorial("3");
        View root = tutorial.getWindow().getDecorView();
        assertTrue((tutorial.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("Jumping Jacks", text(root, R.id.exerciseName_tv_exercisetutorial));
        assertEquals(R.drawable.jumpingjacks, imageOf(root, R.id.gif_iv));
        assertEquals("3", text(root, R.id.countdown_tv_exercisetutorial));

        // The 5-second limit leaves room for three one-second ticks plus the looper delay.
        Intent next = waitForNextScreen(tutorial, 5000);
        assertEquals(ExercisePerform_activity.class.getName(), next.getComponent().getClassName());
        CircleProgressbar circle = (CircleProgressbar) root.findViewById(R.id.circular_progressbar_exercisetutorial);
        // If each tick added 100/3 truncated to 33, three ticks would leave 99. The progress bar
        // clamps only above 100, so exactly 100 shows that the last tick fills the circle.
        assertEquals(100f, circle.getProgress(), 0f);
        assertEquals("0", text(root, R.id.countdown_tv_exercisetutorial));
        // The tutorial finishes itself when it starts the exercise screen.
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void rotatingDuringTheCountdownOpensTheExerciseScreenOnce() throws InterruptedException {
        Exercise_Tutorial tutorial = tutorial("1");
        // Recreating mid-countdown rebuilds the activity. Once the first launch is removed, a
        // further 1.5-second wait must find none, so the old and new instances do not both launch.
        tutorial.recreate();
        assertNotNull(waitForNextScreen(tutorial, 5000));
        // Removes the first intent, so the next peek can only see a second launch.
        shadowOf(tutorial).getNextStartedActivity();
        assertNull(waitForNextScreen(tutorial, 1500));
    }

    @Test
    public void skipOpensTheExerciseScreenOnce() throws InterruptedException {
        Exercise_Tutorial tutorial = tutorial("1");
        // Skip launches at once. The 2.5-second wait below covers the one-second countdown, which
        // must not launch the exercise screen again.
        tutorial.findViewById(R.id.skip_btn_exercisetutorial).performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(ExercisePerform_activity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertNull(waitForNextScreen(tutorial, 2500));
    }

    @Test
    public void backAsksBeforeQuittingTheWorkout() {
        Exercise_Tutorial tutorial = tutorial("");
        tutorial.findViewById(R.id.back_btn_exercisetutorial).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit this workout ?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog, leaving the tutorial open and
        // isShowingTutorial still true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(tutorial.isFinishing());
        assertTrue(tutorial.isShowingTutorial);

        // The system Back key raises the same question as the on-screen back button.
        tutorial.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.isFinishing());
        Intent home = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The new-task and clear-task flags together leave MainActivity alone in a fresh task, so
        // no workout screen stays behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void soundButtonFlipsAndTheIntroIsSpokenWhenOn() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        prefs().edit().putString("sound", "on").commit();
        Exercise_Tutorial tutorial = tutorial("");
        View sound = tutorial.findViewById(R.id.sound_btn);
        assertEquals(R.drawable.soundon, imageOf(tutorial.getWindow().getDecorView(), R.id.sound_btn));

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test reports a successful init itself, and the intro is spoken from that callback.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Ready to go.  start with jumping jacks", tts.getLastSpokenText());

        // Each click flips the icon and stores the new state under sound.
        sound.performClick();
        assertEquals(R.drawable.soundoff, imageOf(tutorial.getWindow().getDecorView(), R.id.sound_btn));
        assertEquals("off", prefs().getString("sound", ""));
        sound.performClick();
        assertEquals(R.drawable.soundon, imageOf(tutorial.getWindow().getDecorView(), R.id.sound_btn));
        assertEquals("on", prefs().getString("sound", ""));
        // Ends the ten-second countdown thread, so that it opens no screen during a later test.
        tutorial.isShowingTutorial = false;
    }

    @Test
    public void exerciseScreenShowsTheStoredExerciseAndDoneCloses() {
        Exercise_Tutorial tutorial = tutorial("1");
        tutorial.findViewById(R.id.skip_btn_exercisetutorial).performClick();
        // follow turns the intent started by Skip into the exercise activity.
        ExercisePerform_activity perform = follow(tutorial, ExercisePerform_activity.class).get();
        View root = perform.getWindow().getDecorView();
        assertEquals("Jumping Jacks", text(root, R.id.exercisename_perform_tv));
        assertEquals("x 30", text(root, R.id.exercisecount_perform_tv));
        root.findViewById(R.id.done_btn).performClick();
        assertTrue(perform.isFinishing());
    }
}
