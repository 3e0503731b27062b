/*
 * Supplies a ConnectableDeviceListener in which every callback is empty, so readiness,
 * disconnection, pairing requests, capability changes and connection failures reach it but have no
 * effect. App keeps one instance, adds it to the session device in connectDevice and removes it in
 * disconnectOldDevice.
 */
package tvcast.casttv.castchromecast.screencast.common

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

class DeviceListener : ConnectableDeviceListener {
    override fun onDeviceReady(device: ConnectableDevice) {}

    override fun onDeviceDisconnected(device: ConnectableDevice) {}

    override fun onPairingRequired(
        device: ConnectableDevice,
        service: DeviceService,
        pairingType: DeviceService.PairingType,
    ) {

    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice,
        added: List<String>,
        removed: List<String>,
    ) {

    }

    override fun onConnectionFailed(
        device: ConnectableDevice,
        error: ServiceCommandError,
    ) {

    }
}
