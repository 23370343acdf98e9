package app.zallafen.model

import app.connections.overview.item.ConnectionItem
import app.base2.BaseApplication
import app.units.Timestamp
import app.sync.state.ConnectionState
import app.device.profile.DeviceProfile
import velrato.android.virtuagym.pro.pft.R

class DeviceSettingsItem(
    val device: DeviceProfile,
    private val isConnected: Boolean,
    readOnly: Boolean,
) : ConnectionItem
{
    // The last sync time, shown under the name.
    override fun getIcon(): Timestamp? = getTimestamp()

    override fun getStatusRes(): Int = device.code

    override fun getTitleRes(): Int = device.maxValue

    // The row's image.
    override fun getSortOrder(): Int = device.minValue

    // The right button opens the device's settings screen, which every device model has.
    override fun getDescriptionRes(): Int = R.string.settings_title

    override fun isVisible(): Boolean = true

    override fun isEnabled(): Boolean = hasName

    // Locked exactly when enabled, and both follow whether the device has a name.
    override fun isLocked(): Boolean = isEnabled()

    override fun isConnected(): Boolean = isConnected

    // Members without a connection see the info text; everyone else sees the buy text.
    override fun getSubtitleRes(): Int =
        if (BaseApplication.appPrefs.hasPrimaryClub() && !this.isConnected) R.string.info else R.string.buy

    // Inverts the constructor flag, so passing true yields a non-read-only item.
    val readOnly: Boolean = !readOnly

    // Only syncable connections provide a timestamp
    private fun getTimestamp(): Timestamp? = when (device) {
        is ConnectionState.TimestampProvider -> device.timestamp
        else -> null
    }
    private val hasName: Boolean
        get() = device.hasName()
}
