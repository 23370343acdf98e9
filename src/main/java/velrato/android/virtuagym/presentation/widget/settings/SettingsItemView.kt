package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A settings row with a title, a subtitle and an enabled state (SettingsItemAttrsBinder reads them from its attributes); no layout places it. */
class SettingsItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var enabled = true
}
