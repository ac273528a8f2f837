// Stand-in for Huawei HMS's com.huawei.hmf.tasks.OnSuccessListener (Huawei's repository, served by no reachable registry).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
