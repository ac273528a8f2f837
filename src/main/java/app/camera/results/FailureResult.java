/*
 * Immutable description of a failed photo validation: an error message, two nullable Boolean
 * flags, an error identifier and the validation step it happened in. The constructor sets every
 * field once. equals and hashCode read the fields in the same order, so equal objects always hash
 * alike.
 */
package app.camera.results;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum;

import app.core2.PhotoValidationStepBase;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult {
    public final ErrorMessage errorMessage;

    /**
     * Nullable Boolean; null is its own value in equals and hashes to 0.
     */
    public final Boolean canContinue;

    /**
     * Same three-state rule as canContinue.
     */
    public final Boolean canRetry;

    public final PhotoValidationErrorIdentifierEnum errorIdentifier;

    public final PhotoValidationStepBase photoValidationStepType;

    public FailureResult(ErrorMessage errorMessage, Boolean canContinue, Boolean canRetry, PhotoValidationErrorIdentifierEnum photoValidationErrorIdentifier, PhotoValidationStepBase photoValidationStep) {
        this.errorMessage = errorMessage;
        this.canContinue = canContinue;
        this.canRetry = canRetry;
        this.errorIdentifier = photoValidationErrorIdentifier;
        this.photoValidationStepType = photoValidationStep;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        FailureResult failure = (FailureResult) obj;
        if (!Intrinsics.areEqual(this.errorMessage, failure.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canContinue, failure.canContinue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canRetry, failure.canRetry)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough and also handles null
        // on either side.
        if (this.errorIdentifier != failure.errorIdentifier) {
            return false;
        }
        if (Intrinsics.areEqual(this.photoValidationStepType, failure.photoValidationStepType)) {
            return true;
        }
        return false;
    }

    /**
     * Tolerates null in the first four fields, each adding 0; photoValidationStepType is
     * dereferenced directly and must be non-null. Example: with all four nullable fields null,
     * every step leaves 0, so the result is just photoValidationStepType.hashCode().
     */
    public final int hashCode() {
        ErrorMessage errorMessage = this.errorMessage;
        int hashCode = (errorMessage == null ? 0 : errorMessage.hashCode()) * 31;
        Boolean continueFlag = this.canContinue;
        int hashCode2 = (hashCode + (continueFlag == null ? 0 : continueFlag.hashCode())) * 31;
        Boolean retryFlag = this.canRetry;
        int hashCode3 = (hashCode2 + (retryFlag == null ? 0 : retryFlag.hashCode())) * 31;
        PhotoValidationErrorIdentifierEnum photoValidationErrorIdentifier = this.errorIdentifier;
        return this.photoValidationStepType.hashCode() + ((hashCode3 + (photoValidationErrorIdentifier != null ? photoValidationErrorIdentifier.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "Failure(errorMessage=" + this.errorMessage + ", canContinue=" + this.canContinue + ", canRetry=" + this.canRetry + ", errorIdentifier=" + this.errorIdentifier + ", photoValidationStepType=" + this.photoValidationStepType + ')';
    }
}
