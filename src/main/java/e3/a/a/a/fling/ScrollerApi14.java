/*
 * Adds computeScrollOffset, which advances the inherited OverScroller's animation and reports
 * whether it is still running.
 */
package e3.a.a.a.fling;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class ScrollerApi14 extends FlingScroller {

    public ScrollerApi14(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
