/*
 * Holds a reminder's on/off status, its time string and its repeat array, all set in the
 * constructor and read through getters.
 */
package com.alvelix.tutorialtranning.homeworkout.ModelClassses;

public class ReminderModel {


    boolean status;
    String time;
    String []repeat;

    public ReminderModel(boolean status, String time, String[] repeat) {
        this.status = status;
        this.time = time;
        this.repeat = repeat;
    }

    public boolean isStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored array reference itself rather than a copy.
     */
    public String[] getRepeat() {
        return repeat;
    }
}
