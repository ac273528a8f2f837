// Stand-in for Coil 2 (io.coil-kt:coil-gif; served on Maven Central, not yet taken in): coil.drawable.MovieDrawable.
package app.image.animated;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import app.image.opacity.OpacityMode;
import app.image.scale.ScaleMode;

/** Plays a Movie scaled into the bounds; repeatCount -1 repeats forever. */
public class AnimatedMovieDrawable extends Drawable implements Animatable {
    public final Movie movie;
    public final Bitmap.Config config;
    public final ScaleMode scale;
    public int repeatCount = -1;
    public Object transformation;
    public OpacityMode opacity = OpacityMode.UNCHANGED;
    public boolean transformed;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private long startMillis;

    public AnimatedMovieDrawable(Movie movie, Bitmap.Config config, ScaleMode scale) {
        this.movie = movie;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        long elapsed = running ? SystemClock.uptimeMillis() - startMillis : 0L;
        boolean done = duration <= 0 || (repeatCount >= 0 && elapsed / duration > repeatCount);
        movie.setTime(duration <= 0 ? 0 : done ? duration : (int) (elapsed % duration));
        Rect bounds = getBounds();
        float sx = bounds.width() / (float) movie.width();
        float sy = bounds.height() / (float) movie.height();
        float factor = scale == ScaleMode.FILL ? Math.max(sx, sy) : Math.min(sx, sy);
        int save = canvas.save();
        canvas.translate(bounds.left + (bounds.width() - movie.width() * factor) / 2f, bounds.top + (bounds.height() - movie.height() * factor) / 2f);
        canvas.scale(factor, factor);
        movie.draw(canvas, 0f, 0f, paint);
        canvas.restoreToCount(save);
        if (running && !done) invalidateSelf(); else running = false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return opacity == OpacityMode.OPAQUE ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startMillis = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
