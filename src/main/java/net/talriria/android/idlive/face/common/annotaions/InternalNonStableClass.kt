package net.talriria.android.idlive.face.common.annotaions

/**
 * Indicates that class is internal part of core library and not intended for direct use.
 *
 * Usage of classes & interfaces annotated with this annotation could be broken anytime w/o backward compatibility
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalNonStableClass
