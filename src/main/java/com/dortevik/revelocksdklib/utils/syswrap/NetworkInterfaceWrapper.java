/*
 * Lists the device's network interfaces and their addresses as wrapper objects. Each address
 * exposes its text form, a loopback flag and whether it is IPv4. Both list methods copy the
 * platform enumerations into new lists on every call.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkInterfaceWrapper {

    public final NetworkInterface networkInterface;

    public NetworkInterfaceWrapper(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    /**
     * Propagates the SocketException from the platform when interfaces cannot be enumerated.
     */
    public static List<NetworkInterfaceWrapper> getNetworkInterfaces() throws SocketException {
        List<NetworkInterfaceWrapper> wrapperList = new ArrayList<>();
        List<NetworkInterface> netList = Collections.list(NetworkInterface.getNetworkInterfaces());
        for (NetworkInterface net : netList) {
            wrapperList.add(new NetworkInterfaceWrapper(net));
        }
        return wrapperList;
    }

    public List<InetAddressWrapper> getAddresses() {
        List<InetAddressWrapper> addrWrapperList = new ArrayList<>();
        List<InetAddress> addrList = Collections.list(networkInterface.getInetAddresses());
        for (InetAddress addr : addrList) {
            addrWrapperList.add(new InetAddressWrapper(addr));
        }
        return addrWrapperList;
    }

    public static class InetAddressWrapper {
        public final InetAddress inetAddress;

        public InetAddressWrapper(InetAddress inetAddress) {
            this.inetAddress = inetAddress;
        }

        public String getHostAddress() {
            return inetAddress.getHostAddress();
        }

        public boolean isLoopback() {
            return inetAddress.isLoopbackAddress();
        }

        /**
         * IPv6 addresses return false.
         */
        public boolean isIpv4() {
            return inetAddress instanceof Inet4Address;
        }
    }
}
