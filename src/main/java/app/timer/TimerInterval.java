package app.timer;

/**
 * An interval to use for the Countdown timer.
 */

public enum TimerInterval {
  /**
   * Values are milliseconds, used both as tick period and as the amount added or subtracted per
   * tick.
   */
  SECONDS(1000),
  TENTH_OF_A_SECOND(100),;

  public int mValue;

  TimerInterval(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
