/*
 * Holds, from class initialisation on, the top-level ClassIds of six annotation names from
 * JvmAnnotationNames, plus a separate ClassId for REPEATABLE_ANNOTATION. The static block maps
 * each FqName through ClassId.topLevel into a LinkedHashSet, so iteration follows the array order
 * and repeated names would collapse to one entry.
 */
package app.type.registry;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class TypeFilterSets {
    public static final ClassId fallbackClassId;
    public static final LinkedHashSet classIds;

    static {
        FqName[] types = new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
                JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION};
        Iterable typeList = (Iterable) CollectionsKt.listOf(types);

        var dest = new LinkedHashSet();

        Iterator iterator = typeList.iterator();

        while (iterator.hasNext()) {
            FqName v = (FqName) iterator.next();
            ClassId t = ClassId.topLevel(v);
            dest.add(t);
        }
        classIds = dest;
        fallbackClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
