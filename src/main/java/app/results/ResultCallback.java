package app.results;

import androidx.activity.result.ActivityResultCallback;

/** An activity-result callback whose handling method is onResult. */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object output);

    @Override
    default void onActivityResult(Object output) {
        onResult(output);
    }
}
