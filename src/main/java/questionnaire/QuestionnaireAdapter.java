/*
 * Shows one RecyclerView row per question of a questionnaire section, choosing each row's layout
 * and holder from the ordinal of the question's type and binding its title, description,
 * placeholder and any stored answer. Answers live in the answers map, keyed by question key, each
 * wrapping a FormValue under "value"; fieldValid keeps one Boolean per key, and validity
 * republishes "no entry is false" after each change. Spinner, option-list and other row listeners
 * write answers back and call showDependentQuestions, which asks DependencyResolver which
 * questions to hide or show and edits the questions list in place, notifying the RecyclerView. The
 * questions, section and allQuestions fields are set from outside, and must be set before rows are
 * bound or dependencies are re-evaluated.
 */
package questionnaire;

import app.codec.ViewClickBinder;
import app.support.DispatchLambda;
import app.ui.click.OptionListAdapter;
import app.ui2.ClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import app.flow.BooleanEvent;

import formvalues.BooleanValue;
import formvalues.FormValue;
import formvalues.StringListValue;
import formvalues.StringValue;

import app.gallaza.ui.GallazaViewModel;

import kotlin.Pair;

import session.UrjanetSession;

import viewmodels.QuestionnaireViewModel;

import survey.view.DependencyResolver;
import survey.view.EmailValidator;

import views.Strings;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.R;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionChoice;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionTypeEnum;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection;

import com.ixrevan.sns.core.widget.a_2;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class QuestionnaireAdapter extends RecyclerView.Adapter {
    /**
     * Activity used as the Context for colours, choice adapters and the telephone validator, and
     * passed to the document picker.
     */
    public final FragmentActivity fragment;
    /**
     * Read by FILE rows through their holder's state to fetch the text stored in the session data
     * for a question key.
     */
    public final GallazaViewModel viewModel;
    /**
     * Receives refreshEvent after every dependency re-evaluation, and insertedAtEndEvent when a
     * row is inserted while the changed question was the last row.
     */
    public final QuestionnaireViewModel sharedViewModel;
    public final LayoutInflater inflater;
    /**
     * Rows currently shown, in display order; every adapter position indexes this list. Null
     * counts as empty in getItemCount. Rows are removed and inserted in place by removeQuestions
     * and showDependentQuestions, so positions shift after each such call.
     */
    public ArrayList<QuestionnaireQuestion> questions;
    public List items;
    /**
     * Question key to a Map whose "value" entry holds a BooleanValue, StringValue or
     * StringListValue. The bind methods read it to restore a row; the listeners write it.
     * showDependentQuestions passes the whole map, nested under the section key, to
     * DependencyResolver.
     */
    public Map<String, Object> answers;
    /**
     * Emits a BooleanEvent that is true only when no fieldValid entry is false; it is recomputed
     * right after each put into fieldValid.
     */
    public final MutableLiveData validity;
    /**
     * Its key scopes the dependency lookups and is the outer key of the answers map handed to
     * DependencyResolver.resolveAnswer.
     */
    public QuestionnaireSection section;
    public AlertDialog callback;
    /**
     * Full question set searched for dependents of a changed question, while dependents of removed
     * questions are searched among the visible questions instead.
     */
    public ArrayList allQuestions;
    /**
     * Question key to Boolean. Only containsValue(false) is ever tested, so a key with no entry
     * counts as valid. Example: {a=true, b=false} gives validity false; once b is removed the same
     * test gives true.
     */
    public LinkedHashMap fieldValid;
    public QuestionnaireQuestion selectedQuestion;

    /**
     * Starts with empty answers and fieldValid and a fresh validity LiveData; questions, section
     * and allQuestions stay null, so getItemCount returns 0 until the list is set.
     */
    public QuestionnaireAdapter(FragmentActivity fragment, GallazaViewModel viewModel,
                                QuestionnaireViewModel sharedViewModel, LayoutInflater inflater,
                                List items) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.sharedViewModel = sharedViewModel;
        this.inflater = inflater;
        this.items = items;
        this.validity = new MutableLiveData();
        this.answers = new LinkedHashMap();
        this.fieldValid = new LinkedHashMap();
    }

    // Appends a coloured " *" marker to the title of a required question.
    private CharSequence buildRequiredTitle(CharSequence title) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        // The marker's colour comes from a colour resource resolved against the activity, so it
        // follows the app's theme resources.
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(fragment, 2131099886));
        // The span starts where the title ends. Example: for the title "Age" start is 3 and, after
        // " *" is appended, the span covers indices 3 to 5, leaving the title itself uncoloured.
        int start = builder.length();
        builder.append(" *");
        builder.setSpan(span, start, builder.length(), 17);
        // SpannedString makes a fixed copy of the builder's text and spans, so the returned title
        // cannot change afterwards.
        return new SpannedString(builder);
    }

    /**
     * Binds a CHECKBOX row. Its validity follows the stored value itself: a required box stored as
     * false makes fieldValid false, while an optional box is always marked true once a
     * BooleanValue is stored. Without a stored value fieldValid is not touched here.
     */
    public final void bindCheckbox(RecyclerView.ViewHolder holder, QuestionnaireQuestion question) {
        CheckBoxRowHolder checkBoxHolder = (CheckBoxRowHolder) holder;
        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) ?
                buildRequiredTitle(question.getTitle()) : question.getTitle();
        checkBoxHolder.titleView.setText(title);
        checkBoxHolder.descriptionView.setText(question.getDescription());
        checkBoxHolder.hintView.setText(question.getPlaceholder());

        // The box is cleared first, so a reused holder never shows an earlier question's tick.
        // Only a stored BooleanValue ticks the checkbox. Any other stored type, or none, leaves
        // the box clear and its validity entry untouched.
        checkBoxHolder.checkBox.setChecked(false);
        Object storedAnswer = answers.get(question.getKey());
        // Stored answers that are not a Map, and missing answers, are treated as no answer at all.
        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
        if (formValue instanceof BooleanValue) {
            Boolean value = ((BooleanValue) formValue).value;
            if (answers.containsKey(question.getKey()) && value != null) {
                boolean checked = value;
                checkBoxHolder.checkBox.setChecked(checked);
                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                    // Example: a required question stored as false puts false, which turns
                    // validity false; stored as true puts true.
                    fieldValid.put(question.getKey(), value);
                } else {
                    fieldValid.put(question.getKey(), true);
                }
                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
            }
        }
    }

    /**
     * Removes each given question that is currently shown, drops its answer and validity entry and
     * notifies the removal. Questions not in the list are skipped, so duplicates or questions
     * already removed do nothing. The index is looked up again for every question, because each
     * removal shifts the rows after it up by one.
     */
    public final void removeQuestions(List questions) {
        Iterator i = questions.iterator();
        while (i.hasNext()) {
            QuestionnaireQuestion question = (QuestionnaireQuestion) i.next();

            if (this.questions == null || !this.questions.contains(question)) continue;

            List list = this.questions;
            // indexOf finds the first equal element, and that is the row whose removal is reported
            // below.
            Integer index = list != null ? Integer.valueOf(list.indexOf(question)) : null;
            if (index != null && index.intValue() > -1) {
                List list2 = this.questions;
                if (list2 != null) {
                    QuestionnaireQuestion removedItem = (QuestionnaireQuestion) list2.get(index.intValue());
                    if (removedItem != null) {
                        String key = removedItem.getKey();
                        if (key != null) {
                            // The answer goes with the row, so a hidden question leaves no value
                            // behind for DependencyResolver or later binding.
                            answers.remove(key);
                        }
                    }
                }
                List list3 = this.questions;
                if (list3 != null) {
                    list3.remove(question);
                }
                // Dropping the entry keeps a hidden required question from holding validity at
                // false.
                fieldValid.remove(question.getKey());
                // Reported after the list has shrunk, so getItemCount already matches the removal
                // the RecyclerView is told about.
                notifyItemRemoved(index.intValue());
            }
        }
    }

    // Re-evaluates the questions that depend on the given one, removing and inserting rows as needed.
    public final void showDependentQuestions(QuestionnaireQuestion question, int position) {
        // Candidates are the questions in allQuestions that depend on the given question within
        // this section; a null result skips straight to the refresh event.
        ArrayList deps = DependencyResolver.findDependents(
                allQuestions,
                section != null ? section.getKey() : null,
                question != null ? question.getKey() : null
        );

        if (deps != null) {
            Iterator iterator = deps.iterator();
            while (iterator.hasNext()) {
                QuestionnaireQuestion result = (QuestionnaireQuestion) iterator.next();
                String key = section.getKey();
                // resolveAnswer receives the answers nested under the section key and returns a
                // Pair: first the questions to hide, then the questions to show, for this
                // dependent.
                Pair answer = DependencyResolver.resolveAnswer(
                        result,
                        MapsKt.mapOf(new Pair[]{new Pair(key, answers)})
                );

                List removeQuestions = (List) answer.getFirst();
                if (!removeQuestions.isEmpty()) {
                    // Hiding runs before showing, so a question named in both lists ends up shown
                    // again.
                    removeQuestions((List) answer.getFirst());
                }

                // Goes one level further down: for each hidden question, the visible questions
                // that depend on it are hidden as well. removeQuestions does not repeat this for
                // their own dependents.
                if (!removeQuestions.isEmpty()) {
                    Iterator removeIterator = removeQuestions.iterator();
                    while (removeIterator.hasNext()) {
                        QuestionnaireQuestion removedQuestion = (QuestionnaireQuestion) removeIterator.next();
                        ArrayList dependentQuestions = DependencyResolver.findDependents(
                                questions,
                                section != null ? section.getKey() : null,
                                removedQuestion.getKey()
                        );
                        if (dependentQuestions != null) {
                            removeQuestions(dependentQuestions);
                        }
                    }
                }

                List addQuestions = (List) answer.getSecond();
                if (!addQuestions.isEmpty()) {
                    Iterator addIterator = addQuestions.iterator();
                    while (addIterator.hasNext()) {
                        QuestionnaireQuestion addedQuestion = (QuestionnaireQuestion) addIterator.next();

                        // Questions already shown are skipped, so calling this again for the same
                        // answer adds no duplicate rows.
                        if (questions != null && questions.contains(addedQuestion)) continue;

                        // Checked against the count before this insertion. Example: with 5 rows
                        // and the changed question at position 4 this is true, so
                        // insertedAtEndEvent fires.
                        boolean isLastQuestion = position == getItemCount() - 1;

                        List list = questions;
                        // New rows go directly below the question that changed. Each one is
                        // inserted at index + 1, so when several are added the later ones end up
                        // above the earlier ones. Example: question at 2, adding A then B gives B
                        // at 3 and A at 4.
                        Integer index = list != null ? Integer.valueOf(list.indexOf(question)) : null;
                        if (index != null && index.intValue() > -1) {
                            List list2 = questions;
                            if (list2 != null) {
                                list2.add(index.intValue() + 1, addedQuestion);
                            }
                            // A new required question starts invalid and an optional one starts
                            // valid, so a required question that appears blocks completion until
                            // it is answered.
                            fieldValid.put(
                                    addedQuestion.getKey(),
                                    !Intrinsics.areEqual(addedQuestion.getRequired(), Boolean.TRUE)
                            );
                            notifyItemInserted(index.intValue() + 1);

                            if (isLastQuestion) {
                                sharedViewModel.insertedAtEndEvent.setValue(new BooleanEvent(true));
                            }
                        }
                    }
                }
            }
        }
        // Posted after every call, even when no dependents were found or nothing changed.
        sharedViewModel.refreshEvent.setValue(new BooleanEvent(true));
    }


    /**
     * Binds a SELECT row. A new QuestionChoiceAdapter and a new listener are built on each bind
     * from the question at this position in the holder's adapter list. Optional questions get a
     * leading placeholder entry with a null key, which stands for "no answer".
     */
    public final void bindSelect(RecyclerView.ViewHolder holder, int position, QuestionnaireQuestion question) {
        SelectQuestionHolder selectHolder = (SelectQuestionHolder) holder;

        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                ? buildRequiredTitle(question.getTitle())
                : question.getTitle();
        selectHolder.titleView.setText(title);

        List currentQuestions = selectHolder.adapter.questions;
        QuestionnaireQuestion currentQuestion = currentQuestions != null
                ? (QuestionnaireQuestion) currentQuestions.get(position)
                : null;
        List currentChoices = currentQuestion != null ? currentQuestion.getChoices() : null;
        ArrayList choices = currentChoices != null
                ? new ArrayList(currentChoices)
                : null;

        // When no question can be found the row is treated as required, so no placeholder entry is
        // added.
        boolean required = currentQuestion != null
                ? Intrinsics.areEqual(currentQuestion.getRequired(), Boolean.TRUE)
                : true;
        if (!required && choices != null) {
            choices.add(0, new QuestionChoice(null, currentQuestion.getPlaceholder()));
        }

        QuestionChoiceAdapter adapter = new QuestionChoiceAdapter(selectHolder.adapter.fragment, choices);
        Spinner spinner = selectHolder.spinner;
        spinner.setAdapter(adapter);
        // The listener gets this same choices list, so a spinner position always indexes the entry
        // it shows, including the placeholder offset.
        spinner.setOnItemSelectedListener(new SelectItemListener(selectHolder, selectHolder.adapter, currentQuestion, choices));
        spinner.setOnTouchListener(new BackgroundResetTouchListener(selectHolder, selectHolder.adapter));

        selectHolder.descriptionView.setText(question.getDescription());
        spinner.setPrompt(question.getPlaceholder());

        Object storedAnswer = answers.get(question.getKey());
        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
        if (formValue instanceof StringValue) {
            String value = ((StringValue) formValue).value;
            if (answers.containsKey(question.getKey()) && value != null) {
                // The list is rebuilt with the same placeholder rule so that the index found
                // matches the spinner's positions. Example: an optional question with choices [x,
                // y] and stored "y" becomes [placeholder, x, y], giving index 2.
                ArrayList selectionChoices = question.getChoices() != null
                        ? new ArrayList(question.getChoices())
                        : null;
                if (!Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) && selectionChoices != null) {
                    selectionChoices.add(0, new QuestionChoice(null, question.getPlaceholder()));
                }

                int index = -1;
                int current = 0;
                for (Iterator iter = selectionChoices.iterator(); iter.hasNext(); current++) {
                    QuestionChoice choice = (QuestionChoice) iter.next();
                    if (Intrinsics.areEqual(choice.getKey(), value)) {
                        index = current;
                        break;
                    }
                }
                spinner.setSelection(index);
                // A stored key marks the row valid whether or not it is required, since only a
                // real choice key is ever stored.
                fieldValid.put(question.getKey(), true);
                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                return;
            }
        }
    }


    /**
     * Binds a SELECT_MULTI row. The holder's itemList is the selection shared with
     * OptionListAdapter and MetadataListener, so it is cleared and refilled from the stored
     * StringListValue on each bind, rather than replaced.
     */
    public final void bindSelectMulti(RecyclerView.ViewHolder holder, int position, QuestionnaireQuestion question) {
        NestedListViewHolder nestedHolder = (NestedListViewHolder) holder;
        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) ?
                buildRequiredTitle(question.getTitle()) : question.getTitle();
        nestedHolder.titleView.setText(title);
        nestedHolder.subtitleView.setText(question.getDescription());

        Object storedAnswer = answers.get(question.getKey());
        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;

        ArrayList itemList = nestedHolder.itemList;
        itemList.clear();

        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;

        if (formValue instanceof StringListValue) {
            List answerList = ((StringListValue) formValue).values;
            if (answers.containsKey(question.getKey()) && answerList != null) {
                Iterator iterator = answerList.iterator();
                while (iterator.hasNext()) {
                    itemList.add(iterator.next());
                }
                // A stored list first marks the row valid; for a required question the check below
                // replaces this with the non-empty test.
                fieldValid.put(question.getKey(), true);
                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
            }
        }

        QuestionnaireAdapter state = nestedHolder.state;
        List states = state.questions;
        QuestionnaireQuestion stateQuestion = states != null
                ? (QuestionnaireQuestion) states.get(position)
                : null;
        boolean required = stateQuestion != null
                && Intrinsics.areEqual(stateQuestion.getRequired(), Boolean.TRUE);
        // For a required question validity follows the selection itself. Example: nothing stored
        // leaves itemList empty, so false is put and the form cannot be completed.
        if (required) {
            LinkedHashMap fieldValid = state.fieldValid;
            List validQuestions = state.questions;
            QuestionnaireQuestion validQuestion = validQuestions != null
                    ? (QuestionnaireQuestion) validQuestions.get(position)
                    : null;
            String key = validQuestion != null
                    ? validQuestion.getKey()
                    : null;
            fieldValid.put(key, !itemList.isEmpty());
        }
        // Published on every bind, unlike the single-answer rows, which publish only when an
        // answer is stored.
        state.validity.setValue(new BooleanEvent(!state.fieldValid.containsValue(false)));

        List choiceQuestions = state.questions;
        QuestionnaireQuestion choiceQuestion = choiceQuestions != null
                ? (QuestionnaireQuestion) choiceQuestions.get(position)
                : null;
        List choices = choiceQuestion != null
                ? choiceQuestion.getChoices()
                : null;
        ArrayList choiceList = choices != null ? new ArrayList(choices) : null;

        // The choices are copied, or an empty list is used when there are none, and the live
        // itemList is passed along, so taps in the nested list change the same selection that is
        // stored as the answer.
        OptionListAdapter adapter = new OptionListAdapter(
                choiceList != null ? choiceList : EmptyList.INSTANCE,
                itemList,
                new MetadataListener(nestedHolder, state, 1)
        );

        RecyclerView nestedList = nestedHolder.nestedList;
        nestedList.setAdapter(adapter);
        // A fresh adapter and a vertical LinearLayoutManager are set on each bind, so a reused
        // holder never shows another question's options.
        nestedList.setLayoutManager(new LinearLayoutManager(null));
    }

    /**
     * Binds a TEXT row (and, through the same holder type, is mirrored by FLOAT, INTEGER and
     * TEXT_AREA in onBindViewHolder). The field is emptied first so a reused holder never shows an
     * earlier question's text.
     */
    public final void bindText(RecyclerView.ViewHolder holder, int position, QuestionnaireQuestion question) {
        FocusEditHolder editHolder = (FocusEditHolder) holder;

        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                ? buildRequiredTitle(question.getTitle())
                : question.getTitle();
        editHolder.titleView.setText(title);

        editHolder.descriptionView.setText(question.getDescription());

        EditText editText = editHolder.editText;
        editText.getText().clear();
        editText.setHint(question.getPlaceholder());
        // Every row but the last gets a "next" keyboard action and the last row gets "done".
        // Example: with 3 questions, positions 0 and 1 get NEXT and position 2 gets DONE.
        if (position < questions.size() - 1) {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        Object storedAnswer = answers.get(question.getKey());
        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
        if (formValue instanceof StringValue) {
            String value = ((StringValue) formValue).value;
            if (answers.containsKey(question.getKey()) && value != null) {
                editText.setText(value, TextView.BufferType.EDITABLE);
                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                    // Required text counts as valid only when non-empty; optional text is always
                    // valid once stored.
                    fieldValid.put(question.getKey(), value.length() > 0);
                } else {
                    fieldValid.put(question.getKey(), true);
                }
                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
            }
        }
    }



    @Override
    public final int getItemCount() {
        // A null list shows no rows.
        return this.questions != null ? this.questions.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        QuestionnaireQuestion q = null;
        if (questions != null)
            q = (QuestionnaireQuestion) questions.get(position);
        QuestionTypeEnum e = q == null ? null : q.getType();
        if (e == null) e = QuestionTypeEnum.TEXT;
        return e.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (questions != null) {
        QuestionnaireQuestion question = (QuestionnaireQuestion) questions.get(position);
        if (question != null) {
            QuestionTypeEnum type = question.getType();
            // Questions without a type are left unbound.
            if (type != null) {
            switch (type) {
                case TEXT:
                    bindText(holder, position, question);
                    break;
                case SELECT:
                    bindSelect(holder, position, question);
                    break;
                case SELECT_MULTI:
                    bindSelectMulti(holder, position, question);
                    break;
                case CHECKBOX:
                    bindCheckbox(holder, question);
                    break;
                case DATETIME:
                    {
                        // Binds a DATETIME row; it restores the display text and answer but does
                        // not change fieldValid.
                        DateTimeViewHolder dateTimeHolder = (DateTimeViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) ?
                                buildRequiredTitle(question.getTitle()) : question.getTitle();
                        dateTimeHolder.titleView.setText(title);

                        dateTimeHolder.valueTitle.setText(question.getDescription());
                        dateTimeHolder.dateTimeView.setHint(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                String dateTimeText = null;
                                try {
                                    // The stored value is read as "yyyy-MM-dd HH:mm" in UTC and
                                    // shown in the device's default time zone. Example: a stored
                                    // 12:00 shows as 14:00 on a device two hours ahead of UTC.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date date = dateFormat.parse(value);
                                    SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    localFormat.setTimeZone(TimeZone.getDefault());
                                    dateTimeText = localFormat.format(date);
                                } catch (Exception e) {
                                    // On any parse or format failure the field shows no text, but
                                    // the raw stored value is still handed to setAnswer below.
                                    dateTimeText = null;
                                }
                                dateTimeHolder.dateTimeView.setText(dateTimeText);
                                dateTimeHolder.setAnswer(value);
                            }
                        }
                        break;
                    }
                case FILE:
                    {
                        // Binds a FILE row. When an answer is stored, the placeholder is replaced
                        // with the text the view model's session data keeps under the same key, or
                        // "---" when it has none, and the stored value is passed to updateAnswer.
                        ImageUploadViewHolder imageHolder = (ImageUploadViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) ?
                                buildRequiredTitle(question.getTitle()) : question.getTitle();
                        imageHolder.titleView.setText(title);

                        imageHolder.subtitleView.setText(question.getDescription());
                        imageHolder.placeholderView.setText(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        String value = null;
                        if (formValue instanceof StringValue) {
                            value = ((StringValue) formValue).value;
                        }
                        if (answers.containsKey(question.getKey()) && value != null) {
                            String key = question.getKey();
                            UrjanetSession sessionData = imageHolder.state.viewModel.sessionData;
                            String answer = (String) sessionData.answers.get(key);
                            if (answer == null) answer = "---";
                            imageHolder.placeholderView.setText(answer);
                            imageHolder.updateAnswer(value);
                        }
                        break;
                    }
                case COLOR:
                    {
                        ColorAnswerViewHolder colorHolder = (ColorAnswerViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        colorHolder.titleView.setText(title);

                        colorHolder.colorTextView.setText(question.getDescription());

                        // The swatch is reset to a fixed colour from resources on each bind, then
                        // updateAnswer is always called, with null when nothing is stored, so a
                        // reused holder does not keep the previous colour.
                        int color = ContextCompat.getColor(fragment, 2131099794);
                        colorHolder.colorView.setBackgroundColor(color);

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        String value = null;
                        if (formValue instanceof StringValue) {
                            value = ((StringValue) formValue).value;
                        }
                        if (answers.containsKey(question.getKey()) && value != null) {
                            colorHolder.updateAnswer(question, value);
                        } else {
                            colorHolder.updateAnswer(question, null);
                        }
                        break;
                    }
                case COUNTRY:
                    {
                        // Binds a COUNTRY row; a selection is applied only when an answer is
                        // stored, and fieldValid is not changed here.
                        DropdownViewHolder countryHolder = (DropdownViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) ?
                                buildRequiredTitle(question.getTitle()) : question.getTitle();
                        countryHolder.titleView.setText(title);

                        countryHolder.valueTitle.setText(question.getDescription());
                        countryHolder.value.setHint(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                countryHolder.setSelection(value);
                            }
                        }
                        break;
                    }
                case DATE:
                    {
                        // Binds a DATE row; the stored value goes to setAnswer unchanged, without
                        // the time-zone conversion used for DATETIME.
                        DateViewHolder dateHolder = (DateViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        dateHolder.titleView.setText(title);

                        dateHolder.valueTitle.setText(question.getDescription());
                        dateHolder.dateView.setHint(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                dateHolder.setAnswer(value);
                            }
                        }
                        break;
                    }
                case EMAIL:
                    {
                        // Binds an EMAIL row, clearing the field and choosing the keyboard action
                        // as bindText does.
                        EmailViewHolder emailHolder = (EmailViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        emailHolder.titleView.setText(title);

                        emailHolder.subtitleView.setText(question.getDescription());

                        EditText emailInput = emailHolder.inputField;
                        emailInput.getText().clear();
                        emailInput.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            emailInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            emailInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                emailInput.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    // Required: non-empty and matching Patterns.EMAIL_ADDRESS.
                                    // Optional: empty or matching. Example: optional "" is valid
                                    // and "abc" is invalid; required "" is invalid.
                                    fieldValid.put(
                                            question.getKey(),
                                            value.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(value).matches()
                                    );
                                } else {
                                    fieldValid.put(
                                            question.getKey(),
                                            value.length() == 0 || Patterns.EMAIL_ADDRESS.matcher(value).matches()
                                    );
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case FLOAT:
                    {
                        // Binds a FLOAT row with the same steps as bindText; only emptiness is
                        // checked here, the number itself is not parsed.
                        FocusEditHolder floatHolder = (FocusEditHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        floatHolder.titleView.setText(title);

                        floatHolder.descriptionView.setText(question.getDescription());

                        EditText floatEditText = floatHolder.editText;
                        floatEditText.getText().clear();
                        floatEditText.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            floatEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            floatEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                floatEditText.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    fieldValid.put(question.getKey(), value.length() > 0);
                                } else {
                                    fieldValid.put(question.getKey(), true);
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case INTEGER:
                    {
                        // Binds an INTEGER row with the same steps as bindText; as with FLOAT,
                        // only emptiness decides validity here.
                        FocusEditHolder intHolder = (FocusEditHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        intHolder.titleView.setText(title);

                        intHolder.descriptionView.setText(question.getDescription());

                        EditText intEditText = intHolder.editText;
                        intEditText.getText().clear();
                        intEditText.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            intEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            intEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                intEditText.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    fieldValid.put(question.getKey(), value.length() > 0);
                                } else {
                                    fieldValid.put(question.getKey(), true);
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case PASSWORD:
                    {
                        // Binds a PASSWORD row; its input field is cleared and restored like the
                        // text rows, with validity based only on emptiness.
                        ClearableTextViewHolder pwHolder = (ClearableTextViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        pwHolder.titleView.setText(title);

                        pwHolder.subtitleView.setText(question.getDescription());

                        EditText pwInput = pwHolder.inputField;
                        pwInput.getText().clear();
                        pwInput.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            pwInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            pwInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                pwInput.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    fieldValid.put(question.getKey(), value.length() > 0);
                                } else {
                                    fieldValid.put(question.getKey(), true);
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case RADIO:
                    {
                        // Binds a RADIO row. The stored key is matched against the choices of the
                        // question at this position; when nothing is stored or no choice key
                        // matches, bindChoices gets null. fieldValid is not changed here.
                        SingleChoiceViewHolder radioHolder = (SingleChoiceViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        radioHolder.titleView.setText(title);

                        radioHolder.subtitleView.setText(question.getDescription());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        String selectedValue = null;
                        if (formValue instanceof StringValue) {
                            selectedValue = ((StringValue) formValue).value;
                        }

                        if (answers.containsKey(question.getKey()) && selectedValue != null) {
                            QuestionnaireQuestion currentQuestion = questions != null
                                    ? (QuestionnaireQuestion) questions.get(position)
                                    : null;
                            List radioChoices = currentQuestion != null ? currentQuestion.getChoices() : null;
                            QuestionChoice matchedChoice = null;
                            if (radioChoices != null) {
                                for (Object item : radioChoices) {
                                    QuestionChoice choice = (QuestionChoice) item;
                                    if (Intrinsics.areEqual(choice.getKey(), selectedValue)) {
                                        matchedChoice = choice;
                                        break;
                                    }
                                }
                            }
                            radioHolder.bindChoices(position, matchedChoice);
                        } else {
                            radioHolder.bindChoices(position, null);
                        }
                        break;
                    }
                case TEL:
                    {
                        // Binds a TEL row, clearing the field and choosing the keyboard action as
                        // bindText does.
                        EditQuestionHolder telHolder = (EditQuestionHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        telHolder.titleView.setText(title);

                        telHolder.hintView.setText(question.getDescription());

                        EditText telInput = telHolder.editText;
                        telInput.getText().clear();
                        telInput.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            telInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            telInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                telInput.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    // Required: non-empty and accepted by EmailValidator.isValid
                                    // with the activity as context. Optional: empty or accepted.
                                    fieldValid.put(question.getKey(), value.length() > 0 && EmailValidator.isValid(value, fragment));
                                } else {
                                    fieldValid.put(question.getKey(), value.length() == 0 || EmailValidator.isValid(value, fragment));
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case TEXT_AREA:
                    {
                        // Binds a TEXT_AREA row with the same steps as bindText.
                        FocusEditHolder textAreaHolder = (FocusEditHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        textAreaHolder.titleView.setText(title);

                        textAreaHolder.descriptionView.setText(question.getDescription());

                        EditText textAreaInput = textAreaHolder.editText;
                        textAreaInput.getText().clear();
                        textAreaInput.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            textAreaInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            textAreaInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                textAreaInput.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    fieldValid.put(question.getKey(), value.length() > 0);
                                } else {
                                    fieldValid.put(question.getKey(), true);
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case TIME:
                    {
                        // Binds a TIME row; the stored value is shown as is, with no time-zone
                        // conversion, and passed to updateAnswer.
                        TimeQuestionHolder timeHolder = (TimeQuestionHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        timeHolder.titleView.setText(title);

                        timeHolder.subtitleView.setText(question.getDescription());
                        timeHolder.timeView.setHint(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                timeHolder.timeView.setText(value);
                                timeHolder.updateAnswer(value);
                            }
                        }
                        break;
                    }
                case URL:
                    {
                        // Binds a URL row, clearing the field and choosing the keyboard action as
                        // bindText does.
                        EditQuestionWatcherHolder urlHolder = (EditQuestionWatcherHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        urlHolder.titleView.setText(title);

                        urlHolder.hintView.setText(question.getDescription());

                        EditText urlInput = urlHolder.editText;
                        urlInput.getText().clear();
                        urlInput.setHint(question.getPlaceholder());

                        if (position < questions.size() - 1) {
                            urlInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            urlInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        }

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringValue) {
                            String value = ((StringValue) formValue).value;
                            if (answers.containsKey(question.getKey()) && value != null) {
                                urlInput.setText(value, TextView.BufferType.EDITABLE);
                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    // Required: non-empty and matching Patterns.WEB_URL. Optional:
                                    // empty or matching. Example: optional "not a url" is invalid.
                                    fieldValid.put(question.getKey(), value.length() > 0 && Patterns.WEB_URL.matcher(value).matches());
                                } else {
                                    fieldValid.put(question.getKey(), value.length() == 0 || Patterns.WEB_URL.matcher(value).matches());
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                case LIST:
                    {
                        // Binds a LIST row; unlike the other text rows, its keyboard action is not
                        // set here.
                        TextFieldViewHolder listHolder = (TextFieldViewHolder) holder;

                        CharSequence title = Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)
                                ? buildRequiredTitle(question.getTitle())
                                : question.getTitle();
                        listHolder.titleView.setText(title);

                        listHolder.subtitleView.setText(question.getDescription());
                        listHolder.inputField.getText().clear();
                        listHolder.inputField.setHint(question.getPlaceholder());

                        Object storedAnswer = answers.get(question.getKey());
                        Map formValues = storedAnswer instanceof Map ? (Map) storedAnswer : null;
                        FormValue formValue = formValues != null ? (FormValue) formValues.get("value") : null;
                        if (formValue instanceof StringListValue) {
                            List rawList = ((StringListValue) formValue).values;
                            if (answers.containsKey(question.getKey()) && rawList != null) {
                                String joinedValue = "";
                                // Each element is followed by ", ", the last one included.
                                // Example: ["a", "b"] becomes "a, b, ", and an empty list becomes
                                // "".
                                for (Iterator iterator = rawList.iterator(); iterator.hasNext();) {
                                    String rawValue = (String) iterator.next();
                                    joinedValue = joinedValue + rawValue + ", ";
                                }
                                listHolder.inputField.setText(joinedValue, TextView.BufferType.EDITABLE);

                                if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                                    // A required list is valid only when the joined text is
                                    // non-empty, so an empty stored list makes it invalid.
                                    fieldValid.put(question.getKey(), joinedValue.length() > 0);
                                } else {
                                    fieldValid.put(question.getKey(), true);
                                }
                                validity.setValue(new BooleanEvent(!fieldValid.containsValue(false)));
                            }
                        }
                        break;
                    }
                // Any other type binds nothing.
                default:
                    break;
            }
            }
        }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == QuestionTypeEnum.TEXT.ordinal()) {
            holder = new FocusEditHolder(this, Strings.inflate(parent, 2131558564, parent, false));
        } else if (viewType == QuestionTypeEnum.SELECT_MULTI.ordinal()) {
            holder = new NestedListViewHolder(this, Strings.inflate(parent, 2131558562, parent, false));
        } else if (viewType == QuestionTypeEnum.COLOR.ordinal()) {
            holder = new ColorAnswerViewHolder(this, Strings.inflate(parent, 2131558550, parent, false));
        } else if (viewType == QuestionTypeEnum.COUNTRY.ordinal()) {
            holder = new DropdownViewHolder(this, Strings.inflate(parent, 2131558551, parent, false));
        } else if (viewType == QuestionTypeEnum.DATE.ordinal()) {
            holder = new DateViewHolder(this, Strings.inflate(parent, 2131558552, parent, false));
        } else if (viewType == QuestionTypeEnum.DATETIME.ordinal()) {
            holder = new DateTimeViewHolder(this, Strings.inflate(parent, 2131558553, parent, false));
        } else if (viewType == QuestionTypeEnum.EMAIL.ordinal()) {
            // For EMAIL, PASSWORD, CHECKBOX, TEL, URL and LIST the holder's views and listeners
            // are wired here instead of in the holder. The text watcher is created once per holder
            // and only added to the field in onViewAttachedToWindow.
            View view = Strings.inflate(parent, 2131558554, parent, false);
            holder = new EmailViewHolder(view);
            ((EmailViewHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((EmailViewHolder) holder).subtitleView = view.findViewById(R.id.idx_tv_subtitle);
            ((EmailViewHolder) holder).inputField = view.findViewById(R.id.idx_edit_text);
            ((EmailViewHolder) holder).errorView = (TextView) view.findViewById(R.id.idx_input_error);
            ((EmailViewHolder) holder).watcher = new QuestionTextWatcher(this, holder, 0);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 5));
            ((EmailViewHolder) holder).inputField.setOnFocusChangeListener(new FocusValidationListener(holder, this, 0));
        } else if (viewType == QuestionTypeEnum.FILE.ordinal()) {
            holder = new ImageUploadViewHolder(this, Strings.inflate(parent, 2131558555, parent, false));
        } else if (viewType == QuestionTypeEnum.FLOAT.ordinal()) {
            holder = new FocusEditHolder(this, Strings.inflate(parent, 2131558556, parent, false));
        } else if (viewType == QuestionTypeEnum.INTEGER.ordinal()) {
            holder = new FocusEditHolder(this, Strings.inflate(parent, 2131558557, parent, false));
        } else if (viewType == QuestionTypeEnum.PASSWORD.ordinal()) {
            View view = Strings.inflate(parent, 2131558559, parent, false);
            holder = new ClearableTextViewHolder(view);
            ((ClearableTextViewHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((ClearableTextViewHolder) holder).subtitleView = view.findViewById(R.id.idx_tv_subtitle);
            ((ClearableTextViewHolder) holder).inputField = view.findViewById(R.id.idx_edit_text);
            ((ClearableTextViewHolder) holder).clearIcon = view.findViewById(R.id.idx_view_toggle);
            ((ClearableTextViewHolder) holder).watcher = new QuestionTextWatcher(holder, this, 2);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 8));
            ViewClickBinder.bind(((ClearableTextViewHolder) holder).clearIcon, new DispatchLambda(holder, 12));
            ((ClearableTextViewHolder) holder).inputField.setOnFocusChangeListener(new FocusValidationListener(holder, this, 2));
        } else if (viewType == QuestionTypeEnum.RADIO.ordinal()) {
            holder = new SingleChoiceViewHolder(this, Strings.inflate(parent, 2131558560, parent, false));
        } else if (viewType == QuestionTypeEnum.SELECT.ordinal()) {
            holder = new SelectQuestionHolder(this, Strings.inflate(parent, 2131558561, parent, false));
        } else if (viewType == QuestionTypeEnum.CHECKBOX.ordinal()) {
            // The checkbox gets a click listener that holds both the adapter and the holder, so a
            // tap can reach the current answers.
            View view = Strings.inflate(parent, 2131558549, parent, false);
            holder = new CheckBoxRowHolder(view);
            ((CheckBoxRowHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((CheckBoxRowHolder) holder).descriptionView = view.findViewById(R.id.idx_tv_subtitle);
            ((CheckBoxRowHolder) holder).checkBox = view.findViewById(R.id.idx_checkbox_view);
            ((CheckBoxRowHolder) holder).hintView = view.findViewById(R.id.idx_tv_vishint);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 0));
            ((CheckBoxRowHolder) holder).checkBox.setOnClickListener(new ClickListener(this, holder, 12));
        } else if (viewType == QuestionTypeEnum.TEL.ordinal()) {
            View view = Strings.inflate(parent, 2131558563, parent, false);
            holder = new EditQuestionHolder(view);
            ((EditQuestionHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((EditQuestionHolder) holder).hintView = view.findViewById(R.id.idx_tv_subtitle);
            ((EditQuestionHolder) holder).editText = view.findViewById(R.id.idx_edit_text);
            ((EditQuestionHolder) holder).errorView = (TextView) view.findViewById(R.id.idx_input_error);
            ((EditQuestionHolder) holder).watcher = new QuestionTextWatcher(this, holder, 3);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 12));
            ((EditQuestionHolder) holder).editText.setOnFocusChangeListener(new FocusValidationListener(holder, this, 3));
        } else if (viewType == QuestionTypeEnum.TEXT_AREA.ordinal()) {
            holder = new FocusEditHolder(this, Strings.inflate(parent, 2131558565, parent, false));
        } else if (viewType == QuestionTypeEnum.TIME.ordinal()) {
            holder = new TimeQuestionHolder(this, Strings.inflate(parent, 2131558566, parent, false));
        } else if (viewType == QuestionTypeEnum.URL.ordinal()) {
            View view = Strings.inflate(parent, 2131558567, parent, false);
            holder = new EditQuestionWatcherHolder(view);
            ((EditQuestionWatcherHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((EditQuestionWatcherHolder) holder).hintView = view.findViewById(R.id.idx_tv_subtitle);
            ((EditQuestionWatcherHolder) holder).editText = view.findViewById(R.id.idx_edit_text);
            ((EditQuestionWatcherHolder) holder).errorView = (TextView) view.findViewById(R.id.idx_input_error);
            ((EditQuestionWatcherHolder) holder).watcher = new QuestionTextWatcher(this, holder, 5);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 15));
            ((EditQuestionWatcherHolder) holder).editText.setOnFocusChangeListener(new FocusValidationListener(holder, this, 5));
        } else if (viewType == QuestionTypeEnum.LIST.ordinal()) {
            // The LIST field gets an editor-action listener as well as the text watcher and focus
            // listener.
            View view = Strings.inflate(parent, 2131558558, parent, false);
            holder = new TextFieldViewHolder(view);
            ((TextFieldViewHolder) holder).titleView = view.findViewById(R.id.idx_tv_title);
            ((TextFieldViewHolder) holder).subtitleView = view.findViewById(R.id.idx_tv_subtitle);
            ((TextFieldViewHolder) holder).inputField = view.findViewById(R.id.idx_edit_text);
            ((TextFieldViewHolder) holder).watcher = new QuestionTextWatcher(holder, this, 1);
            ViewClickBinder.bind(view, new ViewClickHandler(view, 7));
            ((TextFieldViewHolder) holder).inputField.setOnEditorActionListener(new a_2(holder, 1));
            ((TextFieldViewHolder) holder).inputField.setOnFocusChangeListener(new FocusValidationListener(holder, this, 1));
        } else {
            holder = new FocusEditHolder(this, Strings.inflate(parent, 2131558564, parent, false));
        }
        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof FocusEditHolder) {
            TextView tv = ((FocusEditHolder) holder).editText;
            if (tv != null) {
                tv.addTextChangedListener(((FocusEditHolder) holder).watcher);
            }
        }
        if (holder instanceof EmailViewHolder) {
            TextView tv = ((EmailViewHolder) holder).inputField;
            if (tv != null) {
                tv.addTextChangedListener(((EmailViewHolder) holder).watcher);
            }
        }
        if (holder instanceof ClearableTextViewHolder) {
            TextView tv = ((ClearableTextViewHolder) holder).inputField;
            if (tv != null) {
                tv.addTextChangedListener(((ClearableTextViewHolder) holder).watcher);
            }
        }
        if (holder instanceof EditQuestionHolder) {
            TextView tv = ((EditQuestionHolder) holder).editText;
            if (tv != null) {
                tv.addTextChangedListener(((EditQuestionHolder) holder).watcher);
            }
        }
        if (holder instanceof EditQuestionWatcherHolder) {
            TextView tv = ((EditQuestionWatcherHolder) holder).editText;
            if (tv != null) {
                tv.addTextChangedListener(((EditQuestionWatcherHolder) holder).watcher);
            }
        }
        if (holder instanceof TextFieldViewHolder) {
            TextView tv = ((TextFieldViewHolder) holder).inputField;
            if (tv != null) {
                tv.addTextChangedListener(((TextFieldViewHolder) holder).watcher);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FocusEditHolder) {
            TextView tv = ((FocusEditHolder) holder).editText;
            if (tv != null) {
                tv.removeTextChangedListener(((FocusEditHolder) holder).watcher);
            }
        }
        if (holder instanceof EmailViewHolder) {
            TextView tv = ((EmailViewHolder) holder).inputField;
            if (tv != null) {
                tv.removeTextChangedListener(((EmailViewHolder) holder).watcher);
            }
        }
        if (holder instanceof ClearableTextViewHolder) {
            TextView tv = ((ClearableTextViewHolder) holder).inputField;
            if (tv != null) {
                tv.removeTextChangedListener(((ClearableTextViewHolder) holder).watcher);
            }
        }
        if (holder instanceof EditQuestionHolder) {
            TextView tv = ((EditQuestionHolder) holder).editText;
            if (tv != null) {
                tv.removeTextChangedListener(((EditQuestionHolder) holder).watcher);
            }
        }
        if (holder instanceof EditQuestionWatcherHolder) {
            TextView tv = ((EditQuestionWatcherHolder) holder).editText;
            if (tv != null) {
                tv.removeTextChangedListener(((EditQuestionWatcherHolder) holder).watcher);
            }
        }
        if (holder instanceof TextFieldViewHolder) {
            TextView tv = ((TextFieldViewHolder) holder).inputField;
            if (tv != null) {
                tv.removeTextChangedListener(((TextFieldViewHolder) holder).watcher);
            }
        }
    }

    /**
     * Spinner selection of a SELECT row: stores the picked choice's key as the answer (the
     * placeholder entry, whose key is null, removes it), updates validity and shows or hides the
     * questions that depend on this one.
     */
    public static final class SelectItemListener implements android.widget.AdapterView.OnItemSelectedListener {
        public final SelectQuestionHolder holder;
        public final QuestionnaireAdapter adapter;
        public final QuestionnaireQuestion question;
        public final List choices;

        public SelectItemListener(SelectQuestionHolder holder, QuestionnaireAdapter adapter,
                                  QuestionnaireQuestion question, List choices) {
            this.holder = holder;
            this.adapter = adapter;
            this.question = question;
            this.choices = choices;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView parent, View view, int position, long id) {
            // Positions outside the list, or a missing list, give no choice, which is handled the
            // same way as picking the placeholder.
            QuestionChoice choice = choices != null && position >= 0 && position < choices.size()
                    ? (QuestionChoice) choices.get(position) : null;
            // The holder keeps the picked choice even when there is no question to store it for.
            holder.choice = choice;
            if (question == null) {
                return;
            }
            String value = choice != null ? choice.getKey() : null;
            if (value != null) {
                Map valueMap = new LinkedHashMap();
                valueMap.put("value", new StringValue(value));
                adapter.answers.put(question.getKey(), valueMap);
            } else {
                adapter.answers.remove(question.getKey());
            }
            // Valid when a real key was picked or the question is optional. Example: a required
            // question set back to its placeholder is invalid.
            adapter.fieldValid.put(question.getKey(), value != null || !Intrinsics.areEqual(question.getRequired(), Boolean.TRUE));
            adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(false)));
            // Runs after the answer is stored, so DependencyResolver sees the new selection when
            // it decides which questions to show.
            adapter.showDependentQuestions(question, holder.getBindingAdapterPosition());
        }

        @Override
        public void onNothingSelected(android.widget.AdapterView parent) {
        }
    }

    /**
     * Row tap in a SELECT_MULTI row's option list (kind 1): the tapped choice's key is added to or
     * removed from the row's selection, and the selection is stored as a StringListValue answer.
     */
    public static final class MetadataListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final NestedListViewHolder holder;
        public final QuestionnaireAdapter state;
        public final int kind;

        public MetadataListener(NestedListViewHolder holder, QuestionnaireAdapter state, int kind) {
            super(1);
            this.holder = holder;
            this.state = state;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object position) {
            // The argument is the index of the tapped choice in the question's choices list.
            int index = ((Number) position).intValue();
            int row = holder.getBindingAdapterPosition();
            // The row is read at tap time, so it follows any insertions or removals since binding;
            // a negative position means no question.
            QuestionnaireQuestion question = state.questions != null && row >= 0
                    ? (QuestionnaireQuestion) state.questions.get(row) : null;
            List choices = question != null ? question.getChoices() : null;
            if (choices == null || index < 0 || index >= choices.size()) {
                return kotlin.Unit.INSTANCE;
            }
            String key = ((QuestionChoice) choices.get(index)).getKey();
            ArrayList selected = holder.itemList;
            // Tapping toggles the key. Example: with [a] selected, tapping a gives [] and the
            // answer is removed; tapping b gives [a, b].
            if (selected.contains(key)) {
                selected.remove(key);
            } else {
                selected.add(key);
            }
            if (selected.isEmpty()) {
                state.answers.remove(question.getKey());
            } else {
                Map valueMap = new LinkedHashMap();
                // The stored answer gets a copy, so later taps on the shared selection do not
                // change an answer already stored.
                valueMap.put("value", new StringListValue(new ArrayList(selected)));
                state.answers.put(question.getKey(), valueMap);
            }
            // Only required questions change fieldValid; an optional one keeps whatever entry it
            // has.
            if (Intrinsics.areEqual(question.getRequired(), Boolean.TRUE)) {
                state.fieldValid.put(question.getKey(), !selected.isEmpty());
            }
            state.validity.setValue(new BooleanEvent(!state.fieldValid.containsValue(false)));
            RecyclerView.Adapter options = holder.nestedList.getAdapter();
            if (options != null) {
                // Redraws the whole option list so the toggled row shows its new state.
                options.notifyDataSetChanged();
            }
            // Dependents are re-evaluated after each toggle, using the row position read above.
            state.showDependentQuestions(question, row);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** How a FILE question's document is picked: a PDF (request 105) or a picture (request 106). */
    public final Config config = new Config();

    /**
     * Holds the picker used for FILE questions; the default picks a picture.
     */
    public static final class Config {
        /** Null turns both document options off. */
        public DocumentPicker documentPicker = new ImagePicker();
    }

    /** Opens a picker whose result comes back to the activity under requestCode. */
    public interface DocumentPicker {
        /**
         * Implementations start the picker from the given activity.
         */
        void j(FragmentActivity activity, int requestCode);
    }

    /** Lets the user choose a picture; the picked Uri is stored as the FILE question's answer. */
    public static final class ImagePicker implements DocumentPicker {
        @Override
        public void j(FragmentActivity activity, int requestCode) {
            // Without an activity nothing is opened and no result will come back.
            if (activity == null) {
                return;
            }
            // ACTION_GET_CONTENT limited to image types and to content that can be opened as a
            // stream; the result comes back to the activity's onActivityResult under requestCode.
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(android.content.Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
