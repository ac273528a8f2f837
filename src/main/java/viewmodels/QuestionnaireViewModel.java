package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.Questionnaire;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.flow.BooleanEvent;
import conditions.SectionConditions;

/**
 * Where the user is in the questionnaire: the loaded questionnaire, the section shown, and the
 * sections shown before it (for going back). Sections whose condition is false for the answers,
 * or that have no visible question, are skipped in both directions.
 */
public final class QuestionnaireViewModel extends ViewModel {
    /** Rows were inserted or removed: the progress ("2/4") is counted again. */
    public final MutableLiveData<BooleanEvent> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<BooleanEvent> progressLiveData = refreshEvent;
    /** A question was inserted below the last row: the list scrolls down. */
    public final MutableLiveData<BooleanEvent> insertedAtEndEvent = new MutableLiveData<>();
    public final MutableLiveData<BooleanEvent> titleLiveData = insertedAtEndEvent;

    private Questionnaire questionnaire;
    public QuestionnaireSection currentSection;
    public int sectionIndex;
    public int questionIndex;

    /** Indices of the sections shown before the current one, the latest last. */
    private final ArrayList<Integer> history = new ArrayList<>();

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    /** The questionnaire handed to the screen (again when its view is rebuilt) opens at its first section, with no history. */
    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
        history.clear();
    }

    public int getHistorySize() {
        return history.size();
    }

    /** Zero-based position of the current section among the sections shown so far. */
    public int getCurrentIndex() {
        return history.size();
    }

    public QuestionnaireSection getCurrentQuestion() {
        return currentSection;
    }

    /** Keys of the questions of the current section. */
    public List<String> getFormFieldKeys() {
        List<String> keys = new ArrayList<>();
        if (currentSection != null && currentSection.getQuestions() != null) {
            for (QuestionnaireQuestion question : currentSection.getQuestions()) {
                keys.add(question.getKey());
            }
        }
        return keys;
    }

    public List<String> visibleKeys() {
        return getFormFieldKeys();
    }

    /** The questions of the section (the current one when null) whose condition is not false. */
    public List<QuestionnaireQuestion> getVisibleQuestions(QuestionnaireSection section, Map answers) {
        QuestionnaireSection shown = section != null ? section : currentSection;
        if (shown == null || shown.getQuestions() == null) {
            return Collections.emptyList();
        }
        List<QuestionnaireQuestion> visible = new ArrayList<>();
        for (QuestionnaireQuestion question : shown.getQuestions()) {
            if (!Boolean.FALSE.equals(SectionConditions.evaluate(question.getCondition(), shown.getKey(), answers))) {
                visible.add(question);
            }
        }
        return visible;
    }

    private boolean isShown(QuestionnaireSection section, Map answers) {
        return !Boolean.FALSE.equals(SectionConditions.evaluate(section, answers))
                && !getVisibleQuestions(section, answers).isEmpty();
    }

    /**
     * Moves to the next section that is shown for the answers. True when there was one; false
     * when the current section is the last, so the questionnaire is to be submitted.
     */
    public boolean isLastSection(Map answers) {
        if (questionnaire == null) {
            return false;
        }
        List<QuestionnaireSection> sections = questionnaire.getSections();
        for (int index = sectionIndex + 1; index < sections.size(); index++) {
            if (isShown(sections.get(index), answers)) {
                history.add(sectionIndex);
                moveTo(index, sections.get(index));
                return true;
            }
        }
        return false;
    }

    /**
     * Moves back to the latest earlier section that is still shown for the answers. True when
     * there was one.
     */
    public boolean isSectionValid(Map answers) {
        if (questionnaire == null) {
            return false;
        }
        List<QuestionnaireSection> sections = questionnaire.getSections();
        while (!history.isEmpty()) {
            int index = history.remove(history.size() - 1);
            if (index >= 0 && index < sections.size() && isShown(sections.get(index), answers)) {
                moveTo(index, sections.get(index));
                return true;
            }
        }
        return false;
    }

    private void moveTo(int index, QuestionnaireSection section) {
        sectionIndex = index;
        questionIndex = 0;
        currentSection = section;
    }
}
