/*
 * Two fixed gender values that carry no extra state.
 */
package app.profile.model2;

public enum Gender
{
    MALE,
    FEMALE;

    private Gender() {
    }
}
