/*
 * Throws NullPointerException naming the first null among the array's first count elements; a
 * count beyond the array length throws ArrayIndexOutOfBoundsException.
 */
package app.codec;


public abstract class ArrayNullChecker {
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }
}
