// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnCompleteListener (Huawei's repository, served by no reachable registry).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
