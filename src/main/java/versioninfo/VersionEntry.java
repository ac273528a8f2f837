/*
 * Holds one library name and version pair with value equality, so a HashSet keeps one entry per
 * distinct pair, and toString gives the name/version form that the user-agent joiner appends.
 */
package versioninfo;

import java.util.Objects;

/**
 * One library's name and version, as published in the user-agent string.
 */
public final class VersionEntry {
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionEntry)) {
            return false;
        }
        VersionEntry other = (VersionEntry) o;
        // Objects.equals lets either field be null; two entries with null names and equal versions
        // compare equal.
        return Objects.equals(this.libraryName, other.libraryName)
                && Objects.equals(this.version, other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.libraryName, this.version);
    }

    @Override
    public String toString() {
        return this.libraryName + "/" + this.version;
    }
}
