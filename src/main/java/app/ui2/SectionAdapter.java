/*
 * One adapter class with two behaviours selected by kind; what its untyped fields hold depends on
 * that kind. For kind 0 it shows a single question header: items is the title String, description
 * the description String, extra an optional hint String, and colorScheme a MicroColorScheme. For
 * any other kind it shows a List of FlowStep rows: extra is a Context that may be null, and
 * description and colorScheme are only passed on to StepRowClickListener. Arguments that do not
 * match the kind fail with ClassCastException in the casts.
 */
package app.ui2;

import app.codec.ViewClickBinder;
import app.gallaza.flow.FlowStep;
import app.flow.StepInfo;
import android.view.LayoutInflater;
import app.steps.StepViewHolder;
import app.support.StepIcons;
import app.support.StepTexts;
import app.support.TextSetter;
import app.title.CustomTitle;
import app.title.DefaultTitle;
import app.title.StepTitle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.uicomponents.GallaZaTextView;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final Object items;
    public final Object description;
    public final Object extra;
    public final Object colorScheme;

    public SectionAdapter(Object items, Object description, Object extra, Object colorScheme, int kind) {
        this.kind = kind;
        this.items = items;
        this.description = description;
        this.extra = extra;
        this.colorScheme = colorScheme;
    }

    @Override
    public final int getItemCount() {
        // Kind 0 always has exactly one item; every other kind has one item per list entry.
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
                TextSetter.set(questionHolder.titleView, (String) this.items);
                TextSetter.set(questionHolder.subtitleView, (String) this.description);
                String str = (String) this.extra;
                TextView textView = questionHolder.labelView;
                // The hint is shown only when extra is non-null; otherwise it is GONE, so it takes
                // no space.
                if (str != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(str);
                    return;
                }
                textView.setVisibility(View.GONE);
                return;
            default:
                StepViewHolder stepHolder = (StepViewHolder) holder;
                StepInfo info = ((FlowStep) ((List) this.items).get(position)).info;
                Context context = (Context) this.extra;
                // With a null Context, the label's text is not set during this bind.
                if (context != null) {
                    StepTitle title = info.title;
                    TextView textView2 = stepHolder.label;
                    // A DefaultTitle resolves its text from the step type; a CustomTitle uses its
                    // own text; any other title type leaves the label as it is.
                    if (title instanceof DefaultTitle) {
                        textView2.setText(StepTexts.resolve(info.type, context).text);
                    } else if (title instanceof CustomTitle) {
                        textView2.setText(((CustomTitle) title).text);
                    }
                }
                stepHolder.icon.setImageResource(StepIcons.iconFor(info.type));
                // The click listener receives all four fields, the holder and the bound position.
                ViewClickBinder.bind(stepHolder.itemView, new StepRowClickListener(this.items, this.description, this.extra, this.colorScheme, stepHolder, position));
                // Tags the row with its step type.
                stepHolder.itemView.setTag(info.type);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_header, parent, false), (MicroColorScheme) this.colorScheme);
            default:
                // The holder's icon, label and animation views are assigned here after
                // construction, from the flow_step_item layout.
                StepViewHolder stepHolder = new StepViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_step_item, parent, false));
                View view = stepHolder.itemView;
                stepHolder.icon = (ImageView) view.findViewById(R.id.iconImage);
                stepHolder.label = (GallaZaTextView) view.findViewById(R.id.labelTextView);
                stepHolder.animation = (LottieAnimationView) view.findViewById(R.id.countdownView);
                return stepHolder;
        }
    }
}
