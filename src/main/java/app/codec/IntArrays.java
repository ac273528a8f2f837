/*
 * Static int helpers in the style of Guava's Ints, two of which reach Guava's package-private int
 * list wrapper and ASCII digit table by reflection through LibraryInternals. asIntList and
 * toIntArray work as a pair: toIntArray recognises a list made by asIntList and copies its backing
 * range directly instead of unboxing each element. The other methods cover range-checked and
 * clamping casts from long, big-endian byte decoding, a linear search and a decimal parser that
 * returns null rather than throwing.
 */
package app.codec;

import app.identity.LibraryInternals;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class IntArrays {
    // Guava's Ints.IntArrayAsList and the digit table of Longs.AsciiDigits are package-private: reached by name.
    static final Class<?> INT_ARRAY_AS_LIST = LibraryInternals.type("com.google.common.primitives.Ints$IntArrayAsList");
    /**
     * Indexed by char for chars below 128; parseInteger treats entries from 0 to 9 as digit values
     * and anything else as a non-digit.
     */
    static final byte[] digits = (byte[]) LibraryInternals.readField(LibraryInternals.type("com.google.common.primitives.Longs$AsciiDigits"), "asciiDigits", null);

    public static List asIntList(int... backingArray) {
        // An empty array gets the shared empty list rather than a wrapper; otherwise the wrapper
        // spans the whole array, from 0 to its length.
        if (backingArray.length == 0) {
            return Collections.emptyList();
        }
        return (List) LibraryInternals.construct(INT_ARRAY_AS_LIST, new Class<?>[]{int[].class, int.class, int.class}, backingArray, 0, backingArray.length);
    }

    public static int checkedCast(long value) {
        // Casting and comparing back detects truncation: 2147483648L casts to -2147483648, which
        // differs, so checkArgument throws IllegalArgumentException.
        int result = (int) value;
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    public static int bytesToInt(byte[] bytes) {
        if (bytes.length < 4) {
            throw new IllegalArgumentException(Strings.lenientFormat("array too small: %s < %s",
                    Integer.valueOf(bytes.length), Integer.valueOf(4)));
        }
        // Reads the first four bytes big-endian and ignores the rest; {1, 2, 3, 4} gives
        // 0x01020304, which is 16909060. Masking with 255 stops sign extension on bytes 1 to 3,
        // while byte 0 needs none because shifting by 24 pushes its extended bits out.
        return (bytes[3] & 255) | (bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8);
    }

    /**
     * Searches the half-open range from start up to end; it returns -1 when the value is absent or
     * when start is not below end.
     */
    public static int indexOf(int value, int start, int end, int[] array) {
        while (start < end) {
            if (array[start] == value) {
                return start;
            }
            start++;
        }
        return -1;
    }

    public static int saturatedCast(long value) {
        // Clamps instead of failing: 3000000000L gives Integer.MAX_VALUE and -3000000000L gives
        // Integer.MIN_VALUE.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    public static int[] toIntArray(Collection collection) {
        if (INT_ARRAY_AS_LIST.isInstance(collection)) {
            Object intArrayRange = collection;
            // Copies only the wrapper's start to end range of its backing array, so a sublist view
            // yields just its own elements.
            return Arrays.copyOfRange((int[]) LibraryInternals.get(intArrayRange, "array"), (Integer) LibraryInternals.get(intArrayRange, "start"), (Integer) LibraryInternals.get(intArrayRange, "end"));
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object o = array[i];
            // A null element fails here with NullPointerException, and intValue truncates any
            // Number, so 2.9 becomes 2.
            o.getClass();
            result[i] = ((Number) o).intValue();
        }
        return result;
    }

    /**
     * Accepts an optional leading minus followed by decimal digits only, with no plus sign or
     * spaces, and returns null for empty, malformed or out-of-range input; the work is done in
     * long and narrowed at the end.
     */
    public static Integer parseInteger(String input) {
        input.getClass();
        Long value = null;
        if (!input.isEmpty()) {
            boolean negative = input.charAt(0) == '-';
            int index = negative ? 1 : 0;
            if (index != input.length()) {
                char first = input.charAt(index);
                index++;
                int digit = first < '\u0080' ? digits[first] : -1;
                if (digit >= 0 && digit < 10) {
                    // accumulate negatively so that Long.MIN_VALUE fits
                    long accum = -digit;
                    // An accumulator already below cap would pass Long.MIN_VALUE when multiplied
                    // by 10, so parsing stops and yields null.
                    long cap = Long.MIN_VALUE / 10;
                    while (true) {
                        if (index >= input.length()) {
                            if (negative) {
                                value = accum;
                            } else if (accum != Long.MIN_VALUE) {
                                value = -accum;
                            }
                            break;
                        }
                        char c = input.charAt(index);
                        index++;
                        int next = c < '\u0080' ? digits[c] : -1;
                        if (next < 0 || next >= 10 || accum < cap) {
                            break;
                        }
                        accum *= 10;
                        // Checks that subtracting next would not go below Long.MIN_VALUE.
                        if (accum < next + Long.MIN_VALUE) {
                            break;
                        }
                        accum -= next;
                    }
                }
            }
        }
        // Trace "-12": accum is -1, then -10 - 2 = -12, returned as -12. "2147483648" fits in a
        // long, but intValue differs from it, so the result is null.
        return value != null && value.longValue() == value.intValue() ? Integer.valueOf(value.intValue()) : null;
    }
}
