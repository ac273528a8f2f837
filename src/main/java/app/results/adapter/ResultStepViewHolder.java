/*
 * Holds one row's views and the step state that row last showed. ResultStepAdapter assigns the
 * views right after inflating, then reads and writes state while binding. A null state means the
 * holder has never been bound.
 */
package app.results.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.identificationresults.presentation.state.IdentificationResultsStepStateEnum;
import com.gallaza.gallazaSdk.uicomponents.identificationresults.GallazaPulsatorLayout;

public final class ResultStepViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public ImageView topLine;
    public ImageView bottomLine;
    public GallazaPulsatorLayout pulsator;
    public IdentificationResultsStepStateEnum state;

    public ResultStepViewHolder(View view) {
        super(view);
    }
}
