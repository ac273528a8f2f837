/*
 * Shows a list of steps as RecyclerView rows, each with an icon, a title, connector lines above
 * and below, and a pulsing indicator. onBindViewHolder compares the state remembered in the row's
 * ResultStepViewHolder with the step's state, and it animates only when the two differ.
 * clearMemoryEnabled is shared by all rows and reaches each pulsator when that row is bound.
 * setProcessing and isProcessing store and read this flag inverted.
 */
package app.results.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum;

import androidx.core.content.ContextCompat;

import java.util.List;

import steps.ResourceMessage;
import app.results.model.ResultStep;
import steps.TextMessage;

import text.Message;

import views.Strings;

public final class ResultStepAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Each element is cast to ResultStep when bound, so an element of any other type throws
     * ClassCastException.
     */
    public List items;
    public boolean clearMemoryEnabled;

    public ResultStepAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public static void fadeInImage(ImageView imageView, int newImageId, long durationMillis) {
        imageView.setImageResource(newImageId);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f);
        animator.setDuration(durationMillis);
        animator.start();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Strings.inflate(parent, 2131558545, parent, false);
        // Holders are recycled, so these views and the holder's state outlive a single position.
        ResultStepViewHolder holder = new ResultStepViewHolder(view);
        holder.icon = view.findViewById(2131362308);
        holder.title = view.findViewById(2131362440);
        holder.topLine = view.findViewById(2131362310);
        holder.bottomLine = view.findViewById(2131362309);
        holder.pulsator = view.findViewById(2131362311);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderPar, final int position) {
        final ResultStepViewHolder holder = (ResultStepViewHolder) viewHolderPar;

        holder.pulsator.setEnabledToClearMemory(clearMemoryEnabled);

        // Both lines are reset first because a recycled holder may carry a hidden one. With a
        // single item, position 0 is also the last, so only the bottom line is hidden and the top
        // one stays visible.
        holder.topLine.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.VISIBLE);
        if (position == items.size() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        }

        // A fresh holder starts as LOADING with a running pulsator, so a step that is already
        // LOADING skips the change block below.
        if (holder.state == null) {
            holder.state = IdentificationResultsStepStateEnum.LOADING;
            holder.pulsator.setVisibility(View.VISIBLE);
            holder.pulsator.start();
        }

        if (holder.state != ((ResultStep) items.get(position)).state) {
            holder.state = ((ResultStep) items.get(position)).state;

            fadeInImage(holder.icon, ((ResultStep) items.get(position)).icon, 1000);

            if (holder.state == IdentificationResultsStepStateEnum.LOADING) {
                holder.pulsator.setVisibility(View.VISIBLE);
            }
            // Alpha ends at 1 for LOADING and at 0 for any other state. For example, a change from
            // LOADING to ERROR fades the pulsator from 1 to 0 over 1000 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.pulsator, View.ALPHA, 1f,
                    holder.state == IdentificationResultsStepStateEnum.LOADING ? 1f : 0f);
            animator.setDuration(1000);
            animator.start();

            // Only SUCCESS and ERROR recolor the title; other states keep the holder's current
            // color.
            if (((ResultStep) items.get(position)).state == IdentificationResultsStepStateEnum.SUCCESS) {
                holder.title.setTextColor(ContextCompat.getColor(context, 2131099946));
            } else if (((ResultStep) items.get(position)).state == IdentificationResultsStepStateEnum.ERROR) {
                holder.title.setTextColor(ContextCompat.getColor(context, 2131099934));
            }

            // Posted with zero delay, this runs after the bind returns, so it also undoes the
            // restart at the end of this method. It reads holder.state when it runs, so if a
            // rebind changes the state first, the pulsator keeps running.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        if (holder.state == IdentificationResultsStepStateEnum.SUCCESS) {
                            holder.pulsator.setVisibility(View.GONE);
                            holder.pulsator.stop();
                        }
                    },
                    0
            );
        }

        Message message = ((ResultStep) items.get(position)).message;

        // A Message of any other type leaves the title's previous text in place.
        if (message instanceof ResourceMessage) {
            holder.title.setText(context.getResources().getString(((ResourceMessage) message).stringResId));
        } else if (message instanceof TextMessage) {
            holder.title.setText(((TextMessage) message).text);
        }

        // Runs in every state, so each bound row ends with a running pulsator unless the posted
        // SUCCESS task stops it.
        if (!holder.pulsator.isStarted())
            holder.pulsator.start();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** The rows' steps under the name the results screen uses: the same list as items. */
    public List getSteps() {
        return items;
    }

    /**
     * Only swaps the reference; getItemCount and binding use the new list from their next call.
     */
    public void setSteps(List steps) {
        this.items = steps;
    }

    /** True while results are still coming; the pulsators may clear their memory only after. */
    public boolean isProcessing() {
        return !clearMemoryEnabled;
    }

    /**
     * For example, setProcessing(false) sets clearMemoryEnabled to true.
     */
    public void setProcessing(boolean processing) {
        this.clearMemoryEnabled = !processing;
    }
}
