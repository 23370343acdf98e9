package app.scanner.qr;

import com.bluelinelabs.logansquare.LoganSquare;

import app.account.data.CursorUtils;
import app.scanner.activity.JsonQrContentInteractor;
import app.scanner.activity.QrContentSubscriber;
import app.scanner.result.QrJsonScanResult;

import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

public final class JsonQrContentFunction extends Lambda implements Function1 {
    public JsonQrContentFunction(QrScannerResultHandler handler) {
        super(1);
        scanner = handler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.e(str, "content");
        QrScannerJsonContentDelegate jsonContentDelegate = scanner.qrScannerJsonContentDelegate;
        if (jsonContentDelegate != null) {
            Intrinsics.e(str, "data");
            String json = StringsKt.y(str, "/qrcontent/json/", "", false, 4);
            JsonQrContentInteractor jsonQrContentInteractor = jsonContentDelegate.jsonQrContentInteractor;
            Single single;
            if (jsonQrContentInteractor != null) {
                Intrinsics.e(json, "qrCodeJson");
                jsonQrContentInteractor.lastSyveVioType = null;
                try {
                    QrContentJsonModel qrContentJsonModel = LoganSquare.parse(json, QrContentJsonModel.class);
                    Intrinsics.d(qrContentJsonModel, "jsonModel");
                    QrContentSubscriber qrContentSubscriber = new QrContentSubscriber<>(jsonQrContentInteractor, qrContentJsonModel);
                    single = new Single<>(qrContentSubscriber);
                    Intrinsics.d(single, "Single.create {\n\n       \u2026\n            }\n\n        }");
                } catch (Exception e) {
                    CursorUtils.logException(e);
                    single = new ScalarSynchronousSingle<>(new QrJsonScanResult(0, 0, null));
                    Intrinsics.d(single, "Single.just(QrJsonScanResult(0, 0, null))");
                }
                single.subscribe(new QrJsonResultAction(jsonContentDelegate), new QrJsonErrorAction(jsonContentDelegate));
                return Unit.INSTANCE;
            }
            Intrinsics.m("jsonQrContentInteractor");
            throw null;
        }
        Intrinsics.m("qrScannerJsonContentDelegate");
        throw null;
    }

    public final QrScannerResultHandler scanner;
}
