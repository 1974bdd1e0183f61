/*
 * Holds the single int that MultiViewTypeAdapter shows as a full-body days row.
 */
package com.alvelix.tutorialtranning.homeworkout;

/**
 * One row of the full-body days list; MultiViewTypeAdapter shows its number.
 */
public class Model {

    public int type;

    public Model(int type) {
        this.type = type;
    }
}
