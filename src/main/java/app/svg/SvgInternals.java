package app.svg;

import android.graphics.Canvas;

import app.identity.LibraryInternals;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * Reaches AndroidSVG's package-private model and renderer (SVG.Svg, SVG.Box, SVG.Length,
 * SVGAndroidRenderer and its RendererState) for the SVG decode in app.bridge.LambdaDispatcher.
 * Values of those types are passed around as Object.
 */
public final class SvgInternals {
    private static final String PACKAGE = "com.caverock.androidsvg.";

    private SvgInternals() {
    }

    /** The document's root svg element, or null for an empty document. */
    public static Object rootElement(SVG document) {
        return LibraryInternals.readField(SVG.class, "rootElement", document);
    }

    /** A field of an AndroidSVG object, looked up through its superclasses. */
    public static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Sets a field of an AndroidSVG object, looked up through its superclasses. */
    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** A renderer drawing onto canvas, with absolute lengths resolved at dpi. */
    public static Object newRenderer(Canvas canvas, float dpi) {
        return construct("SVGAndroidRenderer", new Class[]{Canvas.class, float.class}, canvas, dpi);
    }

    /** A fresh renderer state of renderer. */
    public static Object newState(Object renderer) {
        return construct("SVGAndroidRenderer$RendererState", new Class[]{renderer.getClass()}, renderer);
    }

    /** A copy of state, as pushed on the renderer's state stack. */
    public static Object copyState(Object renderer, Object state) {
        return construct("SVGAndroidRenderer$RendererState", new Class[]{renderer.getClass(), state.getClass()}, renderer, state);
    }

    /** The style every element starts from. */
    public static Object defaultStyle() {
        return LibraryInternals.invoke(LibraryInternals.type(PACKAGE + "SVG$Style"), "getDefaultStyle", null, new Class[0]);
    }

    /** Applies style to state (paints, fill and stroke flags). */
    public static void updateStyle(Object renderer, Object state, Object style) {
        LibraryInternals.invoke(renderer.getClass(), "updateStyle", renderer,
                new Class[]{state.getClass(), LibraryInternals.type(PACKAGE + "SVG$Style")}, state, style);
    }

    /** Calls a no-argument renderer step, e.g. statePush or statePop. */
    public static void call(Object renderer, String name) {
        LibraryInternals.invoke(renderer.getClass(), name, renderer, new Class[0]);
    }

    /** A box (x, y, width, height). */
    public static Object box(float minX, float minY, float width, float height) {
        return construct("SVG$Box", new Class[]{float.class, float.class, float.class, float.class}, minX, minY, width, height);
    }

    public static Object copyBox(Object box) {
        return construct("SVG$Box", new Class[]{box.getClass()}, box);
    }

    /** A length in user units; percentages are taken of size. */
    public static float length(Object length, Object renderer, float size) {
        return (Float) LibraryInternals.invoke(length.getClass(), "floatValue", length,
                new Class[]{renderer.getClass(), float.class}, renderer, size);
    }

    /** Renders the root svg element into viewPort, fitting viewBox by preserveAspectRatio. */
    public static void render(Object renderer, Object root, Object viewPort, Object viewBox, PreserveAspectRatio preserveAspectRatio) {
        Class<?> box = LibraryInternals.type(PACKAGE + "SVG$Box");
        LibraryInternals.invoke(renderer.getClass(), "render", renderer,
                new Class[]{LibraryInternals.type(PACKAGE + "SVG$Svg"), box, box, PreserveAspectRatio.class},
                root, viewPort, viewBox, preserveAspectRatio);
    }

    private static Field field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        throw new IllegalStateException(target.getClass().getName() + "." + name);
    }

    private static Object construct(String name, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Constructor<?> constructor = LibraryInternals.type(PACKAGE + name).getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(PACKAGE + name, e);
        }
    }
}
