/*
 * One focus listener serves six kinds of questionnaire rows. The kind picks which holder type to
 * cast and which input field to restyle, so the holder passed in must match the kind or the cast
 * throws ClassCastException. On focus every kind sets the same focused background. On focus loss,
 * kinds 1, 2 and 4 always restore the plain background, while kinds 0, 3 and the default kind
 * first check the text.
 */
package questionnaire;

import survey.view.EmailValidator;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public final class FocusValidationListener implements View.OnFocusChangeListener {
    public final int kind;
    public final QuestionnaireAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FocusValidationListener(RecyclerView.ViewHolder viewHolder, QuestionnaireAdapter questionnaireAdapter, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.adapter = questionnaireAdapter;
    }

    // Focused fields get the active border; validated fields go back to the plain border only when empty or valid
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0: {
                EditText emailText = ((EmailViewHolder) this.holder).inputField;
                QuestionnaireAdapter questionnaireAdapter = this.adapter;
                // An empty field also counts as valid, so clearing it and leaving restores the
                // plain background.
                if (z) {
                    emailText.setBackground(ContextCompat.getDrawable(questionnaireAdapter.fragment, 2131231036));
                } else if (emailText.getText().toString().length() == 0 || Patterns.EMAIL_ADDRESS.matcher(emailText.getText()).matches()) {
                    emailText.setBackground(ContextCompat.getDrawable(questionnaireAdapter.fragment, 2131231037));
                }
                return;
            }
            case 1: {
                // Kinds 1, 2 and 4 do no check, so leaving the field always restores the plain
                // background.
                View editText = ((TextFieldViewHolder) this.holder).inputField;
                QuestionnaireAdapter questionnaireAdapter2 = this.adapter;
                if (z) {
                    editText.setBackground(ContextCompat.getDrawable(questionnaireAdapter2.fragment, 2131231036));
                } else {
                    editText.setBackground(ContextCompat.getDrawable(questionnaireAdapter2.fragment, 2131231037));
                }
                return;
            }
            case 2: {
                View valueView = ((ClearableTextViewHolder) this.holder).inputField;
                QuestionnaireAdapter questionnaireAdapter3 = this.adapter;
                if (z) {
                    valueView.setBackground(ContextCompat.getDrawable(questionnaireAdapter3.fragment, 2131231036));
                } else {
                    valueView.setBackground(ContextCompat.getDrawable(questionnaireAdapter3.fragment, 2131231037));
                }
                return;
            }
            case 3: {
                // Kind 3 passes the text and the activity to EmailValidator.isValid and treats
                // true as valid.
                EditText editQuestionEditText = ((EditQuestionHolder) this.holder).editText;
                QuestionnaireAdapter questionnaireAdapter4 = this.adapter;
                if (z) {
                    editQuestionEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter4.fragment, 2131231036));
                } else if (editQuestionEditText.getText().toString().length() == 0 || EmailValidator.isValid(editQuestionEditText.getText(), questionnaireAdapter4.fragment)) {
                    editQuestionEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter4.fragment, 2131231037));
                }
                return;
            }
            case 4: {
                View dateTimeEditText = ((FocusEditHolder) this.holder).editText;
                QuestionnaireAdapter questionnaireAdapter5 = this.adapter;
                if (z) {
                    dateTimeEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter5.fragment, 2131231036));
                } else {
                    dateTimeEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter5.fragment, 2131231037));
                }
                return;
            }
            default: {
                // Any kind above 4 lands here and uses Patterns.WEB_URL, so "example.com" counts
                // as valid while "not a url" keeps the focused background.
                EditText watcherEditText = ((EditQuestionWatcherHolder) this.holder).editText;
                QuestionnaireAdapter questionnaireAdapter6 = this.adapter;
                if (z) {
                    watcherEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter6.fragment, 2131231036));
                } else if (watcherEditText.getText().toString().length() == 0 || Patterns.WEB_URL.matcher(watcherEditText.getText()).matches()) {
                    watcherEditText.setBackground(ContextCompat.getDrawable(questionnaireAdapter6.fragment, 2131231037));
                }
                return;
            }
        }
    }
}
