// Stand-in for Huawei HMS network kit's request options (com.huawei.hms.network.embedded; Huawei's repository, served by no reachable registry).
package com.huawei.hms.network.embedded;

public class ba {
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;
}
