package signatures;

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;

/**
 * Companion-object members of kotlin-reflect's internal classes. Those classes carry no Kotlin
 * metadata, so Kotlin code sees their companions only as nested classes and cannot call them.
 */
public final class ReflectCompanions {
    private ReflectCompanions() {
    }

    public static MemberSignature fromJvmMemberSignature(JvmMemberSignature signature) {
        return MemberSignature.Companion.fromJvmMemberSignature(signature);
    }

    public static MemberSignature fromMethodNameAndDesc(String name, String desc) {
        return MemberSignature.Companion.fromMethodNameAndDesc(name, desc);
    }

    public static MemberSignature fromFieldNameAndDesc(String name, String desc) {
        return MemberSignature.Companion.fromFieldNameAndDesc(name, desc);
    }

    /** The signature of parameter index of a method: the method's signature followed by "@" and the index. */
    public static MemberSignature fromMethodSignatureAndParameterIndex(MemberSignature signature, int index) {
        return MemberSignature.Companion.fromMethodSignatureAndParameterIndex(signature, index);
    }

    public static ErrorValue createErrorValue(String message) {
        return ErrorValue.Companion.create(message);
    }
}
