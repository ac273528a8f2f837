package helpers;

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

/** Finds the class file that holds a member's annotations when it is not the container's own class. */
public final class ClassLookup {
    private ClassLookup() {
    }

    /**
     * The special-case class for container (a companion's backing fields moved to the outer class,
     * interface companions, file facades of multifile classes), or null when the container's own
     * class holds the annotations.
     */
    public static KotlinJvmBinaryClass find(ProtoContainer container, boolean property, boolean field, Boolean isConst,
            boolean isMovedFromInterfaceCompanion, KotlinClassFinder classFinder, MetadataVersion metadataVersion) {
        return AbstractBinaryClassAnnotationLoader.Companion.getSpecialCaseContainerClass(container, property, field,
                isConst, isMovedFromInterfaceCompanion, classFinder, metadataVersion);
    }
}
