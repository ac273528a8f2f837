package app.type.registry;

import names.KnownNames;

import collections.ArrayCollections;

import naming.ClassId;
import naming.QualifiedName;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Class ids built once at class load from fixed names.
 */
public abstract class TypeFilterSets {
    public static final ClassId fallbackClassId;
    public static final LinkedHashSet classIds;

    static {
        QualifiedName[] types = new QualifiedName[]{KnownNames.SPECIAL_FIRST, KnownNames.SPECIAL_SECOND, KnownNames.SPECIAL_THIRD,
                KnownNames.SPECIAL_FOURTH, KnownNames.SPECIAL_FIFTH, KnownNames.SPECIAL_SIXTH};
        Iterable typeList = (Iterable) ArrayCollections.of(types);

        // LinkedHashSet keeps the six ids in their listed order and drops any duplicates.
        var dest = new LinkedHashSet();

        Iterator iterator = typeList.iterator();

        while (iterator.hasNext()) {
            QualifiedName v = (QualifiedName) iterator.next();
            ClassId t = ClassId.topLevel(v);
            dest.add(t);
        }
        classIds = dest;
        // The fallback id is kept apart and is never part of classIds.
        fallbackClassId = ClassId.topLevel(KnownNames.FALLBACK);
    }
}
