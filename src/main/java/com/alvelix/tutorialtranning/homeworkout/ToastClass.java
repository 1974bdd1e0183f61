/*
 * Static helper that shows a short toast with the given message and context.
 */
package com.alvelix.tutorialtranning.homeworkout;

import android.content.Context;
import android.widget.Toast;

public class ToastClass {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
