package survey.view;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import conditions.SectionConditions;
import kotlin.Pair;

/**
 * Finds the questionnaire questions whose show-condition reads another question, and decides
 * whether such a question is to be shown or hidden for the current answers.
 */
public final class DependencyResolver {
    private DependencyResolver() {
    }

    /** The questions among the given ones whose condition reads the question questionKey. */
    public static ArrayList findDependents(List questions, String sectionKey, String questionKey) {
        if (questions == null || questionKey == null) {
            return null;
        }
        ArrayList dependents = new ArrayList();
        for (Object item : questions) {
            QuestionnaireQuestion question = (QuestionnaireQuestion) item;
            if (question == null || questionKey.equals(question.getKey())) {
                continue;
            }
            if (SectionConditions.referencedKeys(question.getCondition()).contains(questionKey)) {
                dependents.add(question);
            }
        }
        return dependents;
    }

    /**
     * For a dependent question: (questions to hide, questions to show). The question is shown when
     * its condition holds for the answers (section key to question key to answer), hidden
     * otherwise.
     */
    public static Pair resolveAnswer(QuestionnaireQuestion question, Map answers) {
        Object sectionKey = answers.isEmpty() ? null : answers.keySet().iterator().next();
        Boolean shown = SectionConditions.evaluate(question.getCondition(), (String) sectionKey, answers);
        if (Boolean.FALSE.equals(shown)) {
            return new Pair(Collections.singletonList(question), Collections.emptyList());
        }
        return new Pair(Collections.emptyList(), Collections.singletonList(question));
    }
}
