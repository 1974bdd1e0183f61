/*
 * Shows a timed lead-in before an exercise and then opens ExercisePerform_activity. It reads its
 * settings from the default shared preferences. A background thread sleeps one second per tick and
 * posts messages to handler, which runs on the main thread and either updates the circular bar and
 * countdown text or, on the done message, finishes and starts the exercise screen.
 * isShowingTutorial is shared by both threads: startThread sets it, and skip, the quit dialog and
 * onDestroy clear it to end the loop. Text-to-speech announces the start once the engine
 * initialises, if the stored sound setting is "on".
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class Exercise_Tutorial extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Loop condition of the counting thread; ticks keep being posted while it is true.
     */
    boolean isShowingTutorial= false;
    TextView exerciseName_tv, countDown_tv;
    ProgressBar horizontal_progressBar;
    CircleProgressbar circular_progressBar;
    GifImageView gifView;
    TextView skip_btn;

    ImageView sound_btn;
    boolean soundIsOn;

    /**
     * Percentage shown on the circular bar, from 0 to 100; the counting thread writes it and stops
     * once it reaches 100.
     */
    int progress ;
    /**
     * Seconds left in the countdown; it starts at the stored countdown_time, or 10 if that is
     * empty, and drops by one per tick down to 0.
     */
    int tutorial_duration ;

    String exerciseType="";
    /**
     * Length of the countdown in seconds. It stays 10 when countdown_time is empty, the same as
     * tutorial_duration, so 100 is reached after 10 ticks.
     */
    int countdown_length= 10;

    /**
     * Only index 0 of each array is read, by loadFirstExerciseGif.
     */
    int [] chestbeginner_images= {R.drawable.jumpingjacks};
    int [] chestIntermediate_images= {R.drawable.jumpingjacks};
    int [] chestAdvance_images= {R.drawable.jumpingjacks};


    ImageView back_btn;
    SharedPreferences prefs;
   SharedPreferences.Editor editor;
    private TextToSpeech tts;

    /* Thread*/
Message done_msg,tick_msg;
    /**
     * Created while the activity is built on the main thread, so its callback runs there and may
     * touch views; what 0 ends the countdown, and any other what carries progress in arg1 and
     * seconds left in arg2.
     */
    Handler handler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Finishing before starting the exercise removes this screen from the back stack, so
            // back from the exercise does not return here.
            if(msg.what==0){
                finish();
                startActivity(new Intent(Exercise_Tutorial.this, ExercisePerform_activity.class));
            }else{
                if(circular_progressBar!=null){
                    circular_progressBar.setProgress(msg.arg1);
                      countDown_tv.setText(msg.arg2+"");
                }
            }

            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise__tutorial);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        isShowingTutorial= false;
        progress=0;
        tutorial_duration=10;
        // Only "y" and "n" change the keep-screen-on flag; an unset or other value leaves the
        // window as it is.
        if (retrieveData("wakelock").equals("y")) {
            Keep.keepScreenOn(Exercise_Tutorial.this);
        } else if (retrieveData("wakelock").equals("n")) {

            Keep.offScreen(Exercise_Tutorial.this);
        }

        gifView= findViewById(R.id.gif_iv);
        skip_btn= findViewById(R.id.skip_btn_exercisetutorial);
        exerciseName_tv= findViewById(R.id.exerciseName_tv_exercisetutorial);
        countDown_tv= findViewById(R.id.countdown_tv_exercisetutorial);
        circular_progressBar= findViewById(R.id.circular_progressbar_exercisetutorial);
        horizontal_progressBar= findViewById(R.id.progressbar_exercisetutorial);
        back_btn= findViewById(R.id.back_btn_exercisetutorial);

        // Shows the stored seconds until the first tick replaces them one second later; the text
        // is empty if nothing is stored.
        countDown_tv.setText(retrieveData("countdown_time"));
        // The engine initialises asynchronously and then calls onInit, which is where the spoken
        // cue starts.
        tts= new TextToSpeech(this, this);

        // Counting starts right away, before the name, type and sound button are set up.
        startThread();


        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Clearing the flag lets the counting thread leave its loop at its next check.
               isShowingTutorial=false;
                finish();
                startActivity(new Intent(Exercise_Tutorial.this, ExercisePerform_activity.class));
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();
            }
        });


        exerciseName_tv.setText(retrieveData("exercisename"));

        // Read before loadFirstExerciseGif, which picks the image from it.
        exerciseType= retrieveData("exercisetype");

        loadFirstExerciseGif();


        /** sound button**/
        sound_btn= findViewById(R.id.sound_btn);

        // Any value other than "on", including an unset one, shows sound as off.
        if (retrieveData("sound").equals("on")){
            sound_btn.setImageResource(R.drawable.soundon);
            soundIsOn= true;

        }else {
            sound_btn.setImageResource(R.drawable.soundoff);
            soundIsOn= false;
        }

        sound_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press flips the flag and stores "on" or "off" under "sound", the key onInit
                // reads.
                if(soundIsOn) {

                    soundIsOn = false;
                    saveData("sound", "off");
                    sound_btn.setImageResource(R.drawable.soundoff);

                }else{

                    soundIsOn = true;
                    saveData("sound", "on");
                    sound_btn.setImageResource(R.drawable.soundon);

                }

            }
        });

    }

    /** speech **/


    private void speakOut() {
       // QUEUE_FLUSH drops anything still queued on the engine before speaking.
       tts.speak("Ready to go."+ "  " +"start with jumping jacks", TextToSpeech.QUEUE_FLUSH, null);

    }
     private void loadFirstExerciseGif(){

         // The first six types all show the jumpingjacks drawable; the three ShoulderBack types
         // and any other value leave the image view as the layout set it.
         if (exerciseType.equals("ChestBeginner")){
             gifView.setImageResource(chestbeginner_images[0]);
         }
         else if(exerciseType.equals("ChestIntermediate")){
             gifView.setImageResource(chestIntermediate_images[0]);

         }
         else if(exerciseType.equals("ChestAdvance")){
             gifView.setImageResource(chestAdvance_images[0]);

         }
         else if(exerciseType.equals("AbsBeginner")){
             gifView.setImageResource(R.drawable.jumpingjacks);

         }
         else if(exerciseType.equals("AbsIntermediate")){
             gifView.setImageResource(R.drawable.jumpingjacks);

         }
         else if(exerciseType.equals("AbsAdvance")){
             gifView.setImageResource(R.drawable.jumpingjacks);


         }

         else if(exerciseType.equals("ShoulderBackBeginner")){

         }

         else if(exerciseType.equals("ShoulderBackIntermediate")){

         }

         else if(exerciseType.equals("ShoulderBackAdvance")){

         }


     }

    /**
     * The loop checks isShowingTutorial before each tick, and a tick is always one full second of
     * sleep. Each tick sets progress from the seconds left after it, so the last second of the
     * countdown reaches exactly 100 even when the seconds do not divide 100.
     */
    private void startThread(){
         isShowingTutorial=true;
        progress=0;

        // An empty countdown_time keeps the duration of 10 from onCreate and the default
        // countdown_length.
        if (!TextUtils.isEmpty(retrieveData("countdown_time"))){

            tutorial_duration= Integer.parseInt(retrieveData("countdown_time"));
            countdown_length= tutorial_duration;
        }

        final Thread thread= new Thread(new Runnable() {
            @Override
            public void run() {
                while (isShowingTutorial){
                    try {

                        // The done message is posted once and the loop breaks, so each thread
                        // opens the exercise screen at most once.
                        if (progress>=100){

                            done_msg= handler.obtainMessage();
                            done_msg.what=0;
                            handler.sendMessage(done_msg);
                            break;
                        }

                        if(progress<100){
                            // Sleeping first means the first update arrives one second after the
                            // start.
                            Thread.sleep(1000);
                             // Example with 7 seconds: the first tick gives 100 - 600/7 = 100 - 85
                             // = 15 and leaves 6; the tick with 1 left gives 100 - 0 = 100 and
                             // leaves 0, and the next pass posts the done message.
                             progress= 100 - 100*(tutorial_duration-1)/countdown_length;
                            tutorial_duration-=1;
                            tick_msg= handler.obtainMessage();
                            tick_msg.what=1;
                            tick_msg.arg1= progress;
                            tick_msg.arg2=tutorial_duration;
                           handler.sendMessage(tick_msg);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Used by both the on-screen back button and the system back key.
     */
    private void showAlertDialog(){
        try{
            AlertDialog.Builder dialog= new AlertDialog.Builder(this);
            dialog.setTitle("WARNING !");
            dialog.setMessage("Are you sure you want to quit this workout ?");
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try{
                        // Stops the counting loop at its next check before leaving for the main
                        // screen.
                        isShowingTutorial=false;
                        Intent intent= new Intent(Exercise_Tutorial.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so MainActivity becomes its
                        // root and back does not return to the workout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        startActivity(intent);

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Dismissing leaves the countdown running, since nothing here touches the
                    // flag.
                    dialogInterface.dismiss();
                }
            });

            dialog.show();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void saveData(String key, String value) {
        // commit writes synchronously; its boolean result is not checked.
        editor= prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * A missing key comes back as an empty string rather than null, so callers can call equals on
     * the result directly.
     */
    private String retrieveData(String key){return prefs.getString(key, "");}


    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour, which would finish the screen, with the quit
        // confirmation.
        showAlertDialog();
    }

    /** Speech **/
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // A speech rate of 0.9 is slightly slower than the normal 1.0.
            int result = tts.setLanguage(Locale.US);
            tts.setSpeechRate(0.9f);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {

                // Checks the stored setting, so a press on the sound button before the engine is
                // ready is honoured.
                if (retrieveData("sound").equals("on")) {
                    speakOut();
                }

            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }



    }
    @Override
    public void onDestroy() {

        // Clearing the flag ends the counting thread, so a destroyed screen opens no exercise
        // screen. Stopping and shutting down releases the speech engine bound in onCreate.
        isShowingTutorial=false;
        if(tts!= null){

            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }


}
