/*
 * Tests three parts that sit outside the screens: the reminder NotificationReceiver,
 * HistoryRecyclerViewAdapter and ToastClass.showToast. The broadcast and the toast are queued on
 * the main looper, so each test idles it before checking the outcome. The history test builds its
 * own RecyclerView and lays it out by hand, so real child views exist to read.
 */
package com.alvelix.tutorialtranning.homeworkout;

import static com.alvelix.tutorialtranning.homeworkout.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alvelix.tutorialtranning.homeworkout.Adapters.HistoryRecyclerViewAdapter;
import com.alvelix.tutorialtranning.homeworkout.AndroidReceiver.NotificationReceiver;
import com.alvelix.tutorialtranning.homeworkout.ModelClassses.History_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReminderHistoryAndToastTest {

    /**
     * The Robolectric application context serves as the context for the broadcast, the adapter and
     * the toast.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void reminderBroadcastPostsOneNotificationThatOpensHome() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The explicit intent targets the receiver class directly, and idling the main looper
        // delivers it.
        context.sendBroadcast(new Intent(context, NotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver's notification is looked up under id 100.
        Notification notification = shadowOf(manager).getNotification(100);
        ShadowNotification shown = shadowOf(notification);
        assertEquals("Workout Time", shown.getContentTitle());
        assertEquals("Daily exercise is good for health", shown.getContentText());
        assertEquals(R.mipmap.launch_icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The pending intent's saved intent shows that tapping the notification opens
        // MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // A second broadcast posts under the same id and replaces the first, so the manager still
        // holds one notification.
        context.sendBroadcast(new Intent(context, NotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void historyShowsOneCardPerEntryAndAddedEntriesAfterNotify() {
        ArrayList<History_model> history = new ArrayList<>();
        // The constructor arguments map to the exercise type, time, date and exercise time views,
        // in that order, as the assertions below show.
        history.add(new History_model("Chest Beginner", "12:30", "15/12/2026", "07:05"));
        HistoryRecyclerViewAdapter adapter = new HistoryRecyclerViewAdapter(context, history);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A RecyclerView that is not attached creates no children until it is measured and laid
        // out, so layOut forces that pass.
        layOut(list);
        assertEquals(1, list.getChildCount());
        View card = list.getChildAt(0);
        assertEquals("Chest Beginner", text(card, R.id.exercise_type_history_tv));
        assertEquals("12:30", text(card, R.id.time_tv_history));
        assertEquals("15/12/2026", text(card, R.id.date_tv_history));
        assertEquals("07:05", text(card, R.id.exercisetime_tv_history));

        // The adapter holds this same list, so adding to it and notifying is enough for a second
        // card to appear after the next layout.
        history.add(new History_model("Abs Advanced", "20:00", "16/12/2026", "18:40"));
        adapter.notifyDataSetChanged();
        layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Abs Advanced", text(list.getChildAt(1), R.id.exercise_type_history_tv));
    }

    private static void layOut(RecyclerView list) {
        // EXACTLY fixes the size at 480 by 800, which is tall enough for both cards to be laid out
        // as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void showToastShowsItsTextBriefly() {
        ToastClass.showToast(context, "Saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // LENGTH_SHORT is the brief duration the test name refers to.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
