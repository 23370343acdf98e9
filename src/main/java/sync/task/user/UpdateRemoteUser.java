package sync.task.user;

import app.core.view.ViewExtensionsKt;
import app.measure.quantity.UserProfile;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;

/**
 * The coroutine block that sends a merged user to the server, for when the local user was newer
 * than the remote one. It completes with the server's answer to the update; a failed update fails
 * the block.
 */
public final class UpdateRemoteUser implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final UserSyncTask syncTask;
    public final UserProfile remoteUser;

    /** The continuation argument is the compiled suspend lambda's completion: unused here. */
    public UpdateRemoteUser(UserSyncTask syncTask, UserProfile remoteUser, Continuation<?> completion) {
        this.syncTask = syncTask;
        this.remoteUser = remoteUser;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        UserRemoteSource userRequester = syncTask.userRequester;
        if (userRequester == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRequester");
            throw null;
        }
        return ViewExtensionsKt.awaitSingleResult(userRequester.updateUser(remoteUser), continuation);
    }
}
