/*
 * Routes many unrelated callback interfaces through one object. Each method casts the shared
 * public delegate field to the type it needs, such as a Flutter MethodChannel.Result or EventSink,
 * a Kotlin Continuation, a CompletableFuture, SentryOptions or a ParsableByteArray. The kind field
 * is fixed by each constructor. It picks what the int constructor stores in delegate and, in the
 * Retrofit callbacks, whether a CompletableFuture or a Continuation is completed. A caller may
 * only invoke the methods whose cast matches the delegate it supplied. Any other call fails with
 * ClassCastException, or with NullPointerException when delegate is null.
 */
package app.gallaza.questionnaire;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.util.Preconditions;
import kotlin.collections.CollectionsKt;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import app.crypto.CipherSource;
import app.crypto.ProviderPolicy;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import app.events.EventDispatcher;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.lambda.Lambda1;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import io.sentry.IScopes;
import androidx.media3.common.Metadata;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.DecorToolbar;
import app.outbox.OutboxObserver;
import kotlin.KotlinNullPointerException;
import app.identity.LibraryInternals;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.EventChannel;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import app.registry.StrategyRegistry;
import app.results.ResultCallback;
import app.signals.Signal;
import app.sources.SourceNode;
import app.sqlite.SqlResultListener;
import app.strategies.AlternateStrategy;
import app.strategies.Strategy;
import app.strategies.StrategyConfig;
import app.strategy.StrategyHost;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath;
import io.sentry.OutboxSender;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory;
import io.sentry.transport.CurrentDateProvider;

import java.io.EOFException;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;

import javax.crypto.NoSuchPaddingException;

public final class ObjectAdapter implements SqlResultListener, ProviderPolicy, ResultCallback, AccessibilityViewCommand,
        ClassDataFinder, SendFireAndForgetFactory, Callback, EventDispatcher, MenuBuilder.Callback {
    /**
     * Value 23 makes onFailure and onResponse complete a CompletableFuture, and any other value
     * resumes a Continuation; the int constructor also switches on it to choose the delegate.
     */
    public final int kind;
    /**
     * Public and mutable; a value of the wrong type fails only at the cast inside the method that
     * is called, not when it is assigned.
     */
    public Object delegate;

    /**
     * Stores obj unchecked, so the caller must pair the kind with a delegate that suits the
     * methods it will call, for example kind 23 with a CompletableFuture for the Retrofit
     * callbacks.
     */
    public ObjectAdapter(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    /**
     * Hands the value to the Flutter result as a success; reportSqliteError is the matching
     * failure path on the same result.
     */
    @Override
    public void deliverResult(Serializable serializable) {
        ((MethodChannel.Result) this.delegate).success(serializable);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The index comes from the view passed in, while the pager that gets moved is the one
        // LibraryInternals returns for the delegate's this$0 field, so both must be the same
        // ViewPager2 for the step back to start from the shown item.
        int currentItem = ((ViewPager2) view).getCurrentItem();
        ViewPager2 viewPager = (ViewPager2) LibraryInternals.readField(this.delegate.getClass(), "this$0", this.delegate);
        // With user input disabled the command reports success without moving the page, the same
        // answer it gives after a move.
        if (!viewPager.isUserInputEnabled()) {
            return true;
        }
        // Calls the hidden setCurrentItemInternal reflectively with the target index and true;
        // from item 3 the pager goes to item 2.
        LibraryInternals.invoke(ViewPager2.class, "setCurrentItemInternal", viewPager, new Class<?>[]{int.class, boolean.class}, currentItem - 1, true);
        return true;
    }

    /**
     * Sends a Flutter error whose code is always sqlite_error, with the message string and the map
     * as details.
     */
    @Override
    public void reportSqliteError(String string, HashMap hashMap) {
        ((MethodChannel.Result) this.delegate).error("sqlite_error", string, hashMap);
    }

    @Override
    public final ClassData findClassData(ClassId identifier) {
        FqName packageName = identifier.getPackageFqName();
        ArrayList arrayList = new ArrayList();
        // Only fragments of the requested class's package are collected from the delegate provider
        // into the list.
        PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible((PackageFragmentProvider) this.delegate, packageName, arrayList);
        Iterator<PackageFragmentDescriptor> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            PackageFragmentDescriptor fragment = iterator.next();
            // Only deserialized fragments are asked for class data; any other kind is passed over.
            if (!(fragment instanceof DeserializedPackageFragment)) continue;
            ClassData found = ((DeserializedPackageFragment) fragment).getClassDataFinder().findClassData(identifier);
            if (found == null) continue;
            // The first hit in collection order wins, and later fragments are not consulted.
            return found;
        }
        // Reached when the list is empty or every deserialized fragment returned null.
        return null;
    }

    // '0'-'9', '#' or '*'
    public static boolean isDigitOrSymbol(int ch) {
        // For ch of 48 or more only the upper bound is checked, and below 48 only the two symbols;
        // 53 gives true, 65 fails the upper bound, 35 gives true and 40 gives false.
        if (48 <= ch ? ch <= 57 : ch == 35 || ch == 42) {
            return true;
        }
        return false;
    }

    public void addStrategy(StrategyHost host) {
        // Both casts must hold: host must be a StrategyRegistry and delegate a StrategyConfig.
        StrategyRegistry registry = (StrategyRegistry) host;
        StrategyConfig config = (StrategyConfig) this.delegate;
        boolean alternate = config.alternate;
        int code = config.code;
        // Both variants get the same code, and only the alternate flag decides the class.
        Strategy strategy = alternate ? new AlternateStrategy(code) : new Strategy(code);
        // Appends without checking for an equal entry, so calling twice registers two strategies.
        registry.strategies.add(strategy);
    }

    /**
     * Uses kind 2 and wraps the content URI, its description and the second URI in an
     * InputContentInfoCompat.
     */
    public ObjectAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 2;
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new InputContentInfoCompat(uri, clipDescription, uri2);
            return;
        }
        this.delegate = new InputContentInfoCompat(uri, clipDescription, uri2);
    }

    public ObjectAdapter(SourceNode source) {
        this.kind = 5;
        this.delegate = source;
        // Dereferences source, so a null argument fails here with NullPointerException rather than
        // on first use.
        source.getClass();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // LibraryInternals reads the mDecorToolbar and mWindowCallback fields from this host
        // object.
        Object host = this.delegate;
        // While the overflow menu shows, a mode change is reported to the window callback as the
        // panel closing; otherwise it is reported as the panel opening.
        if (((DecorToolbar) LibraryInternals.readField(host.getClass(), "mDecorToolbar", host)).isOverflowMenuShowing()) {
            ((Window.Callback) LibraryInternals.readField(host.getClass(), "mWindowCallback", host)).onPanelClosed(108, menu);
            return;
        }
        Window.Callback callback = (Window.Callback) LibraryInternals.readField(host.getClass(), "mWindowCallback", host);
        // onMenuOpened is sent only when the window callback agrees to prepare the panel; a false
        // reply ends the call silently.
        if (!callback.onPreparePanel(0, null, menu)) return;
        callback.onMenuOpened(108, menu);
    }

    /**
     * Needs a SentryOptions delegate, because isInApp reads it for every kept frame.
     */
    public ArrayList getStackFrames(StackTraceElement[] elements) {
        ArrayList<io.sentry.protocol.SentryStackFrame> frames;
        // A null or empty array yields null, not an empty list, while an array whose frames are
        // all filtered out yields an empty list.
        if (elements != null && elements.length > 0) {
            frames = new ArrayList<io.sentry.protocol.SentryStackFrame>();
            for (StackTraceElement stackTraceElement : elements) {
                if (stackTraceElement == null) continue;
                String className = stackTraceElement.getClassName();
                // Drops the SDK's own frames but keeps its samples and mobile packages:
                // io.sentry.Hub is skipped and io.sentry.samples.Main is kept.
                if (className.startsWith("io.sentry.") && !className.startsWith("io.sentry.samples.") && !className.startsWith("io.sentry.mobile.")) continue;
                io.sentry.protocol.SentryStackFrame frame = new io.sentry.protocol.SentryStackFrame();
                frame.setInApp(this.isInApp(className));
                frame.setModule(className);
                frame.setFunction(stackTraceElement.getMethodName());
                frame.setFilename(stackTraceElement.getFileName());
                // Negative line numbers mark an unknown or native position and are left unset.
                if (stackTraceElement.getLineNumber() >= 0) {
                    frame.setLineno(stackTraceElement.getLineNumber());
                }
                frame.setNative(stackTraceElement.isNativeMethod());
                frames.add(frame);
            }
            // Stack trace arrays list the innermost call first, so reversing puts the outermost
            // call first in the result.
            Collections.reverse(frames);
        } else {
            frames = null;
        }
        return frames;
    }

    public void sendBufferingUpdate(long bufferedPosition) {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "bufferingUpdate");
        // Reports one range from 0 to the buffered position, so 5000 becomes values [[0, 5000]].
        hashMap.put("values", Collections.singletonList(Arrays.asList(new Number[]{0, bufferedPosition})));
        ((EventChannel.EventSink) this.delegate).success(hashMap);
    }

    public void sendInitialized(int width, int height, int rotationCorrection, long duration) {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "initialized");
        hashMap.put("duration", duration);
        hashMap.put("width", width);
        hashMap.put("height", height);
        // A zero correction is left out of the map, so the receiver sees the key only for non-zero
        // values such as 90.
        if (rotationCorrection != 0) {
            hashMap.put("rotationCorrection", rotationCorrection);
        }
        ((EventChannel.EventSink) this.delegate).success(hashMap);
    }

    /**
     * Returns a three-state answer: true for a null or empty name, true on any include prefix,
     * false on any exclude prefix, and null when neither list matches.
     */
    public Boolean isInApp(String string) {
        if (string == null || string.isEmpty()) {
            return true;
        }
        SentryOptions options = (SentryOptions) this.delegate;
        // Includes are checked before excludes, so they win. With includes com.app and excludes
        // com, com.app.Main gives true, com.other gives false and org.x gives null.
        for (String prefix : options.getInAppIncludes()) {
            if (!string.startsWith(prefix)) continue;
            return true;
        }
        for (String prefix : options.getInAppExcludes()) {
            if (!string.startsWith(prefix)) continue;
            return false;
        }
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Reports every menu item selection as unhandled.
        return false;
    }

    /**
     * Reads consecutive ID3 tags at the input's peek position, decodes only the first and skips
     * the rest. The delegate scratch buffer must hold at least the 10-byte header, as the int
     * constructor's default delegate does.
     */
    public Metadata readTagHeader(ExtractorInput input, Id3Decoder.FramePredicate filter) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.delegate;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // peek may throw EOFException without declaring it
                if (false) {
                    throw (EOFException) null;
                }
                input.peekFully(scratch.getData(), 0, 10);
            } catch (EOFException eofException) {
                // Running out of input while peeking a header ends the scan as if no further tag
                // followed.
                break;
            }
            scratch.setPosition(0);
            // "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // The three bytes after the marker are the version and flags. They are followed by the
            // four-byte synchsafe size, which stores 7 bits per byte and counts the tag body
            // without its 10-byte header.
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // A body of 1000 bytes gives a totalSize of 1010 bytes to step over.
            int totalSize = tagSize + 10;
            if (metadata == null) {
                // Only the first tag is decoded. The header already peeked is copied in, and the
                // body is peeked straight after it, since the peek position already sits past the
                // header.
                byte[] tagBytes = new byte[totalSize];
                System.arraycopy(scratch.getData(), 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, tagSize);
                metadata = new Id3Decoder(filter).decode(tagBytes, totalSize);
            } else {
                // Later tags are stepped over without reading their bytes.
                input.advancePeekPosition(tagSize);
            }
            peekedBytes += totalSize;
        }
        // Resetting and then advancing by the summed sizes leaves the peek position just past
        // every tag found; with two tags of 1010 and 510 bytes it ends at 1520. Null is returned
        // when no tag was found.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    @Override
    public Object createCipher(String string) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Named providers are tried in this order, and any that is not installed is skipped.
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> arrayList = new ArrayList<Provider>();
        for (int i = 0; i < 2; ++i) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider == null) continue;
            arrayList.add(provider);
        }
        Exception firstError = null;
        for (Provider provider : arrayList) {
            try {
                // The first provider whose cipher is created successfully is used; a provider that
                // throws is passed over.
                return ((CipherSource) this.delegate).create(string, provider);
            }
            catch (Exception exception) {
                if (firstError != null) continue;
                firstError = exception;
            }
        }
        // Reached when no named provider is installed or all of them failed. This last call passes
        // no provider, and its exceptions reach the caller.
        return ((CipherSource) this.delegate).create(string, null);
    }

    /**
     * Resolves a reflected class to its descriptor: a nested class is found through its outer
     * class, and a top-level one through its package fragment.
     */
    public ClassDescriptor findSourceSymbol(ReflectJavaClass javaClass) {
        FqName qualifiedName = javaClass.getFqName();
        LightClassOriginKind sourceKind = LightClassOriginKind.SOURCE;
        ClassDescriptor result = null;
        if (sourceKind == null) {
            return null;
        }
        Class declaringClass = javaClass.getElement().getDeclaringClass();
        ReflectJavaClass outerClass;
        if (declaringClass != null) {
            outerClass = new ReflectJavaClass(declaringClass);
        } else {
            outerClass = null;
        }
        // Recurses once per nesting level. For a.b.Outer$Inner it resolves a.b.Outer first, then
        // asks Outer's inner-class scope for Inner; a null at any step, or a classifier that is
        // not a class, gives null.
        if (outerClass != null) {
            ClassDescriptor outerSymbol = this.findSourceSymbol(outerClass);
            MemberScope lookup;
            if (outerSymbol != null) {
                lookup = outerSymbol.getUnsubstitutedInnerClassesScope();
            } else {
                lookup = null;
            }
            ClassifierDescriptor classifier;
            if (lookup != null) {
                classifier = lookup.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
        }
        // Top-level classes are looked up in the first fragment the delegate provider returns for
        // the enclosing package; with no fragment the result is null.
        FqName packageName = qualifiedName.parent();
        LazyJavaPackageFragment fragment = CollectionsKt.firstOrNull(((LazyJavaPackageFragmentProvider) this.delegate).getPackageFragments(packageName));
        if (fragment != null) {
            result = fragment.findClassifierByJavaClass$descriptors_jvm(javaClass);
        }
        return result;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Kind 23 falls out of the switch to the future; every other kind resumes the coroutine
        // with the failure and returns.
        switch (this.kind) {
            default: {
                Result.Failure failure = new Result.Failure(throwable);
                ((Continuation) this.delegate).resumeWith(failure);
                return;
            }
            case 23:
        }
        ((CompletableFuture) this.delegate).completeExceptionally(throwable);
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            default: {
                boolean succeeded = response.isSuccessful();
                Continuation continuation = (Continuation) this.delegate;
                // A response outside the 2xx range becomes an HttpException failure carrying that
                // response.
                if (!succeeded) {
                    HttpException httpError = new HttpException(response);
                    continuation.resumeWith(new Result.Failure(httpError));
                    return;
                }
                Object body = response.body();
                if (body != null) {
                    // A success is passed as the bare body, since Kotlin's Result holds a success
                    // value unwrapped.
                    continuation.resumeWith(body);
                    return;
                }
                // A null body is an error here; the Invocation tag, when present, supplies the
                // service method named in the message.
                Object tag = Invocation.class.cast(call.request().tag(Invocation.class));
                if (tag != null) {
                    Method method = ((Invocation) tag).method();
                    KotlinNullPointerException nullBody = new KotlinNullPointerException("Response from " + method.getDeclaringClass().getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
                    continuation.resumeWith(new Result.Failure(nullBody));
                    return;
                }
                // Without that tag the continuation is not resumed in this call. Instead, the
                // exception is thrown out of the callback after its stack trace is passed through
                // Intrinsics.sanitizeStackTrace.
                KotlinNullPointerException missingTag = new KotlinNullPointerException();
                LibraryInternals.invoke(Intrinsics.class, "sanitizeStackTrace", null, new Class<?>[]{Throwable.class, String.class}, missingTag, Intrinsics.class.getName());
                throw missingTag;
            }
            case 23:
        }
        // For kind 23, a successful response completes the future with its body even when that
        // body is null.
        boolean succeeded = response.isSuccessful();
        CompletableFuture future = (CompletableFuture) this.delegate;
        if (succeeded) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public OutboxObserver create(IScopes scopes, SentryOptions sentryAndroidOptions) {
        // The outbox directory path comes from the delegate. A null path, or one that hasValidPath
        // rejects, logs the same error and returns null, so callers must handle null.
        SendFireAndForgetDirPath outboxPathSource = (SendFireAndForgetDirPath) this.delegate;
        String outboxPath = outboxPathSource.getDirPath();
        if (outboxPath != null && this.hasValidPath(outboxPath, sentryAndroidOptions.getLogger())) {
            // The sender reuses the options' envelope reader, serializer, logger, flush timeout
            // and queue size, and the observer watches the same directory path.
            OutboxSender processor = new OutboxSender(scopes, sentryAndroidOptions.getEnvelopeReader(), sentryAndroidOptions.getSerializer(), sentryAndroidOptions.getLogger(), sentryAndroidOptions.getFlushTimeoutMillis(), sentryAndroidOptions.getMaxQueueSize());
            return new OutboxObserver(sentryAndroidOptions.getLogger(), outboxPath, processor, new File(outboxPath), 3);
        }
        sentryAndroidOptions.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    public ObjectAdapter(TextView textView) {
        this.kind = 28;
        // A null view fails here with the given message before any helper is built.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.delegate = new EmojiTextViewHelper(textView);
    }

    public ObjectAdapter(int kind) {
        this.kind = kind;
        // Kind 18 takes the shared CurrentDateProvider instance, kind 22 leaves delegate null, and
        // every other kind gets a 10-byte scratch buffer sized for one ID3 header.
        switch (kind) {
            case 18:
                this.delegate = CurrentDateProvider.getInstance();
                return;
            case 22:
                return;
            default:
                this.delegate = new ParsableByteArray(10);
                return;
        }
    }

    /**
     * Passes the signal unchanged to the Lambda1 delegate.
     */
    @Override
    public void dispatchEvent(Signal signal) {
        ((Lambda1) this.delegate).invoke(signal);
    }
}
