/*
 * Sends a text post to a user or a group and reports the result through the injected
 * ComposePostView. postMessage launches on the view's coroutine scope and chooses the compose type
 * from the view's club id and postType. It then calls the user or group put endpoint through a raw
 * continuation and checks the Response. On success it navigates to the target and finishes. An
 * unsuccessful response shows the server message, and a thrown error shows a fixed string. Two
 * club ids are involved: view.getClubId() only steers the type choice, while the clubId field goes
 * into requests and navigation.
 */
package app.solranix.upload

import android.graphics.Bitmap
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity.ComposeType.ANOTHER_USER
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity.ComposeType.GROUP
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity.ComposeType.OWN_USER
import velrato.android.virtuagym.pro.pft.R
import app.account.data.CursorUtils
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeActivity
import app.common.di.ResourceResolver
import app.solranix.upload.state.UploadState
import app.deeplink.Navigator as ActivityNavigator
import app.userprofile.UserProfileManager
import image.upload.ImageUploadApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Every collaborator is a lateinit injected field, so injection must happen before any method runs
 * or access throws.
 */
class ComposePostPresenter: LifecycleScopeActivity() {

    @Inject lateinit var messageInteractor: UploadState
    @Inject lateinit var view: ComposePostView
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var userDetails: UserProfileManager
    @Inject lateinit var navigator: ActivityNavigator
    @Inject lateinit var settingsRepository: ImageUploadApi

    /**
     * Sent to the message API and used as the profile or group id when navigating; it is separate
     * from view.getClubId().
     */
    var clubId = 0
    var postType = OWN_USER
    var messageText = ""
    /**
     * The text placed in the request body; messageText only fills the view.
     */
    @JvmField var originalText: String? = null

    interface ComposePostView {
        fun getComposeType(): ComposePostActivity.ComposeType

        fun getCoroutineScope(): CoroutineScope

        fun getRecipientId(): String

        fun getSubject(): String

        fun getClubId(): Int

        fun hideKeyboard()

        fun showLoading()

        fun hideLoading()

        fun showProgress()

        fun showMessageSent()

        fun setMessageText(messageText: String)

        fun showRecipient(recipient: String?)

        fun showPostPreview(imageUrl: String)

        fun hidePostPreview()

        fun getAttachedImage(): Bitmap?

        fun navigateToTarget(targetType: ComposePostActivity.ComposeType, clubId: Int)

        fun showError(message: String)

        fun clearImage()

        fun hideProgress()

        fun showImagePicker()

        fun finish()

        fun isSelectedUserConnected(): Boolean

        fun dismissKeyboard()

        fun showUploadError()
    }

    fun showPost() {
        view.setMessageText(messageText)
        view.showLoading()
    }

    /**
     * Logs the message, shows it and hides progress, but leaves the screen open.
     */
    private fun showPostError(errorMessage: String) {
        CursorUtils.logError("Sending post error: $errorMessage")
        view.showError(errorMessage)
        view.hideProgress()
    }

    fun showMessage() {
        // For ANOTHER_USER and GROUP, shows a preview and the sent state; OWN_USER does nothing.
        // Enum constants are singletons, so !== matches !=.
        if (postType !== OWN_USER) {
            view.showPostPreview(messageText)
            view.showMessageSent()
        }
    }

    fun postMessage() {
        view.getCoroutineScope().launch {
            try {
                // Shadows the clubId field inside this block only; the requests below name the
                // field explicitly.
                val clubId = view.getClubId()
                val composeType = when {
                    ((clubId == 0) && !isPostingToOthers()) || ((clubId == 1) && isPostingToOthers()) -> {
                        OWN_USER
                    }
                    else -> postType
                }

                val response = when (composeType) {

                    OWN_USER, ANOTHER_USER -> {
                        val requestBody = MessagePutRequestBody(view.getRecipientId(), originalText)
                        // The continuation is handed to the API method, whose return value becomes
                        // the lambda's result. That value is either the Response itself or the
                        // suspension marker, with the Response delivered later through the
                        // continuation.
                        suspendCoroutineUninterceptedOrReturn<Response<Any>> {
                            messageInteractor.data.getMessageApi()
                                .putUserMessage(requestBody, this@ComposePostPresenter.clubId, it)
                        }
                    } GROUP -> {
                        val requestBody = MessagePutRequestBody(view.getRecipientId(), originalText)
                        suspendCoroutineUninterceptedOrReturn<Response<Any>> {
                            // The group endpoint also receives the profile manager's clubId
                            // besides the field clubId.
                            messageInteractor.data.getMessageApi().putGroupMessage(
                                requestBody,
                                this@ComposePostPresenter.clubId,
                                userDetails.clubId, it
                            )
                        }
                    }
                }
                if (response.isSuccessful) {
                    // Navigating to the post's target and then closing the view with finish();
                    handlePostSuccess()
                } else {
                    // Show error
                    val errorMessage: String = response.message()
                    showPostError(errorMessage)
                }
            } catch (throwable: Throwable) {
                // Any throwable ends here, and the user sees only the fixed resource string, not
                // the exception details.
                val errorMessage = resourceRetriever.getString(R.string.social_sending_post_error)
                showPostError(errorMessage)
            }
        }
    }

    /**
     * Navigation follows postType, not the possibly overridden composeType. Progress is hidden and
     * the screen finished on both branches.
     */
    private fun handlePostSuccess() {
        if (view.isSelectedUserConnected()) {
            when (postType) {
                ANOTHER_USER, OWN_USER -> {
                    navigator.openUserProfile(clubId)
                }
                GROUP -> {
                    navigator.openGroupDetail(clubId)
                }
            }
        } else {
            view.navigateToTarget(postType, clubId)
        }
        view.hideProgress()
        view.finish()
    }

    /**
     * True for ANOTHER_USER and GROUP; it feeds the compose-type override in postMessage.
     */
    fun isPostingToOthers(): Boolean {
        return postType === ANOTHER_USER || postType === GROUP
    }
}
