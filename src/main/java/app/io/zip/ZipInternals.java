package app.io.zip;

import app.identity.LibraryInternals;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import okio.FileSystem;
import okio.Path;
import okio.internal.ResourceFileSystem;

/**
 * Reaches okio's private zip and resource file system members (the end of central directory
 * record, the index builder, the class path filter) for the class path scan in
 * app.bridge.LambdaDispatcher.
 */
public final class ZipInternals {
    private ZipInternals() {
    }

    public static ClassLoader classLoader(ResourceFileSystem fileSystem) {
        return (ClassLoader) LibraryInternals.readField(ResourceFileSystem.class, "classLoader", fileSystem);
    }

    public static FileSystem systemFileSystem(ResourceFileSystem fileSystem) {
        return (FileSystem) LibraryInternals.readField(ResourceFileSystem.class, "systemFileSystem", fileSystem);
    }

    /** ResourceFileSystem.ROOT, "/". */
    public static Path root() {
        return (Path) LibraryInternals.readField(ResourceFileSystem.class, "ROOT", null);
    }

    /** Whether a class path entry is served: class files are not. */
    public static boolean keepPath(Path path) {
        Object companion = LibraryInternals.readField(ResourceFileSystem.class, "Companion", null);
        return (Boolean) LibraryInternals.invoke(companion.getClass(), "keepPath", companion, new Class[]{Path.class}, path);
    }

    /** A new okio.internal.EocdRecord. */
    public static Object eocdRecord(long entryCount, long centralDirectoryOffset, int commentByteCount) {
        try {
            Constructor<?> constructor = LibraryInternals.type("okio.internal.EocdRecord")
                    .getDeclaredConstructor(long.class, long.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(entryCount, centralDirectoryOffset, commentByteCount);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("okio.internal.EocdRecord", e);
        }
    }

    public static long entryCount(Object eocdRecord) {
        return (Long) LibraryInternals.readField(eocdRecord.getClass(), "entryCount", eocdRecord);
    }

    public static long centralDirectoryOffset(Object eocdRecord) {
        return (Long) LibraryInternals.readField(eocdRecord.getClass(), "centralDirectoryOffset", eocdRecord);
    }

    /** okio's hex form of a signature, e.g. "0x06064b50". */
    public static String hex(int value) {
        return (String) LibraryInternals.invoke(LibraryInternals.type("okio.internal.ZipFilesKt"), "getHex", null,
                new Class[]{int.class}, value);
    }

    /** Entries by canonical path, with every parent directory added. */
    public static Map buildIndex(List entries) {
        return (Map) LibraryInternals.invoke(LibraryInternals.type("okio.internal.ZipFilesKt"), "buildIndex", null,
                new Class[]{List.class}, entries);
    }
}
