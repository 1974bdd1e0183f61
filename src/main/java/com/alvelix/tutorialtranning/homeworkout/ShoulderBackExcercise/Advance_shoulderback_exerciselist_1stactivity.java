/*
 * Shows the advanced shoulder-and-back workout as a vertical list, with a go button that opens
 * Exercise_Tutorial. onCreate pairs each name from a string-array resource with the exerciseCount
 * entry at the same index and passes the list to MyRecyclerViewAdapter. Before starting the
 * tutorial, the go button saves the workout type and the first exercise's name and count to
 * default SharedPreferences.
 */
package com.alvelix.tutorialtranning.homeworkout.ShoulderBackExcercise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvelix.tutorialtranning.homeworkout.Adapters.MyRecyclerViewAdapter;
import com.alvelix.tutorialtranning.homeworkout.Exercise_Tutorial;
import com.alvelix.tutorialtranning.homeworkout.ModelClassses.ExerciseModel;
import com.alvelix.tutorialtranning.homeworkout.R;

import java.util.ArrayList;

public class Advance_shoulderback_exerciselist_1stactivity extends AppCompatActivity {


    RecyclerView recyclerView;
    MyRecyclerViewAdapter adapter;
    ArrayList<ExerciseModel> arrayList;
    String [] exerciselist;


    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Matched by index to R.array.shoulderback_advance, so entry i is shown on row i. It holds 17
     * entries, so a longer resource array makes the loop below throw
     * ArrayIndexOutOfBoundsException.
     */
    String [] exerciseCount={"x 30","x 14","x 14","x 12","x 16","00:30","00:30","x 12","x 12","x 10","x 14","00:30",
            "x 14","x 14","x 12","x 12","00:30"};
    Button go_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance_shoulderback_exerciselist_1stactivity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString( R.string.SHOULDERANDBACKADVANCED ) );
        prefs = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() );
        go_btn=findViewById( R.id.go_btn );
        go_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks arrive only after onCreate has returned, so exerciselist is already
                // filled even though it is assigned further down.
                saveData("exercisetype","ShoulderBackAdvance");

                saveData("exercisename",exerciselist[0]);
                saveData("exercisecount",exerciseCount[0]);
                Intent i=new Intent( getApplicationContext(),Exercise_Tutorial.class );
                // FLAG_ACTIVITY_NO_HISTORY keeps the tutorial off the back stack once the user
                // leaves it.
                i.setFlags( i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY );
                startActivity(i);
            }
        } );


        arrayList=new ArrayList<>();
        exerciselist=getResources().getStringArray( R.array.shoulderback_advance);

        for (int i =0; i<exerciselist.length;i++){
            arrayList.add( new ExerciseModel( exerciselist[i],exerciseCount[i], R.drawable.gifimg));
        }


        TextView workout_val=findViewById( R.id.val_tv );
        int workoutCount=exerciselist.length;


        // Concatenating with "" turns the int into text, because setText(int) would treat the
        // number as a resource id.
        workout_val.setText( ""+workoutCount);






        LinearLayoutManager linearLayoutManager=new LinearLayoutManager( getApplicationContext(),LinearLayoutManager.VERTICAL,false );

        recyclerView=findViewById( R.id.shoulderbackadvance_exerciselist_recyclerview );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.hasFixedSize();
        recyclerView.setItemAnimator( new DefaultItemAnimator() );
        adapter=new MyRecyclerViewAdapter(Advance_shoulderback_exerciselist_1stactivity.this,arrayList,"ShoulderBackAdvance");
        recyclerView.setAdapter(adapter);
    }


    /**
     * Each call opens its own editor, and commit() writes synchronously, so one click makes three
     * writes. An exception is printed and swallowed, and keys committed before it stay saved.
     */
    private void saveData(String key, String value) {
        try {
            editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception ex) { ex.printStackTrace(); }
    }
}
