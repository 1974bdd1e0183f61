/*
 * Lets the user set the break length with one increase and one decrease button; the value is kept
 * as a string under "break_time" in the default shared preferences, and the done button opens
 * Exercise_Tutorial. Each press re-reads the stored value, changes it by one inside the allowed
 * range, commits it and shows it. The stored string, not the time field, is what each step starts
 * from. The screen also applies the stored wakelock setting in the same way as Exercise_Tutorial.
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class GetBreakTime_Activity extends AppCompatActivity {

  ImageView increase_time, decrease_time;
  int time;
  TextView time_tv;
  Button done_btn;
  SharedPreferences preferences;
  SharedPreferences.Editor editor;
  String saved_time="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_break_time);


        time_tv= findViewById(R.id.time_tv);
        increase_time= findViewById(R.id.increase_time_iv);
        decrease_time= findViewById(R.id.decrease_time_iv);
        done_btn= findViewById(R.id.done_btn);

        /** get data **/
        preferences= PreferenceManager.getDefaultSharedPreferences(GetBreakTime_Activity.this);
        saved_time= preferences.getString("break_time", "");
       // With nothing stored, time keeps its default 0 and the text view shows an empty string.
       if(saved_time!=null && !saved_time.isEmpty())
        time= Integer.parseInt(saved_time);

        if(preferences.getString("wakelock", "").equals("y")){
            Keep.keepScreenOn(GetBreakTime_Activity.this);
        }else if (preferences.getString("wakelock", "").equals("n")){
            Keep.offScreen(GetBreakTime_Activity.this);
        }

        time_tv.setText(saved_time);
         increase_time.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 setIncreaseTime();
             }
         });

        decrease_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDecreaseTime();
            }
        });

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays below the tutorial on the back stack.
                startActivity(new Intent(GetBreakTime_Activity.this, Exercise_Tutorial.class));

            }
        });
    }


    private void setIncreaseTime(){
        // While break_time is unset or empty, both buttons do nothing.
        saved_time= preferences.getString("break_time", "");
        if(saved_time!=null && !saved_time.isEmpty()) {
            time = Integer.parseInt(saved_time);
            // The check comes before adding, so 300 becomes 301, and 301 is the highest value
            // reached.
            if (time <= 300) {
                time += 1;
                editor = preferences.edit();
                editor.putString("break_time", time + "");
                editor.commit();

                time_tv.setText(time + "");

            }
        }

    }

    private void setDecreaseTime(){
        saved_time= preferences.getString("break_time", "");

        if(saved_time!=null && !saved_time.isEmpty()) {
            time = Integer.parseInt(saved_time);
            // 6 becomes 5, and at 5 further presses change nothing, so 5 is the lowest value.
            if (time > 5) {
                time -= 1;
                editor = preferences.edit();
                editor.putString("break_time", time + "");
                editor.commit();

                time_tv.setText(time + "");

            }
        }
    }
}
