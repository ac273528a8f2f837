package camerasupport;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Runs when an analyzer task over a frame bitmap has finished, chosen by kind; kind 17 releases
 * the frame's bitmap once skew detection is done, whatever its outcome.
 */
public final class BitmapCompletionListener<T> implements OnCompleteListener<T> {
    public final Bitmap bitmap;
    public final int kind;

    public BitmapCompletionListener(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<T> task) {
        switch (kind) {
            case 17:
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return;
            default:
                throw new IllegalStateException("No completion action " + kind);
        }
    }
}
