/*
 * Supplies metadata streams by loading a classpath resource next to this class. A missing resource
 * gets a logged warning and a null result.
 */
package metadata.io;

import com.google.i18n.phonenumbers.MetadataLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamProvider implements MetadataLoader {
   public static final Logger logger = Logger.getLogger(ResourceStreamProvider.class.getName());
   
   @Override
   public final InputStream loadMetadata(String path) {
      // A path with no leading slash resolves inside this class's package, while a leading slash
      // resolves from the classpath root.
      InputStream stream = ResourceStreamProvider.class.getResourceAsStream(path);
      if (stream == null) {
         Level level = Level.WARNING;
         String message = "File " + path + " not found";
         logger.log(level, message);
      }
      
      // MetadataReader.readMetadata turns a null stream into an empty list.
      return stream;
   }
}
