/*
 * The rule sets that CharacterInputFilter chooses between when testing each typed character.
 */
package app.input.filter;

public enum InputFilterType {
    NO_EMOJI,
    EMAIL,
    BUSINESS,
    BANK_ACCOUNT,
    BUSINESS_CLIENT_NAME,
    ASCII
}
