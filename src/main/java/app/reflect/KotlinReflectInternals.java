package app.reflect;

import app.identity.LibraryInternals;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Reaches the kotlin-reflect members (private fields, lazy delegates, private helpers) that the
 * merged lambdas of app.bridge.LambdaDispatcher run against.
 */
public final class KotlinReflectInternals {
    private KotlinReflectInternals() {
    }

    /** JavaAnnotationTargetMapper's map from java.lang.annotation.ElementType names to Kotlin targets. */
    public static Map targetNames() {
        return (Map) LibraryInternals.readField(JavaAnnotationTargetMapper.class, "targetNameLists", null);
    }

    /** JavaAnnotationTargetMapper's map from RetentionPolicy names to Kotlin retentions. */
    public static Map retentionNames() {
        return (Map) LibraryInternals.readField(JavaAnnotationTargetMapper.class, "retentionNameList", null);
    }

    /** The first argument of a Java annotation (its protected firstArgument). */
    public static JavaAnnotationArgument firstArgument(JavaAnnotationDescriptor descriptor) {
        return (JavaAnnotationArgument) LibraryInternals.readField(JavaAnnotationDescriptor.class, "firstArgument", descriptor);
    }

    public static LazyJavaPackageFragment packageFragment(JvmPackageScope scope) {
        return (LazyJavaPackageFragment) LibraryInternals.readField(JvmPackageScope.class, "packageFragment", scope);
    }

    public static LazyJavaResolverContext context(JvmPackageScope scope) {
        return (LazyJavaResolverContext) LibraryInternals.readField(JvmPackageScope.class, "c", scope);
    }

    /** The lazy value behind LazyJavaPackageFragment.binaryClasses. */
    public static NotNullLazyValue binaryClasses(LazyJavaPackageFragment fragment) {
        return (NotNullLazyValue) LibraryInternals.readField(LazyJavaPackageFragment.class, "binaryClasses$delegate", fragment);
    }

    /** LazyJavaPackageFragment's delegated properties, binaryClasses first. */
    public static KProperty[] packageFragmentProperties() {
        return (KProperty[]) LibraryInternals.readField(LazyJavaPackageFragment.class, "$$delegatedProperties", null);
    }

    /** A fresh option delegate of options starting at initialValue (refuses changes once locked). */
    public static ReadWriteProperty option(DescriptorRendererOptionsImpl options, Object initialValue) {
        return (ReadWriteProperty) LibraryInternals.invoke(DescriptorRendererOptionsImpl.class, "property", options,
                new Class[]{Object.class}, initialValue);
    }

    /** Runs the computation a LazyWrappedType was made with. */
    public static KotlinType compute(LazyWrappedType type) {
        return (KotlinType) ((Function0) LibraryInternals.readField(LazyWrappedType.class, "computation", type)).invoke();
    }

    public static ModuleDescriptor module(IntegerLiteralTypeConstructor constructor) {
        return (ModuleDescriptor) LibraryInternals.readField(IntegerLiteralTypeConstructor.class, "module", constructor);
    }

    /** The integer literal type itself (the constructor's own simple type). */
    public static SimpleType type(IntegerLiteralTypeConstructor constructor) {
        return (SimpleType) LibraryInternals.readField(IntegerLiteralTypeConstructor.class, "type", constructor);
    }

    /** A built-in class of kotlin by simple name, e.g. "Comparable". */
    public static ClassDescriptor builtInClass(KotlinBuiltIns builtIns, String name) {
        return (ClassDescriptor) LibraryInternals.invoke(KotlinBuiltIns.class, "getBuiltInClassByName", builtIns,
                new Class[]{String.class}, name);
    }

    /** KotlinBuiltIns' failure for a null it must not return; always throws. */
    public static void reportNull(int index) {
        LibraryInternals.invoke(KotlinBuiltIns.class, "$$$reportNull$$$0", null, new Class[]{int.class}, index);
    }
}
