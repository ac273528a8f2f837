package tracking;

import java.util.Map;

/**
 * The process-wide tracking state that calls are forwarded to.
 */
public interface ProcessState {
    void a(String name, Map values);

    void c();

    void d();

    void e(String name, String category, Map strings, Map numbers, Map flags, Map extras);

    boolean g();
}
