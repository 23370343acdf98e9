/*
 * Callback that receives a changed integer strength value.
 */
package app.activity.strength.listener;

public interface StrengthValueListener {
    void onValueChanged(int i);
}
