/*
 * A settings row that reads icon, title, subtitle and chevron options from XML attributes,
 * inflates its layout, then shows, hides or fills each child from those values. Attributes are
 * read before anything else in init, so the public fields hold their final values by the time the
 * children are configured. The icon is tinted with a color taken from the view component. After
 * construction, only the methods below change the children, because the fields are read only once,
 * in init.
 */
package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.di.support.ComponentFactory
import app.res.ViewIds
import app.core.view.ViewUtils
import app.core.view.readAttributes
import app.di.component.WelriNexHeaderComponent
import app.widget.settings.SettingsNavigationAttrsBinder
import app.common.domain.branding.ColorLabel
import velrato.android.virtuagym.pro.pft.R

class SettingsNavigationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Always assigned in init before the icon is tinted.
     */
    lateinit var primaryColor: ColorLabel

    @JvmField var navigationIcon: Drawable? = null
    @JvmField var navigationTitle: String? = null
    @JvmField var navigationSubtitle: String? = null
    @JvmField var showChevron = true

    init {
        // Runs first and receives this view, so the fields the rest of init reads are settled
        // here.
        attrs.readAttributes(
            context,
            R.styleable.SettingsNavigationView,
            SettingsNavigationAttrsBinder(this)
        )
        inflate(context, R.layout.widget_settings_navigation, this)
        // The cast throws ClassCastException if the factory returns any other component type.
        val welriNexHeaderComponent = ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent
        // A null dependency from the component is rejected like a generated injector would
        primaryColor = welriNexHeaderComponent.appComponent.getHttpClient()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

        findViewById<ImageView>(ViewIds.icon).apply {
            navigationIcon?.let { icon ->
                setImageDrawable(icon)
                // SRC_ATOP recolors only the drawable's non-transparent pixels with the primary
                // color.
                setColorFilter(primaryColor.getColor(), PorterDuff.Mode.SRC_ATOP)
                ViewUtils.show(this)
            } ?: ViewUtils.hide(this)
        }
        // A null or empty title leaves the layout's own text, and the title view is never hidden.
        navigationTitle?.takeIf { it.isNotEmpty() }?.let { title ->
            findViewById<TextView>(ViewIds.title).text = title
        }

        findViewById<TextView>(ViewIds.subtitle).apply {
            navigationSubtitle?.takeIf { it.isNotEmpty() }?.let { subtitle ->
                text = subtitle
                ViewUtils.show(this)
            } ?: ViewUtils.hide(this)
        }

        findViewById<ImageView>(ViewIds.chevron).apply {
            if (showChevron) {
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
        }
    }

    private fun setAlphaAllForViews(value: Float) {
        findViewById<ImageView>(ViewIds.icon).alpha = value
        findViewById<TextView>(ViewIds.title).alpha = value
        findViewById<TextView>(ViewIds.subtitle).alpha = value
        findViewById<ImageView>(ViewIds.chevron).alpha = value
    }

    /**
     * Only the click flag changes; children are dimmed to a quarter opacity but stay visible.
     */
    fun disable() {
        isClickable = false
        setAlphaAllForViews(0.25f)
    }

    fun enable() {
        isClickable = true
        setAlphaAllForViews(1f)
    }

    fun getNavigationIcon(): ImageView {
        return findViewById(ViewIds.icon)
    }

    fun setErrorMessage(message: String) {
        findViewById<TextView>(ViewIds.error_message).apply {
            ViewUtils.show(this)
            text = message
        }
    }

    /**
     * Unlike init, no tint is applied and visibility is unchanged, so an icon hidden at
     * construction stays hidden.
     */
    fun setNavigationIcon(drawable: Drawable) {
        findViewById<ImageView>(ViewIds.icon).setImageDrawable(drawable)
    }

    /**
     * Shows the subtitle even for an empty string, which init would have hidden.
     */
    fun setSubtitle(string: String) {
        findViewById<TextView>(ViewIds.subtitle).apply {
            text = string
            ViewUtils.show(this)
        }
    }

    companion object

}
