/*
 * Wraps one target object so that it can be handed to many callback interfaces, casting the target
 * to whatever type the called interface method needs. The type tag chooses the branch in methods
 * that serve several callers; methods without a switch ignore it. Creator and caller must agree on
 * tag and target class, or the casts throw ClassCastException. Most branches forward straight to a
 * method of the target or a static helper, while commitContent and the type 6 task continuation do
 * real work here.
 */
package app.camera.lifecycle;

import media.TrackGroup;
import media.OutputConfig;

import app.liveness.observers.SdkController;

import support.TaskResultAwaiter;

import executors.ExecutorRunnable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList;

import com.google.common.util.concurrent.ListenableFuture;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import workflow.IntentProcessor;
import workflow.QuestionnaireState;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import tasks.TaskImpl;

import app.shared.PersonalizationData;
import personalization.PersonalizationResult;
import personalization.PersonalizationSource;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.fragment.app.FragmentResultListener;

import trackselection.SelectionParameters;
import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;

import com.huawei.hms.network.embedded.m9_2;
import com.huawei.hms.network.embedded.z8_2;
import com.squareup.picasso.E_2;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.internal.core.domain.a_2$s;
import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import net.talriria.android.idlive.face.camera.controller.OnCameraErrorListener;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import audio.AudioRecordingState;
import checks.TaskPreconditions;
import face.FaceCameraFragment;
import app.gallaza.questionnaire.ObjectAdapter;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.ContentInfoCompat;
import preview.PreviewStream;
import preview.TextureViewImpl;
import results.ResultCallback;

public final class TaggedDelegate implements AsyncFunction, CallbackToFutureAdapter.Resolver, CodecScorer, Continuation, OnCompleteListener, m9_2.b, OnCameraErrorListener, SuccessContinuation, TrackInfoFactory, FragmentResultListener, ImageAnalysis.Analyzer, ResultCallback {
    /**
     * Read by the switches in apply, attachCompleter, onFragmentResult, onComplete, onResult and
     * then(Task).
     */
    public final int type;
    /**
     * Its runtime class must match the interface method called and, where there is a switch, the
     * type tag.
     */
    public final Object target;

    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public int matches(Object o) {
        // The getClass call throws NullPointerException on a null codec before any field is read.
        CodecInfo config = (CodecInfo) o;
        config.getClass();
        OutputConfig outputConfig = (OutputConfig) target;
        String mimeType = outputConfig.mimeType;
        String mimeType2 = config.mimeType;
        // Yields 1 when the codec's mime type equals the output's mime type or CodecUtil's
        // alternative for it, and the codec accepts the output format with false as the second
        // argument; otherwise 0.
        return (mimeType2.equals(mimeType) || mimeType2.equals(CodecUtil.getAlternativeMimeType(outputConfig)))
                && config.isFormatSupported(outputConfig, false) ? 1 : 0;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        CameraX.a((CameraX) target, imageProxy);
    }

    @Override
    public ListenableFuture apply(Object o) {
        // The Void input is unused; only the target decides the future returned.
        Void unused = (Void) o;
        switch (type) {
            // Tag 0 treats target as CameraX and returns its initialize future; any other tag
            // returns the future of the PreviewStream's delegate.
            case 0:
                return ((androidx.camera.core.CameraX) target).getInitializeFuture();
            default:
                return ((PreviewStream)target).delegate.getFuture();
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Each branch hands the completer to its target for later completion. The returned string
        // serves CallbackToFutureAdapter as a description for debugging.
        switch (type) {
            case 1:
                AudioRecordingState audioRecordingState = (AudioRecordingState) target;
                audioRecordingState.getClass();
                // Release work runs on the recording state's own executor, carrying the completer
                // so that work can complete the future.
                audioRecordingState.executor.execute(new ExecutorRunnable(audioRecordingState, completer, 8));
                return "AudioSource-release";
            // The completer is stored on the texture view so its next frame can complete the
            // future.
            case 11:
                ((TextureViewImpl) target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 18:
                return CameraRepository.b((CameraRepository) target, completer);
            case 19:
                return LiveDataObservable.a((LiveDataObservable) target, completer);
            // Any other tag treats target as a ListenableFuture and passes it with the completer
            // to Futures.a.
            default:
                return Futures.a((ListenableFuture) target, completer);
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        switch (type) {
            // Tag 23 goes to the country field view; every other tag goes to the photo handler.
            case 23:
                SNSApplicantDataSelectionCountryFieldView.h((SNSApplicantDataSelectionCountryFieldView) target, str, bundle);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.camera.photo.a_2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.a_2) target, str, bundle);
                return;
        }
    }

    @Override
    public ImmutableList createTrackInfos(int i, TrackGroup group, int[] supports) {
        // Builds one TrackInfo per track in the group, using its index and supports[index], so
        // supports needs at least group.length entries; an empty group yields an empty list.
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new TrackInfo(i, group, i2, (SelectionParameters)target, supports[i2]));
        }
        return builder.build();
    }

    @Override
    public void onComplete(Task task) {
        // The completed task is not read by any branch. Tag 7 processes the intent, tag 8
        // completes the pending result with null, and any other tag cancels the scheduled future
        // without interrupting a running task.
        switch (type) {
            case 7:
                IntentProcessor.process((Intent) target);
                return;
            case 8:
                ((QuestionnaireState) target).pending.complete(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;

        }
    }

    @Override
    public m9_2 create(z8_2 input) {
        return m9_2.a((m9_2) target, input);
    }

    /**
     * Passes content offered through the adapter to the target view, returning false when
     * requesting permission fails.
     */
    public boolean commitContent(ObjectAdapter adapter, int flags, Bundle opts) {
        // Flag bit 1 asks for read permission on the content before it is passed on
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) adapter.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The unwrapped content info is stored under the extra key in a copy of opts, so the
            // caller's bundle is not modified.
            Object obj = ((InputContentInfoCompat) adapter.delegate).unwrap();
            // A null opts becomes an empty bundle here. When permission is not requested, opts
            // passes through unchanged and may stay null.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) obj);
        }
        ClipData clipData = new ClipData(((InputContentInfoCompat) adapter.delegate).getDescription(), new ClipData.Item((((InputContentInfoCompat) adapter.delegate).getContentUri())));
        ContentInfoCompat.Builder contentInfoBuilder;
        // Both branches build with source 2; the legacy branch sets the clip and source again
        // explicitly.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 2);
            legacyBuilder.setClip(clipData);
            legacyBuilder.setSource(2);
            contentInfoBuilder = legacyBuilder;
        }
        contentInfoBuilder.setLinkUri(((InputContentInfoCompat) adapter.delegate).getLinkUri());
        contentInfoBuilder.setExtras(opts);
        // ViewCompat.performReceiveContent returns the part it did not consume, so true means the
        // view accepted all of the content.
        return ViewCompat.performReceiveContent((View) target, contentInfoBuilder.build()) == null;
    }

    public E_2 
    transformDataSource(E_2 dataSource) {
        return a_2$s.a((com.ixrevan.sns.internal.core.domain.a_2) target, dataSource);
    }

    @Override
    public void onResult(Object o) {
        // Tags 26 and 27 go to their own camera handlers, and any other tag goes to the video
        // handler; each receives the result as a Map.
        switch (type) {
            case 26:
                com.ixrevan.sns.internal.features.presentation.camera.b.a((com.ixrevan.sns.internal.features.presentation.camera.b) target, (Map) o);
                return;
            case 27:
                com.ixrevan.sns.internal.features.presentation.camera.c.a((com.ixrevan.sns.internal.features.presentation.camera.c) target, (Map) o);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.camera.video.a_2.a((com.ixrevan.sns.internal.features.presentation.camera.video.a_2) target, (Map) o);
        }
    }

    @Override
    public TaskImpl then(Object o) {
        // The personalization data is cast but never used; the returned task comes only from the
        // target source.
        PersonalizationData data = (PersonalizationData) o;
        return TaskResultAwaiter.taskFor((PersonalizationSource) target);
    }

    @Override
    public void onCameraError(Exception exc) {
        ((FaceCameraFragment) target).handleCameraError(exc);
    }

    /**
     * Tag 6 unwraps a finished registration task into a string or an IOException. Any other tag
     * ignores the passed task and returns the result of the target task.
     */
    @Override
    public Object then(Task task) throws IOException {
        Object obj;
        switch (type) {
            case 6:
                SdkController sdkController = (SdkController) target;
                // The getClass call fails fast with NullPointerException on a null controller.
                sdkController.getClass();
                TaskImpl taskImpl = (TaskImpl) task;
                // The task's state is read under its lock, and the task must already be complete
                // or checkState fails.
                synchronized (taskImpl.lock) {
                    TaskPreconditions.checkState("Task is not yet complete", taskImpl.complete);
                    if (taskImpl.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // An IOException is rethrown as it is, so callers can catch it by type; any
                    // other stored exception is wrapped in RuntimeExecutionException.
                    if (IOException.class.isInstance(taskImpl.exception)) {
                        throw IOException.class.cast(taskImpl.exception);
                    }
                    Exception exc = taskImpl.exception;
                    if (exc != null) {
                        throw new RuntimeExecutionException(exc);
                    }
                    obj = taskImpl.result;
                }
                Bundle bundle = (Bundle) obj;
                if (bundle != null) {
                    // Lookup order is registration_id, then unregistered, then error; the first
                    // non-null value wins.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // Example: error "RST" throws INSTANCE_ID_RESET, while any other non-null
                    // error text becomes the IOException message.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    // A bundle with none of the three keys is logged with a stack trace and then
                    // falls through to the exception below.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                }
                // A null result and an unrecognized bundle both end in SERVICE_NOT_AVAILABLE.
                throw new IOException("SERVICE_NOT_AVAILABLE");
            default:
                return (PersonalizationResult) (((Task) target).getResult());
        }
    }
}
