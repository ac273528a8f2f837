package app.capture;

import retrofit2.converter.moshi.MoshiConverterFactory;

import analytics.AnalyticsClient;
import analytics.Connection;
import analytics.ErrorLogger;
import analytics.ServiceCore;
import analytics.SettingsState;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.squareup.moshi.Moshi;
import api.Interceptor;

import appinfo.AppInfoProvider;

import retrofit2.Retrofit;

import app.identity.LibraryInternals;



import androidx.core.util.Preconditions;

import codec.Observer;


import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.upstream.Loader.Loadable;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.api.logging.GallazaSDKLoggingSettings;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlin;

import androidx.media3.common.util.Util;

import config.ConfigProvider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dialogs.Endpoints;
import dialogs.ModelUtils;
import dialogs.ServerSettings;

import dispose.Disposable;

import dynamicrange.DynamicRanges;

import events.EventSink;
import events.Resolver;

import app.verification.MultiTypeHandler;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.OkHttpClient;

import okhttp3.CertificatePinner;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.DispatchLambda;

import lifecycle.Lifecycle;

import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.Loader.LoadErrorAction;
import androidx.media3.exoplayer.upstream.Loader.ReleaseCallback;
import androidx.media3.exoplayer.upstream.Loader.Callback;

import androidx.camera.video.internal.audio.AudioSettings;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;

import messages.Message;

import org.json.JSONObject;

import patterns.ReplacementRule;

import pipeline.Handler;



import androidx.media3.exoplayer.rtsp.PlaybackController;
import androidx.media3.exoplayer.rtsp.PlaybackException;

import androidx.core.util.Supplier;

import protocol.DocumentCaptureFragment;
import protocol.ResponseHandler;

import androidx.media3.exoplayer.RendererCapabilities;

import requests.Options;
import requests.Request;

import androidx.media3.decoder.CryptoInfo;

import io.reactivex.schedulers.Schedulers;

import services.Locator;
import services.Service;

import androidx.media3.exoplayer.rtsp.CameraConfirmationFragment;
import androidx.media3.exoplayer.rtsp.ChildView;
import androidx.media3.exoplayer.rtsp.Factory;
import androidx.media3.exoplayer.rtsp.PacketHolder;
import androidx.media3.exoplayer.rtsp.PacketUpdate;
import androidx.media3.exoplayer.rtsp.SessionChannel;
import androidx.media3.exoplayer.rtsp.SessionState;
import androidx.media3.exoplayer.rtsp.TrackTask;
import androidx.media3.exoplayer.rtsp.TransportException;

import streams.Streams;

import app.config.ConfigSyncHandler;

import kotlin.text.StringsKt;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.Recorder;

public class TaggedDispatcher implements FutureCallback, Callback, DocumentCaptureFragment, EventSink, Observer, Lifecycle, Supplier, ReleaseCallback, Disposable {


    public Object target;

	public TaggedDispatcher(int kind){
		this.kind = kind;

		switch (kind){
			case 19:
				target = new androidx.core.util.Pools.SynchronizedPool(5);
				break;
			case 20:
				target = new HashMap(3);
				break;
			case 8:
				target = new ConcurrentHashMap();
				break;
			case 22:
				target = new MultiTypeHandler(8);
				break;
			default:
				target = (Service) Locator.instance.get(Service.class);
		}
	}

    // Leaves the target unset.
    public TaggedDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

	@Override
	public void shutdown() {
		// no-op
	}

    @Override
    public void onConnectionChanged(Request curr, Options connectionOptions, Request prev) {
        // ignore
    }

    @Override
    public DocumentCaptureFragment obtainHelper(Options connectionOptions, Request initialRequest) {
        return null;
    }

    @Override
    public ResponseHandler createHandler(Request request) {
        if ("b".equals(request.getType())) {
            return new Handler(this, 2);
        }

        return null;
    }

    @Override
    public void onRequestCompleted(Request request, Message reply) {
        // ignore
    }

    @Override
    public void onFirstFrame(Request request, Object message) {
        // ignore
    }

    public static String buildCacheFileName(
            String contentId, com.airbnb.lottie.network.FileExtension cacheFormat, boolean tempFile) {
        // Remove all non-word characters in the url
        String fileTitle = contentId.replaceAll("\\W+", "");
        fileTitle = "lottie_cache_" + fileTitle;
        return tempFile ? fileTitle + ".temp" + cacheFormat.extension : fileTitle + cacheFormat.extension;
    }

    public final int kind;

    public static TaggedDispatcher ofDynamicRanges(
            androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics) {
        TaggedDispatcher dynamicRangesCompat = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles =
                    (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted "
                        + "to DynamicRangesCompat on API 33 or higher.");

                androidx.camera.camera2.internal.compat.params.DynamicRangesCompat implementation = androidx.camera.camera2.internal.compat.params.DynamicRangesCompat.toDynamicRangesCompat(
                        dynamicRangeProfiles);
                dynamicRangesCompat = new TaggedDispatcher(implementation, 5);
            }
        }

        return dynamicRangesCompat != null ? dynamicRangesCompat : DynamicRanges.DEFAULT;
    }

    public TaggedDispatcher(String appId, Bundle parameters) {
        this.kind = 6;
        if (parameters == null) {
            parameters = new Bundle();
        }
        Uri dialogUri;
        List<String> domainArr = new ArrayList<String>(Endpoints.values().length);
        for (Endpoints endpoints : Endpoints.values()) {
            domainArr.add(endpoints.getAction());
        }
        if (domainArr.contains(appId)) {
            AppInfoProvider provider = AppInfoProvider.INSTANCE;
            dialogUri = ModelUtils.buildUri(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), "/dialog/" + appId, parameters);
        } else {
            dialogUri = ModelUtils.buildUri(ServerSettings.getDialogAuthority(), AppInfoProvider.getVersionPath() + "/dialog/" + appId, parameters);
        }
        this.target = dialogUri;
    }

    @Override
    public void checkError() {
        try {
            PlaybackController playbackController = (PlaybackController) this.target;
            playbackController.source.maybeThrowError();
            PlaybackException playbackException = playbackController.error;
            if (playbackException != null) {
                throw playbackException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setParameters2(Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }

    @Override
    public void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs,
                 flags);
    }

    @Override
    public void queueSecureInputBuffer2(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo frameworkInfo = cryptoInfo.getFrameworkCryptoInfo();
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, frameworkInfo, presentationTimeUs,
                 flags);
    }

    public void logEvent(String eventName, String type, Bundle params) {
        switch (this.kind) {
            case 25:
                if (!TextUtils.isEmpty(eventName)) {
                    ErrorLogger errorLogger = (ErrorLogger) this.target;
                    errorLogger.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                } else {
                    ((ServiceCore) ((ErrorLogger) this.target).target).clock.getClass();
                    ((ErrorLogger) this.target).logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis());

                }
                break;
            default:
                if (TextUtils.isEmpty(eventName)) {
                    ServiceCore core = ((AnalyticsClient) this.target).core;
                    if (core != null) {
                        SettingsState settings = core.settings;
                        ServiceCore.checkInitialized(settings);
                        settings.errors.log(type, "AppId not known when logging event");
                    }
                } else {
                    ((AnalyticsClient) this.target).getScheduler().post(new EventLogTask(this, eventName, type, params, 11));
                }
                break;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void start() {

    }


    @Override
    public void flush() {

    }

    @Override
    public Object get() {
        AudioSpec audioSpec = (AudioSpec) this.target;
        int audioEncoding = audio.AudioResolver.resolveEncoding(audioSpec);
        int bitDepth = audio.AudioResolver.resolveBitDepth(audioSpec);
        int channelCount = audioSpec.getChannelCount();
        if (channelCount == -1) {
            Logger.d("DefAudioResolver", "Using fallback AUDIO channel count: 1");
            channelCount = 1;
        } else {
            Logger.d("DefAudioResolver", "Using supplied AUDIO channel count: " + channelCount);
        }
        int sampleRate;
        if (AudioSpec.SAMPLE_RATE_RANGE_AUTO.equals(audioSpec.getSampleRate())) {
            sampleRate = 44100;
            Logger.d("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz");
        } else {
            sampleRate = audio.AudioResolver.resolveSampleRate(audioSpec.getSampleRate(), channelCount, bitDepth, (Integer) audioSpec.getSampleRate().getUpper());
            Logger.d("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: " + sampleRate + "Hz");
        }
        List defaults = AudioSettings.COMMON_SAMPLE_RATES;

        AudioSettings.Builder entry = AudioSettings.builder();
        entry.setAudioSource(-1);
        entry.setCaptureSampleRate(-1).setEncodeSampleRate(-1);
        entry.setChannelCount(-1);
        entry.setAudioFormat(-1);
        entry.setAudioSource(audioEncoding);
        entry.setAudioFormat(bitDepth);
        entry.setChannelCount(channelCount);
        entry.setCaptureSampleRate(sampleRate).setEncodeSampleRate(sampleRate);

        return entry.build();
    }

    @Override
    public void postUpdate() {
        SessionChannel channel = (SessionChannel) this.target;
        channel.handler.post(new CameraConfirmationFragment(channel, 1));

    }

    public JSONObject readCachedSettings() {
        JSONObject jsonObject = null;
        if ((Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream settingsStream = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                jsonObject = null;
            } else {
                settingsStream = new FileInputStream(settingsFile);
                String json = Streams.readFully(settingsStream);
                jsonObject = new JSONObject(json);
            }

        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            Streams.closeQuietly(settingsStream, "Error while closing settings cache file.");

        }
        return jsonObject;
    }

    public void updateSessions(long playbackPositionUs, ImmutableList chunkSourceInfos) {

        ArrayList paths = new ArrayList(chunkSourceInfos.size());
        for (int i = 0; i < chunkSourceInfos.size(); i++) {
            String path = ((PacketUpdate) chunkSourceInfos.get(i)).uri.getPath();
            androidx.media3.common.util.Assertions.checkNotNull(path);
            paths.add(path);
        }
        SessionChannel channel = (SessionChannel) this.target;
        for (int i3 = 0; i3 < SessionChannel.getSelectedTracks(channel).size(); i3++) {
            if (!paths.contains(((SessionState) SessionChannel.getSelectedTracks(channel).get(i3)).getUri().getPath())) {
                SessionChannel.getListener(channel).onSeekUnsupported();
                if (SessionChannel.isSeekPending(channel)) {
                    SessionChannel.markDiscontinuity(channel);
                    SessionChannel.clearPendingSeek(channel);
                    SessionChannel.clearRequestedSeek(channel);
                    SessionChannel.clearTcpRetrySeek(channel);
                }
            }
        }
        for (int i4 = 0; i4 < chunkSourceInfos.size(); i4++) {
            PacketUpdate update = (PacketUpdate) chunkSourceInfos.get(i4);
            PacketHolder loadable = SessionChannel.findLoadable(channel, update.uri);
            if (loadable != null) {
                loadable.setTimestamp(update.timestamp);
                loadable.setSequenceNumber(update.sequenceNumber);
                if (SessionChannel.isSeekPending(channel) && SessionChannel.getPendingSeekUs(channel) == SessionChannel.getRequestedSeekUs(channel)) {
                    loadable.seekTo(playbackPositionUs, update.timestamp);
                }
            }
        }
        if (SessionChannel.isSeekPending(channel)) {
            if (SessionChannel.getPendingSeekUs(channel) == SessionChannel.getRequestedSeekUs(channel)) {
                SessionChannel.clearPendingSeek(channel);
                SessionChannel.clearRequestedSeek(channel);
                return;
            }
            SessionChannel.clearPendingSeek(channel);
            channel.seekToUs(SessionChannel.getRequestedSeekUs(channel));
        } else if (SessionChannel.getTcpRetrySeekUs(channel) != -9223372036854775807L && SessionChannel.isUsingTcp(channel)) {
            channel.seekToUs(SessionChannel.getTcpRetrySeekUs(channel));
            SessionChannel.clearTcpRetrySeek(channel);
        }
    }

    public void initializeTracks(Factory factory, ImmutableList list) {

        int i1 = 0;
        while (true) {
            if (i1 >= list.size()) {
                SessionChannel.getListener((SessionChannel) this.target).onTracksReady(factory);
                return;
            }
            ChildView track = (ChildView) list.get(i1);
            TrackTask task = new TrackTask((SessionChannel) this.target, track, i1, SessionChannel.getDataChannelFactory((SessionChannel) this.target));
            SessionChannel.getTasks((SessionChannel) this.target).add(task);
            task.start();
            i1++;
        }

    }

    @Override
    public LoadErrorAction onLoadError(Loadable mediaChunk, long elapsedMs, long durationMs, IOException iOException, int errorCount) {
        PacketHolder loadable = (PacketHolder) mediaChunk;
        SessionChannel channel = (SessionChannel) this.target;
        if (!channel.prepared) {
            channel.preparationError = iOException;
        } else if (iOException.getCause() instanceof BindException) {
            if (channel.bindRetryCount++ < 3) {
                return Loader.RETRY;
            }
        } else {
            channel.playbackError = new PlaybackException(loadable.track.uri.toString(), iOException);
        }
        return Loader.DONT_RETRY;

    }

    @Override
    public void onLoadCompleted(Loadable mediaChunk, long elapsedMs, long durationMs) {

        PacketHolder loadable = (PacketHolder) mediaChunk;
        if (((SessionChannel) this.target).getBufferedPositionUs() != 0) {
            for (int i3 = 0; i3 < ((SessionChannel) this.target).tasks.size(); i3++) {
                TrackTask task = (TrackTask) ((SessionChannel) this.target).tasks.get(i3);
                if (task.loadInfo.loadable == loadable) {
                    task.cancel();
                    break;
                }
            }
            ((SessionChannel) this.target).client.state = 1;
            return;
        }
        if (!((SessionChannel) this.target).usingTcp) {
            SessionChannel.retryWithTcp((SessionChannel) this.target);
        }
    }

    @Override
    public void onLoaderReleased() {
    }
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 3:
                Logger.e("ProcessingCaptureSession", "open session failed ", error);

                LibraryInternals.invoke(this.target.getClass(), "close", this.target, new Class<?>[0]);
                LibraryInternals.invoke(this.target.getClass(), "release", this.target, new Class<?>[]{boolean.class}, false);
                break;
            default:
                Preconditions.checkState(LibraryInternals.readField(Recorder.class, "mInProgressRecording", this.target) != null, "In-progress recording shouldn't be null");
                if (!(Boolean) LibraryInternals.invoke(LibraryInternals.type("androidx.camera.video.Recorder$RecordingRecord"), "isPersistent", LibraryInternals.readField(Recorder.class, "mInProgressRecording", this.target), new Class<?>[0])) {
                    Logger.d("Recorder", "Encodings end with error: " + error);
                    LibraryInternals.invoke(Recorder.class, "finalizeInProgressRecording", this.target, new Class<?>[]{int.class, Throwable.class}, LibraryInternals.readField(Recorder.class, "mMediaMuxer", this.target) == null ? 8 : 6, error);
                }
                break;
        }

    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                break;
            default:
                Logger.d("Recorder", "Encodings end successfully.");
                LibraryInternals.invoke(Recorder.class, "finalizeInProgressRecording", this.target, new Class<?>[]{int.class, Throwable.class}, LibraryInternals.readField(Recorder.class, "mRecordingStopError", this.target), LibraryInternals.readField(Recorder.class, "mRecordingStopErrorCause", this.target));
                break;
        }

    }


    public void setError(PlaybackException cause) {
        if (cause instanceof TransportException) {
            SessionChannel channel = (SessionChannel) this.target;
            if (!channel.usingTcp) {
                SessionChannel.retryWithTcp(channel);
                return;
            }
        }
        ((SessionChannel) this.target).playbackError = cause;
    }

    public void setFailure(String message, IOException ioException) {
        IOException failure;

        if (!(ioException == null)) {
            failure = new IOException(message, ioException);
        } else {
            failure = new IOException(message);
        }
        ((SessionChannel) this.target).preparationError = failure;
    }

    public TaggedDispatcher(ConfigSyncHandler handler) {
        this.kind = 2;
        this.target = new File((File) handler.logger, "com.crashlytics.settings.json");
    }


    public File getSettingsCacheDir() {
        cache.Context cacheContext = (cache.Context) this.target;
        cacheContext.getClass();
        File cacheDir = new File(cacheContext.appContext.getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public File writeToCache(String str, InputStream inputStream, com.airbnb.lottie.network.FileExtension cacheFormat) throws IOException {
        String fileName = buildCacheFileName(str, cacheFormat, true);
        File cacheFile = new File(getSettingsCacheDir(), fileName);

        try {

            InputStream source = inputStream;
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);

            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = source.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();

            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }

        return cacheFile;
    }

    public int getImageFormatSupport(Format outputConfig) {
        if (outputConfig.sampleMimeType != null && MimeTypes.isImage(outputConfig.sampleMimeType)) {
            int sdkVersion = Util.SDK_INT;
            String mimeType = outputConfig.sampleMimeType;
            boolean unsupported = false;
            char formatIndex = (char) -1;
            switch (mimeType) {
                case "image/avif":
                    formatIndex = 0;
                    break;
                case "image/heic":
                    formatIndex = 1;
                    break;
                case "image/heif":
                    formatIndex = 2;
                    break;
                case "image/jpeg":
                    formatIndex = 3;
                    break;
                case "image/webp":
                    formatIndex = 4;
                    break;
                case "image/bmp":
                    formatIndex = 5;
                    break;
                case "image/png":
                    formatIndex = 6;
                    break;
            }
            switch (formatIndex) {
                case '\u0000':
                    if (Util.SDK_INT < 34){
                        unsupported = true;
                    }

                    int avifSupport = RendererCapabilities.create(!unsupported ? 4 : 1, 0, 0, 0);

                    return avifSupport;
                case '\u0001':
                case '\u0002':
                    if (Util.SDK_INT < 26){
                        unsupported = true;
                    }

                    int heifSupport = RendererCapabilities.create(!unsupported ? 4 : 1, 0, 0, 0);
                    return heifSupport;
                case '\u0003':
                case '\u0004':
                case '\u0005':
                case '\u0006':
                    int fullSupport = RendererCapabilities.create(4, 0, 0, 0);
                    return fullSupport;
                default:
                    int unsupportedSubtype = RendererCapabilities.create(1, 0, 0, 0);
                    return unsupportedSubtype;
            }
        }

        int unsupportedType = RendererCapabilities.create(0, 0, 0, 0);
        return unsupportedType;
    }

  public TaggedDispatcher(Connection connection) {
        this.kind = 24;
        Preconditions.checkNotNull(connection);
        this.target = connection;
    }

    @Override
    public void onLoadCanceled(Loadable mediaChunk, long l1, long l2, boolean z) {

    }

    public APIService createRetrofitService() {

        return RetrofitFactoryKotlin.INSTANCE.makeRetrofitService((GallazaSettingsV2) this.target);
    }

    public ConfigProvider buildHcApi() {
        Moshi defaultPlatform = config.Defaults.platform;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ConstsNetworking.INSTANCE.getBaseUrl());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(300L, TimeUnit.SECONDS);

        if (((GallazaSettingsV2) this.target).getSslPinning()) {
            CertificatePinner.Builder pinBuilder = new CertificatePinner.Builder();
            pinBuilder.add("ivs.gallaza.com", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=");
            pinBuilder.add("ivs.gallaza.com", "sha256/w2PRYGJs74IAVywp76tgqTzBJQuAR4F4Z5hY8Ln9zS8=");
            pinBuilder.add("ivs.gallaza.com", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");
            pinBuilder.add("ivs.gallaza.com", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=");
            clientBuilder.certificatePinner(pinBuilder.build());

        }

        clientBuilder.retryOnConnectionFailure(true);
        Interceptor headerInterceptor = new Interceptor(1);
        clientBuilder.addNetworkInterceptor(headerInterceptor);

        retrofitBuilder.callFactory(clientBuilder.build());

        RxJava2CallAdapterFactory scalarsFactory = RxJava2CallAdapterFactory.create();
        Retrofit.Builder converters = retrofitBuilder;
        converters.addCallAdapterFactory(scalarsFactory);

        MoshiConverterFactory adapterFactory = MoshiConverterFactory.create(config.Defaults.platform).asLenient();

        retrofitBuilder.addConverterFactory(adapterFactory);

        converters.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));

        return (ConfigProvider) retrofitBuilder.build().create(ConfigProvider.class);
    }

    public APIService buildGallazaApi() {
        Moshi defaultPlatform = api.Defaults.platform;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ConstsNetworking.INSTANCE.getBaseUrl());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        clientBuilder.connectTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(300L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(300L, TimeUnit.SECONDS);

        GallazaSettingsV2 settingsV2 = (GallazaSettingsV2) this.target;
        if (settingsV2.getSslPinning()) {
            CertificatePinner.Builder pinBuilder = new CertificatePinner.Builder();
            pinBuilder.add("ivs.gallaza.com", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=");
            pinBuilder.add("ivs.gallaza.com", "sha256/w2PRYGJs74IAVywp76tgqTzBJQuAR4F4Z5hY8Ln9zS8=");
            pinBuilder.add("ivs.gallaza.com", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");
            pinBuilder.add("ivs.gallaza.com", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=");
            clientBuilder.certificatePinner(pinBuilder.build());

        }

        if (settingsV2.getGallazaSDKLoggingEnum() == GallazaSDKLoggingSettings.GallazaSDKLoggingEnum.FULL) {
            clientBuilder.addInterceptor(api.Defaults.loggingInterceptor);
        }
        clientBuilder.retryOnConnectionFailure(true);
        Interceptor headerInterceptor = new Interceptor(0);
        clientBuilder.addNetworkInterceptor(headerInterceptor);

        retrofitBuilder.callFactory(clientBuilder.build());

        RxJava2CallAdapterFactory scalarsFactory = RxJava2CallAdapterFactory.create();
        Retrofit.Builder converters = retrofitBuilder;
        converters.addCallAdapterFactory(scalarsFactory);

        MoshiConverterFactory adapterFactory = MoshiConverterFactory.create(api.Defaults.platform).asLenient();

        retrofitBuilder.addConverterFactory(adapterFactory);

        converters.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));

        return (APIService) retrofitBuilder.build().create(APIService.class);
    }

   public TaggedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }


    public TaggedDispatcher register(Class aClass, Resolver factory) {
        ((HashMap) this.target).put(aClass, factory);

        return this;
    }

    public String applyPatterns(String value) {
        if (value != null && !StringsKt.isBlank(value)) {
            for (ReplacementRule rule : ReplacementRule.values()) {
                value = rule.getPattern().replace(value, new DispatchLambda(this, rule, 21));
            }
        }
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // The survey screens ask for the replacements under this name.
    public String applyReplacements(String value) {
        return applyPatterns(value);
    }

}
