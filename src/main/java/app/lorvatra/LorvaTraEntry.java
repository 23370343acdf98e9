/*
 * Holds one record mapped by LorvaTraMapper from a database row or a JSON model. It combines a
 * Diet, a Weight and four Timestamp values with integer fields. Most fields are final, but diet,
 * quantity, favorite and the protein, carbs, fiber and energy values can change after
 * construction.
 */
package app.lorvatra;

import app.units.Timestamp;
import app.units.Weight;

public class LorvaTraEntry {

    /**
     * Null for entries built from JSON; set from the row's local id when read from the database.
     */
    public final Long id;
    public final int position;
    public int protein;
    public int carbs;
    public int fiber;
    public int energy;
    public final int group;
    public final int weight;
    public final Long planId;
    public Diet diet;

    public Weight quantity;

    public final int amount;
    public final int sortOrder;
    public final int calories;
    public final int fat;

    public final Timestamp mealType;
    public final Timestamp servingType;
    public boolean favorite;
    public final Timestamp unitA;
    public final Timestamp unitB;

    public LorvaTraEntry(Long id, Long planId, Integer position, Diet diet, Weight quantity, int protein, int carbs, int fiber, int energy, int group, Timestamp mealType
            , Timestamp servingType, int amount, int sortOrder, int calories, int fat, int weight, boolean favorite, Timestamp unitA, Timestamp unitB) {
        this.id = id;
        this.planId = planId;
        // The Integer position is unboxed here, so passing null throws NullPointerException.
        this.position = position;
        this.diet = diet;
        this.quantity = quantity;
        this.protein = protein;
        this.carbs = carbs;
        this.fiber = fiber;
        this.energy = energy;
        this.group = group;
        this.mealType = mealType;
        this.servingType = servingType;
        this.amount = amount;
        this.sortOrder = sortOrder;
        this.calories = calories;
        this.fat = fat;
        this.weight = weight;
        this.favorite = favorite;
        this.unitA = unitA;
        this.unitB = unitB;
    }
}
