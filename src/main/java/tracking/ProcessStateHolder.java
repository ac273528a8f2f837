package tracking;

import java.util.Map;

/**
 * Holds the tracking state in use. Until one is set, calls go to a state that records nothing
 * and reports itself inactive.
 */
public final class ProcessStateHolder {
    public static final ProcessState NONE = new ProcessState() {
        @Override
        public void a(String name, Map values) {
        }

        @Override
        public void c() {
        }

        @Override
        public void d() {
        }

        @Override
        public void e(String name, String category, Map strings, Map numbers, Map flags, Map extras) {
        }

        @Override
        public boolean g() {
            return false;
        }
    };

    public static volatile ProcessState current = NONE;

    private ProcessStateHolder() {
    }
}
