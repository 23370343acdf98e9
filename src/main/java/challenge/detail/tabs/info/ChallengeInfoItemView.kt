package challenge.detail.tabs.info

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import velrato.android.virtuagym.pro.pft.R

/**
 * One cell of the challenge info header (participants, end date, goal): an icon above a value
 * above its label. The layout gives the default label and icon (challengeInfoLabel,
 * challengeInfoIcon); the fragment sets the value and may replace both. The cells share the
 * header's width by weight.
 */
class ChallengeInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val valueView = TextView(context)
    private val labelView = TextView(context)

    var value: String
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
        }

    var label: String
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
        }

    /** A drawable resource id; 0 hides the icon. */
    @DrawableRes
    var icon: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                iconView.visibility = GONE
            } else {
                iconView.setImageResource(value)
                iconView.visibility = VISIBLE
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val density = resources.displayMetrics.density
        val iconSize = (24 * density).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize))
        valueView.textSize = 18f
        valueView.gravity = Gravity.CENTER
        addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        labelView.textSize = 12f
        labelView.gravity = Gravity.CENTER
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        iconView.visibility = GONE

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ChallengeInfoItemView)
        try {
            label = attributes.getString(R.styleable.ChallengeInfoItemView_challengeInfoLabel) ?: ""
            icon = attributes.getResourceId(R.styleable.ChallengeInfoItemView_challengeInfoIcon, 0)
        } finally {
            attributes.recycle()
        }
    }
}
