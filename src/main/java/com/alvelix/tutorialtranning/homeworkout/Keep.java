/*
 * Two static helpers add or clear the keep-screen-on window flag of the given activity; the
 * screens shown call them when the stored wakelock value is "y" or "n".
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.app.Activity;
import android.view.WindowManager;

public class Keep {
    public static void keepScreenOn(Activity mContext){
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void offScreen (Activity mContext){
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
