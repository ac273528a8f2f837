// Stand-in for Huawei HMS network kit's request (com.huawei.hms.network.embedded; Huawei's repository, served by no reachable registry).
package com.huawei.hms.network.embedded;

public class da {
    public final String url;

    public da(String url) {
        this.url = url;
    }
}
