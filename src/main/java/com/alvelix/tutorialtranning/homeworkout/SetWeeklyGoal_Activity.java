/*
 * Lets the user pick the weekdays they plan to work out, and keeps that choice in the default
 * shared preferences along with a running count of chosen days. onCreate restores each day switch
 * from a per-day flag, and only afterwards attaches listeners. From then on, each toggle rewrites
 * its day flag and moves the stored goal_days count up or down by one. The save button uses the
 * switches to decide whether the weekly goal layout is shown or hidden, and reports the outcome to
 * the calling activity through the result intent. All preference reads and writes go through
 * retrieveData and saveData.
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

public class SetWeeklyGoal_Activity extends AppCompatActivity {
    Button save_btn;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    ImageView back_btn;
    SwitchCompat friday_switch, saturday_switch, sunday_switch, monday_switch, tuesday_switch, wednesday_switch, thursday_switch;
    /**
     * Copy of the goal_days preference. Each listener reloads it from preferences before changing
     * it, so the stored string, not this field, is the value that persists.
     */
    int goalDays;
    String workout_days = "";
    String week_first_day = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_weekly_goal);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These default preferences are app-wide, so the keys used here (goal_days, the per-day
        // flags, week_goal_layout) are the ones any other screen reading them must use.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        save_btn = findViewById(R.id.save_btn);
        back_btn = findViewById(R.id.back_btn);
        friday_switch = findViewById(R.id.friday_switch);
        saturday_switch = findViewById(R.id.saturday_switch);
        sunday_switch = findViewById(R.id.sunday_switch);
        monday_switch = findViewById(R.id.monday_switch);
        tuesday_switch = findViewById(R.id.tuesday_switch);
        wednesday_switch = findViewById(R.id.wednesday_switch);
        thursday_switch = findViewById(R.id.thursday_switch);

        // Expects goal_days to already hold a decimal integer string. When the key is missing,
        // retrieveData returns "" and Integer.parseInt throws NumberFormatException.
        goalDays = Integer.parseInt(retrieveData("goal_days"));


        // The switches are set here, before any listener is attached below, so restoring their
        // state fires no onCheckedChanged and leaves goal_days untouched. Any stored value other
        // than exactly "1", including the "" default for a missing key, leaves the day unchecked.
        if (retrieveData("sat_exrcise").equals("1")) {
            saturday_switch.setChecked(true);
        } else {
            saturday_switch.setChecked(false);
        }

        if (retrieveData("sun_exrcise").equals("1")) {
            sunday_switch.setChecked(true);
        } else {
            sunday_switch.setChecked(false);
        }

        if (retrieveData("mon_exrcise").equals("1")) {
            monday_switch.setChecked(true);
        } else {
            monday_switch.setChecked(false);
        }

        if (retrieveData("tue_exrcise").equals("1")) {
            tuesday_switch.setChecked(true);
        } else {
            tuesday_switch.setChecked(false);
        }

        if (retrieveData("wed_exrcise").equals("1")) {
            wednesday_switch.setChecked(true);
        } else {
            wednesday_switch.setChecked(false);
        }

        if (retrieveData("thu_exrcise").equals("1")) {
            thursday_switch.setChecked(true);
        } else {
            thursday_switch.setChecked(false);
        }

        if (retrieveData("fri_exrcise").equals("1")) {
            friday_switch.setChecked(true);
        } else {
            friday_switch.setChecked(false);
        }

        // Every day listener follows the same pattern: write the day flag, then re-read, adjust
        // and rewrite goal_days. The stored count therefore rises and falls with the number of
        // checked switches, provided it matched them when the screen opened. For example,
        // goal_days "3" becomes "4" when Saturday is turned on, and "3" again when it is turned
        // off.
        saturday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Saturday writes goal_days before its flag, while the other days write the
                    // flag first; the committed values end up the same either way.
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                    saveData("sat_exrcise", "1");

                } else {
                    saveData("sat_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");
                }
            }
        });
        sunday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("sun_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                } else {
                    saveData("sun_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");
                }
            }
        });
        monday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("mon_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");

                } else {
                    saveData("mon_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");

                }
            }
        });

        tuesday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("tue_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                } else {
                    saveData("tue_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");
                }
            }
        });

        wednesday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("wed_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                } else {
                    saveData("wed_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");

                }
            }
        });

        thursday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("thu_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                } else {
                    saveData("thu_exrcise", "0");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");

                }
            }
        });

        friday_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    saveData("fri_exrcise", "1");
                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays + 1;
                    saveData("goal_days", goalDays + "");
                } else {
                    saveData("fri_exrcise", "0");

                    goalDays = Integer.parseInt(retrieveData("goal_days"));
                    goalDays = goalDays - 1;
                    saveData("goal_days", goalDays + "");
                }
            }
        });

        // Both branches commit week_goal_layout before finish(), so the caller can read it from
        // preferences when it handles the result. The day flags and goal_days were already
        // committed by the listeners, so they persist whichever branch runs.
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only when all seven day switches are off.
                if (!friday_switch.isChecked() && !saturday_switch.isChecked() &&
                        !sunday_switch.isChecked() && !monday_switch.isChecked() &&
                        !tuesday_switch.isChecked() && !wednesday_switch.isChecked()
                        && !thursday_switch.isChecked()) {

                    // no workout day selected: hide the weekly goal layout
                    saveData("week_goal_layout", "hide");
                    Intent resultIntent = new Intent();
                    // The "save" extra repeats the outcome as "n" or "y" alongside the result
                    // code.
                    resultIntent.putExtra("save", "n");
                    setResult(RESULT_CANCELED, resultIntent);

                } else {
                    saveData("week_goal_layout", "show");
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("save", "y");
                    setResult(RESULT_OK, resultIntent);
                }

                finish();
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the normal back handling, which finishes with no result set here, so the
                // caller gets RESULT_CANCELED and no data. Toggles made before leaving stay saved,
                // since each was committed as it happened.
                onBackPressed();
            }
        });
    }

    /**
     * Writes one string preference with commit(), which stores it synchronously before returning,
     * so the next retrieveData already sees it. Any exception is printed and swallowed, so callers
     * cannot tell that a write failed.
     */
    private void saveData(String key, String value) {
        try {
            editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns "" for an absent key. Day-flag checks treat that as unselected, but parseInt cannot
     * read it as goal_days.
     */
    private String retrieveData(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Builds the toast on the application context rather than on this activity.
     */
    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
