// Stand-in for the native document-recognition engine's session settings (vendor SDK, served by no registry).
package docengine;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Settings a recognition session is spawned with: the mode, the enabled document type masks and string options. */
public class SessionSettings {
    private String currentMode = "default";
    private final Set<String> enabledDocumentTypes = new LinkedHashSet<>();
    private final Map<String, String> options = new LinkedHashMap<>();

    public void SetCurrentMode(String mode) {
        currentMode = mode;
    }

    public String GetCurrentMode() {
        return currentMode;
    }

    /** Adds a document type mask such as "ltu.id.*". */
    public void AddEnabledDocumentTypes(String mask) {
        enabledDocumentTypes.add(mask);
    }

    /** Removes the enabled masks matched by the given mask ("*" removes all). */
    public void RemoveEnabledDocumentTypes(String mask) {
        if ("*".equals(mask)) {
            enabledDocumentTypes.clear();
        } else {
            enabledDocumentTypes.remove(mask);
        }
    }

    public Set<String> GetEnabledDocumentTypes() {
        return enabledDocumentTypes;
    }

    public void SetOption(String key, String value) {
        options.put(key, value);
    }

    public String GetOption(String key) {
        return options.get(key);
    }
}
