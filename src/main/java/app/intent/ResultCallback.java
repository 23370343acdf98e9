/*
 * Callback that receives a result code, boxed as an Integer.
 */
package app.intent;

public interface ResultCallback {
  void onResult(Integer resultCode);
}
