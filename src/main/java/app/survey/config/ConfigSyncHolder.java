package app.survey.config;

import androidx.recyclerview.widget.RecyclerView;

import app.lambda.Lambda0;

/**
 * A survey options adapter whose rows report a change of the answer through callback; a null
 * callback means no one listens.
 */
public abstract class ConfigSyncHolder extends RecyclerView.Adapter {
    public Lambda0 callback;
}
