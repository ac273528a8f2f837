/*
 * Picks a ConstantValue for a property by trying, in order, up to three places chosen by the flags
 * and the container's kind. With checkProperty, an interface container is answered from its nested
 * DefaultImpls class, and a const property in a package container from its facade class. With
 * checkCompanion, a companion object defers to its outer class when that class's kind qualifies. A
 * package container with a deserialized descriptor finally uses the descriptor's cached value or
 * the holder for its class id. Every other case yields null.
 */
package app.codec;

import binary.DeserializedDescriptor;
import binary.DeserializedProperty;
import classnames.InternalClassName;
import common.EventHolder;
import containers.ClassDescriptor;
import containers.PackageContainer;
import descriptors.PropertyDescriptor;
import deserialization.jvm.NameResolver;
import naming.ClassId;
import naming.FqName;
import naming.Name;
import proto.ClassKind;
import values.ConstantValue;

public abstract class PropertyCompanionResolver {
    public static ConstantValue resolveCompanion(com.google.crypto.tink.internal.h_2 container, boolean checkProperty, boolean checkCompanion, Boolean isConst, boolean includeInterfaces, io.sentry.internal.debugmeta.c classFinder, NameResolver nameResolver) {
        // The cast runs first, so a d that is not a PropertyDescriptor fails with
        // ClassCastException even when both flags are false.
        PropertyDescriptor propertyDescriptor = (PropertyDescriptor) container.d;
        ConstantValue result = null;
        if (checkProperty) {
            // isConst is required only when checkProperty is set; no other path reads it.
            if (isConst == null) {
                throw new IllegalStateException("isConst should not be null for property (container=" + container + ")");
            }
            // An interface container returns here whatever the lookup gives, null included, so the
            // later steps never run for it.
            if ((container instanceof ClassDescriptor) && ((ClassDescriptor) container).kind == ClassKind.INTERFACE) {
                EventHolder holder = classFinder.s(((ClassDescriptor) container).classId.nested(Name.identifier("DefaultImpls")));
                if (holder != null) {
                    result = (ConstantValue) holder.value;
                }
                return result;
            }
            // A const property in a package container without a facade class name falls through to
            // the later steps instead of returning.
            if (isConst && (container instanceof PackageContainer)) {
                DeserializedDescriptor deserializedDescriptor = null;
                if (propertyDescriptor instanceof DeserializedDescriptor) {
                    deserializedDescriptor = (DeserializedDescriptor) propertyDescriptor;
                }
                InternalClassName facadeClassName = deserializedDescriptor != null ? deserializedDescriptor.facadeClassName : null;
                if (facadeClassName != null) {
                    // Slashes in the internal name become dots; e.g. a/b/FileKt becomes the
                    // top-level ClassId for a.b.FileKt.
                    EventHolder facadeHolder = classFinder.s(ClassId.topLevel(new FqName(facadeClassName.internalName().replace('/', '.'))));
                    if (facadeHolder != null) {
                        result = (ConstantValue) facadeHolder.value;
                    }
                    return result;
                }
            }
        }
        if (checkCompanion && (container instanceof ClassDescriptor) && ((ClassDescriptor) container).kind == ClassKind.COMPANION_OBJECT) {
            ClassDescriptor classDescriptor = ((ClassDescriptor) container).outerClass;
            // Class and enum class always qualify; interface and annotation class qualify only
            // with includeInterfaces. Any other outer kind, or a null outer class, falls through
            // to the package step.
            if (classDescriptor != null && (classDescriptor.kind == ClassKind.CLASS || classDescriptor.kind == ClassKind.ENUM_CLASS || (includeInterfaces && (classDescriptor.kind == ClassKind.INTERFACE || classDescriptor.kind == ClassKind.ANNOTATION_CLASS)))) {
                PropertyDescriptor outerDescriptor = (PropertyDescriptor) classDescriptor.d;
                DeserializedProperty deserializedProperty = null;
                if (outerDescriptor instanceof DeserializedProperty) {
                    deserializedProperty = (DeserializedProperty) outerDescriptor;
                }
                if (deserializedProperty != null) {
                    // A non-deserialized outer descriptor yields null here without trying the
                    // package step.
                    result = deserializedProperty.value;
                }
                return result;
            }
        }
        if ((container instanceof PackageContainer) && (propertyDescriptor instanceof DeserializedDescriptor)) {
            ConstantValue cachedValue = ((DeserializedDescriptor) propertyDescriptor).cachedValue;
            if (cachedValue == null) {
                EventHolder holder = classFinder.s(((DeserializedDescriptor) propertyDescriptor).classId());
                // result is still null at this point, so a missing holder makes the method return
                // null.
                cachedValue = holder != null ? (ConstantValue) holder.value : result;
            }
            return cachedValue;
        }
        return null;
    }
}
