package versioninfo;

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
    public String toString() {
        return this.libraryName + "/" + this.version;
    }
}
