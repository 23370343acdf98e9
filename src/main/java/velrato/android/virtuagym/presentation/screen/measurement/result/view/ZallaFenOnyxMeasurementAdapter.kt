/*
 * Shows measurement items as a list of name and value rows, one row per entry in measurementItems.
 * Each holder looks up both text views once when it is made, so binding only sets their text.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.measurement.result.model.MeasurementItem
import velrato.android.virtuagym.pro.pft.R

/**
 * The rows of a scale measurement: name and value (with its unit); a disabled item shows a dash instead of
 * its value.
 */
class ZallaFenOnyxMeasurementAdapter : RecyclerView.Adapter<ZallaFenOnyxMeasurementAdapter.ItemHolder>() {

    /**
     * Empty by default, which gives zero rows; the count and each bind read whatever list is
     * assigned at that moment.
     */
    var measurementItems: List<MeasurementItem> = emptyList()

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.measurement_name)
        val value: TextView = view.findViewById(R.id.measurement_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_measurement_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = measurementItems[position]
        holder.name.text = item.name
        // For example, an item with enabled false shows "-" whatever its value holds.
        holder.value.text = if (item.enabled) item.value else "-"
    }

    override fun getItemCount(): Int = measurementItems.size
}
