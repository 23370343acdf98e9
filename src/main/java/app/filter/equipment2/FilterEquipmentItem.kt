package app.filter.equipment2

import androidx.annotation.StringRes
import res.StringResources
import java.io.Serializable

data class FilterEquipmentItem(
  val key: String,
  val name: String,
  var isSelected: Boolean = false,
) : Serializable {

  companion object FilterEquipmentItemCompanion {
    @StringRes
    val allOptionTitleResId = StringResources.filter_option_equipment_all

    @StringRes
    val noneOptionTitleResId = StringResources.filter_option_equipment_none
  }
}
