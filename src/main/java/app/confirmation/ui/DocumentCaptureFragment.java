package app.confirmation.ui;

import android.animation.Animator;
import android.widget.ProgressBar;

/**
 * Listener on the looping instruction progress animator (ProgressAnimationListener). kind names the
 * owner: 0 InstructionFragment, 1 InstructionDialog, 2 FaceAuthInstructionsFragment; all three
 * behave the same. At every loop boundary the bar is put back to 0 at once, so it never shows the
 * full bar sliding back; start, end and cancel leave the bar as it is.
 */
public final class DocumentCaptureFragment implements Animator.AnimatorListener {
    public final ProgressBar progressBar;
    public final int kind;

    public DocumentCaptureFragment(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        this.progressBar.setProgress(0);
    }
}
