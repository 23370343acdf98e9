/*
 * Pairs enter and exit animation resource ids for a page change; the second constant uses the
 * mirrored resources of the first, pushing out to the right instead of in from it.
 */
package app.intent;

import res.AnimRes;

public enum PageTransition {
  PUSH_IN_FROM_RIGHT(AnimRes.push_in_from_right,
      AnimRes.push_out_to_background_right), PUSH_OUT_FROM_RIGHT(
      AnimRes.push_in_from_background_right, AnimRes.push_out_to_right);

  public final int mEnterAnim;
  public final int mExitAnim;

  PageTransition(int enterAnim, int exitAnim) {
    mEnterAnim = enterAnim;
    mExitAnim = exitAnim;
  }

  public int getEnterAnim() {
    return mEnterAnim;
  }

  public int getExitAnim() {
    return mExitAnim;
  }
}
