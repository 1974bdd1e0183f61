/*
 * Shows the full-body plan screen, with a toolbar that has up navigation, a go button that opens
 * the exercise list, and a RecyclerView. The RecyclerView is fed a one-item list through
 * MultiViewTypeAdapter. Pressing up returns to MainActivity and finishes this screen.
 */
package com.alvelix.tutorialtranning.homeworkout.FullbodyExcercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.alvelix.tutorialtranning.homeworkout.Adapters.MultiViewTypeAdapter;
import com.alvelix.tutorialtranning.homeworkout.MainActivity;
import com.alvelix.tutorialtranning.homeworkout.Model;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

public class Days_firstActivity extends AppCompatActivity {

    Button go_btn_first_fullbody_actvity;
    RecyclerView days_recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days_first);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        go_btn_first_fullbody_actvity = findViewById(R.id.go_btn_first_fullbody_actvity);
        go_btn_first_fullbody_actvity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started on top of this activity, so back from the exercise list returns here.
                Intent intent = new Intent(Days_firstActivity.this, ExcerciseList_secondActivity.class);
                startActivity(intent);
            }
        });



        /////////////loading multiple view types

        days_recyclerview=findViewById(R.id.recyclerview);
        ArrayList<Model> list= new ArrayList<>();

        // The list holds a single Model built with 13; MultiViewTypeAdapter decides how it is
        // drawn.
        list.add(new Model(13));

        // Gets the application context, not the activity.
        MultiViewTypeAdapter adapter=new MultiViewTypeAdapter(list,getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        days_recyclerview.setLayoutManager(linearLayoutManager);
        days_recyclerview.setItemAnimator(new DefaultItemAnimator());
        days_recyclerview.setAdapter(adapter);


    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate.
        switch (item.getItemId()){
            case android.R.id.home:
                Intent intent=new Intent(Days_firstActivity.this,MainActivity.class);
                // CLEAR_TOP with NEW_TASK brings MainActivity forward and clears activities above
                // it, and finish removes this screen even if it was not cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return true;

            default:
                // Other menu items fall through to the default handling.
                return super.onOptionsItemSelected(item);
        }

    }
}
