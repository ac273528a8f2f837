// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.request.Parameters (keyed request extras such as "coil#repeat_count").
package app.image.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class ImageExtras {
    public final Map<String, Object> entries = new LinkedHashMap<>();
}
