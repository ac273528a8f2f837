// Stand-in for Huawei HMS network kit's response (com.huawei.hms.network.embedded; Huawei's repository, served by no reachable registry).
package com.huawei.hms.network.embedded;

public class z9_2 {
    public final int code;
    public final byte[] body;

    public z9_2(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
