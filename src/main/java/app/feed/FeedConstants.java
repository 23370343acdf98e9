/*
 * Holds two shared PublishSubjects of Integer, firstPageKey and nextPageKey, which deliver only
 * values emitted after a subscriber joins.
 */
package app.feed;

import app.core.util.SingleRunner;

public class FeedConstants extends SingleRunner {
    public static final rx.subjects.PublishSubject<Integer> firstPageKey = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Integer> nextPageKey = rx.subjects.PublishSubject.create();
}
