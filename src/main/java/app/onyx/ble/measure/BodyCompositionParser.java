/*
 * Decodes a scale notification into a BodyComposition, reading fixed offsets 2 to 15, so data
 * needs at least 16 bytes. Weight and muscle mass arrive in kilograms and are converted to pounds
 * when unit is IMPERIAL. Fat, water and bone mass are tenths. Derived masses use the weight in its
 * final unit.
 */
package app.onyx.ble.measure;

import app.core.util.Gender;
import app.units.Height;
import app.units.LengthUnit;
import app.units.Weight;
import app.units2.WeightUnitConverter;
import app.units3.WeightUnit;

public class BodyCompositionParser {

    // Big-endian 16-bit value from two bytes
    public static int combineBytes(byte b1, byte b2) {
        // b1 keeps its sign, so a high byte of 0x80 or above gives a negative value. Example:
        // 0x02, 0xBC gives 512 + 188 = 700.
        return b1 << 8 | b2 & 0xFF;
    }

    public WeightUnit unit;

    public WeightUnitConverter converter;

    public BodyComposition parse(byte[] data) {
        // Example: bytes 0x02, 0xBC give 70.0 kg.
        float weightKgs = combineBytes(data[4], data[5]) / 10.0f;
        Weight weight = new Weight(weightKgs, app.units.WeightUnit.KG);
        if (unit == WeightUnit.IMPERIAL) {
            weight = converter.toLbs(weight);
        }

        float fatPercent = combineBytes(data[6], data[7]) / 10.0f;
        Weight fatMass = new Weight(weight.getValue() * (fatPercent / 100.0f), weight.getUnit());
        // Fat-free mass is 0 when the fat percent is 0.
        Weight ffm = new Weight(fatPercent > 0.0f ? weight.getValue() * (1.0f - fatPercent / 100.0f) : 0.0f, weight.getUnit());

        Weight muscleMass = new Weight((float)(data[8] & 0xFF) * 0.1f, app.units.WeightUnit.KG);
        if (unit == WeightUnit.IMPERIAL) {
            muscleMass = converter.toLbs(muscleMass);
        }
        // Both masses share one unit here, so the ratio holds in either unit. A zero weight yields
        // a non-finite float.
        float muscle = (muscleMass.getValue() / weight.getValue())  * 100.0f;

        float water = combineBytes(data[9], data[10]) / 10.0f;
        // Bit 0x80 of byte 2 selects male. Height comes from all eight bits of byte 3.
        Gender gender = (data[2] & 0x80) == 128 ? Gender.MALE : Gender.FEMALE;
        int heightCentimeters = data[3] & 0xFF;
        float heightMeters = new Height(heightCentimeters, LengthUnit.CM).value;
        // The raw water value is scaled by height band. Female: below 165 by 0.72, 165 to 175 by
        // 0.65, above 175 by 0.6. Male uses 178 and 185 as the bounds.
        if (gender == Gender.FEMALE) {
            if (heightMeters < 165.0f) {
                water *= 0.72f;
            } else if (heightMeters < 165.0f || heightMeters > 175.0f) {
                if (heightMeters > 175.0f) {
                    water *= 0.6f;
                }
            } else {
                water *= 0.65f;
            }
        } else if (gender == Gender.MALE) {
            if (heightMeters < 178.0f) {
                water *= 0.72f;
            } else if (heightMeters < 178.0f || heightMeters > 185.0f) {
                if (heightMeters > 185.0f) {
                    water *= 0.6f;
                }
            } else {
                water *= 0.65f;
            }
        }
        Weight wc = new Weight(weight.getValue() * (water / 100.0f), weight.getUnit());
        int visceralFat = data[11] & 0xFF;
        float boneMass = combineBytes(data[12], data[13]) / 10.0f;
        // Metabolic rate is a whole number, not tenths.
        int metabolicRate = combineBytes(data[14], data[15]);

        return new BodyComposition(weight, fatPercent, fatMass, ffm, muscle, muscleMass, water, wc, visceralFat, boneMass, metabolicRate);
    }

}
