package app.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import arrays.IntArrayValue;
import collections.CollectionCapacity;
import collections.CollectionUtils;
import ranges.IntSequence;
import ranges.IntStepIterator;
import ranges.IntStepRange;

public abstract class IntArrayReader {
  /**
   * Reads a DataInputStream int count, then one int per element of the range from 1 to that count.
   * A count below 1 reads nothing more.
   */
  public static IntArrayValue readIntArray(InputStream inputStream) {
    try {
      DataInputStream dataInputStream = new DataInputStream(inputStream);
      IntSequence range = new IntStepRange(1, dataInputStream.readInt(), 1);
      // Uses the range size as the capacity hint, or 10 if there is none.
      ArrayList arrayList = new ArrayList(CollectionCapacity.sizeOrDefault(range, 10));
      IntStepIterator it = range.iterator();
      while (it.hasNext) {
        it.nextInt();
        arrayList.add(Integer.valueOf(dataInputStream.readInt()));
      }
      int[] trustedArray = CollectionUtils.toIntArray(arrayList);
      int[] iArr = Arrays.copyOf(trustedArray, trustedArray.length);
      return new IntArrayValue(iArr);
    } catch (IOException e) {
      // Any IOException, including EOFException when the stream ends early, is rethrown unchecked.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
