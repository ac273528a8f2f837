package versioninfo;

import java.util.Set;

/**
 * Process-wide set of library versions registered at run time; created once, shared by every publisher.
 */
public final class ArgsHolder {
    public static volatile ArgsHolder instance;
    public Set<VersionEntry> entries;

    public synchronized void register(String libraryName, String version) {
        this.entries.add(new VersionEntry(libraryName, version));
    }

    public synchronized Set<VersionEntry> snapshot() {
        return new java.util.HashSet<>(this.entries);
    }
}
