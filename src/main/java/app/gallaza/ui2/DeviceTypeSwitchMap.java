/*
 * Builds a table indexed by GallazaDeviceTypeEnum ordinal that gives MOBILE_APP the value 1,
 * MOBILE_SDK the value 2 and every other constant 0, so code can switch on these small numbers; a
 * missing constant's NoSuchFieldError is swallowed.
 */
package app.gallaza.ui2;

import com.gallaza.gallazaSdk.CoreSdkInitialization.models.GallazaDeviceTypeEnum;

public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$CoreSdkInitialization$models$GallazaDeviceTypeEnum;

    static {
        int[] iArr = new int[GallazaDeviceTypeEnum.values().length];
        try {
            iArr[GallazaDeviceTypeEnum.MOBILE_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GallazaDeviceTypeEnum.MOBILE_SDK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$CoreSdkInitialization$models$GallazaDeviceTypeEnum = iArr;
    }
}
