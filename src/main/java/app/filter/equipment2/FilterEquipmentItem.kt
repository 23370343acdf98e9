/*
 * Serializable, selectable equipment filter entry with explicit accessors for Java callers; the
 * companion holds string resource ids for the all and none options.
 */
package app.filter.equipment2

import androidx.annotation.StringRes
import res.StringResources
import java.io.Serializable

data class FilterEquipmentItem(
  @JvmField val key: String,
  @JvmField val name: String,
  @JvmField var isSelected: Boolean = false,
) : Serializable {

  /** Java callers read the fields or these accessors (Kotlin's reads the properties). */
  fun getKey(): String = key
  fun getName(): String = name
  /**
   * Gives Java the isSelected getter name to go with setSelected.
   */
  @JvmName("isSelected")
  fun selectedForJava(): Boolean = isSelected
  /**
   * Because isSelected is a data class constructor property, changing it also changes equals and
   * hashCode.
   */
  fun setSelected(selected: Boolean) {
    isSelected = selected
  }

  companion object FilterEquipmentItemCompanion {
    @StringRes
    val allOptionTitleResId = StringResources.filter_option_equipment_all

    @StringRes
    val noneOptionTitleResId = StringResources.filter_option_equipment_none
  }
}
