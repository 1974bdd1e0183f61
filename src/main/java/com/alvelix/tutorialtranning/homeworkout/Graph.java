/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvelix.tutorialtranning.homeworkout;

public class Graph {
}
