/*
 * Shows one chest or abs workout plan, chosen by the "exercisetype" extra of the starting intent,
 * as a scrolling list of exercises, each with a name, a repetition or time label and an image.
 * onCreate fills the label arrays, sets the toolbar and the three level markers from the "level"
 * extra, then calls loadRecyclerView, which builds the list items from the string resources and
 * the parallel label and image arrays. loadRecyclerView also writes the plan's type tag and its
 * first exercise's name and label to the default SharedPreferences. The start button opens a
 * break-time screen on the very first tap and the tutorial screen on every later tap. The
 * lifecycle overrides pause, resume and destroy the banner ad.
 */
package com.alvelix.tutorialtranning.homeworkout;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alvelix.tutorialtranning.homeworkout.Adapters.MyRecyclerViewAdapter;
import com.alvelix.tutorialtranning.homeworkout.ModelClassses.ExerciseModel;

import java.util.ArrayList;

/**
 * Screen for one workout plan; it must be started with an intent whose extras hold the
 * "exercisetype" and "level" strings.
 */
public class ExerciseList_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    MyRecyclerViewAdapter adapter;
    ImageView lvl_1stiv, lvl_2ndiv, lvl_3rdiv, toolbar_iv;
    TextView totalExercise_tv;
    /**
     * Exercise names per plan, read from string-array resources; each is indexed in step with the
     * matching label and image array.
     */
    String[] chestBeginner_exerciseList, chestIntermediate_exerciseList, chestAdvance_exerciseList, absBeginner_exerciseList, absIntermediate_exerciseList, absAdvance_exerciseList;
    /**
     * Per-plan labels, one per exercise, each either "x" and a count or a clock-style value such
     * as "00:20"; they are assigned in onCreate and must be set before loadRecyclerView reads
     * them.
     */
    String[] chestBeginner_exerciseCount, chestIntermediate_exerciseCount, chestAdvance_exerciseCount, absBeginner_exerciseCount, absIntermediate_exerciseCount, absAdvance_exerciseCount;
    /**
     * Default shared preferences, also used to hold the "firstbreaktime" flag and the current
     * plan's data; the editor field is reused by every write.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * List items for the adapter, rebuilt from scratch on each loadRecyclerView call.
     */
    ArrayList<ExerciseModel> arrayList;
    Button start_btn;
    private AdView mAdView;


    /**
     * Image arrays run in parallel with the name and label arrays, so entry i of each describes
     * the same exercise; a plan's string resource must not have more entries than its image and
     * label arrays, or the build loop throws ArrayIndexOutOfBoundsException.
     */
    int[] chestbeginner_images = {R.drawable.jumpingjacks, R.drawable.inclinepushups, R.drawable.kneepushups, R.drawable.pushups, R.drawable.widearmpushups, R.drawable.inclinepushups, R.drawable.boxpushups, R.drawable.widearmpushups, R.drawable.hindupushups, R.drawable.cobrastretch, R.drawable.cheststretch};
    int[] chestIntermediate_images = {R.drawable.jumpingjacks, R.drawable.kneepushups, R.drawable.pushups, R.drawable.widearmpushups, R.drawable.hindupushups, R.drawable.stageredpushups, R.drawable.pushupsandrotation, R.drawable.kneepushups, R.drawable.hindupushups, R.drawable.declinepushups, R.drawable.stageredpushups, R.drawable.sholderstretch, R.drawable.cobrastretch, R.drawable.cheststretch};
    int[] chestAdvance_images = {R.drawable.jumpingjacks, R.drawable.armcircles, R.drawable.sholderstretch, R.drawable.burpees, R.drawable.stageredpushups, R.drawable.hindupushups, R.drawable.pushupsandrotation, R.drawable.diamondpushups, R.drawable.boxpushups, R.drawable.hindupushups, R.drawable.spidemanpushups, R.drawable.declinepushups, R.drawable.burpees, R.drawable.sholderstretch, R.drawable.cobrastretch, R.drawable.cheststretch};
    int[] absbeginner_images = {R.drawable.jumpingjacks, R.drawable.abdominalcrunches, R.drawable.russiantwist, R.drawable.mountainclimb, R.drawable.heeltouch, R.drawable.legraises, R.drawable.plank, R.drawable.abdominalcrunches, R.drawable.russiantwist, R.drawable.mountainclimb, R.drawable.heeltouch, R.drawable.legraises, R.drawable.cobrastretch, R.drawable.spinelumbertwiststretchleft, R.drawable.spinelumbertwiststretchright, R.drawable.plank};
    int[] absintermediate_images = {R.drawable.jumpingjacks, R.drawable.heeltouch, R.drawable.crossovercrunces, R.drawable.mountainclimb, R.drawable.sidebridgeleft, R.drawable.sidebridgesright, R.drawable.buttbridge, R.drawable.bicyclecrunches, R.drawable.vup, R.drawable.heeltouch, R.drawable.abdominalcrunches, R.drawable.plank, R.drawable.crossovercrunces, R.drawable.legraises, R.drawable.bicyclecrunches, R.drawable.pushupsandrotation, R.drawable.sideplankleft, R.drawable.sideplankright, R.drawable.cobrastretch, R.drawable.spinelumbertwiststretchleft, R.drawable.spinelumbertwiststretchright};
    int[] absadvance_images = {R.drawable.jumpingjacks, R.drawable.situps, R.drawable.sidebridgeleft, R.drawable.sidebridgesright, R.drawable.abdominalcrunches, R.drawable.bicyclecrunches, R.drawable.sideplankleft, R.drawable.sideplankright, R.drawable.vup, R.drawable.pushupsandrotation, R.drawable.russiantwist, R.drawable.abdominalcrunches, R.drawable.buttbridge, R.drawable.heeltouch, R.drawable.mountainclimb, R.drawable.crossovercrunces, R.drawable.vup, R.drawable.plank, R.drawable.cobrastretch, R.drawable.spinelumbertwiststretchleft, R.drawable.spinelumbertwiststretchright};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or they would all return
        // null.
        setContentView(R.layout.exercise_list_generalactivity);

        totalExercise_tv = findViewById(R.id.val_tv);
        lvl_1stiv = findViewById(R.id.lvl_1stiv);
        lvl_2ndiv = findViewById(R.id.lvl_2ndiv);
        lvl_3rdiv = findViewById(R.id.lvl_3rdiv);
        start_btn = findViewById(R.id.start_btn);
        toolbar_iv = findViewById(R.id.toolbar_imageView);
        // The application context gives the same default preferences file that the other screens
        // of the app read.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());




        //Load Custom Ad Banner
        mAdView = findViewById(R.id.adView);
        // An empty request asks for an ad with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The listener's callbacks do nothing beyond the base behaviour, so a failed ad load
        // leaves the banner empty and does not affect the rest of the screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // Loading starts here; the lifecycle overrides below keep the AdView in step with the
        // activity.
        mAdView.loadAd(adRequest);


        //Beginner Chest Exercise List
        chestBeginner_exerciseList = getResources().getStringArray(R.array.chest_beginner);
        // Eleven labels, the same count as chestbeginner_images, so index i pairs with image i;
        // for example index 0 pairs "x 30" with the jumping jacks image.
        chestBeginner_exerciseCount = new String[]{"x 30", "x 16", "x 12", "x 10", "x 10", "x 12", "x 12", "x 10", "x 10", "00:20", "00:20"};


        //Intermediate Chest Exercise List
        chestIntermediate_exerciseList = getResources().getStringArray(R.array.chest_intermediate);
        chestIntermediate_exerciseCount = new String[]{"x 30", "x 12", "x 12", "x 15", "x 10", "x 12", "x 10", "x 10", "x 10", "x 12", "x 10", "00:30", "00:30", "00:30"};

        //Advance Chest Exercise List
        chestAdvance_exerciseList = getResources().getStringArray(R.array.chest_advance);
        chestAdvance_exerciseCount = new String[]{"x 30", "x 20", "00:30", "x 10", "x 16", "x 15", "x 12", "x 15", "x 12", "x 12", "x 20", "x 12", "x 10", "00:30", "00:30", "00:30"};


        //Beginner Abs Exercise List
        absBeginner_exerciseList = getResources().getStringArray(R.array.abs_beginner);
        absBeginner_exerciseCount = new String[]{"x 20", "x 16", "x 20", "x 16", "x 20", "x 16", "00:20", "x 12", "x 32", "x 12", "x 20", "x 14", "00:30", "00:30", "00:30", "00:30"};


        //Intermediate Abs  Exercise List
        absIntermediate_exerciseList = getResources().getStringArray(R.array.abs_intermediate);
        absIntermediate_exerciseCount = new String[]{"x 30", "x 26", "x 20", "x 20", "x 12", "x 12", "x 20", "x 20", "x 20", "x 26", "x 20", "00:30", "x 20", "x 16", "x 20", "x 20", "00:20", "00:20", "00:30", "00:30", "00:30"};


        //Advance Abs Exercise List
        absAdvance_exerciseList = getResources().getStringArray(R.array.abs_advance);
        absAdvance_exerciseCount = new String[]{"x 30", "x 20", "x 20", "x 20", "x 30", "x 24", "00:20", "00:20", "x 18", "x 24", "x 48", "x 28", "x 30", "x 34", "x 30", "x 24", "x 16", "1:00", "00:30", "00:30", "00:30"};


        // getExtras returns null when the intent has no extras, and the calls below then throw, so
        // the caller must always supply both strings.
        Bundle bundle = getIntent().getExtras();
        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The same "exercisetype" string becomes the title and is later compared with the plan
        // names in the string resources.
        getSupportActionBar().setTitle(bundle.getString("exercisetype"));
        // Level markers fill from the left: "one" shows one blue bar, "two" two, "three" all
        // three; any other value leaves the layout's own images.
        if (bundle.getString("level").equals("one")) {
            lvl_1stiv.setImageResource(R.drawable.levelblue);
            lvl_2ndiv.setImageResource(R.drawable.levelgrey);
            lvl_3rdiv.setImageResource(R.drawable.levelgrey);
        } else if (bundle.getString("level").equals("two")) {
            lvl_1stiv.setImageResource(R.drawable.levelblue);
            lvl_2ndiv.setImageResource(R.drawable.levelblue);
            lvl_3rdiv.setImageResource(R.drawable.levelgrey);
        } else if (bundle.getString("level").equals("three")) {
            lvl_1stiv.setImageResource(R.drawable.levelblue);
            lvl_2ndiv.setImageResource(R.drawable.levelblue);
            lvl_3rdiv.setImageResource(R.drawable.levelblue);
        }
        // Must run after the label arrays above are assigned, because the build loops index into
        // them.
        loadRecyclerView(bundle.getString("exercisetype"));

        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The break time is asked for once, on the first start
                if (prefs.getBoolean("firstbreaktime", true)) {
                    editor = prefs.edit();
                    editor.putBoolean("firstbreaktime", false);
                    // commit writes the flag synchronously, so a quick second tap already sees
                    // false and goes to the tutorial instead.
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), GetBreakTime_Activity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), Exercise_Tutorial.class);
                    // With NO_HISTORY the tutorial screen is not kept on the back stack once the
                    // user navigates away from it.
                    i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(i);
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the toolbar's up arrow is handled; it acts like the back button, and the call still
        // falls through to the superclass afterwards.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes one string preference with a synchronous commit; any exception is printed and
     * swallowed, so a failed write leaves the old value and the screen keeps running.
     */
    private void saveData(String key, String val) {
        try {
            editor = prefs.edit();
            editor.putString(key, val);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks the plan whose string resource equals exercisetype, fills arrayList from that plan's
     * three parallel arrays, shows the exercise count and header image, creates the adapter with a
     * type tag, and stores the tag and first exercise in preferences. If no plan matches, the
     * adapter field keeps its previous value, null on the first call, so the list shows nothing.
     */
    public void loadRecyclerView(String exercisetype) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.exerciseList_recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This call only reads the fixed-size setting; it does not change it.
        recyclerView.hasFixedSize();
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A fresh list per call keeps items from a previous plan out of the new one.
        arrayList = new ArrayList<>();

        //Chest Beginner
        if ((exercisetype.equals(getResources().getString(R.string.CHESTBEGINNER)))) {
            chestBeginner_exerciseList = getResources().getStringArray(R.array.chest_beginner);
            // The loop bound is the resource array's length, so the label and image arrays must be
            // at least that long.
            for (int i = 0; i < chestBeginner_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(chestBeginner_exerciseList[i], chestBeginner_exerciseCount[i], chestbeginner_images[i]));
            }
            // The empty-string prefix turns the int length into text; for the beginner chest plan
            // with eleven names the header shows "11".
            totalExercise_tv.setText("" + chestBeginner_exerciseList.length);
            toolbar_iv.setImageResource(R.drawable.chestbeginner);
            // The third argument is the same tag that is saved as "exercisetype" just below.
            adapter = new MyRecyclerViewAdapter(this, arrayList, "ChestBeginner");
            //Shared Preferences
            saveData("exercisetype", "ChestBeginner");
            // Index 0 is the first exercise of the plan; an empty resource array would throw here.
            saveData("exercisename", chestBeginner_exerciseList[0]);
            saveData("exercisecount", chestBeginner_exerciseCount[0]);
        }
        //Chest Intermediate
        else if ((exercisetype.equals(getResources().getString(R.string.CHESTINTERMEDIATE)))) {
            chestIntermediate_exerciseList = getResources().getStringArray(R.array.chest_intermediate);
            for (int i = 0; i < chestIntermediate_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(chestIntermediate_exerciseList[i], chestIntermediate_exerciseCount[i], chestIntermediate_images[i]));
            }
            totalExercise_tv.setText("" + chestIntermediate_exerciseList.length);
            toolbar_iv.setImageResource(R.drawable.chestintermediate);
            adapter = new MyRecyclerViewAdapter(this, arrayList, "ChestIntermediate");
            //Shared Preferences
            saveData("exercisetype", "ChestIntermediate");
            saveData("exercisename", chestIntermediate_exerciseList[0]);
            saveData("exercisecount", chestIntermediate_exerciseCount[0]);
        }
        //Chest Advanced
        else if ((exercisetype.equals(getResources().getString(R.string.CHESTADVANCED)))) {
            chestAdvance_exerciseList = getResources().getStringArray(R.array.chest_advance);
            for (int i = 0; i < chestAdvance_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(chestAdvance_exerciseList[i], chestAdvance_exerciseCount[i], chestAdvance_images[i]));
            }
            totalExercise_tv.setText("" + chestAdvance_exerciseList.length);
            toolbar_iv.setImageResource(R.drawable.chestadvance);
            adapter = new MyRecyclerViewAdapter(this, arrayList, "ChestAdvance");
            //Shared Preferences
            saveData("exercisetype", "ChestAdvance");
            saveData("exercisename", chestAdvance_exerciseList[0]);
            saveData("exercisecount", chestAdvance_exerciseCount[0]);
        }
        //Abs Beginner
        else if ((exercisetype.equals(getResources().getString(R.string.ABSBEGINNER)))) {
            absBeginner_exerciseList = getResources().getStringArray(R.array.abs_beginner);
            for (int i = 0; i < absBeginner_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(absBeginner_exerciseList[i], absBeginner_exerciseCount[i], absbeginner_images[i]));
            }
            totalExercise_tv.setText("" + absBeginner_exerciseList.length);
            toolbar_iv.setImageResource(R.drawable.absbeginner);
            adapter = new MyRecyclerViewAdapter(this, arrayList, "AbsBeginner");
            //Shared Preferences
            saveData("exercisetype", "AbsBeginner");
            saveData("exercisename", absBeginner_exerciseList[0]);
            saveData("exercisecount", absBeginner_exerciseCount[0]);
        }
        //Abs Intermediate
        else if ((exercisetype.equals(getResources().getString(R.string.ABSINTERMEDIATE)))) {
            absIntermediate_exerciseList = getResources().getStringArray(R.array.abs_intermediate);
            for (int i = 0; i < absIntermediate_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(absIntermediate_exerciseList[i], absIntermediate_exerciseCount[i], absintermediate_images[i]));
            }
            toolbar_iv.setImageResource(R.drawable.absintermediate);
            totalExercise_tv.setText("" + absIntermediate_exerciseList.length);
            adapter = new MyRecyclerViewAdapter(this, arrayList, "AbsIntermediate");
            //Shared Preferences
            saveData("exercisetype", "AbsIntermediate");
            saveData("exercisename", absIntermediate_exerciseList[0]);
            saveData("exercisecount", absIntermediate_exerciseCount[0]);
        }
        //Abs Advance
        else if ((exercisetype.equals(getResources().getString(R.string.ABSADVANCED)))) {
            absAdvance_exerciseList = getResources().getStringArray(R.array.abs_advance);
            for (int i = 0; i < absAdvance_exerciseList.length; i++) {
                arrayList.add(new ExerciseModel(absAdvance_exerciseList[i], absAdvance_exerciseCount[i], absadvance_images[i]));
            }
            totalExercise_tv.setText("" + absAdvance_exerciseList.length);
            toolbar_iv.setImageResource(R.drawable.absadvance);
            adapter = new MyRecyclerViewAdapter(this, arrayList, "AbsAdvance");
            //Shared Preferences
            saveData("exercisetype", "AbsAdvance");
            saveData("exercisename", absAdvance_exerciseList[0]);
            saveData("exercisecount", absAdvance_exerciseCount[0]);
        }
        // Attaching the adapter after the branches means it is set once, whichever plan was
        // chosen.
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pauses the activity, and the null check covers
        // the case where the view was never found.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass resumes first, then the ad continues.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before the activity's own teardown, releasing the view's resources
        // while the activity still exists.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


}
