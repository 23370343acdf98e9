/*
 * Exposes a shared static subject through which history kcal buckets are published to subscribers.
 */
package app.card.history;

import app.card.history.query.KcalBucket;
import app.core.util.SingleRunner;

public class HistoryCardModel extends SingleRunner{

    public static final rx.subjects.PublishSubject<KcalBucket> historySubject = rx.subjects.PublishSubject.create();
}
