/*
 * Binds each CSAT answer to a centred TextView built in code. The picked answer is marked as
 * selected and coloured with the scheme's button colour; the others get the answer colour. A tap
 * starts an AnswerSubmitTask for that row's answer, and selectAnswer stores a pick and rebinds
 * every row.
 */
package app.survey.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

import java.util.List;

import microcsat.AnswerClickListener;

/**
 * Lists the CSAT answers and keeps the picked one. Picking an answer marks it and tells
 * selectedView, the listener of the question's view.
 */
public final class SurveyAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<QuestionPointAnswer> answers;
    private final MicroColorScheme colorScheme;
    private QuestionPointAnswer selectedAnswer;
    public AnswerClickListener selectedView;
    /** The item the merged lambdas hand it (an `answer.Item` or a `page.Item`); nothing reads it. */
    public Object item;

    public SurveyAnswerAdapter(List<QuestionPointAnswer> answers, MicroColorScheme colorScheme) {
        this.answers = answers;
        this.colorScheme = colorScheme;
    }

    public QuestionPointAnswer getSelectedAnswer() {
        return selectedAnswer;
    }

    public void selectAnswer(QuestionPointAnswer answer) {
        selectedAnswer = answer;
        // Rows are not tracked by position, so every row is rebound to move the mark.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionPointAnswer answer = answers.get(position);
        TextView label = (TextView) holder.itemView;
        // Answers are compared by id, so a pick held as a different object with the same id still
        // shows as picked.
        boolean selected = selectedAnswer != null && selectedAnswer.getId() == answer.getId();
        label.setText(answer.getPossibleAnswer());
        label.setSelected(selected);
        // Without a scheme, the label keeps its default text colour.
        if (colorScheme != null) {
            label.setTextColor(selected ? colorScheme.getButton() : colorScheme.getAnswer());
        }
        // The listener is reset on each bind, so it carries the answer now at this position.
        label.setOnClickListener(v -> new AnswerSubmitTask(this, answer).execute());
    }
}
