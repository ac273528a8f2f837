// Stand-in for the flutter_local_notifications plugin's permission request listener (a Flutter plugin, served by no registry).
package com.dexterous.flutterlocalnotifications;

/** Told how a notification permission request ended: u(granted), or m() when another request is still running. */
public interface g_2 {
    void m();

    void u(boolean granted);
}
