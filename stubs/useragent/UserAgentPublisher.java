// Stand-in for Firebase's UserAgentPublisher (firebase-common, not served): the "name/version" list of the SDKs in the app.
package useragent;

import java.util.Map;
import java.util.TreeMap;

public class UserAgentPublisher {
    private final Map<String, String> libraries = new TreeMap<>();

    public synchronized void register(String name, String version) {
        libraries.put(name, version);
    }

    public synchronized String userAgent() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : libraries.entrySet()) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(entry.getKey()).append('/').append(entry.getValue());
        }
        return builder.toString();
    }
}
