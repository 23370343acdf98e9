/*
 * Maps a list from an Rx stream to pro membership prices and passes null through as null. The
 * shared instance holds no state, so one object can serve every stream.
 */
package app.pro.becomepro.interactor;

import rx.functions.Func1;

import java.util.List;

public final class PurchaseHistoryMapper implements Func1<List, ProIabInteractor.ProMembershipPrices> {

    public static final PurchaseHistoryMapper instance = new PurchaseHistoryMapper();

    @Override
    public ProIabInteractor.ProMembershipPrices call(List value) {
        List list = value;
        ProIabInteractor.ProMembershipPrices prices;
        if (list != null) {
            prices = new ProIabInteractor.ProMembershipPrices(list);
        } else {
            prices = null;
        }

        return prices;
    }
}
