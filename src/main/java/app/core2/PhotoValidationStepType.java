/*
 * Provides shared documentStep and selfieStep instances; with no equals override, they compare by
 * identity.
 */
package app.core2;

public final class PhotoValidationStepType extends PhotoValidationStepBase {
    public static final PhotoValidationStepType documentStep = new PhotoValidationStepType();

    public static final PhotoValidationStepType selfieStep = new PhotoValidationStepType();
}
