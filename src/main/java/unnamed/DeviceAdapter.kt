package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R

/**
 * The TVs found on the network, one row each (name, model), with a mark on the connected one. A
 * tap goes to the listener SearchDeviceActivity sets.
 */
class DeviceAdapter @Inject constructor(private val configApp: CastSessionViewModel) :
    RecyclerView.Adapter<DeviceAdapter.DeviceHolder>() {

    private var devices: List<ConnectableDevice> = emptyList()
    private var onItemClick: (ConnectableDevice) -> Unit = {}

    /** Shows a copy of the list, so later changes to it show only after the next call. */
    @SuppressLint("NotifyDataSetChanged")
    fun setDevices(devices: List<ConnectableDevice>) {
        this.devices = devices.toList()
    }

    fun setOnItemClick(listener: (ConnectableDevice) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false))

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val device = devices[position]
        holder.name.text = device.friendlyName.ifEmpty { device.ipAddress }
        holder.model.text = device.modelName
        holder.connected.visibility =
            if (configApp.connectedDevice?.ipAddress == device.ipAddress) View.VISIBLE else View.INVISIBLE
        ViewClicks.setOnClick(holder.itemView) { onItemClick(device) }
    }

    class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvDeviceName)
        val model: TextView = view.findViewById(R.id.tvDeviceModel)
        val connected: View = view.findViewById(R.id.iconConnected)
    }
}
