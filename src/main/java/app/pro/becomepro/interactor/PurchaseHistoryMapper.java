package app.pro.becomepro.interactor;

import rx.functions.Func1;

import java.util.List;

public final class PurchaseHistoryMapper<T, R> implements Func1 {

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
