package app.common.data.unit;

import app.common.di.ResourceResolver;

/**
 * Formats amounts with the weight and unit formatters, as DaggerHabitComponent wires it.
 */
public class AmountFormatter {

    public ResourceResolver resourceResolver;

    public WeightFormatter weightFormatter;

    public UnitFormatter unitFormatter;
}
