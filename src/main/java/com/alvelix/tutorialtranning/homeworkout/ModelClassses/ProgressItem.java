/*
 * Holds a float percentage and an int color in public, mutable fields.
 */
package com.alvelix.tutorialtranning.homeworkout.ModelClassses;

public class ProgressItem {

    public float progressItemPercentage;
    public int color;

}
