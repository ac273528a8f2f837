/*
 * Abstract filter that maps a tag and a list to a new list; each subclass defines the rule.
 */
package app.codec;

import java.util.List;

public abstract class ListFilter {
    public abstract List filter(String tag, List data);
}
