/*
 * Reads a length-prefixed list of ints from a stream and wraps them in a BuiltInsBinaryVersion.
 * The first int is the count, and that many ints follow, each read by DataInputStream as
 * big-endian.
 */
package app.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public abstract class IntArrayReader {
  public static BuiltInsBinaryVersion readIntArray(InputStream inputStream) {
    try {
      DataInputStream dataInputStream = new DataInputStream(inputStream);
      // The range runs from 1 to the count, so a count of 3 reads three more ints, while a count
      // of 0 or a negative count gives an empty range and an empty version array.
      IntRange range = new IntRange(1, dataInputStream.readInt());
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
      IntIterator it = range.iterator();
      while (it.hasNext()) {
        it.nextInt();
        arrayList.add(Integer.valueOf(dataInputStream.readInt()));
      }
      int[] trustedArray = CollectionsKt.toIntArray(arrayList);
      int[] iArr = Arrays.copyOf(trustedArray, trustedArray.length);
      return new BuiltInsBinaryVersion(iArr);
    } catch (IOException e) {
      // Any IOException, including EOFException from a short stream, is rethrown unchecked without
      // being wrapped.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
