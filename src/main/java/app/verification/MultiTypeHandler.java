/*
 * Gathers many single-method callbacks from RxJava, Media3, Tink, Play services tasks and a
 * component lookup into one class. The int variant, fixed in the constructor, selects the branch
 * that runs in apply, parseKey, onSuccess, create, onComplete and test. Every other method ignores
 * variant and behaves the same for every instance. A mismatched variant shows up only at run time,
 * for example as a ClassCastException from a cast or as an IllegalArgumentException from a type
 * URL check. Apart from variant, the only state touched is the process-wide ArgsHolder.instance,
 * which create fills lazily.
 */
package app.verification;

import androidx.media3.common.ParserException;

import app.codec.BitmapDecoding;
import app.codec.MfaChallengeMapper;


import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import capture.DocumentCaptureFragment;

import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;

import player.ComponentFactory;
import player.GroupFilter;
import player.ItemGroup;
import player.ReleasableHolder;

import playback.PlaybackController;

import keybuild.SurveyContext;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import versioninfo.ArgsHolder;
import versioninfo.VersionEntry;
import versioninfo.VersionPublisher;
import checks.CredentialCheckResult;
import app.gallaza.ui.NfcKeyValuesMapper;
import androidx.media3.exoplayer.image.ImageDecoderException;
import report.ReportPayload;
import reportcodec.ReportEncoders;
import encoding.StreamEncoder;
import metadata.EntryHolder;
import androidx.media3.extractor.ts.TsExtractor;
import hooks.ItemHandler;
import bridge.ResultHandler;
import lifecycle.Releasable;
import decoding.DecoderSession;

import com.google.android.gms.tasks.Task;
import app.dispatch3.TaskContinuation;
import app.dispatch3.TaskSuccessContinuation;

import core.lazy.ComponentLookup;
import core.lazy.InstanceProvider;
import core.lazy.ServiceKey;

import android.graphics.Bitmap;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.huawei.hms.network.embedded.ba;
import com.huawei.hms.network.embedded.da;
import com.huawei.hms.network.embedded.l9_2;
import com.huawei.hms.network.embedded.w8_2;
import com.huawei.hms.network.embedded.z9_2;
import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessIdCheckStatus;
import com.gallaza.gallazaSdk.nfcreading.data.models.NFCReadingKeyValuesModelDTO;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoggedIn;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmSivKey;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiTypeHandler implements  Consumer,  DocumentCaptureFragment , ExtractorsFactory, ItemHandler,
            InstanceProvider,  Function,  ResultHandler,
            KeyParser.KeyParsingFunction,  TaskContinuation,
            Releasable,  TaskSuccessContinuation, l9_2, w8_2, DecoderSession, io.reactivex.functions.Predicate {
        /**
         * Values with no case of their own fall to each method's default branch. For example,
         * variant 4 in apply is read as a ComponentFactory, and variant 4 in parseKey takes the
         * XChaCha20-Poly1305 path.
         */
        public final int variant;

        public MultiTypeHandler(int variant) {
            this.variant = variant;
        }

        /**
         * Static helper that is independent of variant: it delegates to BitmapDecoding.decode and
         * turns both of its failure kinds into ImageDecoderException, so callers catch a single
         * type.
         */
        public static Bitmap decodeBitmap(int inputLength, byte[] data) throws ImageDecoderException {
            try {
                return BitmapDecoding.decode(inputLength, data);
            } catch (ParserException e) {
                throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + inputLength + ")", e);
            } catch (IOException e2) {
                // Any other IOException is wrapped without an extra message and kept as the cause.
                throw new ImageDecoderException(e2);
            }
        }

        /**
         * Releases the resource held by the ReleasableHolder. A value of another type throws
         * ClassCastException.
         */
        @Override
        public void accept(Object obj) {
            ((ReleasableHolder) obj).resource.release();
        }

        /**
         * Each case casts obj to the type that variant expects. Cases 0 and 2 share one mapping,
         * and any number without a case, such as 4 or 5, takes the ComponentFactory default
         * branch.
         */
        @Override
        public Object apply(Object obj) {
            switch (this.variant) {
                case 0:
                    return MfaChallengeMapper.toRequired((UrjanetMFAResponse) obj);
                case 1:
                    // Calls await with a limit of 5 seconds and returns what it yields. This is
                    // the only timed call in apply.
                    return ((CredentialCheckResult) obj).await(5L, TimeUnit.SECONDS);
                case 2:
                    return MfaChallengeMapper.toRequired((UrjanetMFAResponse) obj);
                case 3:
                    // A checked cast only: the response is returned unchanged, and a value of
                    // another type fails here with ClassCastException.
                    return (UrjanetLoggedIn) obj;
                case 6:
                    PlaybackController playbackController = (PlaybackController) obj;
                    // currentGroup is read only after ensureReady returns; moving the read above
                    // this call would read the group before the controller has run that step.
                    playbackController.ensureReady();
                    ItemGroup group = playbackController.currentGroup;
                    GroupFilter filter = new GroupFilter(0);
                    // Guava's copyOf takes a snapshot that later changes to group.items do not
                    // affect, and it throws NullPointerException if a kept item is null.
                    return ImmutableList.copyOf(Iterables.filter(group.items, filter));
                case 18:
                    ReportPayload payload = (ReportPayload) obj;
                    // These getClass() calls, here and on the encoder, serve only to throw
                    // NullPointerException early when either value is null.
                    payload.getClass();
                    StreamEncoder encoder = ReportEncoders.ENCODER;
                    encoder.getClass();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(byteArrayOutputStream, payload);
                    } catch (IOException unused) {
                    }
                    return byteArrayOutputStream.toByteArray();
                case 20:
                    // The shared mapper is called through Kotlin's invoke, and its result is cast
                    // to the domain model, so a different return type fails with
                    // ClassCastException.
                    return (NFCReadingKeyValuesModel) NfcKeyValuesMapper.MAPPER.invoke(obj);
                case 21:
                    // Snapshots the holder's entries into an immutable list that later changes to
                    // the holder do not affect.
                    return ImmutableList.copyOf(((EntryHolder) obj).entries);
                case 27:
                    // Reports the simple class name of the extractor behind any wrapper. A plain
                    // TsExtractor returns itself as its underlying implementation, so the result
                    // is "TsExtractor".
                    return ((Extractor) obj).getUnderlyingImplementation().getClass().getSimpleName();
                default:
                    // Same filter-and-copy as case 6, but the group comes from a ComponentFactory
                    // and no ensureReady call comes first.
                    ItemGroup componentGroup = ((ComponentFactory) obj).getCurrentGroup();
                    GroupFilter componentFilter = new GroupFilter(0);
                    return ImmutableList.copyOf(Iterables.filter(componentGroup.items, componentFilter));
            }
        }

        /**
         * Forwards both arguments unchanged to the static w8_2.a and returns its result, whatever
         * the variant.
         */
        @Override
        public z9_2 b(da request, ba options) throws IOException {
            return w8_2.a(request, options);
        }

        /**
         * The variant picks the key type: 11 is AES-EAX, 12 is AES-GCM, 13 is AES-GCM-SIV, 14 is
         * ChaCha20-Poly1305, and every other value is XChaCha20-Poly1305. Each path checks in
         * order the type URL, the protobuf parse, version 0 and then the sizes, so a key with the
         * wrong URL fails with IllegalArgumentException before its bytes are read.
         */
        @Override
        public Key parseKey(ProtoKeySerialization rawSerialization, SecretKeyAccess access) throws GeneralSecurityException {
            int i = this.variant;
            ProtoKeySerialization serialization = rawSerialization;
            if (i != 11) {
                if (i != 12) {
                    if (i == 13) {
                        // A URL mismatch throws IllegalArgumentException, which is not a
                        // GeneralSecurityException, so callers that catch only the declared
                        // exception will not see it.
                        if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                            try {
                                // Parsing uses the empty extension registry. Only
                                // InvalidProtocolBufferException is caught below, so the version
                                // and size exceptions thrown inside this try pass straight out.
                                AesGcmSivKey keyData = AesGcmSivKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                                // Any version other than 0 fails before the key size is looked at.
                                if (keyData.getVersion() == 0) {
                                    int size = keyData.getKeyValue().size();
                                    // AES-GCM-SIV accepts only 16 or 32 bytes. A 24-byte key,
                                    // which the AES-GCM path accepts, is rejected here with
                                    // InvalidAlgorithmParameterException.
                                    if (size == 16 || size == 32) {
                                        // The parameters variant comes from the serialization's
                                        // output prefix type, and the key size recorded is the
                                        // length actually read.
                                        AesGcmSivParameters spec = AesGcmSivParameters.builder().setKeySizeBytes(size).setVariant(TinkInternals.toVariant(AesGcmSivProtoSerialization.class, serialization.getOutputPrefixType())).build();
                                        SurveyContext surveyContext = new SurveyContext(15, false);
                                        // The builder's key bytes and ID requirement are cleared,
                                        // then the parameters are set and both fields are filled,
                                        // so the build call sees all three in place.
                                        surveyContext.keyBytes = null;
                                        surveyContext.idRequirement = null;
                                        surveyContext.parameters = spec;
                                        byte[] keyBytes = keyData.getKeyValue().toByteArray();
                                        // SecretBytes.copyFrom copies the array, so later changes
                                        // to keyBytes do not reach the key.
                                        // InsecureSecretKeyAccess supplies the access token that
                                        // the call requires.
                                        surveyContext.keyBytes = SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get());
                                        // getIdRequirementOrNull gives null when the serialization
                                        // has no ID requirement, and the key is built with that
                                        // value as given.
                                        surveyContext.idRequirement = serialization.getIdRequirementOrNull();
                                        return surveyContext.buildAesGcmSivKey();
                                    }
                                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(size)}));
                                }
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            } catch (InvalidProtocolBufferException unused) {
                                throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                            }
                        } else {
                            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                        }
                    } else if (i == 14) {
                        if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                            try {
                                com.google.crypto.tink.proto.ChaCha20Poly1305Key keyData = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                                if (keyData.getVersion() == 0) {
                                    // Unlike the AES paths, no parameters builder is used: the
                                    // variant, a copy of the key bytes and the ID requirement go
                                    // straight to ChaCha20Poly1305Key.create.
                                    ChaCha20Poly1305Parameters.Variant keyVariant = TinkInternals.toVariant(ChaCha20Poly1305ProtoSerialization.class, serialization.getOutputPrefixType());
                                    byte[] keyBytes = keyData.getKeyValue().toByteArray();
                                    return ChaCha20Poly1305Key.create(keyVariant, SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()), serialization.getIdRequirementOrNull());
                                }
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            } catch (InvalidProtocolBufferException unused2) {
                                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                            }
                        } else {
                            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                        }
                    } else if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                        try {
                            com.google.crypto.tink.proto.XChaCha20Poly1305Key keyData = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                            if (keyData.getVersion() == 0) {
                                // Same steps as the ChaCha20-Poly1305 path, reached by every
                                // variant other than 11 to 14.
                                XChaCha20Poly1305Parameters.Variant keyVariant = TinkInternals.toVariant(XChaCha20Poly1305ProtoSerialization.class, serialization.getOutputPrefixType());
                                byte[] keyBytes = keyData.getKeyValue().toByteArray();
                                return XChaCha20Poly1305Key.create(keyVariant, SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()), serialization.getIdRequirementOrNull());
                            }
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        } catch (InvalidProtocolBufferException unused3) {
                            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                        }
                    } else {
                        throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                    }
                } else if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        AesGcmKey keyData = AesGcmKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (keyData.getVersion() == 0) {
                            int size2 = keyData.getKeyValue().size();
                            // AES-GCM accepts 16, 24 or 32 bytes. The IV size is fixed at 12 and
                            // the tag size at 16 rather than read from the key, so a 24-byte key
                            // gives parameters of 24, 12 and 16.
                            if (size2 == 16 || size2 == 24 || size2 == 32) {
                                AesGcmParameters spec = AesGcmParameters.builder().setKeySizeBytes(size2).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(TinkInternals.toVariant(AesGcmProtoSerialization.class, serialization.getOutputPrefixType())).build();
                                SurveyContext surveyContext2 = new SurveyContext(14, false);
                                surveyContext2.keyBytes = null;
                                surveyContext2.idRequirement = null;
                                surveyContext2.parameters = spec;
                                byte[] keyBytes = keyData.getKeyValue().toByteArray();
                                surveyContext2.keyBytes = SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get());
                                surveyContext2.idRequirement = serialization.getIdRequirementOrNull();
                                return surveyContext2.buildAesGcmKey();
                            }
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(size2)}));
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (InvalidProtocolBufferException unused4) {
                        throw new GeneralSecurityException("Parsing AesGcmKey failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
            } else if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                try {
                    AesEaxKey keyData = AesEaxKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    if (keyData.getVersion() == 0) {
                        // AES-EAX accepts the same three key sizes as AES-GCM, checked before the
                        // IV size.
                        int size3 = keyData.getKeyValue().size();
                        if (size3 == 16 || size3 == 24 || size3 == 32) {
                            int ivSize = keyData.getParams().getIvSize();
                            // Unlike AES-GCM, the IV size comes from the key's own params and must
                            // be 12 or 16. A 16-byte key with IV size 8 passes the key check and
                            // then fails with a plain GeneralSecurityException, not
                            // InvalidAlgorithmParameterException.
                            if (ivSize == 12 || ivSize == 16) {
                                AesEaxParameters spec = AesEaxParameters.builder().setKeySizeBytes(size3).setIvSizeBytes(ivSize).setTagSizeBytes(16).setVariant(TinkInternals.toVariant(AesEaxProtoSerialization.class, serialization.getOutputPrefixType())).build();
                                SurveyContext surveyContext3 = new SurveyContext(13, false);
                                surveyContext3.keyBytes = null;
                                surveyContext3.idRequirement = null;
                                surveyContext3.parameters = spec;
                                byte[] keyBytes = keyData.getKeyValue().toByteArray();
                                surveyContext3.keyBytes = SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get());
                                surveyContext3.idRequirement = serialization.getIdRequirementOrNull();
                                return surveyContext3.buildAesEaxKey();
                            }
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", new Object[]{Integer.valueOf(ivSize)}));
                        }
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", new Object[]{Integer.valueOf(size3)}));
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException unused5) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            } else {
                throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
            }
        }

        /**
         * Every call returns a new one-element array holding a fresh TsExtractor, so separate
         * callers never share extractor state.
         */
        @Override
        public Extractor[] createExtractors() {
            return new Extractor[]{new TsExtractor()};
        }

        /**
         * Case 23 and the default produce the same thing: an already-completed task whose result
         * is null, whatever obj is.
         */
        @Override
        public Task onSuccess(Object obj) {
            switch (this.variant) {
                case 23:
                    return Tasks.forResult(null);
                default:
                    return Tasks.forResult(null);
            }
        }

        /**
         * Variant 7 hands the lookup to FirebaseInstallationsRegistrar.a. Every other variant
         * builds a VersionPublisher from all VersionEntry components and the shared ArgsHolder.
         */
        @Override
        public Object create(ComponentLookup lookup) {
            switch (this.variant) {
                case 7:
                    return FirebaseInstallationsRegistrar.a(lookup);
                default:
                    // getAllOf gathers every registered VersionEntry, and the set is passed on as
                    // returned.
                    Set entries = lookup.getAllOf(ServiceKey.of(VersionEntry.class));
                    // Lazily creates the shared holder with double-checked locking
                    ArgsHolder holder = ArgsHolder.instance;
                    if (holder == null) {
                        synchronized (ArgsHolder.class) {
                            holder = ArgsHolder.instance;
                            if (holder == null) {
                                // Only the first caller across all instances creates the holder,
                                // with an empty HashSet. Later calls from any variant that reaches
                                // this branch reuse the same holder and set.
                                holder = new ArgsHolder();
                                holder.entries = new HashSet<>();
                                ArgsHolder.instance = holder;
                            }
                        }
                    }
                    // Each call gets a new publisher, but all publishers share the one holder.
                    return new VersionPublisher(entries, holder);
            }
        }

        @Override
        public void release() {
        }

        /**
         * Forwards the hostname to the static l9_2.a and returns its list. An UnknownHostException
         * raised there passes through to the caller.
         */
        @Override
        public List lookup(String hostname) throws UnknownHostException {
            return l9_2.a(hostname);
        }

        /**
         * Ignores the task and returns a fixed boxed Integer: 403 for variant 16 and -1 for every
         * other variant.
         */
        @Override
        public Object onComplete(Task taskHandle) {
            switch (this.variant) {
                case 16:
                    return 403;
                default:
                    return -1;
            }
        }

        /**
         * Variant 9 passes only a FINISHED liveness status. Every other variant reads obj as an
         * NFC key-values DTO and passes it while its status differs from the raw value of
         * Processing.
         */
        @Override
        public boolean test(Object obj) {
            switch (this.variant) {
                case 9:
                    return ((LivenessIdCheckStatus) obj) == LivenessIdCheckStatus.FINISHED;
                default:
                    // Intrinsics.areEqual is null-safe, so a DTO with a null status counts as not
                    // Processing and passes the test.
                    return !Intrinsics.areEqual(((NFCReadingKeyValuesModelDTO) obj).getStatus(), NFCKeyValuesResponseStatus.Processing.getRawValue());
            }
        }
    }
