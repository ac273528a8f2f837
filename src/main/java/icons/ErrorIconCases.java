package icons;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum;

/**
 * Branch numbers of the photo-validation error dialog's icon, indexed by the identifier's ordinal:
 * each identifier gets its declaration position, counted from 1.
 */
public final class ErrorIconCases {
    public static final int[] MAPPING;

    static {
        PhotoValidationErrorIdentifierEnum[] values = PhotoValidationErrorIdentifierEnum.values();
        int[] map = new int[values.length];
        for (PhotoValidationErrorIdentifierEnum value : values) {
            map[value.ordinal()] = value.ordinal() + 1;
        }
        MAPPING = map;
    }

    private ErrorIconCases() {
    }
}
