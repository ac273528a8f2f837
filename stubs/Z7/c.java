// Stand-in for Firebase Remote Config's rollouts state source (com.google.firebase:firebase-config, not served by Maven Central).
package Z7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Gives the active rollouts state as a task (null while none is fetched). */
public class c {
    public Object activeState;

    public Task b() {
        return Tasks.forResult(this.activeState);
    }
}
