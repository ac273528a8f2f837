package metadata.io;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadataCollection;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
   public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());
   
   /**
    * A null stream yields an empty list, but a stream that parses to no entries throws. Callers
    * cannot treat the two cases alike.
    */
   public static List readMetadata(InputStream stream) {
      if (stream == null) {
         return (List)Collections.emptyList();
      }
      ObjectInputStream objectStream = null;
      try {
         // This constructor already reads the stream header. If it throws, objectStream stays null
         // and the raw stream is closed below.
         objectStream = new ObjectInputStream(stream);
         PhoneMetadataCollection record = new PhoneMetadataCollection();
         List list = record.getMetadataList();
         // The list is taken before readExternal so the record fills it in place, and that same
         // list is returned.
         record.readExternal(objectStream);
         if (list.isEmpty()) {
            throw new IllegalStateException("Empty metadata");
         }
         return list;
      } catch (IOException e) {
         // I/O failures, including a bad header, surface as an unchecked IllegalStateException.
         throw new IllegalStateException("Unable to parse metadata file", e);
      } finally {
         // Closing the object stream also closes the wrapped one; otherwise close the raw stream.
         if (objectStream != null) {
            try {
               objectStream.close();
            } catch (IOException e) {
               logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
            }
         } else {
            try {
               stream.close();
            } catch (IOException e) {
               logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
            }
         }
      }
   }
}
