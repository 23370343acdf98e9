/*
 * Composes a post and sends it through ComposePostPresenter, with the text field and an optional
 * picked image as input. onCreate reads the compose type, the recipient id and the recipient name
 * from the intent and hands them to the presenter before any click can fire. Send either posts at
 * once or first uploads the bitmap kept in attachedImage; the progress and button state stay
 * locked until the presenter calls back. An image comes from the system content picker:
 * onActivityResult decodes it and shows the preview, and clearImage drops both.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.solranix.upload.ComposePostPresenter
import app.solranix.upload.UploadErrorAction
import app.api.response.ResponseData
import rx.functions.Action1
import app.solranix.upload.UploadSuccessAction
import kotlinx.coroutines.CoroutineScope
import velrato.android.virtuagym.pro.pft.R

/**
 * Writes a post: on the user's own stream, on another user's, or in a group (the type and the
 * recipient come with the intent). An attached image is uploaded first (its answer handled by
 * UploadSuccessAction / UploadErrorAction). The presenter sends it and opens where it was posted.
 */
class ComposePostActivity : SystemUiActivity(), ComposePostPresenter.ComposePostView {

    /**
     * The type travels as a Serializable intent extra, both in the incoming intent and in the
     * result set by navigateToTarget.
     */
    enum class ComposeType { OWN_USER, ANOTHER_USER, GROUP }

    lateinit var presenter: ComposePostPresenter

    private var attachedImage: Bitmap? = null

    /**
     * The suppression covers the two Action1 casts in the send handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose_post)
        (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayCancel(toolbar)

        // The presenter must already be set by this point; reading an unset lateinit property
        // throws.
        presenter.view = this
        presenter.postType = getComposeType()
        // getClubId reads presenter.userDetails for OWN_USER, so the presenter has to be assigned
        // first. For example, ANOTHER_USER with EXTRA_ID 42 gives 42, and with no EXTRA_ID it
        // gives 0.
        presenter.clubId = getClubId()
        showRecipient(intent.getStringExtra(EXTRA_NAME))

        findViewById<Button>(R.id.send_button).setOnClickListener {
            val text = findViewById<EditText>(R.id.message_text).text.toString()
            presenter.messageText = text
            // Both fields get the same text as it stood at the moment of the tap.
            presenter.originalText = text
            dismissKeyboard()
            // This disables send, so a second tap can't start another post until hideProgress or
            // showUploadError runs.
            showProgress()
            // An attached image is uploaded first; the upload's answer posts the message (UploadSuccessAction).
            val image = attachedImage
            // A local copy lets the nullable var smart-cast for the upload call.
            if (image == null) {
                presenter.postMessage()
            } else {
                ViewUtils.applySchedulers(presenter.settingsRepository.uploadImage(image))
                    .subscribe(UploadSuccessAction<Any>(presenter) as Action1<ResponseData>, UploadErrorAction<Any>(presenter) as Action1<Throwable>)
            }
        }
        findViewById<View>(R.id.add_image_button).setOnClickListener { showImagePicker() }
        findViewById<View>(R.id.remove_image_button).setOnClickListener { clearImage() }
    }

    override fun getComposeType(): ComposeType =
        intent.getSerializableExtra(EXTRA_TYPE) as? ComposeType ?: ComposeType.OWN_USER

    override fun getCoroutineScope(): CoroutineScope = lifecycleScope

    /**
     * This is the same number as getClubId, in string form.
     */
    override fun getRecipientId(): String = getClubId().toString()

    /**
     * This reads the field live, so edits made after the tap show here.
     */
    override fun getSubject(): String = findViewById<EditText>(R.id.message_text).text.toString()

    /** The recipient: the user or group the screen was opened for; a post of one's own goes to the signed-in user. */
    override fun getClubId(): Int =
        if (getComposeType() == ComposeType.OWN_USER) presenter.userDetails.userId else intent.getIntExtra(EXTRA_ID, 0)

    override fun hideKeyboard() = dismissKeyboard()

    override fun dismissKeyboard() = ViewUtils.hideKeyboard(findViewById(R.id.message_text))

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    override fun showProgress() {
        showLoading()
        findViewById<Button>(R.id.send_button).isEnabled = false
    }

    override fun hideProgress() {
        hideLoading()
        findViewById<Button>(R.id.send_button).isEnabled = true
    }

    override fun showMessageSent() {
        Toast.makeText(this, R.string.compose_post_sent, Toast.LENGTH_SHORT).show()
    }

    override fun setMessageText(messageText: String) {
        findViewById<EditText>(R.id.message_text).setText(messageText)
    }

    override fun showRecipient(recipient: String?) {
        val recipientView = findViewById<TextView>(R.id.recipient)
        recipientView.text = recipient ?: ""
        // A null or empty name hides the line instead of showing a blank one.
        recipientView.visibility = if (recipient.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * This only reveals the holder; the bitmap itself is set in onActivityResult.
     */
    override fun showPostPreview(imageUrl: String) {
        findViewById<View>(R.id.image_preview_holder).visibility = View.VISIBLE
    }

    override fun hidePostPreview() {
        findViewById<View>(R.id.image_preview_holder).visibility = View.GONE
    }

    override fun getAttachedImage(): Bitmap? = attachedImage

    override fun navigateToTarget(targetType: ComposeType, clubId: Int) {
        // The caller receives the target type and id under the same extra keys this screen reads.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TYPE, targetType).putExtra(EXTRA_ID, clubId))
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showUploadError() {
        // This re-enables send, so the user can retry after a failed upload.
        hideProgress()
        Toast.makeText(this, R.string.compose_post_upload_error, Toast.LENGTH_LONG).show()
    }

    override fun clearImage() {
        // Once this is cleared, the next send posts the text without uploading.
        attachedImage = null
        findViewById<ImageView>(R.id.image_preview).setImageDrawable(null)
        hidePostPreview()
    }

    override fun showImagePicker() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
    }

    /**
     * This is true for ANOTHER_USER and GROUP.
     */
    override fun isSelectedUserConnected(): Boolean = getComposeType() != ComposeType.OWN_USER

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick or a result without a uri leaves any earlier image in place.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            @Suppress("DEPRECATION")
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            attachedImage = bitmap
            findViewById<ImageView>(R.id.image_preview).setImageDrawable(BitmapDrawable(resources, bitmap))
            findViewById<View>(R.id.image_preview_holder).visibility = View.VISIBLE
        }
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_NAME = "extra_name"
        /**
         * This code tells the picker's result apart in onActivityResult.
         */
        private const val REQUEST_PICK_IMAGE = 31

        /** The companion, under the name the Java callers read it by. */
        @JvmField
        val companion: Companion = this

        /** The composer for a post on another user's stream. */
        fun createIntent(context: Context, userId: Int, userName: String): Intent =
            Intent(context, ComposePostActivity::class.java)
                .putExtra(EXTRA_TYPE, ComposeType.ANOTHER_USER)
                .putExtra(EXTRA_ID, userId)
                .putExtra(EXTRA_NAME, userName)
    }
}
