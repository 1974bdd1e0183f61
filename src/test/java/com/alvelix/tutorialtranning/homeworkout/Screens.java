/*
 * Test helpers that walk the app as a user does and read back what is shown. home builds a resumed
 * MainActivity. follow takes the next intent an activity started, checks its target and builds
 * that screen from the intent, so extras and flags carry over. tap clicks a view and then follows.
 * The remaining helpers read preferences, text, the drawable resource behind an image, and a bound
 * card for any list position.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app as a user does: taps a view, then starts the screen the app asked for. */
final class Screens {

    private Screens() {
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent, so a second follow needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume on the new screen before it is returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T tap(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return follow(from, type).get();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int imageOf(View root, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so tests can
        // compare it with R.drawable values.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The card that the list's own adapter makes for that position. */
    static View card(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound outside any layout, so positions that would be off
        // screen, such as the last card, can still be checked.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
