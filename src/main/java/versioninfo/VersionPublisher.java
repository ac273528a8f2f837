/*
 * Builds the user-agent text from two sources: the constructor's set is joined once into
 * staticEntries, while getUserAgent takes a fresh snapshot of the shared ArgsHolder on each call
 * and appends it.
 */
package versioninfo;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins the registered library versions into one user-agent string: "name/version" entries separated by spaces.
 */
public final class VersionPublisher {
    public final String staticEntries;
    public final ArgsHolder holder;

    public VersionPublisher(Set entries, ArgsHolder holder) {
        this.staticEntries = join(entries);
        this.holder = holder;
    }

    private static String join(Set entries) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            // The space goes only between items, so {a/1, b/2} gives "a/1 b/2" with no trailing
            // space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getUserAgent() {
        Set<VersionEntry> registered = this.holder.snapshot();
        if (registered.isEmpty()) {
            return this.staticEntries;
        }
        return this.staticEntries + ' ' + join(registered);
    }
}
