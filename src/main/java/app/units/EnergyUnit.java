/*
 * Units an Energy value can be given in.
 */
package app.units;

public enum EnergyUnit {
    KCAL,
    KJ
}
