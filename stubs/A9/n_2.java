// Stand-in for the BrimeLio session-replay integration (renamed analytics SDK; not served by a registry).
package A9;

import android.view.MotionEvent;

import com.brimelio.internal.replay.RRMouseInteraction;

import java.util.ArrayList;
import java.util.List;

/** The replay integration: c is the SDK core, j tells whether touches are recorded; j(...) records one touch. */
public class n_2 {
    public y9.b c;
    public boolean j;
    public final List<String> touches = new ArrayList<>();

    public void j(long time, MotionEvent motionEvent, RRMouseInteraction interaction) {
        this.touches.add(interaction + "@" + time + ":" + motionEvent.getX() + "," + motionEvent.getY());
    }
}
