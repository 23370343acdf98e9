/*
 * Holds one mutable string value, which is set in the constructor.
 */
package app.core.util;

public class NamedValue {
    public String value;

    public NamedValue(String string) {
        value = string;
    }
}
