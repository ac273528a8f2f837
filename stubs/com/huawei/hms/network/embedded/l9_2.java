// Stand-in for Huawei HMS network kit's DNS (com.huawei.hms.network.embedded; Huawei's repository, served by no reachable registry).
package com.huawei.hms.network.embedded;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface l9_2 {
    List lookup(String hostname) throws UnknownHostException;

    /** Resolves through the system resolver. */
    static List a(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }
}
