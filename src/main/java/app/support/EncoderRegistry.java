package app.support;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The property maps of the encoders' field descriptors: mapOf starts one with a property
 * annotation under its type, freeze makes the read-only copy that a descriptor keeps.
 */
public final class EncoderRegistry {
    private EncoderRegistry() {
    }

    public static HashMap mapOf(Class<? extends Annotation> type, Annotation property) {
        HashMap map = new HashMap();
        map.put(type, property);
        return map;
    }

    public static Map freeze(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
