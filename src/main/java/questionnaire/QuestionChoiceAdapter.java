/*
 * Backs an AdapterView with a list of QuestionChoice items, showing each choice's title in an
 * inflated row. A new row gets a ChoiceItemHolder stored as its tag, and a recycled row gets its
 * holder back from the tag, so views are looked up once per row.
 */
package questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionChoice;

import java.util.ArrayList;
import java.util.List;

public final class QuestionChoiceAdapter extends BaseAdapter {

    public final List<QuestionChoice> choices;
    public final LayoutInflater inflater;

    public QuestionChoiceAdapter(FragmentActivity context, ArrayList<QuestionChoice> choices) {
        this.choices = choices;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        List<QuestionChoice> list = this.choices;
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        String value = "";
        List<QuestionChoice> choices = this.choices;
        QuestionChoice choice = null;
        if (choices != null) {
            choice = choices.get(position);
        }

        // A null list or a null entry yields the empty string rather than null.
        return choice != null ? choice : value;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View user, ViewGroup group) {
        View inflated = null;
        ChoiceItemHolder holder;

        if (user == null) {
            inflated = inflater.inflate(2131558544, group, false);
            holder = new ChoiceItemHolder(inflated);
            inflated.setTag(holder);
        } else {
            inflated = user;
            holder = (ChoiceItemHolder) inflated.getTag();
        }


        String title = null;
        List<QuestionChoice> list = this.choices;
        QuestionChoice question = null;
        if (list != null) {
            question = list.get(position);
        }
        if (question != null) {
            title = question.getTitle();
        }

        TextView titleView = holder.titleView;
        // A null list, choice or title leaves the text empty.
        titleView.setText(title);

        String key = null;
        if (question != null) {
            key = question.getKey();
        }

        // choices without a key are shown dimmed
        if (key == null) {
            titleView.setAlpha(0.4f);
        } else {
            // Alpha is reset explicitly because a recycled row may still carry 0.4 from an earlier
            // keyless choice.
            titleView.setAlpha(1.0f);
        }

        return inflated;
    }
}
