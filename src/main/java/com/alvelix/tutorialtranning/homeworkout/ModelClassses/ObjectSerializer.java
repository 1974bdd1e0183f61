/*
 * Declares an empty class with no fields or methods.
 */
package com.alvelix.tutorialtranning.homeworkout.ModelClassses;

public class ObjectSerializer {

}
