/*
 * Starts a prepared MediaPlayer and, if the target has a progress bar, a looping animation that
 * sweeps the bar's progress from 0 to 10000. One listener class serves three screens, picked by
 * kind and cast from the stored target. Every branch creates an ObjectAnimator and stores it in
 * the target's animator field, then reads that field again to set linear timing, infinite
 * restarting repeats and a DocumentCaptureFragment listener before starting it. The cycle length
 * comes from a per-screen rule on the current step, divided by the system animator duration scale.
 */
package app.confirmation.ui;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.TextureView;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.crash.PartnerInfoHolder;
import app.faceauth.FaceAuthInstructionsFragment;
import app.gallaza.ui.GallazaViewModel;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step;
import instruction.InstructionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAnimationListener implements MediaPlayer.OnPreparedListener {
    /**
     * Chooses the onPrepared branch: 0 for an InstructionFragment, 1 for an InstructionDialog, and
     * any other value for a FaceAuthInstructionsFragment.
     */
    public final int kind;
    /**
     * The screen that owns the player, progress bar and animator fields; onPrepared casts it to
     * the class that kind selects, so a mismatched pair throws ClassCastException.
     */
    public final TextureView.SurfaceTextureListener target;

    public ProgressAnimationListener(TextureView.SurfaceTextureListener surfaceTextureListener, int i) {
        this.kind = i;
        this.target = surfaceTextureListener;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        switch (this.kind) {
            case 0: {
                InstructionFragment fragment = (InstructionFragment) this.target;
                // A null player is skipped here, but the progress animation still runs if the bar
                // exists.
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                ProgressBar progressBar = fragment.progressBar;
                // Without a progress bar the method returns and no animator is created.
                if (progressBar != null) {
                    // Durations are divided by the system animator scale so the real playback time stays the same
                    float durationScale = Settings.Global.getFloat(fragment.requireContext().getContentResolver(), "animator_duration_scale", 1.0f);
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 10000);
                    // Stored on the fragment before it is configured, and each later step reads
                    // that field again, so the fragment keeps a handle on the running animator.
                    fragment.animator = progressAnimator;
                    if (progressAnimator != null) {
                        long duration;
                        GallazaViewModel viewModel = fragment.documentFlowViewModel;
                        // Face step: 6500 ms while the view model reports a pending result, else
                        // 8000 ms. Other steps: 12000 ms when the flow settings holder contains
                        // the current step id, and 16000 ms otherwise or when the holder is null.
                        if (Intrinsics.areEqual(viewModel.getCurrentStepId(), Step.FACE.getJsonName())) {
                            GallazaViewModel dradaVan = fragment.documentFlowViewModel;
                            duration = (dradaVan != null ? dradaVan : null).isResultPending ? 6500L : 8000L;
                        } else {
                            GallazaViewModel stepViewModel = fragment.documentFlowViewModel;
                            PartnerInfoHolder settingsHolder = stepViewModel.flowSettingsHolder;
                            duration = (settingsHolder != null && settingsHolder.containsStep(stepViewModel.getCurrentStepId())) ? 12000L : 16000L;
                        }
                        // Example: 16000 ms at a scale of 0.5 gives 32000 ms, and at 2.0 gives
                        // 8000 ms; a scale of 0 makes the float quotient infinite, which the long
                        // cast turns into Long.MAX_VALUE.
                        progressAnimator.setDuration((long) (duration / durationScale));
                    }
                    ObjectAnimator animatorForInterpolator = fragment.animator;
                    if (animatorForInterpolator != null) {
                        // Linear timing makes the progress advance at a constant rate across each
                        // cycle.
                        animatorForInterpolator.setInterpolator(new LinearInterpolator());
                    }
                    ObjectAnimator animatorForRepeatCount = fragment.animator;
                    if (animatorForRepeatCount != null) {
                        // -1 is ValueAnimator.INFINITE, so the sweep repeats until the animator is
                        // cancelled.
                        animatorForRepeatCount.setRepeatCount(-1);
                    }
                    ObjectAnimator animatorForRepeatMode = fragment.animator;
                    if (animatorForRepeatMode != null) {
                        // 1 is ValueAnimator.RESTART, so each cycle jumps back to 0 instead of
                        // running in reverse.
                        animatorForRepeatMode.setRepeatMode(1);
                    }
                    ObjectAnimator animatorForListener = fragment.animator;
                    if (animatorForListener != null) {
                        // The listener's int is 0 here, 1 in the dialog branch and 2 in the
                        // face-auth branch, whatever raw value the kind field holds.
                        animatorForListener.addListener(new DocumentCaptureFragment(progressBar, 0));
                    }
                    ObjectAnimator animatorToStart = fragment.animator;
                    if (animatorToStart != null) {
                        animatorToStart.start();
                    }
                    return;
                }
                return;
            }
            case 1: {
                InstructionDialog dialog = (InstructionDialog) this.target;
                MediaPlayer mediaPlayer = dialog.mediaPlayer;
                // The dialog's player must be non-null at this point, since this branch starts it
                // without a check.
                mediaPlayer.start();
                ProgressBar progressBar = dialog.progressBar;
                if (progressBar != null) {
                    // Uses the dialog's stored context, where the fragment branches use
                    // requireContext.
                    float durationScale = Settings.Global.getFloat(dialog.context.getContentResolver(), "animator_duration_scale", 1.0f);
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 10000);
                    dialog.animator = progressAnimator;
                    if (progressAnimator != null) {
                        long duration;
                        GallazaViewModel viewModel = dialog.session;
                        // Here the face step is always 8000 ms, with no pending-result check;
                        // other steps follow the same 12000/16000 ms rule as the fragment branch.
                        if (Intrinsics.areEqual(viewModel.getCurrentStepId(), Step.FACE.getJsonName())) {
                            duration = 8000L;
                        } else {
                            PartnerInfoHolder settingsHolder = viewModel.flowSettingsHolder;
                            duration = (settingsHolder != null && settingsHolder.containsStep(viewModel.getCurrentStepId())) ? 12000L : 16000L;
                        }
                        progressAnimator.setDuration((long) (duration / durationScale));
                    }
                    ObjectAnimator animatorForInterpolator = dialog.animator;
                    if (animatorForInterpolator != null) {
                        animatorForInterpolator.setInterpolator(new LinearInterpolator());
                    }
                    ObjectAnimator animatorForRepeatCount = dialog.animator;
                    if (animatorForRepeatCount != null) {
                        animatorForRepeatCount.setRepeatCount(-1);
                    }
                    ObjectAnimator animatorForRepeatMode = dialog.animator;
                    if (animatorForRepeatMode != null) {
                        animatorForRepeatMode.setRepeatMode(1);
                    }
                    ObjectAnimator animatorForListener = dialog.animator;
                    if (animatorForListener != null) {
                        animatorForListener.addListener(new DocumentCaptureFragment(progressBar, 1));
                    }
                    ObjectAnimator animatorToStart = dialog.animator;
                    if (animatorToStart != null) {
                        animatorToStart.start();
                    }
                }
                return;
            }
            default: {
                // Any kind other than 0 or 1 reaches this branch.
                FaceAuthInstructionsFragment fragment = (FaceAuthInstructionsFragment) this.target;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    float durationScale = Settings.Global.getFloat(fragment.requireContext().getContentResolver(), "animator_duration_scale", 1.0f);
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 10000);
                    fragment.animator = progressAnimator;
                    if (progressAnimator != null) {
                        // A fixed 6500 ms cycle with no step lookup; at a scale of 1.0 that is
                        // exactly 6.5 seconds per sweep.
                        progressAnimator.setDuration((long) (6500L / durationScale));
                    }
                    ObjectAnimator animatorForInterpolator = fragment.animator;
                    if (animatorForInterpolator != null) {
                        animatorForInterpolator.setInterpolator(new LinearInterpolator());
                    }
                    ObjectAnimator animatorForRepeatCount = fragment.animator;
                    if (animatorForRepeatCount != null) {
                        animatorForRepeatCount.setRepeatCount(-1);
                    }
                    ObjectAnimator animatorForRepeatMode = fragment.animator;
                    if (animatorForRepeatMode != null) {
                        animatorForRepeatMode.setRepeatMode(1);
                    }
                    ObjectAnimator animatorForListener = fragment.animator;
                    if (animatorForListener != null) {
                        animatorForListener.addListener(new DocumentCaptureFragment(progressBar, 2));
                    }
                    ObjectAnimator animatorToStart = fragment.animator;
                    if (animatorToStart != null) {
                        animatorToStart.start();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
