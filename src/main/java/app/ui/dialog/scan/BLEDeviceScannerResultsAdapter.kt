/*
 * Adapts scanned DeviceInfo entries to list rows that show each device's name. Rows are inflated
 * once and then recycled, with a DeviceItemViewHolder kept in the view's tag. Every bind attaches
 * a fresh click listener for the row's device.
 */
package app.ui.dialog.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import velrato.android.virtuagym.pro.pft.R

class BLEDeviceScannerResultsAdapter(context: Context, layoutResourceId: Int, devices: List<DeviceInfo>, val mListener: DeviceSelectionListener) : ArrayAdapter<DeviceInfo>(context, layoutResourceId, devices) {

    inner class DeviceItemViewHolder(val mItemView: View) {
        val adapter: BLEDeviceScannerResultsAdapter get() = this@BLEDeviceScannerResultsAdapter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val devicesView: View
        val deviceItem = getItem(position)
        val viewHolder: DeviceItemViewHolder

        // A recycled view is assumed to carry the holder set when it was inflated; any other tag
        // type throws ClassCastException.
        if (convertView == null) {
            devicesView = LayoutInflater.from(parent.context).inflate(R.layout.dialog_devices_scanner_item, parent, false)
            viewHolder = DeviceItemViewHolder(devicesView)
            devicesView.tag = viewHolder
        } else {
            devicesView = convertView
            viewHolder = convertView.tag as DeviceItemViewHolder
        }

        viewHolder.mItemView.findViewById<TextView>(R.id.device_name).text = deviceItem!!.name
        // Replacing the listener on each bind keeps a recycled row from reporting the device it
        // showed before.
        viewHolder.mItemView.setOnClickListener(ScanDeviceClickListener(viewHolder, deviceItem))

        return devicesView
    }

    interface DeviceSelectionListener {
        fun onDeviceSelected(deviceInfo: DeviceInfo)
    }

}
