/*
 * Requests runtime permissions for an activity and passes the outcome to a caller's Action1.
 * Permissions already held are answered at once, with no dialog. Otherwise only the missing ones
 * are requested, and the answer arrives later through ProgressModel.eventSubject. A
 * PermissionResultAction observes that subject, and its subscription stays in the shared
 * subscriptions set until that action clears it.
 */
package app.progress.model;

import android.app.Activity;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Action1;

import app.core.util.SingleRunner;

import java.util.ArrayList;
import java.util.Arrays;

import o1.v.c.Intrinsics;

public class PermissionRequester {
    public Activity activity;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void requestPermission(String str, Action1<PermissionResult> action1) {
        requestPermissions(new String[]{str}, action1);
    }

    public void requestPermissions(String[] strArr, Action1<PermissionResult> action1) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            if (ContextCompat.checkSelfPermission(this.activity, str) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(str);
            }
        }
        // When every permission is already held, the callback runs synchronously with one 0
        // (granted) per requested name; for example, two names give {0, 0}.
        if (arrayList.isEmpty()) {
            int[] iArr = new int[strArr.length];
            Arrays.fill(iArr, 0);
            action1.call(new PermissionResult(strArr, iArr));
            return;
        }
        // Only the names not yet granted go to the system dialog; the result reaches the callback
        // asynchronously through the subscription below.
        ActivityCompat.requestPermissions(this.activity, (String[]) arrayList.toArray(new String[0]), 900);
        PermissionResultAction permissionResultAction = new PermissionResultAction(this, action1);
        SingleRunner runner = ProgressModel.Companion.create();
        Intrinsics.e(permissionResultAction, "action");
        Subscription disposableSubscribe = runner.subscribeIo(ProgressModel.eventSubject, permissionResultAction);
        Intrinsics.d(disposableSubscribe, "subscribe(sOnRequestPerm\u2026ResultObservable, action)");
        this.subscriptions.add(disposableSubscribe);
    }
}
