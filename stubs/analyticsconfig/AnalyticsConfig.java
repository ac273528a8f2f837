// Stand-in for the product-analytics SDK's configuration (renamed, not served): the clock and JSON serializer its
// batch sender uses.
package analyticsconfig;

import com.google.gson.Gson;

import java.io.Writer;
import java.lang.reflect.Type;
import java.util.Date;

public class AnalyticsConfig {
    public interface DateProvider {
        Date currentDate();
    }

    public static final class Serializer {
        public final Engine engine = new Engine();
    }

    /** Writes a value as JSON. */
    public static final class Engine {
        private final Gson gson = new Gson();

        public void write(Object value, Type type, Writer writer) {
            gson.toJson(value, type, writer);
        }
    }

    public final DateProvider dateProvider;
    private final Serializer serializer = new Serializer();

    public AnalyticsConfig(DateProvider dateProvider) {
        this.dateProvider = dateProvider;
    }

    public Serializer serializer() {
        return serializer;
    }
}
