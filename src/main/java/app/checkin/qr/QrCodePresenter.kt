/*
 * Produces the check-in QR string: showQrCode builds a JSON payload of a server-corrected
 * timestamp and member ids from app preferences, encrypts it with a key chosen by club id,
 * prefixes the result and hands it to the view. The view field must be assigned before showQrCode,
 * since both payload building and the no-encryption path call into it. The injected fields are
 * filled by the dependency injector, and only encryptor is nullable; that null case decides
 * whether any QR string is produced.
 */
package app.checkin.qr

import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.common.domain.branding.ColorLabel
import app.core.common.data.api.SafeJsonObject
import app.core.presenter.BasePresenter
import app.database.club.ClubQuery
import app.security.crypto.AesCipherHelper as EncryptionHelper
import app.units.Timestamp
import app.userprofile.UserProfileManager
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class QrCodePresenter : BasePresenter() {

    companion object {
        private const val QR_PREFIX = "vg_checkin_qr="
        private const val VG_MEMBER_ID_PARAMETER = "vg_member_id"
        private const val CLUB_MEMBER_ID_PARAMETER = "club_member_id"
        private const val TIMESTAMP_PARAMETER = "timestamp"
    }

    @Inject
    lateinit var clubDetails: ClubQuery

    @Inject
    lateinit var colorLabel: ColorLabel

    @Inject
    lateinit var userDetails: UserProfileManager

    @Inject
    @JvmField
    var encryptor: EncryptionHelper? = null

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    lateinit var view: QrCodeView

    val subscriptions = CompositeSubscription()

    fun showQrCode() {
        val qrPayload = buildQrPayload()
        val qrString = encryptPayload(qrPayload)
        view.displayQrCode(qrString)
    }

    /**
     * Returns the prefixed cipher text, or an empty string after telling the view when no
     * encryptor was injected; showQrCode still passes that empty string to displayQrCode.
     */
    fun encryptPayload(qrPayload: String): String {
        var cipherText = ""
        if (encryptor != null) {
            val prefs = BaseApplication.appPrefs
            // A missing key reads as 0L, so it takes the same fallback as any stored value of 0 or
            // less.
            var clubId = prefs.prefs.getLong("profile.primary_super_club", 0L)
            // Fall back to the primary club when no superclub is set
            if (clubId <= 0L) {
                clubId = prefs.getPrimaryClubId()
            }
            cipherText = QR_PREFIX + encryptor!!.transform(qrPayload, encryptor!!.getEncryptionKey(clubId))
        } else {
            view.showNoEncryptionError()
        }
        return cipherText
    }

    /**
     * Build the payload for the QR code, containing the timestamp and the member ids.
     * @return JSON string with the timestamp and the member ids.
     */
    fun buildQrPayload(): String {
        val json = SafeJsonObject()
        val vgMemberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L)
        var clubMemberId: String?
        if (view.isClubMember) {
            clubMemberId = BaseApplication.appPrefs.prefs.getString("member.club_member_id", null)
        } else {
            clubMemberId = BaseApplication.appPrefs.prefs.getString("member.external_member_id", null)
        }

        // Correct the device time with its offset to the server time
        val serverTimeOffset = BaseApplication.appPrefs.prefs.getLong("device_server_time_offset_seconds", 0L)
        // Subtracting treats the offset as device time minus server time: now 1,000,100 s with an
        // offset of 100 gives 1,000,000.
        json.put(TIMESTAMP_PARAMETER, Timestamp.now().seconds - serverTimeOffset)
        json.put(VG_MEMBER_ID_PARAMETER, vgMemberId)
        json.putOpt(CLUB_MEMBER_ID_PARAMETER, clubMemberId)

        return json.toString()
    }

    interface QrCodeView {
        val isClubMember: Boolean

        fun displayQrCode(contents: String)

        fun showNoEncryptionError()

        fun showMessage(s: String)

        fun showStatusCode(responseCode: Int)

        fun showRetry()

        fun hideProgress()
    }
}
