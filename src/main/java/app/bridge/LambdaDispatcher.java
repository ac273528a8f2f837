/*
 * Runs one of many unrelated zero-argument bodies, chosen by caseIndex and applied to one captured
 * argument, so a single class can stand in for many Kotlin lambdas. The bodies cover survey point
 * mapping, Kotlin reflection helpers for annotations and types, BitmapFactory, GIF and SVG image
 * decoding, screen navigation and camera frame layout, prefetch cache expiry, and a class path
 * scan that opens each JAR as a zip file system. invoke switches on caseIndex, and case 16 hands
 * off to scanClassPathEntries, which reads the same argument field. Both fields are final and set
 * in the constructor, so an instance runs the same body on each call. Every throwable, checked
 * ones included, leaves through sneakyThrow unchanged.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;

import app.camera.ui.CameraSessionFragment;

import app.capture.CaptureViewModel;

import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;

import app.compat.BitmapOptionsCompat;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

import app.flow.BooleanEvent;

import androidx.exifinterface.media.ExifInterface;

import app.faceauth.FaceAuthInstructionsFragment;
import app.faceauth.FaceCameraFragment;

import app.flow.IdentificationStatusRouter;

import camera.cropping.RectangleCoordinates;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import app.helpers.DisplayUnits;

import gallaza.face.viewmodel.FaceAuthenticationViewModel;
import app.gallaza.lambda.IndexedLambda;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import app.gallaza.policy.PrivacyPolicyHolder;
import app.gallaza.policy.SplashRoute;
import mapping.NestedParcelableMap;
import app.gallaza.session.FlowSession;
import app.crash.PartnerInfoHolder;
import app.gallaza.ui.GallazaViewModel;

import coil.drawable.MovieDrawable;
import coil.decode.BitmapFactoryDecoder;
import coil.decode.DecodeResult;
import coil.decode.ExifData;
import coil.decode.ExifOrientationPolicy;
import coil.decode.ExifUtils;
import coil.decode.ExifUtilsKt;
import coil.decode.FrameDelayRewritingSource;
import coil.decode.GifDecoder;
import coil.decode.ImageSource;
import coil.decode.ResourceMetadata;
import coil.decode.SvgDecoder;
import coil.request.Options;
import coil.request.Parameters;
import coil.size.Scale;
import coil.size.Size;
import coil.transform.PixelOpacity;

import okio.BufferedSource;
import okio.ForwardingSource;
import okio.FileHandle;
import okio.Path;
import okio.FileSystem;
import okio.RealBufferedSource;
import java.io.InputStream;
import okio.Source;
import okio.PeekSource;
import okio.ZipFileSystem;
import okio.internal.ResourceFileSystem;
import okio.internal.ZipFilesKt;
import okio.internal.ZipEntry;
import app.io.zip.ZipInternals;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import app.lambda.Lambda0;

import kotlin.math.MathKt;

import kotlin.Pair;
import kotlin.Unit;

import app.net.Transport;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import app.identity.LibraryInternals;

import app.prefetch.PrefetchEntry;
import app.prefetch.PrefetchService;
import app.prefetch.cache.EntryCache;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import app.reflect.KotlinReflectInternals;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.properties.ObservableProperty;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import kotlinx.serialization.PolymorphicSerializer;

import app.survey.ui.CommentFragment;
import app.survey.comment.SurveyAnswerHolder;
import survey.question.micro.MicroQuestionFragment;
import velrabex.MicroVelraBexFragment;
import survey.choice.ChoiceFragment;
import app.survey.ui2.SurveyTextFragment;
import survey.numerical.ui.NumericalQuestionFragment;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.PreserveAspectRatio;
import app.svg.SvgInternals;

import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;

import app.time.SystemTimeSource;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.annotation.AnnotationRetention;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlin.io.CloseableKt;
import app.util.core.SurveyMapper;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod;
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo;
import com.gallaza.gallazaSdk.idenfycore.ui.customviews.CustomViewHolder;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Extends kotlin.jvm.internal.Lambda and implements Function0, so an instance fits wherever a
 * no-argument Kotlin function is expected; invoke takes no parameters, so all of its input comes
 * from the two fields below.
 */
public final class LambdaDispatcher extends Lambda implements Function0 {
    /**
     * Selects the body that invoke runs. Values 0 to 28 have their own cases, and every other
     * value, negative ones included, falls to the default integer literal supertype body.
     */
    public final int caseIndex;
    /**
     * The single captured input. Its runtime type must match what the chosen case casts it to; a
     * mismatch raises ClassCastException, which invoke rethrows unchanged. Case 16 reads it inside
     * scanClassPathEntries as a ResourceFileSystem.
     */
    public final Object argument;

    /**
     * Passes arity 0 to Lambda to match Function0. The parameter order is the argument first, then
     * the case index.
     */
    public LambdaDispatcher(Object argument, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    // Each case index selects one lambda body bound to its argument.
    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so any throwable, checked ones included, leaves
        // through sneakyThrow without being wrapped.
        try {
            // Shared fallback that cases 3 and 4 return when no annotation value can be mapped.
            Map emptyMap = MapsKt.emptyMap();
            Unit unit = Unit.INSTANCE;
            FaceAuthenticationViewModel nullViewModel = null;
            Object arg = argument;
            switch (caseIndex) {
                // Builds a string from a package name plus a fixed suffix. The attached activity
                // is preferred and the stored context is used only when there is no activity, so
                // package com.example.app gives com.example.app.flutter.share_provider.
                case 0: {
                    StringBuilder builder = new StringBuilder();
                    Share holder = (Share) arg;
                    Context activityContext = (Activity) holder.activity;
                    return builder.append((activityContext == null ? (Context) holder.context : activityContext).getPackageName())
                            .append(".flutter.share_provider").toString();
                }
                // Cases 1, 2, 12, 14, 18 and 20 hand their fragment to SurveyMapper.toSurveyPoint
                // and return its survey point; only the fragment type differs between them.
                case 1:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((CommentFragment) arg);
                case 2:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((ChoiceFragment) arg);
                // Maps a Java retention annotation to its Kotlin form. Only an enum-valued first
                // argument whose entry name is found in retentionNames produces a value; a missing
                // argument, another argument kind or an unknown name all give the empty map.
                case 3: {
                    Map registry = KotlinReflectInternals.targetNames();
                    JavaAnnotationArgument item = KotlinReflectInternals.firstArgument((JavaRetentionAnnotationDescriptor) arg);
                    JavaEnumValueAnnotationArgument singleItem;
                    if (item instanceof JavaEnumValueAnnotationArgument) {
                        singleItem = (JavaEnumValueAnnotationArgument) item;
                    } else {
                        singleItem = null;
                    }
                    KotlinRetention retention;
                    EnumValue pair;
                    // When retentionNames maps the entry name to a KotlinRetention constant, that
                    // constant's name becomes the entry of an EnumValue whose class id is built
                    // from StandardNames annotationRetention; an unknown name leaves pair null.
                    if (singleItem != null && (retention = (KotlinRetention) KotlinReflectInternals.retentionNames().get(singleItem.getEntryName().asString())) != null) {
                        ClassId classId = ClassId.topLevel(StandardNames.FqNames.annotationRetention);
                        Name className = Name.identifier(retention.name());
                        pair = new EnumValue(classId, className);
                    } else {
                        pair = null;
                    }
                    Map map;
                    if (pair != null) {
                        // The result map has exactly one key, the retention value parameter name
                        // supplied by JavaAnnotationMapper.
                        map = Collections.singletonMap(JavaAnnotationMapper.INSTANCE.getRETENTION_ANNOTATION_VALUE$descriptors_jvm(), pair);
                    } else {
                        map = null;
                    }
                    return map != null ? map : emptyMap;
                }
                // Maps a Java target annotation. An array argument passes its elements to
                // mapJavaTargetArguments, a single enum value is wrapped in a one-element list
                // first, and any other argument gives the empty map.
                case 4: {
                    JavaAnnotationArgument item = KotlinReflectInternals.firstArgument((JavaTargetAnnotationDescriptor) arg);
                    ConstantValue kotlinType;
                    if (item instanceof JavaArrayAnnotationArgument) {
                        Map registry = KotlinReflectInternals.targetNames();
                        kotlinType = JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArguments$descriptors_jvm(((JavaArrayAnnotationArgument) item).getElements());
                    } else if (item instanceof JavaEnumValueAnnotationArgument) {
                        Map registry = KotlinReflectInternals.targetNames();
                        kotlinType = JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArguments$descriptors_jvm(Collections.singletonList(item));
                    } else {
                        kotlinType = null;
                    }
                    Map map;
                    if (kotlinType != null) {
                        // A null from mapJavaTargetArguments also ends in the empty map, never in
                        // a map holding null.
                        map = Collections.singletonMap(JavaAnnotationMapper.INSTANCE.getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm(), kotlinType);
                    } else {
                        map = null;
                    }
                    return map != null ? map : emptyMap;
                }
                // Decodes an image through BitmapFactory in up to three passes over one buffered
                // stream: a bounds-only pass, an optional EXIF pass and the full decode. The first
                // two read through PeekSource wrappers, so frameSource is not consumed until the
                // final decode. Private fields of the decoder, such as its source, options and
                // EXIF policy, are read through LibraryInternals.
                case 5: {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapFactoryDecoder request = (BitmapFactoryDecoder) arg;
                    ImageSource source = (ImageSource) LibraryInternals.readField(BitmapFactoryDecoder.class, "source", request);
                    BufferedSource bufferedSource = source.source();
                    // Every read goes through the decoder's ExceptionCatchingSource, which keeps
                    // an I/O error in its exception field instead of letting it escape
                    // BitmapFactory; the checks after each pass read that field.
                    ForwardingSource outSource = (ForwardingSource) LibraryInternals.construct(LibraryInternals.type("coil.decode.BitmapFactoryDecoder$ExceptionCatchingSource"), new Class<?>[]{Source.class}, bufferedSource);
                    RealBufferedSource frameSource = new RealBufferedSource(outSource);
                    // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight,
                    // outMimeType and outConfig without allocating pixels; those values drive the
                    // EXIF policy, the config and the sampling choices below.
                    options.inJustDecodeBounds = true;
                    PeekSource teeSource = new PeekSource(frameSource);
                    RealBufferedSource teeFrame = new RealBufferedSource(teeSource);
                    BitmapFactory.decodeStream(teeFrame.inputStream(), null, options);
                    // BitmapFactory turns read errors into a null result, so errors kept by the
                    // ExceptionCatchingSource are rethrown here and after each later pass.
                    Exception boundsFailure = (Exception) LibraryInternals.get(outSource, "exception");
                    if (boundsFailure != null) {
                        throw boundsFailure;
                    }
                    // Cleared before the real decode; if it stayed set, the final decodeStream
                    // would only report bounds again instead of returning a bitmap.
                    options.inJustDecodeBounds = false;
                    // Paint used later when the decoded bitmap is drawn into its rotated or
                    // mirrored copy.
                    Paint paint = (Paint) LibraryInternals.readField(ExifUtils.class, "PAINT", null);
                    String outMimeType = options.outMimeType;
                    Set supportedTypes = (Set) LibraryInternals.readField(ExifUtilsKt.class, "RESPECT_PERFORMANCE_MIME_TYPES", null);
                    ExifData exifResult;
                    // exifResult ends as ExifData.NONE whenever the policy skips EXIF, which means
                    // rotation 0 and no mirroring.
                    readExif: {
                        skipExif: {
                            // RESPECT_PERFORMANCE reads EXIF only for MIME types in supportedTypes.
                            // IGNORE never reads it, and RESPECT_ALL always does. Any other value
                            // is a configuration error.
                            switch ((ExifOrientationPolicy) LibraryInternals.readField(BitmapFactoryDecoder.class, "exifOrientationPolicy", request)) {
                                case RESPECT_PERFORMANCE:
                                    if (outMimeType != null && supportedTypes.contains(outMimeType)) {
                                        break;
                                    }
                                    break skipExif;
                                case IGNORE:
                                    break skipExif;
                                case RESPECT_ALL:
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            boolean exifEnabled = (Boolean) LibraryInternals.readField(ExifInterface.class, "DEBUG", null);
                            PeekSource teeSource2;
                            RealBufferedSource frame2;
                            // A second peek over frameSource, so the EXIF reader starts at the
                            // image's first byte without consuming anything the final decode
                            // needs.
                            teeSource2 = new PeekSource(frameSource);
                            frame2 = new RealBufferedSource(teeSource2);
                            InputStream readSource = frame2.inputStream();
                            InputStream exifStream = (InputStream) LibraryInternals.construct(LibraryInternals.type("coil.decode.ExifInterfaceInputStream"), new Class<?>[]{InputStream.class}, readSource);
                            ExifInterface exifReader = new ExifInterface(exifStream);
                            // A missing Orientation tag reads as 1. Orientations 2, 4, 5 and 7 are
                            // treated as mirrored, and the rotation in degrees comes from
                            // getRotationDegrees.
                            int orientation = exifReader.getAttributeInt("Orientation", 1);
                            boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                            int rotation = exifReader.getRotationDegrees();
                            exifResult = new ExifData(flipped, rotation);
                            break readExif;
                        }
                        exifResult = ExifData.NONE;
                    }
                    Exception exifFailure = (Exception) LibraryInternals.get(outSource, "exception");
                    if (exifFailure != null) {
                        throw exifFailure;
                    }
                    // The decoded bitmap is not mutable; the rotate and flip step below draws into
                    // a new bitmap rather than changing this one.
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    Options config = (Options) LibraryInternals.readField(BitmapFactoryDecoder.class, "options", request);
                    // The requested color space is passed to BitmapOptionsCompat only on API 26
                    // and above, and only when one was given.
                    if (sdkInt >= 26) {
                        ColorSpace colorSpace = config.getColorSpace();
                        if (colorSpace != null) {
                            BitmapOptionsCompat.setColorSpace(options, colorSpace);
                        }
                    }
                    // Premultiplied alpha follows the request options.
                    options.inPremultiplied = config.getPremultipliedAlpha();
                    int rotation = exifResult.getRotationDegrees();
                    Bitmap.Config bitmapConfig = config.getConfig();
                    boolean flip = exifResult.isFlipped();
                    // A flip or rotation needs a second bitmap drawn through a Canvas, so a
                    // missing or hardware config is replaced by ARGB_8888 in that case; without a
                    // transform the requested config is left alone.
                    if ((flip || rotation > 0) && (bitmapConfig == null || (Boolean) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-Bitmaps"), "isHardware", bitmapConfig))) {
                        bitmapConfig = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 replaces ARGB_8888 only for sources whose bounds pass reported
                    // image/jpeg, and only when the request allows it.
                    if (config.getAllowRgb565() && bitmapConfig == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        bitmapConfig = Bitmap.Config.RGB_565;
                    }
                    // A source whose bounds pass reported RGBA_F16 keeps that config on API 26 and
                    // above unless the chosen config is HARDWARE; in every other case the chosen
                    // config is used.
                    options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                            && bitmapConfig != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : bitmapConfig;
                    ImageSource.Metadata metadata = source.getMetadata();
                    boolean isComponent = metadata instanceof ResourceMetadata;
                    Context appContext = config.getContext();
                    Size scale = config.getSize();
                    // A resource image requested at Size.ORIGINAL is not sampled but
                    // density-scaled from the resource density to the display densityDpi; for
                    // example a 160 dpi resource on a 480 dpi screen comes out three times larger.
                    if (isComponent && Intrinsics.areEqual(scale, Size.ORIGINAL)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceMetadata) metadata).getDensity();
                        options.inTargetDensity = appContext.getResources().getDisplayMetrics().densityDpi;
                    } else {
                        // Sampling needs both bounds to be positive; when the bounds pass could
                        // not read a size, the image is decoded at sample size 1 with no scaling.
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                int srcWidth;
                                // srcWidth and, after the next assignment, outWidth hold the width
                                // and height as the image will appear after rotation; for 90 or
                                // 270 degrees the raw width and height swap. From here on outWidth
                                // means the oriented height.
                                if (rotation != 90 && rotation != 270) {
                                    srcWidth = outWidth;
                                } else {
                                    srcWidth = outHeight;
                                }
                                if (rotation != 90 && rotation != 270) {
                                    outWidth = outHeight;
                                }
                                Size fitScale = Size.ORIGINAL;
                                boolean isFit = Intrinsics.areEqual(scale, fitScale);
                                Scale mode = config.getScale();
                                int dstWidth;
                                // With Size.ORIGINAL the target equals the oriented source size,
                                // which leads to sample size 1 and a remaining scale of exactly
                                // 1.0 below.
                                if (isFit) {
                                    dstWidth = srcWidth;
                                } else {
                                    dstWidth = (Integer) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-Utils"), "toPx", scale.getWidth(), mode);
                                }
                                int dstHeight;
                                if (Intrinsics.areEqual(scale, fitScale)) {
                                    dstHeight = outWidth;
                                } else {
                                    dstHeight = (Integer) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-Utils"), "toPx", scale.getHeight(), mode);
                                }
                                // Integer ratios of source to target, rounded down to a power of
                                // two. Example: a 4000 by 3000 source with a 1000 by 1000 target
                                // gives highestOneBit(4) = 4 and highestOneBit(3) = 2.
                                int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                int heightSample = Integer.highestOneBit(outWidth / dstHeight);
                                int min;
                                // FILL takes the smaller sample so both sides stay at least as
                                // large as the target; FIT takes the larger so both sides fit
                                // inside it. In the example FILL gives 2 and FIT gives 4.
                                switch (mode) {
                                    case FILL:
                                        min = Math.min(widthSample, heightSample);
                                        break;
                                    case FIT:
                                        min = Math.max(widthSample, heightSample);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // A source smaller than its target gives a ratio of 0, and
                                // highestOneBit(0) is 0, so the sample is raised to 1.
                                if (min < 1) {
                                    min = 1;
                                }
                                options.inSampleSize = min;
                                double sampleSize = min;
                                // Scale still needed after sampling. Example for FIT at sample 4:
                                // 1000 / (4000 / 4) = 1.0 and 1000 / (3000 / 4) = 1.333, minimum
                                // 1.0, so no scaling; for FILL at sample 2: 0.5 and 0.667, maximum
                                // 0.667.
                                double widthPercent = dstWidth / (srcWidth / sampleSize);
                                double heightPercent = dstHeight / (outWidth / sampleSize);
                                double max;
                                switch (mode) {
                                    case FILL:
                                        max = Math.max(widthPercent, heightPercent);
                                        break;
                                    case FIT:
                                        max = Math.min(widthPercent, heightPercent);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // With allowInexactSize an image is never scaled up; only
                                // reductions remain.
                                if (config.getAllowInexactSize() && max > 1.0) {
                                    max = 1.0;
                                }
                                // The assignment inside the condition makes inScaled true exactly
                                // when a scale other than 1.0 remains. The factor is written as
                                // inTargetDensity / inDensity with Integer.MAX_VALUE on one side
                                // to keep precision, so 0.667 becomes density MAX_VALUE and target
                                // round(MAX_VALUE * 0.667), while 2.0 becomes density
                                // round(MAX_VALUE / 2) and target MAX_VALUE.
                                if (options.inScaled = !(max == 1.0)) {
                                    if (max > 1.0) {
                                        options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / max);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    } else {
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * max);
                                    }
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap decoded;
                    try {
                        // The full decode consumes frameSource itself. It is closed whether
                        // decoding throws or returns, and closeFinally attaches any close error to
                        // the original failure.
                        decoded = BitmapFactory.decodeStream(frameSource.inputStream(), null, options);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseableKt.closeFinally(frameSource, failure);
                        }
                    }
                    CloseableKt.closeFinally(frameSource, null);
                    // Checked before the null test so that a read error held by the wrapping
                    // source is reported instead of the generic null bitmap message.
                    Exception decodeFailure = (Exception) LibraryInternals.get(outSource, "exception");
                    if (decodeFailure != null) {
                        throw decodeFailure;
                    }
                    if (decoded == null) {
                        String message = "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // The bitmap density is set to the display's, matching the resources the
                    // BitmapDrawable is built with below.
                    decoded.setDensity(appContext.getResources().getDisplayMetrics().densityDpi);
                    // Mirroring is applied first and rotation second, both about the bitmap's
                    // center.
                    if (flip || rotation > 0) {
                        Matrix matrix = new Matrix();
                        float centerX = decoded.getWidth() / 2.0F;
                        float centerY = decoded.getHeight() / 2.0F;
                        if (flip) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotation > 0) {
                            matrix.postRotate(rotation, centerX, centerY);
                        }
                        float bitmapWidth = decoded.getWidth();
                        float bitmapHeight = decoded.getHeight();
                        RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                        // Rotating about the center can move the corner off the origin. Example:
                        // 400 by 200 rotated 90 degrees about (200, 100) maps to x 100..300 and y
                        // -100..300, so translating by (-100, 100) places it at 0..200 and 0..400.
                        matrix.mapRect(bounds);
                        float left = bounds.left;
                        if (left != 0.0F || bounds.top != 0.0F) {
                            matrix.postTranslate(-left, -bounds.top);
                        }
                        Bitmap transformed;
                        // For 90 or 270 degrees the output bitmap swaps width and height; a
                        // decoded bitmap with no reported config gets ARGB_8888 for the copy.
                        if (rotation != 90 && rotation != 270) {
                            int width = decoded.getWidth();
                            int height = decoded.getHeight();
                            Bitmap.Config decodedConfig = decoded.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    decodedConfig == null ? Bitmap.Config.ARGB_8888 : decodedConfig);
                        } else {
                            int height = decoded.getHeight();
                            int width = decoded.getWidth();
                            Bitmap.Config decodedConfig = decoded.getConfig();
                            transformed = Bitmap.createBitmap(height, width,
                                    decodedConfig == null ? Bitmap.Config.ARGB_8888 : decodedConfig);
                        }
                        new Canvas(transformed).drawBitmap(decoded, matrix, paint);
                        // The source bitmap is recycled once drawn; only the transformed copy is
                        // returned.
                        decoded.recycle();
                        decoded = transformed;
                    }
                    Resources resources = appContext.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, decoded);
                    // The result is marked sampled when the sample size exceeds 1 or density
                    // scaling was applied, including scaling that enlarged the image.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(drawable, sampled);
                }
                // Decodes a GIF into a MovieDrawable. The stream is closed after
                // Movie.decodeStream whether it returns or throws, and a null movie or one with a
                // width or height of zero or less is rejected with IllegalStateException.
                case 6: {
                    GifDecoder animatedRequest = (GifDecoder) arg;
                    boolean isStreaming = (Boolean) LibraryInternals.readField(GifDecoder.class, "enforceMinimumFrameDelay", animatedRequest);
                    ImageSource imageSource = (ImageSource) LibraryInternals.readField(GifDecoder.class, "source", animatedRequest);
                    BufferedSource bufferedSource;
                    // With enforceMinimumFrameDelay the source is read through a
                    // FrameDelayRewritingSource wrapper before Movie sees it.
                    if (isStreaming) {
                        Object gifMarker = LibraryInternals.readField(FrameDelayRewritingSource.class, "FRAME_DELAY_START_MARKER", null);
                        BufferedSource innerSource = imageSource.source();
                        FrameDelayRewritingSource gifSource = new FrameDelayRewritingSource(innerSource);
                        bufferedSource = new RealBufferedSource(gifSource);
                    } else {
                        bufferedSource = imageSource.source();
                    }
                    Movie movie;
                    try {
                        movie = Movie.decodeStream(bufferedSource.inputStream());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseableKt.closeFinally(bufferedSource, failure);
                        }
                    }
                    CloseableKt.closeFinally(bufferedSource, null);
                    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                        String message = "Failed to decode GIF.".toString();
                        throw new IllegalStateException(message);
                    }
                    boolean opaque = movie.isOpaque();
                    Options cfg = (Options) LibraryInternals.readField(GifDecoder.class, "options", animatedRequest);
                    // Config choice: an opaque movie uses RGB_565 when the request allows it;
                    // otherwise a hardware config becomes ARGB_8888 and any other requested config
                    // is kept.
                    Bitmap.Config config = opaque && cfg.getAllowRgb565() ? Bitmap.Config.RGB_565
                            : (Boolean) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-Bitmaps"), "isHardware", cfg.getConfig()) ? Bitmap.Config.ARGB_8888 : cfg.getConfig();
                    Scale mode = cfg.getScale();
                    MovieDrawable movieDrawable = new MovieDrawable(movie, config, mode);
                    Parameters extras = cfg.getParameters();
                    com.ixrevan.sentry.h_2.z(extras.entry("coil#repeat_count"));
                    // The repeat count is set to -1 here whatever the repeat count parameter
                    // holds.
                    movieDrawable.setRepeatCount(-1);
                    com.ixrevan.sentry.h_2.z(extras.entry("coil#animation_start_callback"));
                    com.ixrevan.sentry.h_2.z(extras.entry("coil#animation_end_callback"));
                    com.ixrevan.sentry.h_2.z(extras.entry("coil#animated_transformation"));
                    // Private MovieDrawable fields are written directly: no animated
                    // transformation, PixelOpacity.UNCHANGED and software scaling off;
                    // invalidateSelf then requests a redraw with those values.
                    LibraryInternals.writeField(MovieDrawable.class, "animatedTransformation", movieDrawable, null);
                    LibraryInternals.writeField(MovieDrawable.class, "pixelOpacity", movieDrawable, PixelOpacity.UNCHANGED);
                    LibraryInternals.writeField(MovieDrawable.class, "isSoftwareScalingEnabled", movieDrawable, false);
                    movieDrawable.invalidateSelf();
                    // A GIF result is never reported as sampled.
                    return new DecodeResult(movieDrawable, false);
                }
                // Renders an SVG document into a bitmap sized from the request. Parsing closes the
                // source whether it succeeds or throws, and a document without a root element is
                // rejected with IllegalArgumentException; the same check is repeated before each
                // size or view box access.
                case 7: {
                    SvgDecoder animatedRequest = (SvgDecoder) arg;
                    BufferedSource source = ((ImageSource) LibraryInternals.readField(SvgDecoder.class, "source", animatedRequest)).source();
                    SVG svgReader;
                    try {
                        svgReader = SVG.getFromInputStream(source.inputStream());
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseableKt.closeFinally(source, failure);
                        }
                    }
                    CloseableKt.closeFinally(source, null);
                    Object document = SvgInternals.rootElement(svgReader);
                    if (document == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    RectF viewBox = svgReader.getDocumentViewBox();
                    RectF viewRect;
                    if (viewBox == null) {
                        viewRect = null;
                    } else {
                        // The view box is copied into a new RectF, so later changes to the
                        // document's view box do not alter viewRect.
                        float left = viewBox.left;
                        float top = viewBox.top;
                        float right = viewBox.right;
                        float bottom = viewBox.bottom;
                        viewRect = new RectF(left, top, right, bottom);
                    }
                    float width;
                    float height;
                    // With useViewBoundsAsIntrinsicSize and a viewBox, the viewBox size is used;
                    // otherwise the document's own size is used.
                    if (animatedRequest.getUseViewBoundsAsIntrinsicSize() && viewRect != null) {
                        width = viewRect.width();
                        height = viewRect.height();
                    } else {
                        if (SvgInternals.rootElement(svgReader) == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        width = svgReader.getDocumentWidth();
                        if (SvgInternals.rootElement(svgReader) == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        height = svgReader.getDocumentHeight();
                    }
                    Options cfg = (Options) LibraryInternals.readField(SvgDecoder.class, "options", animatedRequest);
                    Scale mode = cfg.getScale();
                    Size fitScale = Size.ORIGINAL;
                    Size cfgScale = cfg.getSize();
                    Pair sizePair;
                    // At Size.ORIGINAL the target is the intrinsic size, with 512 substituted for
                    // any side that is zero or negative; otherwise the request's width and height
                    // are converted to pixels for the scale mode.
                    if (Intrinsics.areEqual(cfgScale, fitScale)) {
                        float fallbackHeight = height > 0.0F ? height : 512.0F;
                        Float targetWidth = width > 0.0F ? width : 512.0F;
                        Float targetHeight = fallbackHeight;
                        sizePair = new Pair(targetWidth, targetHeight);
                    } else {
                        Float targetWidth = (Float) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-SvgUtils"), "toPx", cfgScale.getWidth(), mode);
                        Float targetHeight = (Float) LibraryInternals.callStatic(LibraryInternals.type("coil.util.-SvgUtils"), "toPx", cfgScale.getHeight(), mode);
                        sizePair = new Pair(targetWidth, targetHeight);
                    }
                    float targetWidthValue = ((Number) sizePair.getFirst()).floatValue();
                    float targetHeightValue = ((Number) sizePair.getSecond()).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a positive intrinsic size the aspect ratio is kept. Example: a 100 by
                    // 50 document and a 300 by 300 target give ratios 3 and 6, so FIT uses 3 for a
                    // 300 by 150 bitmap and FILL uses 6 for 600 by 300; products are truncated
                    // toward zero.
                    if (width > 0.0F && height > 0.0F) {
                        float widthRatio = targetWidthValue / width;
                        float heightRatio = targetHeightValue / height;
                        float multiplier;
                        switch (cfg.getScale()) {
                            case FILL:
                                multiplier = Math.max(widthRatio, heightRatio);
                                break;
                            case FIT:
                                multiplier = Math.min(widthRatio, heightRatio);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        bitmapWidth = (int) (multiplier * width);
                        bitmapHeight = (int) (multiplier * height);
                    } else {
                        // Without a positive intrinsic size the target is used as given, rounded
                        // to the nearest integer.
                        bitmapWidth = MathKt.roundToInt(targetWidthValue);
                        bitmapHeight = MathKt.roundToInt(targetHeightValue);
                    }
                    // A document with a size but no view box gets one matching that size, so the
                    // 100% width and height set next scale its content to the full bitmap.
                    if (viewRect == null && width > 0.0F && height > 0.0F) {
                        Object doc = SvgInternals.rootElement(svgReader);
                        if (doc == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        svgReader.setDocumentViewBox(0.0F, 0.0F, width, height);
                    }
                    Object widthDoc = SvgInternals.rootElement(svgReader);
                    if (widthDoc == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    svgReader.setDocumentWidth("100%");
                    Object heightDoc = SvgInternals.rootElement(svgReader);
                    if (heightDoc == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    svgReader.setDocumentHeight("100%");
                    Bitmap.Config requestedConfig = cfg.getConfig();
                    // A missing config, or HARDWARE on API 26 and above, becomes ARGB_8888,
                    // because the bitmap is drawn into with a Canvas.
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                            requestedConfig == null || Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE
                            ? Bitmap.Config.ARGB_8888 : requestedConfig);
                    com.ixrevan.sentry.h_2.z(cfg.getParameters().entry("coil#css"));
                    Canvas canvas = new Canvas(bitmap);
                    float canvasWidth = canvas.getWidth();
                    float canvasHeight = canvas.getHeight();
                    Object canvasRect = SvgInternals.box(0.0F, 0.0F, canvasWidth, canvasHeight);
                    // The renderer is prepared by hand through SvgInternals at 96 dpi: a fresh
                    // state with the default style, empty parent and matrix stacks, a copy of the
                    // initial state on stateStack, and the root's spacePreserve flag when set.
                    // statePush and statePop bracket the single render call.
                    Object renderer = SvgInternals.newRenderer(canvas, 96.0F);
                    SvgInternals.set(renderer, "canvas", canvas);
                    SvgInternals.set(renderer, "dpi", 96.0F);
                    SvgInternals.set(renderer, "document", svgReader);
                    Object rootDoc = SvgInternals.rootElement(svgReader);
                    if (rootDoc == null) {
                        Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
                    } else {
                        Object docViewBox = SvgInternals.get(rootDoc, "viewBox");
                        PreserveAspectRatio viewBoxInfo = (PreserveAspectRatio) SvgInternals.get(rootDoc, "preserveAspectRatio");
                        SvgInternals.set(renderer, "state", SvgInternals.newState(renderer));
                        SvgInternals.set(renderer, "stateStack", new Stack<>());
                        SvgInternals.updateStyle(renderer, SvgInternals.get(renderer, "state"), SvgInternals.defaultStyle());
                        Object state = SvgInternals.get(renderer, "state");
                        SvgInternals.set(state, "viewPort", null);
                        SvgInternals.set(state, "spacePreserve", false);
                        ((Stack) SvgInternals.get(renderer, "stateStack")).push(SvgInternals.copyState(renderer, state));
                        SvgInternals.set(renderer, "parentStack", new Stack<>());
                        SvgInternals.set(renderer, "matrixStack", new Stack<>());
                        Boolean docFlag = (Boolean) SvgInternals.get(rootDoc, "spacePreserve");
                        if (docFlag != null) {
                            SvgInternals.set(SvgInternals.get(renderer, "state"), "spacePreserve", docFlag);
                        }
                        SvgInternals.call(renderer, "statePush");
                        // The viewport starts as the whole canvas; root width or height
                        // attributes, when present, are resolved as lengths against the viewport's
                        // current value before rendering.
                        Object viewport = SvgInternals.copyBox(canvasRect);
                        Object widthValue = SvgInternals.get(rootDoc, "width");
                        if (widthValue != null) {
                            SvgInternals.set(viewport, "width", SvgInternals.length(widthValue, renderer, (Float) SvgInternals.get(viewport, "width")));
                        }
                        Object heightValue = SvgInternals.get(rootDoc, "height");
                        if (heightValue != null) {
                            SvgInternals.set(viewport, "height", SvgInternals.length(heightValue, renderer, (Float) SvgInternals.get(viewport, "height")));
                        }
                        SvgInternals.render(renderer, rootDoc, viewport, docViewBox, viewBoxInfo);
                        SvgInternals.call(renderer, "statePop");
                    }
                    Resources resources = cfg.getContext().getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // The SVG result is reported as sampled in every case.
                    return new DecodeResult(drawable, true);
                }
                case 8: {
                    // The matrix adapter's validation refresh, after a row's comment changed.
                    Function0 callback = ((app.ui2.ChoiceAdapter) arg).onReset;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
                // Runs the holder's callback when one is set; a null callback makes this a no-op.
                // Case 17 has the same body.
                case 9: {
                    Lambda0 callback = (Lambda0) ((SurveyAnswerHolder) arg).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
                // Routes onward from the privacy policy step in a fixed order: a questionnaire the
                // partner requires and that is not completed, then provider selection when
                // required, then the next step from the activity's status router. The fragment's
                // viewModel must be set; the conditional expressions give back the same reference,
                // so a null one fails on dereference.
                case 10: {
                    PrivacyPolicyHolder fragment = (PrivacyPolicyHolder) arg;
                    GallazaViewModel viewModel = fragment.viewModel;
                    PartnerInfoHolder partnerHolder = (viewModel == null ? null : viewModel).partnerInfoHolder;
                    if (partnerHolder != null) {
                        PartnerInfo partnerInfo = (PartnerInfo) partnerHolder.value;
                        // A missing partner info holder or value skips this check and moves on to
                        // provider selection.
                        if (partnerInfo != null && partnerInfo.isQuestionnaireRequired()) {
                            GallazaViewModel questionnaireViewModel = fragment.viewModel;
                            FlowSession session = (questionnaireViewModel == null ? null : questionnaireViewModel).flowSession;
                            NestedParcelableMap nested = (session == null ? null : session).questionnaire;
                            // The session's questionnaire object must exist here; its completed
                            // flag alone decides whether the questionnaire route opens.
                            if (!(nested == null ? null : nested).completed) {
                                (questionnaireViewModel == null ? null : questionnaireViewModel).navigate(SplashRoute.QUESTIONNAIRE);
                                return unit;
                            }
                        }
                    }
                    GallazaViewModel providerViewModel = fragment.viewModel;
                    PartnerInfoHolder providerHolder = (providerViewModel == null ? null : providerViewModel).partnerInfoHolder;
                    if (providerHolder != null) {
                        PartnerInfo providerInfo = (PartnerInfo) providerHolder.value;
                        if (providerInfo != null && providerInfo.getProviderSelectionRequired()) {
                            GallazaViewModel selectionViewModel = fragment.viewModel;
                            (selectionViewModel == null ? null : selectionViewModel).openProviderSelection();
                            return unit;
                        }
                    }
                    // Neither requirement applied, so the status router held by the activity
                    // chooses the next screen.
                    GallazaMainActivity activity = (GallazaMainActivity) fragment.requireActivity();
                    IdentificationStatusRouter value = (IdentificationStatusRouter) activity.k0.getValue();
                    activity.getSupportFragmentManager();
                    value.navigateNext();
                    return unit;
                }
                // Builds the member scopes of a Java package: one package part scope for each
                // Kotlin binary class in the fragment's lazily loaded map, dropping null results,
                // after which listOfNonEmptyScopes removes empty ones before the array is
                // returned.
                case 11: {
                    JvmPackageScope holder = (JvmPackageScope) arg;
                    NotNullLazyValue classesValue = KotlinReflectInternals.binaryClasses(KotlinReflectInternals.packageFragment(holder));
                    KProperty property = KotlinReflectInternals.packageFragmentProperties()[0];
                    Iterable values = (Iterable) ((Map) classesValue.invoke()).values();
                    ArrayList list = new ArrayList<>();
                    for (KotlinJvmBinaryClass binaryClass : (Iterable<KotlinJvmBinaryClass>) values) {
                        MemberScope scope = KotlinReflectInternals.context(holder).getComponents().getDeserializedDescriptorResolver().createKotlinPackagePartScope(KotlinReflectInternals.packageFragment(holder), binaryClass);
                        if (scope != null) {
                            list.add(scope);
                        }
                    }
                    return (MemberScope[]) ScopeUtilsKt.listOfNonEmptyScopes(list).toArray(new MemberScope[0]);
                }
                case 12:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((NumericalQuestionFragment) arg);
                case 13: {
                    // Builds the descriptor for a polymorphic serializer with OPEN kind, the
                    // serial name kotlinx.serialization.Polymorphic, no type parameters and
                    // elements added by an IndexedLambda over the serializer; withContext then
                    // ties the serializer's base class to the descriptor.
                    PolymorphicKind serializerContext = PolymorphicKind.OPEN.INSTANCE;
                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                    PolymorphicSerializer serializer = (PolymorphicSerializer) arg;
                    SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", serializerContext, descriptors, new IndexedLambda(serializer, 16));
                    kotlin.reflect.KClass baseClass = serializer.getBaseClass();
                    return ContextAwareKt.withContext(descriptor, baseClass);
                }
                case 14:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((MicroQuestionFragment) arg);
                case 15: {
                    // Hash code for the descriptor, combined with its type parameter descriptors
                    // read from a private field.
                    SerialDescriptorImpl descriptor = (SerialDescriptorImpl) arg;
                    return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, (SerialDescriptor[]) LibraryInternals.readField(SerialDescriptorImpl.class, "typeParametersDescriptors", descriptor));
                }
                // Returns the class path roots found by scanClassPathEntries, which reads the same
                // argument.
                case 16:
                    return scanClassPathEntries();
                case 17: {
                    Lambda0 callback = (Lambda0) ((SurveyAnswerHolder) arg).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
                case 18:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((MicroVelraBexFragment) arg);
                case 19: {
                    // Places the capture frame over the camera preview and mirrors it on the
                    // overlay; an aspectRatio equal to -1.0 skips all of it. In a portrait or
                    // square preview the frame is 90% of the width, with its height from the
                    // aspect ratio and centered vertically; in landscape it is 90% of the height,
                    // with its width from the ratio and centered horizontally.
                    CameraSessionFragment camera = (CameraSessionFragment) arg;
                    if (camera.aspectRatio != -1.0) {
                        int width = camera.previewView.getWidth();
                        int height = camera.previewView.getHeight();
                        double aspect = camera.aspectRatio;
                        float left;
                        int frameWidth;
                        int frameHeight;
                        float top;
                        if (width <= height) {
                            float widthValue = width;
                            left = 0.05F * widthValue;
                            frameWidth = (int) (widthValue - 2 * left);
                            // Example: a 1000 by 2000 preview at aspect 1.5 gives left 50, a 900
                            // by 600 frame and top (2000 - 600) / 2 = 700.
                            frameHeight = (int) (frameWidth / aspect);
                            top = (height - frameHeight) / 2.0F;
                        } else {
                            top = (float) (height * 0.05);
                            frameHeight = (int) (height - 2 * top);
                            frameWidth = (int) (frameHeight * aspect);
                            left = (width - frameWidth) / 2.0F;
                        }
                        PointF topLeft = new PointF(left, top);
                        PointF bottomRight = new PointF(left + frameWidth, top + frameHeight);
                        float startX = topLeft.x;
                        float startY = topLeft.y;
                        float endX = bottomRight.x;
                        float endY = bottomRight.y;
                        RectF frameRect = new RectF(startX, startY, endX, endY);
                        // The frame's offsets are kept as fractions of the preview so they can be
                        // applied to the overlay's parent, whose size may differ. Continuing the
                        // example: 0.05 and 0.35, so a 1080 by 2160 parent gets margins 54 and
                        // 756.
                        double leftFraction = frameRect.left / width;
                        double topFraction = frameRect.top / height;
                        View frameView = camera.frameOverlay;
                        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (frameView
                                == null ? null : frameView).getLayoutParams();
                        View parentSource = camera.frameOverlay;
                        View parent = (ConstraintLayout) (parentSource == null ? null : parentSource).getParent();
                        int parentWidth = parent.getWidth();
                        int parentHeight = parent.getHeight();
                        int horizontalMargin = (int) (parent.getWidth() * leftFraction);
                        int verticalMargin = (int) (parent.getHeight() * topFraction);
                        // The same horizontal margin is used on both sides and the same vertical
                        // margin at top and bottom, so the frame stays centered in the parent.
                        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                        View targetView = camera.frameOverlay;
                        (targetView == null ? null : targetView).setLayoutParams(layoutParams);
                        // Only an overlay of type CustomViewHolder receives the rectangle; any
                        // other overlay is left as it is.
                        View overlay = camera.getOverlayView();
                        if (overlay != null && overlay instanceof CustomViewHolder) {
                            int padding = DisplayUnits.toPixels(camera.overlayPadding);
                            camera.layoutHelper.getClass();
                            // The rectangle is the frame grown by the padding on each side, with
                            // left and right first computed reversed. Continuing the example with
                            // padding p: left 1026 + p and right 54 - p, swapped below to 54 - p
                            // and 1026 + p; top 756 - p and bottom 1404 + p.
                            int rectLeft = parentWidth - horizontalMargin + padding;
                            int rectRight = horizontalMargin - padding;
                            int rectBottom = parentHeight - verticalMargin + padding;
                            int rectTop = verticalMargin - padding;
                            // Only left and right are swapped; top and bottom are not compared, so
                            // top stays above bottom only while twice the vertical margin is less
                            // than the parent height plus twice the padding.
                            if (rectLeft > rectRight) {
                                int swap = rectLeft;
                                rectLeft = rectRight;
                                rectRight = swap;
                            }
                            RectangleCoordinates rectangle = new RectangleCoordinates(rectLeft, rectTop, rectRight, rectBottom);
                            // The rectangle is stored on the capture view model and read back from
                            // it before the overlay is updated and redrawn; the view model must be
                            // set.
                            CaptureViewModel captureViewModel = camera.captureViewModel;
                            (captureViewModel != null ? captureViewModel : null).rectangle = rectangle;
                            RectangleCoordinates stored = (captureViewModel != null ? captureViewModel : null).rectangle;
                            ((CustomViewHolder) overlay).setValuesForRectangle(stored.rectangleLeft, stored.rectangleTop, stored.rectangleRight, stored.rectangleBottom);
                            overlay.invalidate();
                        }
                    }
                    return unit;
                }
                case 20:
                    return (SurveyQuestionSurveyPoint) SurveyMapper.toSurveyPoint((SurveyTextFragment) arg);
                case 21: {
                    // Cases 21 to 23 return an iterator over an object array, a char array or any
                    // Iterable.
                    Object[] objects = (Object[]) arg;
                    return kotlin.jvm.internal.ArrayIteratorKt.iterator(objects);
                }
                case 22: {
                    char[] chars = (char[]) arg;
                    return kotlin.jvm.internal.ArrayIteratorsKt.iterator(chars);
                }
                case 23:
                    return ((Iterable) arg).iterator();
                case 24: {
                    // Drops expired prefetch entries after ensureInitialized has run. The filtered
                    // copy replaces the cache's entry list in one assignment, so entries that are
                    // still live keep their order.
                    PrefetchService service = (PrefetchService) arg;
                    service.ensureInitialized();
                    EntryCache configHandler = service.cache;
                    ((SystemTimeSource) (Transport) configHandler.clock).getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    Iterable entries = (Iterable) (List) configHandler.entries;
                    ArrayList list = new ArrayList();
                    for (Object candidate : entries) {
                        Object current;
                        Object kept = current = candidate;
                        PrefetchEntry entry = (PrefetchEntry) current;
                        long age = currentTimeMillis - entry.request.createdAt;
                        // XOR with 1 inverts the expiry test, so an entry is kept only while its
                        // ttl minus its age is above zero. Example: created at 1000 and now 6000
                        // gives age 5000; a ttl of 5000 removes it and a ttl of 6000 keeps it.
                        if (((entry.ttl - age <= 0L ? 1 : 0) ^ 1) != 0) {
                            list.add(kept);
                        }
                    }
                    configHandler.entries = list;
                    return unit;
                }
                case 25: {
                    // Returns a new DescriptorRendererImpl whose options copy this renderer's and
                    // add two excluded type annotation classes. Each non-static field (bit 8 of
                    // the modifiers is Modifier.STATIC) that holds an ObservableProperty has its
                    // current value read through a property reference and wrapped by
                    // KotlinReflectInternals.option into the copy.
                    DescriptorRendererOptionsImpl reflectHolder = ((DescriptorRendererImpl) arg).getOptions();
                    reflectHolder.getClass();
                    DescriptorRendererOptionsImpl copy = new DescriptorRendererOptionsImpl();
                    for (Field field : DescriptorRendererOptionsImpl.class.getDeclaredFields()) {
                        if ((field.getModifiers() & 8) == 0) {
                            field.setAccessible(true);
                            Object fieldValue = field.get(reflectHolder);
                            ObservableProperty propertyRef;
                            if (fieldValue instanceof ObservableProperty) {
                                propertyRef = (ObservableProperty) fieldValue;
                            } else {
                                propertyRef = null;
                            }
                            if (propertyRef != null) {
                                field.getName().startsWith("is");
                                KClass kotlinClass = Reflection.getOrCreateKotlinClass(DescriptorRendererOptionsImpl.class);
                                String name = field.getName();
                                // Getter name for the property reference: get plus the field name
                                // with its first letter upper-cased, so a field named modifiers
                                // gives getModifiers; an empty name stays empty.
                                StringBuilder builder = new StringBuilder("get");
                                String capitalized = field.getName();
                                if (capitalized.length() > 0) {
                                    capitalized = Character.toUpperCase(capitalized.charAt(0)) + capitalized.substring(1);
                                }
                                String getterName = builder.append(capitalized).toString();
                                KProperty reference = new PropertyReference1Impl(kotlinClass, name, getterName);
                                Object initialValue = propertyRef.getValue(reflectHolder, reference);
                                field.set(copy, KotlinReflectInternals.option(copy, initialValue));
                            }
                        }
                    }
                    // The extension function type and context function type parameter names are
                    // added to the copy's excluded set, then lock is called before the options are
                    // handed to the new renderer.
                    copy.setExcludedTypeAnnotationClasses(SetsKt.plus(copy.getExcludedTypeAnnotationClasses(), (Iterable) CollectionsKt.listOf(new FqName[]{StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams})));
                    copy.lock();
                    return new DescriptorRendererImpl(copy);
                }
                case 26:
                    return KotlinReflectInternals.compute((LazyWrappedType) arg);
                case 27: {
                    // When onboarding is to be skipped and the face authentication method is
                    // FACE_MATCHING, the SDK is closed through the activity's close use case;
                    // otherwise an onboarding visible event holding true is posted. The settings
                    // chain and the view models must be non-null, and the activity must be a
                    // FaceAuthenticationActivity.
                    FaceCameraFragment faceCamera = (FaceCameraFragment) arg;
                    GallazaViewModel viewModel = faceCamera.viewModel;
                    GallazaSettingsV2 settings = (viewModel == null ? null : viewModel).settings;
                    if ((settings == null ? null : settings).getFaceAuthenticationInitialization().getGallazaFaceAuthUISettings()
                            .getSkipOnBoardingView()) {
                        FaceAuthenticationViewModel faceVm = faceCamera.dradaVan;
                        if ((faceVm == null ? null : faceVm).faceMatchingState.method == FaceAuthenticationMethod.FACE_MATCHING) {
                            ((FaceAuthenticationActivity) faceCamera.getActivity()).getCloseSdkUseCase().execute();
                            return unit;
                        }
                    }
                    FaceAuthenticationViewModel currentFaceVm = faceCamera.dradaVan;
                    androidx.lifecycle.MutableLiveData liveData = (currentFaceVm != null ? currentFaceVm : nullViewModel).getOnboardingVisibleEvent();
                    Boolean flag = Boolean.TRUE;
                    liveData.setValue(new BooleanEvent(flag));
                    return unit;
                }
                case 28:
                    FaceAuthInstructionsFragment.startFaceCapture((FaceAuthInstructionsFragment) arg);
                    return unit;
                default: {
                    // Supertypes of an integer literal type: Comparable with an in-projected
                    // argument of the literal's own type, plus Number when Int, Long, Byte or
                    // Short, checked in that order, is among its possible types. Example: possible
                    // types that include Int give the Comparable entry followed by Number; none of
                    // the four give the Comparable entry alone.
                    SimpleType[] resultArray = new SimpleType[1];
                    IntegerLiteralTypeConstructor literalType = (IntegerLiteralTypeConstructor) arg;
                    SimpleType comparable = KotlinReflectInternals.builtInClass(KotlinReflectInternals.module(literalType).getBuiltIns(), "Comparable").getDefaultType();
                    Variance inVariance = Variance.IN_VARIANCE;
                    SimpleType literalValueType = KotlinReflectInternals.type(literalType);
                    // replace keeps Comparable's attributes and swaps its single type argument for
                    // the in-projected literal type.
                    resultArray[0] = TypeSubstitutionKt.replace(comparable, Collections.singletonList(new TypeProjectionImpl(inVariance, literalValueType)), comparable.getAttributes());
                    Collection collection = CollectionsKt.mutableListOf(resultArray);
                    ModuleDescriptor module = KotlinReflectInternals.module(literalType);
                    KotlinBuiltIns builtIns = module.getBuiltIns();
                    builtIns.getClass();
                    SimpleType intType = builtIns.getPrimitiveKotlinType(PrimitiveType.INT);
                    // Each primitive lookup that returns null is passed to reportNull, and the
                    // following throw null then raises NullPointerException.
                    if (intType == null) {
                        KotlinReflectInternals.reportNull(59);
                        throw null;
                    }
                    KotlinBuiltIns longBuiltIns = module.getBuiltIns();
                    longBuiltIns.getClass();
                    SimpleType longType = longBuiltIns.getPrimitiveKotlinType(PrimitiveType.LONG);
                    if (longType == null) {
                        KotlinReflectInternals.reportNull(60);
                        throw null;
                    }
                    KotlinBuiltIns byteBuiltIns = module.getBuiltIns();
                    byteBuiltIns.getClass();
                    SimpleType byteType = byteBuiltIns.getPrimitiveKotlinType(PrimitiveType.BYTE);
                    if (byteType == null) {
                        KotlinReflectInternals.reportNull(57);
                        throw null;
                    }
                    KotlinBuiltIns shortBuiltIns = module.getBuiltIns();
                    shortBuiltIns.getClass();
                    SimpleType shortType = shortBuiltIns.getPrimitiveKotlinType(PrimitiveType.SHORT);
                    if (shortType == null) {
                        KotlinReflectInternals.reportNull(58);
                        throw null;
                    }
                    Iterable iterable = (Iterable) (Collection) CollectionsKt.listOf(new SimpleType[]{intType, longType, byteType, shortType});
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        KotlinType candidate;
                        // The loop stops at the first of the four types found among
                        // getPossibleTypes, so Number is added at most once.
                        do {
                            if (!iterator.hasNext()) {
                                return collection;
                            }
                            candidate = (KotlinType) iterator.next();
                        } while (!literalType.getPossibleTypes().contains(candidate));
                        SimpleType numberType = KotlinReflectInternals.builtInClass(module.getBuiltIns(), "Number").getDefaultType();
                        if (numberType == null) {
                            KotlinReflectInternals.reportNull(56);
                            throw null;
                        }
                        collection.add(numberType);
                        return collection;
                    }
                    return collection;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws on its own; the surrounding throw only lets the catch block end
            // without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Collects the class path roots: plain directories and JAR files opened as zip file systems.
    private final Object scanClassPathEntries() throws IOException, URISyntaxException {
        try {
            // The argument must be a ResourceFileSystem; its class loader and system file system
            // both come from ZipInternals.
            ResourceFileSystem context = (ResourceFileSystem) argument;
            ClassLoader loader = ZipInternals.classLoader(context);
            // URLs for the empty resource name are the loader's directory roots; only file URLs
            // become roots, each paired with the system file system, and other protocols are
            // dropped.
            Iterable directoryUrls = Collections.list(loader.getResources(""));
            ArrayList directoryRoots = new ArrayList<>();
            Iterator iterator = directoryUrls.iterator();
            FileSystem fileSystem;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // fileSystem is fetched on every pass and once more when the loop ends, so it is
                // set even when no URLs are found; the JAR part below needs it.
                fileSystem = ZipInternals.systemFileSystem(context);
                if (!hasNext) {
                    break;
                }
                URL url = (URL) iterator.next();
                Pair root;
                if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                    root = null;
                } else {
                    String separator = Path.DIRECTORY_SEPARATOR;
                    Path directoryPath = Path.get(new File(url.toURI()));
                    root = new Pair(fileSystem, directoryPath);
                }
                if (root != null) {
                    directoryRoots.add(root);
                }
            }
            // Each manifest URL stands for one archive on the class path; only jar:file: URLs with
            // a ! separator are opened, and any other URL gives no root.
            Iterable manifestUrls = Collections.list(loader.getResources("META-INF/MANIFEST.MF"));
            ArrayList jarRoots = new ArrayList<>();
            for (URL url : (Iterable<URL>) manifestUrls) {
                String urlText = url.toString();
                Pair root;
                jarRoot: {
                    if (urlText.startsWith("jar:file:")) {
                        int separatorIndex = urlText.lastIndexOf("!");
                        if (separatorIndex != -1) {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            // Drops the jar: prefix and everything from the last !, so
                            // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF becomes file:/libs/a.jar.
                            Path jarPath = Path.get(new File(URI.create(urlText.substring(4, separatorIndex))));
                            FileHandle fileHandle = fileSystem.openReadOnly(jarPath);
                            Throwable failure;
                            handleFailed: {
                                Throwable scanFailure;
                                scanFailed: {
                                    long scanOffset;
                                    long stopOffset;
                                    try {
                                        // Files shorter than 22 bytes are rejected. The scan
                                        // starts 22 bytes before the end and may move back at most
                                        // 65536 bytes further, never past offset 0; a 100-byte
                                        // file scans from 78 down to 0.
                                        scanOffset = fileHandle.size() - 22;
                                        if (scanOffset < 0L) {
                                            throw new IOException("not a zip: size=" + fileHandle.size());
                                        }
                                        stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    } catch (Throwable sizeFailure) {
                                        scanFailure = sizeFailure;
                                        break scanFailed;
                                    }
                                    // The end of central directory record is searched backwards from the end of the file.
                                    while (true) {
                                        RealBufferedSource recordSource;
                                        try {
                                            // A fresh source is opened at each candidate offset
                                            // and closed again before the scan moves one byte
                                            // back.
                                            Source source = fileHandle.source(scanOffset);
                                            recordSource = new RealBufferedSource(source);
                                        } catch (Throwable openFailure) {
                                            scanFailure = openFailure;
                                            break;
                                        }
                                        Throwable readFailure;
                                        recordFailed: {
                                            int signature;
                                            try {
                                                signature = recordSource.readIntLe();
                                            } catch (Throwable signatureFailure) {
                                                readFailure = signatureFailure;
                                                break recordFailed;
                                            }
                                            // On a signature match the record's fields are read
                                            // little-endian, with shorts masked by 0xffff and the
                                            // offset int by 0xffffffffL so that every value is
                                            // treated as unsigned.
                                            if (signature == 101010256) {
                                                int commentLength;
                                                String comment;
                                                Object directory;
                                                try {
                                                    int diskNumber = recordSource.readShortLe() & 0xffff;
                                                    int directoryDisk = recordSource.readShortLe() & 0xffff;
                                                    long entryCount = recordSource.readShortLe() & 0xffff;
                                                    // Multi-disk archives are refused: both disk numbers
                                                    // must be 0 and the entry count on this disk must
                                                    // equal the total.
                                                    if (entryCount != (recordSource.readShortLe() & 0xffff) || diskNumber != 0 || directoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 4-byte field that lies between the entry
                                                    // counts and the central directory offset.
                                                    recordSource.skip(4L);
                                                    long directoryOffset = recordSource.readIntLe() & 0xffffffffL;
                                                    commentLength = recordSource.readShortLe() & 0xffff;
                                                    directory = ZipInternals.eocdRecord(entryCount, directoryOffset, commentLength);
                                                    // The trailing comment is read as UTF-8 and later
                                                    // handed to the ZipFileSystem.
                                                    comment = recordSource.readUtf8(commentLength);
                                                } catch (Throwable recordReadFailure) {
                                                    readFailure = recordReadFailure;
                                                    break recordFailed;
                                                }
                                                Throwable zipFailure;
                                                // A ZIP64 locator in front of the record replaces the counts and offsets.
                                                zip64Done: {
                                                    RealBufferedSource locatorSource;
                                                    try {
                                                        recordSource.close();
                                                        // A ZIP64 locator would start 20 bytes before the
                                                        // record; when that offset is 0 or less there is no
                                                        // room for one and the plain record's values are
                                                        // used.
                                                        long locatorOffset = scanOffset - 20;
                                                        if (locatorOffset <= 0L) {
                                                            break zip64Done;
                                                        }
                                                        Source source = fileHandle.source(locatorOffset);
                                                        locatorSource = new RealBufferedSource(source);
                                                    } catch (Throwable locatorOpenFailure) {
                                                        zipFailure = locatorOpenFailure;
                                                        failure = zipFailure;
                                                        break handleFailed;
                                                    }
                                                    locatorDone: {
                                                        Throwable locatorFailure;
                                                        locatorFailed: {
                                                            RealBufferedSource zip64Source;
                                                            try {
                                                                // A different signature at that offset means there
                                                                // is no locator, and the values from the plain
                                                                // record stand.
                                                                if (locatorSource.readIntLe() != 117853008) {
                                                                    break locatorDone;
                                                                }
                                                                int zip64Disk = locatorSource.readIntLe();
                                                                long zip64Offset = locatorSource.readLongLe();
                                                                // The locator's disk count must be 1 and its disk
                                                                // number 0, otherwise the archive is treated as
                                                                // spanned.
                                                                if (locatorSource.readIntLe() != 1 || zip64Disk != 0) {
                                                                    throw new IOException("unsupported zip: spanned");
                                                                }
                                                                Source source = fileHandle.source(zip64Offset);
                                                                zip64Source = new RealBufferedSource(source);
                                                            } catch (Throwable locatorReadFailure) {
                                                                locatorFailure = locatorReadFailure;
                                                                break locatorFailed;
                                                            }
                                                            try {
                                                                // The 64-bit record at the locator's offset must
                                                                // carry its own signature; a mismatch throws with
                                                                // both values in hex.
                                                                int zip64Signature = zip64Source.readIntLe();
                                                                if (zip64Signature != 101075792) {
                                                                    throw new IOException("bad zip: expected "
                                                                            + ZipInternals.hex(101075792) + " but was "
                                                                            + ZipInternals.hex(zip64Signature));
                                                                }
                                                                zip64Source.skip(12L);
                                                                int diskNumber = zip64Source.readIntLe();
                                                                int directoryDisk = zip64Source.readIntLe();
                                                                // The 64-bit entry counts and directory offset
                                                                // replace the plain record's, while the comment
                                                                // length from the plain record is kept.
                                                                long entryCount = zip64Source.readLongLe();
                                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                                    throw new IOException("unsupported zip: spanned");
                                                                }
                                                                zip64Source.skip(8L);
                                                                long directoryOffset = zip64Source.readLongLe();
                                                                directory = ZipInternals.eocdRecord(entryCount, directoryOffset, commentLength);
                                                            } catch (Throwable zip64Failure) {
                                                                // Each failure path closes the source it opened with
                                                                // closeFinally, which attaches a close error to the
                                                                // original failure, then carries the failure out
                                                                // through the labeled breaks to the file handle's
                                                                // close.
                                                                try {
                                                                    throw zip64Failure;
                                                                } catch (Throwable rethrown) {
                                                                    try {
                                                                        CloseableKt.closeFinally(zip64Source, zip64Failure);
                                                                        throw rethrown;
                                                                    } catch (Throwable closed) {
                                                                        locatorFailure = closed;
                                                                        break locatorFailed;
                                                                    }
                                                                }
                                                            }
                                                            try {
                                                                CloseableKt.closeFinally(zip64Source, null);
                                                                break locatorDone;
                                                            } catch (Throwable zip64CloseFailure) {
                                                                locatorFailure = zip64CloseFailure;
                                                            }
                                                        }
                                                        try {
                                                            throw locatorFailure;
                                                        } catch (Throwable rethrown) {
                                                            try {
                                                                CloseableKt.closeFinally(locatorSource, locatorFailure);
                                                                throw rethrown;
                                                            } catch (Throwable closed) {
                                                                zipFailure = closed;
                                                                failure = zipFailure;
                                                                break handleFailed;
                                                            }
                                                        }
                                                    }
                                                    try {
                                                        CloseableKt.closeFinally(locatorSource, null);
                                                    } catch (Throwable locatorCloseFailure) {
                                                        zipFailure = locatorCloseFailure;
                                                        failure = zipFailure;
                                                        break handleFailed;
                                                    }
                                                }
                                                long directoryOffset;
                                                ArrayList entries;
                                                RealBufferedSource directorySource;
                                                try {
                                                    // The central directory is read from the offset held
                                                    // in the final record, ZIP64 or plain.
                                                    directoryOffset = ZipInternals.centralDirectoryOffset(directory);
                                                    entries = new ArrayList<>();
                                                    Source source = fileHandle.source(directoryOffset);
                                                    directorySource = new RealBufferedSource(source);
                                                } catch (Throwable directoryOpenFailure) {
                                                    zipFailure = directoryOpenFailure;
                                                    failure = zipFailure;
                                                    break handleFailed;
                                                }
                                                try {
                                                    long entryCount = ZipInternals.entryCount(directory);
                                                    // Reads exactly entryCount central directory
                                                    // entries. An entry whose local header offset is at
                                                    // or past the directory start is refused, and
                                                    // keepPath decides which canonical paths enter the
                                                    // index.
                                                    for (long entryIndex = 0L; entryIndex < entryCount; entryIndex += 1L) {
                                                        ZipEntry entry = ZipFilesKt.readEntry(directorySource);
                                                        if (entry.getOffset() >= directoryOffset) {
                                                            throw new IOException("bad zip: local file header offset >= central directory offset");
                                                        }
                                                        Path rootPath = ZipInternals.root();
                                                        if (ZipInternals.keepPath(entry.getCanonicalPath())) {
                                                            entries.add(entry);
                                                        }
                                                    }
                                                } catch (Throwable entryFailure) {
                                                    try {
                                                        throw entryFailure;
                                                    } catch (Throwable rethrown) {
                                                        try {
                                                            CloseableKt.closeFinally(directorySource, entryFailure);
                                                            throw rethrown;
                                                        } catch (Throwable closed) {
                                                            zipFailure = closed;
                                                            failure = zipFailure;
                                                            break handleFailed;
                                                        }
                                                    }
                                                }
                                                ZipFileSystem zipFileSystem;
                                                try {
                                                    CloseableKt.closeFinally(directorySource, null);
                                                    // The kept entries are indexed and wrapped in a
                                                    // ZipFileSystem over the JAR path, using the outer
                                                    // file system and the archive comment.
                                                    Map index = ZipInternals.buildIndex(entries);
                                                    zipFileSystem = new ZipFileSystem(jarPath, fileSystem, index, comment);
                                                } catch (Throwable indexFailure) {
                                                    zipFailure = indexFailure;
                                                    failure = zipFailure;
                                                    break handleFailed;
                                                }
                                                // On success the file handle is closed and the root
                                                // becomes the zip file system paired with
                                                // ZipInternals.root().
                                                CloseableKt.closeFinally(fileHandle, null);
                                                root = new Pair(zipFileSystem, ZipInternals.root());
                                                break jarRoot;
                                            }
                                            try {
                                                recordSource.close();
                                                // No signature at this offset: move back one byte,
                                                // and end the scan with a not-a-zip error once the
                                                // offset passes stopOffset.
                                                scanOffset += -1L;
                                                if (scanOffset < stopOffset) {
                                                    throw new IOException("not a zip: end of central directory signature not found");
                                                }
                                                continue;
                                            } catch (Throwable stepFailure) {
                                                scanFailure = stepFailure;
                                                break;
                                            }
                                        }
                                        try {
                                            // A read failure at a candidate offset closes that
                                            // source and ends the scan with the failure; it is not
                                            // retried at the next offset.
                                            recordSource.close();
                                            throw readFailure;
                                        } catch (Throwable closed) {
                                            scanFailure = closed;
                                            break;
                                        }
                                    }
                                }
                                failure = scanFailure;
                            }
                            try {
                                // Any failure in a JAR's scan is rethrown after the handle is
                                // closed, so one unreadable JAR ends the whole method instead of
                                // being skipped.
                                throw failure;
                            } finally {
                                CloseableKt.closeFinally(fileHandle, failure);
                            }
                        }
                    }
                    // Reached only for URLs that are not jar:file: or have no !; a JAR that opens
                    // leaves through break jarRoot before this line.
                    root = null;
                }
                if (root != null) {
                    jarRoots.add(root);
                }
            }
            // JAR roots come first in the returned list, then directory roots.
            return CollectionsKt.plus(jarRoots, directoryRoots);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // whatever its type; callers write throw sneakyThrow(...) so their catch blocks need no
        // return statement.
        throw (T) thrown;
    }
}
