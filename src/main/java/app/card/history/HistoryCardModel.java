package app.card.history;

import app.card.history.query.KcalBucket;
import app.core.util.SingleRunner;

public class HistoryCardModel extends SingleRunner{

    /**
     * Shared static subject, so all card models see the same kcal history.
     */
    public static final d3.z.a<KcalBucket> historySubject = d3.z.a.q();
}
