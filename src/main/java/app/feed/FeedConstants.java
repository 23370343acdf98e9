package app.feed;

import app.core.util.SingleRunner;

/**
 * Holds the two shared subjects for the first page key and the next page key.
 */
public class FeedConstants extends SingleRunner {
    public static final d3.z.a<Integer> firstPageKey = d3.z.a.q();
    public static final d3.z.a<Integer> nextPageKey = d3.z.a.q();
}
