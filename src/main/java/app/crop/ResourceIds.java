/*
 * Holds two constant int tables, of three and thirteen entries, as public static arrays whose
 * contents stay writable.
 */
package app.crop;

public abstract class ResourceIds {
    public static final int[] ASPECT_RATIO_IDS = {2130970084, 2130970085, 2130970086};
    public static final int[] GESTURE_IDS = {2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093,
            2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099};
}
