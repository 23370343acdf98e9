package app.pro.becomepro.interactor;

import d3.t.g_2;

import java.util.List;

public final class PurchaseHistoryMapper<T, R> implements g_2 {

    public static final PurchaseHistoryMapper instance = new PurchaseHistoryMapper<>();

    @Override
    public Object call(Object value) {
        List list = (List) value;
        ProIabInteractor.ProMembershipPrices prices;
        if (list != null) {
            prices = new ProIabInteractor.ProMembershipPrices(list);
        } else {
            prices = null;
        }

        return prices;
    }
}
