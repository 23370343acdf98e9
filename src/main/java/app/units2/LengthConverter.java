package app.units2;

/**
 * Utility class to convert length values between centimeters and inches and the other way around
 */

public class LengthConverter {

    /**
     * Converts Cm(centimeters) to inches
     */
    /** A height given in feet and inches, in inches. */
    public int getImperialInchHeight(int feet, int inches) {
        return feet * 12 + inches;
    }

    public float cmToInches(float cm) {
        return (float) ((Math.abs(cm) * 1.0F) / 2.54F);
    }

    /**
     * Converts inches to Cm(centimeters)
     */
    public float inchesToCm(float inch) {
        return (float) (Math.abs(inch) * 2.54F);
    }

}
