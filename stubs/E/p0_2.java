// Stand-in for Firebase Remote Config's "publish rollouts to a new subscriber" listener (com.google.firebase:firebase-config, not served by Maven Central).
package E;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/** Once the state task succeeds, the subscriber gets the state (when there is one). */
public final class p0_2 implements OnSuccessListener<Object> {
    public final Object controller;
    public final Task task;
    public final r7.b subscriber;
    public final int kind;

    public p0_2(Object controller, Task task, r7.b subscriber, int kind) {
        this.controller = controller;
        this.task = task;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object state) {
        if (state != null) {
            this.subscriber.onRolloutsStateChanged(state);
        }
    }
}
