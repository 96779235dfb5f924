/*
 * Wraps the Bluetooth adapter and its bonded devices for injection. The default adapter is
 * obtained only when the permission required for the running SDK level is held. Without an
 * adapter, every adapter query returns null or an empty set instead of touching Bluetooth.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.dortevik.revelocksdklib.utils.DeviceHelper;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.HashSet;
import java.util.Set;

import strings.StringResolver;

@Injectable
public class BluetoothWrapper {
    /**
     * Stays null when the permission check fails.
     */
    public BluetoothAdapter adapter;

    /**
     * The injector picks this constructor because the class has two public constructors.
     */
    @Inject
    public BluetoothWrapper(Context context, DeviceHelper deviceHelper, SystemInfo2 systemInfo2) {
        adapter = null;
        if (hasBluetoothPermission(context, systemInfo2, deviceHelper)) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * Takes an adapter directly, skipping the permission check.
     */
    public BluetoothWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Chooses one resolved permission name below SDK 31 and another from 31 up, then asks
     * DeviceHelper whether it is held.
     */
    public final boolean hasBluetoothPermission(Context context, SystemInfo2 sysInfo, DeviceHelper deviceHelper) {
        String permission = sysInfo.getSdkInt() < 31 ? StringResolver.resolve(65992) : StringResolver.resolve(65993);
        return deviceHelper.hasPermission(context, permission);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getAddress() {
        if (adapter != null) {
            return adapter.getAddress();
        }
        return null;
    }

    /**
     * Wraps each bonded device in a new set on every call.
     */
    @SuppressLint("MissingPermission")
    public Set<BluetoothDeviceWrapper> getBondedDevices() {
        Set<BluetoothDeviceWrapper> deviceSet = new HashSet<>();
        if (adapter != null) {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            for (BluetoothDevice device : devices) {
                deviceSet.add(new BluetoothDeviceWrapper(device));
            }
        }
        return deviceSet;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        if (adapter != null) {
            return adapter.getName();
        }
        return null;
    }

    public static class BluetoothDeviceWrapper {

        public final BluetoothDevice device;

        public BluetoothDeviceWrapper(BluetoothDevice device) {
            this.device = device;
        }

        @SuppressLint("MissingPermission")
        public String getName() {
            return device.getName();
        }

        public String getAddress() {
            return device.getAddress();
        }

        @SuppressLint("MissingPermission")
        public int getBondState() {
            return device.getBondState();
        }

        public String getBondStateName() {
            return bondStateToString(getBondState());
        }

        /**
         * BOND_BONDING and BOND_BONDED get their own labels, and any other value, BOND_NONE
         * included, gets the default label.
         */
        public final String bondStateToString(int bondState) {
            return switch (bondState) {
                case BluetoothDevice.BOND_BONDING -> StringResolver.resolve(27706);
                case BluetoothDevice.BOND_BONDED -> StringResolver.resolve(27705);
                default -> StringResolver.resolve(27704);
            };
        }
    }
}
