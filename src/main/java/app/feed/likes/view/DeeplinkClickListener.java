/*
 * Connects a tapped link span to deep-link navigation: it sets the holder's pending flag, parses
 * the stored URL into a Uri and passes it to the holder's DeepLinkHandler. The flag is set before
 * the handler check, so it stays true even when a missing handler makes the click throw.
 */
package app.feed.likes.view;

import android.net.Uri;
import app.deeplink.DeepLinkHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DeeplinkClickListener implements LinkClickableSpan.LinkClickListener {
    public DeeplinkClickListener(StreamItemViewHolder viewHolder, String deeplinkUrl) {
        super();
        this.viewHolder = viewHolder;
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public final void onLinkClicked() {
        this.viewHolder.pending = true;
        DeepLinkHandler deeplinkHandler = this.viewHolder.linkUtils;
        if (deeplinkHandler != null) {
            deeplinkHandler.handleDeepLink(Uri.parse(this.deeplinkUrl));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("deeplinkHandler");
            throw null;
        }
    }

    public final String deeplinkUrl;
    public final StreamItemViewHolder viewHolder;
}
