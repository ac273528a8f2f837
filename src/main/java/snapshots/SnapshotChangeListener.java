package snapshots;

import java.util.Set;

/** Told the set of state objects that a snapshot's apply changed (DispatchFunction2 kind 9). */
public interface SnapshotChangeListener {
    void onChanged(Set<?> changed);
}
