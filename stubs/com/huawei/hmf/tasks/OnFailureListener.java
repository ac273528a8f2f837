// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnFailureListener (Huawei's repository, served by no reachable registry).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
