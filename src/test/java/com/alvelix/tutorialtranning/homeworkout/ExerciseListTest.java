/*
 * Robolectric tests of ExerciseList_Activity as reached from the home screen's chest and abs
 * buttons. Each test builds MainActivity through Screens, clicks a button and starts the intent
 * that home asked for, so the list gets the same extras it would get in the app. The tests check
 * the toolbar title and image, the level icons, the card count and contents, the preferences the
 * list writes, the detail dialog's stepping, and the first and second presses of Start.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static com.alvelix.tutorialtranning.homeworkout.Screens.card;
import static com.alvelix.tutorialtranning.homeworkout.Screens.follow;
import static com.alvelix.tutorialtranning.homeworkout.Screens.home;
import static com.alvelix.tutorialtranning.homeworkout.Screens.imageOf;
import static com.alvelix.tutorialtranning.homeworkout.Screens.prefs;
import static com.alvelix.tutorialtranning.homeworkout.Screens.tap;
import static com.alvelix.tutorialtranning.homeworkout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {

    /**
     * The list's view is looked up fresh each time, so a helper call always sees the adapter the
     * screen installed.
     */
    private static RecyclerView list(ExerciseList_Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.exerciseList_recyclerview);
    }

    @Test
    public void chestBeginnerListAsOpenedFromHome() {
        MainActivity home = home();
        home.findViewById(R.id.chestbeginner_btn).performClick();
        ActivityController<ExerciseList_Activity> controller = follow(home, ExerciseList_Activity.class);
        ExerciseList_Activity screen = controller.get();

        assertEquals(screen.getString(R.string.CHESTBEGINNER), screen.getSupportActionBar().getTitle());
        assertEquals(R.drawable.levelblue, imageOf(screen.getWindow().getDecorView(), R.id.lvl_1stiv));
        assertEquals(R.drawable.levelgrey, imageOf(screen.getWindow().getDecorView(), R.id.lvl_2ndiv));
        assertEquals(R.drawable.levelgrey, imageOf(screen.getWindow().getDecorView(), R.id.lvl_3rdiv));
        assertEquals(R.drawable.chestbeginner, imageOf(screen.getWindow().getDecorView(), R.id.toolbar_imageView));
        // val_tv shows the card count as text, and it must agree with the adapter's 11 items.
        assertEquals("11", text(screen.getWindow().getDecorView(), R.id.val_tv));
        assertEquals(11, list(screen).getAdapter().getItemCount());

        View first = card(list(screen), 0);
        assertEquals("Jumping Jacks", text(first, R.id.exercisetitle_tv));
        assertEquals("x 30", text(first, R.id.exercisesubtitle_tv));
        assertEquals(R.drawable.jumpingjacks, imageOf(first, R.id.gif_iv));
        // Opening the list stores its type and its first exercise's name and count, which
        // ExercisePerform_activity later reads.
        assertEquals("ChestBeginner", prefs().getString("exercisetype", ""));
        assertEquals("Jumping Jacks", prefs().getString("exercisename", ""));
        assertEquals("x 30", prefs().getString("exercisecount", ""));

        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        // Drives the lifecycle through a second pause and on to destroy, so that any failure in
        // the screen's or ad view's lifecycle handling shows up here.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void everyChestAndAbsVariantPairsItsNamesCountsAndImages() {
        int[] buttons = {R.id.chestbeginner_btn, R.id.chestintermediate_btn, R.id.chestadvanced_btn,
                R.id.absbeginner_btn, R.id.absintermediate_btn, R.id.absadvanced_btn};
        // The arrays run in button order, so index v describes the same variant in each of them.
        int[] sizes = {11, 14, 16, 16, 21, 21};
        // This is the number of blue level icons: level one lights one icon, two lights two, three
        // lights three.
        int[] blueIcons = {1, 2, 3, 1, 2, 3};
        int[] toolbarImages = {R.drawable.chestbeginner, R.drawable.chestintermediate, R.drawable.chestadvance,
                R.drawable.absbeginner, R.drawable.absintermediate, R.drawable.absadvance};
        String[] types = {"ChestBeginner", "ChestIntermediate", "ChestAdvance", "AbsBeginner", "AbsIntermediate", "AbsAdvance"};
        for (int v = 0; v < buttons.length; v++) {
            ExerciseList_Activity screen = tap(home(), buttons[v], ExerciseList_Activity.class);
            View root = screen.getWindow().getDecorView();
            assertEquals(types[v], prefs().getString("exercisetype", ""));
            assertEquals("" + sizes[v], text(root, R.id.val_tv));
            assertEquals(sizes[v], list(screen).getAdapter().getItemCount());
            assertEquals(toolbarImages[v], imageOf(root, R.id.toolbar_imageView));
            int[] icons = {R.id.lvl_1stiv, R.id.lvl_2ndiv, R.id.lvl_3rdiv};
            for (int i = 0; i < 3; i++) {
                // For an intermediate variant, blueIcons is 2, so icons 0 and 1 must be blue and
                // icon 2 grey.
                assertEquals(i < blueIcons[v] ? R.drawable.levelblue : R.drawable.levelgrey, imageOf(root, icons[i]));
            }
            // The card at size minus one is the last valid position, so a non-empty title there
            // shows the name and count arrays run to the end of the list.
            View last = card(list(screen), sizes[v] - 1);
            assertFalse(text(last, R.id.exercisetitle_tv).isEmpty());
        }
        // Abs Advanced's 18th exercise is the one-minute plank.
        ExerciseList_Activity absAdvanced = tap(home(), R.id.absadvanced_btn, ExerciseList_Activity.class);
        // Position 17 is zero-based, which makes it the 18th card.
        View plank = card(list(absAdvanced), 17);
        assertEquals("Plank", text(plank, R.id.exercisetitle_tv));
        assertEquals("1:00", text(plank, R.id.exercisesubtitle_tv));
        assertEquals(R.drawable.plank, imageOf(plank, R.id.gif_iv));
    }

    @Test
    public void dialogStepsThroughTheListWithinItsBounds() {
        ExerciseList_Activity screen = tap(home(), R.id.chestbeginner_btn, ExerciseList_Activity.class);
        card(list(screen), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertEquals("Jumping Jacks", text(d, R.id.exercisename_dialog_tv));
        assertEquals(R.drawable.jumpingjacks, imageOf(d, R.id.gif_iv_dialog));

        // Previous on the first exercise stays there, which checks the lower bound.
        d.findViewById(R.id.previous_btn_dialog).performClick();
        assertEquals("Jumping Jacks", text(d, R.id.exercisename_dialog_tv));

        d.findViewById(R.id.next_btn_dialog).performClick();
        assertEquals("Incline Push-ups", text(d, R.id.exercisename_dialog_tv));
        assertEquals(R.drawable.inclinepushups, imageOf(d, R.id.gif_iv_dialog));
        // After one Next the dialog is at index 1. Twelve more would reach 13, but Chest Beginner
        // has only indices 0 to 10, so it must stop on the last card, Chest Stretch.
        for (int i = 0; i < 12; i++) {
            d.findViewById(R.id.next_btn_dialog).performClick();
        }
        assertEquals("Chest Stretch", text(d, R.id.exercisename_dialog_tv));
        assertEquals(R.drawable.cheststretch, imageOf(d, R.id.gif_iv_dialog));

        // The close control dismisses the dialog, leaving the list screen in front.
        d.findViewById(R.id.close_btn_dialog_tv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startAsksForTheBreakTimeOnceThenOpensTheTutorial() {
        ExerciseList_Activity screen = tap(home(), R.id.chestbeginner_btn, ExerciseList_Activity.class);
        // The first Start goes to GetBreakTime_Activity and clears "firstbreaktime", which
        // defaults to true when absent, so that the next press skips it.
        screen.findViewById(R.id.start_btn).performClick();
        assertEquals(GetBreakTime_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("firstbreaktime", true));

        screen.findViewById(R.id.start_btn).performClick();
        Intent tutorial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Exercise_Tutorial.class.getName(), tutorial.getComponent().getClassName());
        // The tutorial carries FLAG_ACTIVITY_NO_HISTORY, so it is not kept on the back stack once
        // left.
        assertTrue((tutorial.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }
}
