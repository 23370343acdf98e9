package app.onyx.ble.measure;

import app.units.Weight;

/**
 * Body composition values decoded from a scale measurement.
 */
public class BodyComposition {

    /**
     * In kilograms or pounds depending on the parser unit; the mass fields below use the same
     * unit.
     */
    public final Weight weight;
    // In percent
    public final float fatPercent;
    public final Weight fatMass;
    public final Weight fatFreeMass;
    // In percent
    public final float musclePercent;
    public final Weight muscleMass;
    // In percent
    public final float waterPercent;
    public final Weight waterMass;
    // Level
    public final int visceralFat;
    /**
     * Raw value divided by 10, not converted to the weight unit.
     */
    public final float boneMass;
    public final int metabolicRate;

    public BodyComposition(
            Weight weight, float fatPercent, Weight fatMass, Weight fatFreeMass,
            float musclePercent, Weight muscleMass, float waterPercent, Weight waterMass,
            int visceralFat, float boneMass, int metabolicRate) {
        this.weight = weight;
        this.fatPercent = fatPercent;
        this.fatMass = fatMass;
        this.fatFreeMass = fatFreeMass;
        this.musclePercent = musclePercent;
        this.muscleMass = muscleMass;
        this.waterPercent = waterPercent;
        this.waterMass = waterMass;
        this.visceralFat = visceralFat;
        this.boneMass = boneMass;
        this.metabolicRate = metabolicRate;
    }

    /** Bone mass (kilograms) as a percentage of the body weight, which may be given in pounds. */
    public float getBoneMassPercent() {
        float weightKgs = weight.getUnit() == app.units.WeightUnit.LBS ? weight.getValue() * 0.45359237f : weight.getValue();
        return weightKgs > 0.0f ? boneMass / weightKgs * 100.0f : 0.0f;
    }
}
