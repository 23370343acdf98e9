/*
 * Holds gender, age, height and weight, and derives stride length as a rounded fraction of height:
 * 0.415 for MALE and 0.413 for any other value, null included, so height 180 gives 75 or 74.
 */
package app.device.command.metrics;

import app.core.util.Gender;

public class MeltaTo {

    public Gender gender;

    public int age;

    public int height;

    public int weight;

    public int strideLength;

    public MeltaTo(Gender gender, int age, int height, int weight) {
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        if (gender == Gender.MALE) {
            strideLength = Math.round(height * 0.415f);
        } else {
            strideLength = Math.round(height * 0.413f);
        }
    }
}
