/*
 * Serializable holder for one DHCP lease's address, gateway, netmask, two DNS servers, server
 * address and lease duration, each kept as a raw int.
 */
package f.c.c.o.network;

import java.io.Serializable;

public class DhcpInfo2 implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ipAddress;

    public int gateway;

    public int netmask;

    public int dns1;

    public int dns2;

    public int serverAddress;

    public int leaseDuration;

    /**
     * Prints each int as a plain decimal number, not in dotted address form.
     */
    @Override
    public String toString() {
        return "AmapDhcpInfo{" +
                "ipAddress=" + ipAddress +
                ", gateway=" + gateway +
                ", netmask=" + netmask +
                ", dns1=" + dns1 +
                ", dns2=" + dns2 +
                ", serverAddress=" + serverAddress +
                ", leaseDuration=" + leaseDuration +
                '}';
    }
}
