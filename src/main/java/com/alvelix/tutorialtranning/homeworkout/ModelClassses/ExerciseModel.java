/*
 * Holds one exercise card's name, count text and drawable resource id, set once in the constructor
 * and read through getters. The fields are package-private, so code in the same package can also
 * change them directly.
 */
package com.alvelix.tutorialtranning.homeworkout.ModelClassses;

/**
 * One exercise card: its name, its count ("x N" or a hold time) and its image resource.
 */
public class ExerciseModel {

    String title;
    String subtitle;
    int image;

    public ExerciseModel(String title, String subtitle, int image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImage() {
        return image;
    }
}
