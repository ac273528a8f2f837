/*
 * Abstract parent for photo validation step values; it declares no members.
 */
package app.core2;

public abstract class PhotoValidationStepBase {
}
