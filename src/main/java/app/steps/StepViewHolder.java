package app.steps;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView;

/** One row of the document list (layout flow_step_item): the type's icon, its label and a countdown animation. */
public class StepViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public GallaZaTextView label;
    public LottieAnimationView animation;

    public StepViewHolder(View itemView) {
        super(itemView);
    }
}
