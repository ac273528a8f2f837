/*
 * Implements several unrelated callback interfaces. The tag in b_3 is read only by toString().
 * Static e() turns retake flags into a list of steps. Static f() checks an event identifier and
 * remembers the names that have passed in a shared set. h() creates the TokenManager singleton on
 * first use, load() initializes TimeSync once, g() builds a track selection for each definition,
 * and then() always returns a completed TRUE task.
 */
package androidx.lifecycle;

import com.google.common.base.Preconditions;
import com.google.android.gms.tasks.Tasks;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import cache.TokenCache;
import com.google.common.collect.ImmutableList;
import sdk.AppInfoProvider;
import platform.TokenManager;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.common.util.Clock;
import app.identity.LibraryInternals;
import com.google.android.gms.tasks.Task;
import timing.TimeSync;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.RetakeSteps;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

public final class h0 implements io.reactivex.functions.Consumer, com.google.gson.internal.ObjectConstructor, androidx.media3.exoplayer.upstream.Loader.Loadable, io.flutter.plugins.inapppurchase.C_2, failure.FailureHandler, reactive.ValueConsumer, com.google.android.gms.tasks.SuccessContinuation {
    public final int b_3;

    /**
     * The tag is stored only for toString(). Tag 10 prints as "EmptyConsumer".
     */
    public h0(int tag) {

        this.b_3 = tag;
    }
    
        /**
         * Both arguments are ignored, and the tag is always 11.
         */
        public h0(int[] values, ValueAnimator valueAnimator) {
    
            this.b_3 = 11;

        }
    /**
     * Does nothing, so any value passed in is discarded.
     */
    @Override
    public void accept(Object obj) {
    }

    /**
     * A step is added only when its flag is explicitly false. A null flag is skipped. Example:
     * front=false, back=true, face=null gives [FRONT]. The list always follows the order URJANET,
     * FRONT, BACK, FACE.
     */
    public static ArrayList e(RetakeSteps retakeSteps) {
        ArrayList arrayList = new ArrayList();
        if (retakeSteps.getUrjanet() != null && !retakeSteps.getUrjanet()) {
            arrayList.add(Step.URJANET);
        }
        if (retakeSteps.getFront() != null && !retakeSteps.getFront()) {
            arrayList.add(Step.FRONT);
        }
        if (retakeSteps.getBack() != null && !retakeSteps.getBack()) {
            arrayList.add(Step.BACK);
        }
        if (retakeSteps.getFace() != null && !retakeSteps.getFace()) {
            arrayList.add(Step.FACE);
        }
        return arrayList;
    }    

    /**
     * The getClass() calls throw NullPointerException for a null bound. The compared values are
     * both constant, so checkArgument always receives true.
     */
    public h0(bounds.Bound first, bounds.Bound second) {
        this.b_3 = 4;
        first.getClass();
        second.getClass();
        boolean valid = false;
        if (0.0f <= 0.0f) {
            valid = true;
        }
        Preconditions.checkArgument(valid);
    }

    /**
     * A null or empty identifier, or one longer than 40 characters, throws PlatformException.
     * Otherwise the name must start with a letter, digit or underscore, and later characters may
     * also be spaces or hyphens. Example: "my_event-1" passes, while " x" and "-x" fail. Names
     * that pass are added to the shared set, so later calls skip the regex. The check and the add
     * lock separately, so two threads may both test the same name; adding it twice to the set
     * changes nothing.
     */
    public static final void f(String identifier) {
        HashSet checked = appevents.AppEvent.checkedIdentifiers;
        if (identifier == null || identifier.length() == 0 || identifier.length() > 40) {
            String shown = identifier == null ? "<None Provided>" : identifier;
            throw new platform.PlatformException(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters",
                    Arrays.copyOf(new Object[]{shown, Integer.valueOf(40)}, 2)));
        }
        boolean contains;
        synchronized (checked) {
            contains = checked.contains(identifier);
        }
        if (!contains) {
            if (!Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matcher(identifier).matches()) {
                throw new platform.PlatformException(String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        Arrays.copyOf(new Object[]{identifier}, 1)));
            }
            synchronized (checked) {
                checked.add(identifier);
            }
        }
    }

    @Override

    public Object b(failure.FailureException exception) {
        // Rethrows the given exception without wrapping it.
        try {
            throw exception;
        } catch (Throwable thrown) {
            // The throw lets the method end without a return value. sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(thrown);
        }

    }

    @Override

    public void cancelLoad() {
    }

    @Override

    public void d(io.flutter.plugins.inapppurchase.c error) {
        // Only logs the error and does not rethrow it.
        Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: " + error);
    }

    @Override

    public Object construct() {
        // Returns a new, empty, sorted concurrent map on every call.
        return new ConcurrentSkipListMap();
    }

    @Override

    public String toString() {
       // Only tag 10 has its own name. Every other tag uses Object's default string.
       switch (this.b_3) {
           case 10:
               return "EmptyConsumer";
           default:
               return super.toString();
   }
    }

    /**
     * Reads the singleton without a lock first, then reads it again while holding this object's
     * monitor before building it. Building it reads the named preferences file in private mode,
     * wraps it in a TokenCache and publishes the new manager to TokenManager.instance before
     * returning it.
     */
    public TokenManager h() {
        TokenManager current = TokenManager.instance;
        if (current == null) {
            synchronized (this) {
                current = TokenManager.instance;
                if (current == null) {
                    LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(AppInfoProvider.getContext());
                    SharedPreferences sharedPreferences = AppInfoProvider.getContext()
                            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                    TokenCache tokenCache = new TokenCache();
                    tokenCache.preferences = sharedPreferences;
                    current = TokenManager.instance = new TokenManager(broadcaster, tokenCache);
                }
            }
        }
        return current;
    }

    @Override
    public void load() throws IOException {
        // Loads the value only once; later calls return early.
        synchronized (TimeSync.initLock) {
            Object valueLock = TimeSync.valueLock;
            synchronized (valueLock) {
                if (TimeSync.isInitialized()) {
                    return;
                }
            }
            long loaded = TimeSync.load();
            synchronized (valueLock) {
                TimeSync.setLoadedValue(loaded);
                TimeSync.setInitialized(true);
            }
        }
    }

    /**
     * The result has one slot per definition, at the same index. A null definition or one with no
     * tracks leaves the slot null, a single track gives a FixedTrackSelection, and more tracks
     * give an AdaptiveTrackSelection. Example: [null, 1 track, 3 tracks] gives [null, fixed,
     * adaptive]. The checkpoint lists come from AdaptiveTrackSelection's getAdaptationCheckpoints
     * through reflection, one per definition, so checkpoints.get(i) matches definitions[i].
     */
    public ExoTrackSelection[] g(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthEstimator) {
        ImmutableList checkpoints = (ImmutableList) LibraryInternals.invoke(AdaptiveTrackSelection.class, "getAdaptationCheckpoints", null, new Class<?>[]{ExoTrackSelection.Definition[].class}, (Object) definitions);
        ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            BaseTrackSelection chosen;
            ExoTrackSelection.Definition definition = definitions[i];
            if (definition != null && definition.tracks.length != 0) {
                if (definition.tracks.length == 1) {
                    chosen = new FixedTrackSelection(definition.group, definition.tracks[0]);
                } else {
                    // The three durations, in milliseconds, fill AdaptiveTrackSelection's minimum
                    // duration for a quality increase, its maximum duration for a quality decrease
                    // and its minimum duration to keep after discarding.
                    chosen = new AdaptiveTrackSelection(definition.group, definition.tracks, definition.type, bandwidthEstimator, 10000, 25000, 25000, AdaptiveTrackSelection.DEFAULT_MAX_WIDTH_TO_DISCARD, AdaptiveTrackSelection.DEFAULT_MAX_HEIGHT_TO_DISCARD, AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION, AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, (ImmutableList) checkpoints.get(i), Clock.DEFAULT) {};
                }
                selections[i] = chosen;
            }
        }
        return selections;
    }

    @Override
    public Task then(Object result) {
        // Ignores the result and always returns a completed task holding TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
