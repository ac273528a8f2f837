package timer;

import android.os.CountDownTimer;

import app.gallaza.ui.PendingQueue;

/**
 * The view model's session countdown (pendingQueue.timer): five minutes, the time the timeout
 * dialog names. The activity restarts it on every pause; each tick stores the time left in
 * pendingQueue.remainingTime, and the end leaves it at 0, which the step observer reads to send
 * the flow to its timeout step.
 */
public final class SessionTimer extends CountDownTimer {
    public static final long DURATION = 5L * 60L * 1000L;
    public final PendingQueue queue;

    public SessionTimer(PendingQueue queue) {
        super(DURATION, 1000L);
        this.queue = queue;
        queue.remainingTime = DURATION;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        queue.remainingTime = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        queue.remainingTime = 0L;
    }
}
