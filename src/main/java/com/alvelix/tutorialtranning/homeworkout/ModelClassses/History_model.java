/*
 * Holds one workout history entry as four strings: exercise name, total time, date and time. All
 * four are set once in the constructor and are read only through getters, since there are no
 * setters.
 */
package com.alvelix.tutorialtranning.homeworkout.ModelClassses;

public class History_model {

    String exerciseName;

    String totaltime;
    String exerciseDate,exerciseTime;


    public History_model(String exerciseName, String totaltime, String exerciseDate, String exerciseTime) {
        this.exerciseName = exerciseName;
        this.totaltime = totaltime;
        this.exerciseDate = exerciseDate;
        this.exerciseTime = exerciseTime;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public String getExerciseDate() {
        return exerciseDate;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }
}
