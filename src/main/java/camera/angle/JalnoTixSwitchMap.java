/*
 * Builds a table that turns each JalnoTixDetectionModelEnum constant into a fixed case number from
 * 1 to 8, so a switch over the enum can branch on small ints instead of on ordinals. The static
 * block fills it once when the class loads, and a slot whose constant is not among the eight
 * listed keeps 0.
 */
package camera.angle;

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum;

public abstract class JalnoTixSwitchMap {

    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$documentscamerasession$documentangledetection$domain$models$JalnoTixDetectionModelEnum;

    static {
        int[] map = new int[JalnoTixDetectionModelEnum.values().length];
        // Each store sits in its own try, so a constant absent from the enum at run time only
        // skips its slot rather than making class loading fail.
        try {
            map[JalnoTixDetectionModelEnum.BOTTOM_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.BOTTOM_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.TOP_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.CAPTURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.MODEL_TIME_OUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[JalnoTixDetectionModelEnum.SESSION_TIME_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$documentscamerasession$documentangledetection$domain$models$JalnoTixDetectionModelEnum = map;
    }

}
