package velrato.android.common.domain.api.user.requester;

import app.measure.quantity.UserProfile;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reduces a parsed list of profiles to one profile.
 */
public final class FirstElementMapper<T, R> implements Func1<List<UserProfile>, UserProfile> {

    public static final FirstElementMapper firstElement = new FirstElementMapper();

    @Override
    public UserProfile call(List<UserProfile> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Takes the first element; how an empty list is handled depends on CollectionsKt.firstOrNull.
        return (UserProfile) CollectionsKt.firstOrNull(it);
    }
}
