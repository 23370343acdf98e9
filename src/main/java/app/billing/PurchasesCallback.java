package app.billing;

import app.account.data.CursorUtils;

import d3.p;

import java.util.List;

import p0.b.a.a.l;
import p0.b.a.a.m;

public final class PurchasesCallback implements m {
    public final p subscriber;

    @Override
    public final void a(int resultCode, List<l> skuDetailsList) {
        // Any non-zero code, including -1 for a disconnected client, emits null instead of an
        // error.
        if (resultCode == 0) {
            subscriber.b(skuDetailsList);
        } else {
            CursorUtils.logError("Billing Setup Failed : " + resultCode);
            subscriber.b(null);
        }
    }

    public PurchasesCallback(p subscriber) {
        this.subscriber = subscriber;
    }

}
