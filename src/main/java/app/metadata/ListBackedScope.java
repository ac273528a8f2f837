package app.metadata;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class ListBackedScope extends GivenFunctionsMemberScope {
    @Override
    public final List computeDeclaredFunctions() {
        // Returns the shared EmptyList from emptyList() on every call, never a new one.
        return CollectionsKt.emptyList();
    }

    public ListBackedScope(StorageManager container, ClassDescriptor declaration) {
        super(container, declaration);
    }
}
