/*
 * Shows the exercise list for the full-body workout. It builds a fixed list of twenty identical
 * ExerciseModel entries and shows them through MyRecyclerViewAdapter under the type "FullBody".
 * Tapping a card there opens the preview dialog. The go button starts Exercise_Tutorial without
 * keeping it in history, and up returns to Days_firstActivity. Default preferences are opened in
 * onCreate for saveData.
 */
package com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.alvelix.tutorialtranning.homeworkout.Adapters.MyRecyclerViewAdapter;
import com.alvelix.tutorialtranning.homeworkout.Exercise_Tutorial;
import com.alvelix.tutorialtranning.homeworkout.ModelClassses.ExerciseModel;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

public class ExcerciseList_secondActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<ExerciseModel> arrayList;
    MyRecyclerViewAdapter adapter;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    Button go_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercise_list_second);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before any saveData call, since saveData reads prefs without a null check.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        go_btn = findViewById(R.id.go_btn);
        go_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Exercise_Tutorial.class);
                // With NO_HISTORY, Exercise_Tutorial is finished once the user leaves it, so it
                // never stays on the back stack.
                i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // Twenty entries with the same title, subtitle and image; list order is the order the
        // dialog's next and previous buttons step through.
        arrayList = new ArrayList<>();
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));
        arrayList.add(new ExerciseModel("PUSHUPS", "X16", R.drawable.workout_img));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.exerciselist_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.hasFixedSize();
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The activity is passed as context, not the application, because the adapter builds a
        // Dialog from it, and a Dialog needs an activity window.
        adapter = new MyRecyclerViewAdapter(ExcerciseList_secondActivity.this, arrayList, "FullBody");
        recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up goes back to Days_firstActivity: CLEAR_TOP with NEW_TASK brings that screen
                // forward, and finish removes this one.
                Intent intent=new Intent(ExcerciseList_secondActivity.this,Days_firstActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * Writes one string synchronously with commit, prints and swallows any exception, and leaves
     * the returned success flag unread.
     */
    private void saveData(String key, String value) {
        try {
            editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
