package app.feed.load;

import app.feed.video.SocialPostPreview;

import rx.functions.Func1;

/**
 * Formats a post preview with true as its flag; a missing preview stays null. The loader passed
 * in is never used.
 */
public class ValueMapper implements Func1 {
    public ValueMapper(FeedLoader feedLoader) {
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        return obj == null ? null : ((SocialPostPreview) obj).toRentaTor(true);
    }
}
