/*
 * Builds the screen and the routing for one survey point whose kind is fixed by the integer type
 * given at construction. The same type selects the PointOptions flag, the fragment class with its
 * argument bundle, and the settings class whose logic list decides the next step. createFragment
 * rejects any theme whose lookup value is not 1 before it builds a fragment. findNextStep checks
 * the answer list, walks the point's logic entries in sorted order, and returns a PointResult with
 * the answer or answers, the goTo of the first matching entry (null if none) and the point's id.
 * Range kinds hand matching to the context's logic evaluator, and other kinds test their
 * conditions here.
 */
package app.survey.point;

import app.survey.ui.CommentFragment;

import survey.choice.ChoiceFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint;
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint;
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings;
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings;
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings;
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings;
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings;
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator;
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition;
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic;
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup;
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic;
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition;
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic;
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition;
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic;
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition;
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic;
import com.talsano.surveys.entities.survey.theme.ThemeType;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import multiplequestion.MultipleChoiceFragment;
import survey.numerical.ui.NumericalQuestionFragment;
import survey.question.micro.MicroQuestionFragment;
import survey.preview.PreviewController;
import velrabex.MicroVelraBexFragment;
import app.survey.ui2.SurveyTextFragment;
import ctaquestion.CtaFragment;
import app.survey.form.FormFragment;
import app.ui.layout.NpsFragment;
import app.survey.mappings.ThemeSwitchMaps;
import logicmappings.LogicSwitchMaps;
import app.order.PointLogicOrder;
import logic.LogicEvaluator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.survey.points.PointOptions;
import survey.point.PointContext;
import app.survey.points.PointResult;
import app.survey.points.BasePointHandler;
import androidx.fragment.app.Fragment;

/**
 * Keeps no state of its own beyond the type; the point, context and theme come from the base
 * handler. Each public method is a switch over type, so a new kind needs a case in all three
 * switches. Nothing ties the type to the point's class, so a mismatch shows up only as a
 * ClassCastException at the first cast in createFragment or findNextStep.
 */
public final class PointHandler extends BasePointHandler {
    /**
     * Selects the branch in createSettings, createFragment and findNextStep. Values 0 to 9 have
     * their own cases, and any other value, negative ones included, takes the default branch,
     * which treats the point as an NPS point.
     */
    public final int type;

    /**
     * Hands the point and context to the base handler, where the other methods read them as
     * this.point and this.context. The type is stored unchecked, so a type that does not fit the
     * point's class is accepted here and fails later at a cast.
     */
    public PointHandler(SurveyPoint surveyPoint, PointContext pointContext, int type) {
        super(surveyPoint, pointContext);
        this.type = type;
    }

    @Override // app.survey.points.BasePointHandler
    public final PointOptions createSettings() {
        // Only type 6 yields PointOptions(false). Every other type, including values outside 0 to
        // 9 through the default branch, yields PointOptions(true), so changing the flag for one
        // kind means editing just that case.
        switch (this.type) {
            case 0:
                return new PointOptions(true);
            case 1:
                return new PointOptions(true);
            case 2:
                return new PointOptions(true);
            case 3:
                return new PointOptions(true);
            case 4:
                return new PointOptions(true);
            case 5:
                return new PointOptions(true);
            case 6:
                return new PointOptions(false);
            case 7:
                return new PointOptions(true);
            case 8:
                return new PointOptions(true);
            case 9:
                return new PointOptions(true);
            default:
                return new PointOptions(true);
        }
    }

    @Override // app.survey.points.BasePointHandler
    public final Fragment createFragment() {
        // Every branch runs the same theme check and throws IllegalArgumentException when it
        // fails, so no fragment is built for an unsupported theme. Most branches pass the point
        // under "SURVEY_POINT" and a non-null hint string in the arguments bundle, which the
        // fragment reads back after it is recreated.
        switch (this.type) {
            case 0: {
                // The cast comes before the theme check, so a point of the wrong class throws
                // ClassCastException before any theme error can be reported.
                SurveyQuestionSurveyPoint surveyPoint = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages = this.context.getMessages();
                ThemeType themeType = (ThemeType) this.theme.type;
                // The theme type's ordinal is looked up in ThemeSwitchMaps, and only a lookup
                // result of 1 is accepted. A null theme type is mapped to -1 so that ordinal() is
                // never called on null, and it therefore always throws. The message includes the
                // theme type, which shows as "null" in that case.
                if ((themeType == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                // Messages are read only after the theme check passes, so an unsupported theme
                // never reaches this call.
                String placeholder = messages.getInputTextPlaceholder();
                // A missing placeholder becomes an empty string, so the fragment always gets a
                // String under "COMMENT_HINT" and never null. For example, a null placeholder
                // yields "" and a placeholder "Tell us more" is passed unchanged.
                String hint = placeholder == null ? "" : placeholder;
                CommentFragment fragment = new CommentFragment();
                Bundle bundle = new Bundle();
                // The key "SURVEY_POINT" and the key for the hint have to match the keys the
                // fragment reads, because setArguments is the only channel to the fragment here.
                bundle.putParcelable("SURVEY_POINT", surveyPoint);
                bundle.putString("COMMENT_HINT", hint);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                SurveyQuestionSurveyPoint surveyPoint2 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages2 = this.context.getMessages();
                ThemeType themeType2 = (ThemeType) this.theme.type;
                if ((themeType2 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType2.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder2 = messages2.getInputTextPlaceholder();
                String hint2 = placeholder2 == null ? "" : placeholder2;
                // Uses the same argument contract as type 0, only with a different fragment class.
                // Any change to the keys has to be made in every branch and in the fragment that
                // reads them.
                ChoiceFragment fragment2 = new ChoiceFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("SURVEY_POINT", surveyPoint2);
                bundle2.putString("COMMENT_HINT", hint2);
                fragment2.setArguments(bundle2);
                return fragment2;
            }
            case 2: {
                SurveyQuestionSurveyPoint surveyPoint3 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages3 = this.context.getMessages();
                ThemeType themeType3 = (ThemeType) this.theme.type;
                if ((themeType3 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType3.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder3 = messages3.getInputTextPlaceholder();
                String hint3 = placeholder3 == null ? "" : placeholder3;
                MultipleChoiceFragment fragment3 = new MultipleChoiceFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("SURVEY_POINT", surveyPoint3);
                bundle3.putString("COMMENT_HINT", hint3);
                fragment3.setArguments(bundle3);
                return fragment3;
            }
            case 3: {
                SurveyQuestionSurveyPoint surveyPoint4 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages4 = this.context.getMessages();
                ThemeType themeType4 = (ThemeType) this.theme.type;
                if ((themeType4 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType4.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder4 = messages4.getInputTextPlaceholder();
                String hint4 = placeholder4 == null ? "" : placeholder4;
                // The hint is stored under "COMMENT_HINT" here as well, whether or not this
                // fragment shows a comment field, because every question branch except type 7
                // fills the bundle the same way.
                NumericalQuestionFragment fragment4 = new NumericalQuestionFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("SURVEY_POINT", surveyPoint4);
                bundle4.putString("COMMENT_HINT", hint4);
                fragment4.setArguments(bundle4);
                return fragment4;
            }
            case 4: {
                SurveyQuestionSurveyPoint surveyPoint5 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages5 = this.context.getMessages();
                ThemeType themeType5 = (ThemeType) this.theme.type;
                if ((themeType5 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType5.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder5 = messages5.getInputTextPlaceholder();
                String hint5 = placeholder5 == null ? "" : placeholder5;
                MicroQuestionFragment fragment5 = new MicroQuestionFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putParcelable("SURVEY_POINT", surveyPoint5);
                bundle5.putString("COMMENT_HINT", hint5);
                fragment5.setArguments(bundle5);
                return fragment5;
            }
            case 5: {
                SurveyQuestionSurveyPoint surveyPoint6 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages6 = this.context.getMessages();
                ThemeType themeType6 = (ThemeType) this.theme.type;
                if ((themeType6 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType6.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder6 = messages6.getInputTextPlaceholder();
                String hint6 = placeholder6 == null ? "" : placeholder6;
                PreviewController fragment6 = new PreviewController();
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("SURVEY_POINT", surveyPoint6);
                bundle6.putString("COMMENT_HINT", hint6);
                fragment6.setArguments(bundle6);
                return fragment6;
            }
            case 6: {
                SurveyQuestionSurveyPoint surveyPoint7 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages7 = this.context.getMessages();
                ThemeType themeType7 = (ThemeType) this.theme.type;
                if ((themeType7 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType7.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder7 = messages7.getInputTextPlaceholder();
                String hint7 = placeholder7 == null ? "" : placeholder7;
                MicroVelraBexFragment fragment7 = new MicroVelraBexFragment();
                Bundle bundle7 = new Bundle();
                bundle7.putParcelable("SURVEY_POINT", surveyPoint7);
                bundle7.putString("COMMENT_HINT", hint7);
                fragment7.setArguments(bundle7);
                return fragment7;
            }
            case 7: {
                SurveyQuestionSurveyPoint surveyPoint8 = (SurveyQuestionSurveyPoint) this.point;
                SurveyMessages messages8 = this.context.getMessages();
                ThemeType themeType8 = (ThemeType) this.theme.type;
                if ((themeType8 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType8.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder8 = messages8.getInputTextPlaceholder();
                String hint8 = placeholder8 == null ? "" : placeholder8;
                // The placeholder here goes under "TEXT_PLACEHOLDER" rather than "COMMENT_HINT",
                // so the text fragment reads a different key from the other question fragments.
                SurveyTextFragment fragment8 = new SurveyTextFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putParcelable("SURVEY_POINT", surveyPoint8);
                bundle8.putString("TEXT_PLACEHOLDER", hint8);
                fragment8.setArguments(bundle8);
                return fragment8;
            }
            case 8: {
                // The point is neither cast nor passed on, and the CTA fragment gets no arguments
                // bundle. Only the theme check is applied before the fragment is built.
                ThemeType themeType9 = (ThemeType) this.theme.type;
                if ((themeType9 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType9.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                return new CtaFragment();
            }
            case 9: {
                // The form branch casts to SurveyFormSurveyPoint and never reads messages, so its
                // bundle carries only "SURVEY_POINT" and no hint.
                SurveyFormSurveyPoint surveyPoint10 = (SurveyFormSurveyPoint) this.point;
                ThemeType themeType10 = (ThemeType) this.theme.type;
                if ((themeType10 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType10.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                FormFragment fragment10 = new FormFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putParcelable("SURVEY_POINT", surveyPoint10);
                fragment10.setArguments(bundle10);
                return fragment10;
            }
            default: {
                // Any type outside 0 to 9 reaches here and is cast to SurveyNpsSurveyPoint, so an
                // unknown type with a point of another class throws ClassCastException.
                SurveyNpsSurveyPoint surveyPoint11 = (SurveyNpsSurveyPoint) this.point;
                SurveyMessages messages11 = this.context.getMessages();
                ThemeType themeType11 = (ThemeType) this.theme.type;
                if ((themeType11 == null ? -1 : ThemeSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType[themeType11.ordinal()]) != 1) {
                    throw new IllegalArgumentException("No support for this question type in current theme: " + (ThemeType) this.theme.type);
                }
                String placeholder11 = messages11.getInputTextPlaceholder();
                String hint11 = placeholder11 == null ? "" : placeholder11;
                NpsFragment fragment11 = new NpsFragment();
                Bundle bundle11 = new Bundle();
                bundle11.putParcelable("SURVEY_POINT", surveyPoint11);
                bundle11.putString("COMMENT_HINT", hint11);
                fragment11.setArguments(bundle11);
                return fragment11;
            }
        }
    }

    @Override // app.survey.points.BasePointHandler
    public final PointResult findNextStep(List answers) {
        // Each branch reads the logic list from the settings of the matching point class and turns
        // a null list into an empty one. It then picks the target id, either through
        // logicEvaluator.findRangeGoTo or through a local first-match search over the sorted list.
        // The result always carries the point's own id next to the target, which is null when no
        // entry matches.
        switch (this.type) {
            case 0: {
                // The exact-one rule means a skipped question still has to arrive as a single
                // empty answer. An empty list or two answers throws IllegalArgumentException
                // before any logic is read.
                if (answers.size() != 1) {
                    String message = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message);
                }
                SurveyAnswer answer = (SurveyAnswer) CollectionsKt.first(answers);
                // The id may be null for an empty answer. It goes to findRangeGoTo unchanged, so
                // how null is handled is left to the evaluator.
                Long answerId = answer.questionAnswerId;
                SurveyPoint surveyPoint = this.point;
                List logic = ((SurveyPointCsatSettings) ((SurveyQuestionSurveyPoint) surveyPoint).settings).getLogic();
                // A point with no logic configured is routed with an empty list, so findRangeGoTo
                // is still called and the settings never feed it a null list.
                if (logic == null) {
                    logic = EmptyList.INSTANCE;
                }
                // This branch builds PointResult from the single SurveyAnswer, unlike the date,
                // multiple, single, text and form branches, which pass the whole list.
                return new PointResult(answer, this.context.logicEvaluator.findRangeGoTo(answerId, logic), ((SurveyQuestionSurveyPoint) surveyPoint).id);
            }
            case 1: {
                SurveyPoint surveyPoint1 = this.point;
                // The date branch does not check the list size. It reads only the first answer,
                // and an empty list counts as unanswered.
                List logic1 = ((SurveyPointDateSettings) ((SurveyQuestionSurveyPoint) surveyPoint1).settings).getLogic();
                if (logic1 == null) {
                    logic1 = EmptyList.INSTANCE;
                }
                SurveyAnswer answer1 = (SurveyAnswer) CollectionsKt.firstOrNull(answers);
                // A missing answer and an answer with null content both leave content1 null, and
                // the branches below treat null the same as blank text.
                String content1 = answer1 != null ? answer1.content : null;
                // Sorting with PointLogicOrder before the search sets the priority among entries,
                // because the loop stops at the first match. Reordering entries in the settings
                // does not change the outcome unless the comparator orders them differently.
                Iterator dateIterator = ((Iterable) CollectionsKt.sortedWith((Iterable) logic1, new PointLogicOrder(9))).iterator();
                Object dateMatch = null;
                // first logic entry (in sorted order) whose condition holds for the answer
                while (dateIterator.hasNext()) {
                    Object candidate = dateIterator.next();
                    SurveyLogicDateCondition condition = ((SurveyPointDateLogic) candidate).getCondition();
                    // An entry without a condition is skipped, not treated as an error. A non-null
                    // condition outside the three handled here throws NoWhenBranchMatchedException.
                    if (condition == null) {
                        continue;
                    }
                    boolean matches;
                    switch (condition) {
                        case QUESTION_IS_ANSWERED:
                            // A blank check counts whitespace-only text as no answer. For example,
                            // "2024" is answered, while "  " and null are not.
                            matches = content1 != null && !StringsKt.isBlank(content1);
                            break;
                        case QUESTION_IS_NOT_ANSWERED:
                            matches = !(content1 != null && !StringsKt.isBlank(content1));
                            break;
                        // An entry with this condition matches whatever the content is, including
                        // null. Placed first in the sorted order it would shadow every entry after
                        // it.
                        case HAS_ANY_VALUE:
                            matches = true;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    if (matches) {
                        dateMatch = candidate;
                        break;
                    }
                }
                SurveyPointDateLogic surveyPointDateLogic = (SurveyPointDateLogic) dateMatch;
                // When no entry matches, or the logic list is empty, goTo1 stays null and
                // PointResult gets no target.
                Long goTo1 = surveyPointDateLogic != null ? Long.valueOf(surveyPointDateLogic.getGoTo()) : null;
                return new PointResult(answers, goTo1, ((SurveyQuestionSurveyPoint) surveyPoint1).id);
            }
            case 2: {
                // The list must have at least one element, and an empty one throws. Elements whose
                // questionAnswerId is null are allowed, and they are dropped below.
                if (!(!((Collection) answers).isEmpty())) {
                    String message2 = ("The answers list must contain at least one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message2);
                }
                Iterable iterable = (Iterable) answers;
                // Collects the non-null selected ids. For example, answers with ids 3, null and 5
                // give [3, 5], so an empty answer adds nothing to destination.
                ArrayList destination = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Long questionAnswerId = ((SurveyAnswer) it.next()).questionAnswerId;
                    if (questionAnswerId != null) {
                        destination.add(questionAnswerId);
                    }
                }
                SurveyPoint surveyPoint2 = this.point;
                List logic2 = ((SurveyPointMultipleSettings) ((SurveyQuestionSurveyPoint) surveyPoint2).settings).getLogic();
                if (logic2 == null) {
                    logic2 = EmptyList.INSTANCE;
                }
                // Multiple-choice entries are sorted before the search, so when several conditions
                // hold for the same selection the comparator order decides which goTo wins.
                Iterator multipleIterator = ((Iterable) CollectionsKt.sortedWith((Iterable) logic2, new PointLogicOrder(12))).iterator();
                Object multipleMatch = null;
                multipleLoop:
                while (multipleIterator.hasNext()) {
                    Object candidate = multipleIterator.next();
                    SurveyPointMultipleLogic multipleLogic = (SurveyPointMultipleLogic) candidate;
                    SurveyLogicMultipleCondition condition = multipleLogic.getCondition();
                    // The condition's ordinal is mapped through LogicSwitchMaps, and a null
                    // condition becomes -1. An entry with -1 is skipped, indexes 1 to 5 are tested
                    // below, and any other value throws NoWhenBranchMatchedException.
                    int conditionIndex = condition == null ? -1 : LogicSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[condition.ordinal()];
                    if (conditionIndex == -1) {
                        continue;
                    }
                    if (conditionIndex == 1) {
                        // selected answers are exactly the logic values
                        if (destination.isEmpty() || !Intrinsics.areEqual(CollectionsKt.toSet(destination), CollectionsKt.toSet((Iterable) multipleLogic.getValues()))) {
                            continue;
                        }
                    } else if (conditionIndex == 2) {
                        // every logic value is selected
                        if (((Collection) multipleLogic.getValues()).isEmpty() || !destination.containsAll((Collection) multipleLogic.getValues())) {
                            continue;
                        }
                    } else if (conditionIndex == 3) {
                        // at least one selected answer is a logic value
                        if (destination.isEmpty()) {
                            continue;
                        }
                        boolean anySelected = false;
                        for (Object selectedId : destination) {
                            // The id is compared as a long against the entry's values with
                            // contains, so the values list has to hold ids of the same boxed type
                            // for a match.
                            if (multipleLogic.getValues().contains(((Number) selectedId).longValue())) {
                                anySelected = true;
                                break;
                            }
                        }
                        if (!anySelected) {
                            continue;
                        }
                    } else if (conditionIndex == 4) {
                        // no selected answer is a logic value
                        if (destination.isEmpty()) {
                            continue;
                        }
                        // Any selected id found in the values skips the whole entry through the
                        // labelled continue. With selected [3, 5], values [9] matches, but values
                        // [5, 9] does not.
                        for (Object selectedId : destination) {
                            if (multipleLogic.getValues().contains(((Number) selectedId).longValue())) {
                                continue multipleLoop;
                            }
                        }
                    } else if (conditionIndex != 5) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Worked case with selected [3, 5] and values [3]: index 1 fails because the
                    // sets differ, 2 passes, 3 passes, 4 fails and 5 passes. The first of the
                    // passing entries in sorted order supplies the goTo.
                    multipleMatch = candidate;
                    break;
                }
                SurveyPointMultipleLogic surveyPointMultipleLogic = (SurveyPointMultipleLogic) multipleMatch;
                Long goTo2 = surveyPointMultipleLogic != null ? Long.valueOf(surveyPointMultipleLogic.getGoTo()) : null;
                return new PointResult(answers, goTo2, ((SurveyQuestionSurveyPoint) surveyPoint2).id);
            }
            case 3: {
                // The same single-answer rule as type 0 applies, and this branch too delegates
                // matching to findRangeGoTo, with the numerical settings' logic.
                if (answers.size() != 1) {
                    String message3 = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message3);
                }
                SurveyAnswer answer2 = (SurveyAnswer) CollectionsKt.first(answers);
                Long answerId2 = answer2.questionAnswerId;
                SurveyPoint surveyPoint3 = this.point;
                List logic3 = ((SurveyPointNumericalSettings) ((SurveyQuestionSurveyPoint) surveyPoint3).settings).getLogic();
                if (logic3 == null) {
                    logic3 = EmptyList.INSTANCE;
                }
                return new PointResult(answer2, this.context.logicEvaluator.findRangeGoTo(answerId2, logic3), ((SurveyQuestionSurveyPoint) surveyPoint3).id);
            }
            case 4: {
                if (answers.size() != 1) {
                    String message4 = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message4);
                }
                SurveyAnswer answer3 = (SurveyAnswer) CollectionsKt.first(answers);
                Long answerId3 = answer3.questionAnswerId;
                SurveyPoint surveyPoint4 = this.point;
                // Reads the logic from SurveyPointShapeSettings, so the point's settings object
                // must be of that class or the cast throws.
                List logic4 = ((SurveyPointShapeSettings) ((SurveyQuestionSurveyPoint) surveyPoint4).settings).getLogic();
                if (logic4 == null) {
                    logic4 = EmptyList.INSTANCE;
                }
                return new PointResult(answer3, this.context.logicEvaluator.findRangeGoTo(answerId3, logic4), ((SurveyQuestionSurveyPoint) surveyPoint4).id);
            }
            case 5: {
                if (answers.size() != 1) {
                    String message5 = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message5);
                }
                // Only the chosen id is needed. It may be null when the single answer is empty,
                // and the loop below handles that case.
                Long questionAnswerId5 = ((SurveyAnswer) CollectionsKt.first(answers)).questionAnswerId;
                SurveyPoint surveyPoint5 = this.point;
                List logic5 = ((SurveyPointSingleSettings) ((SurveyQuestionSurveyPoint) surveyPoint5).settings).getLogic();
                if (logic5 == null) {
                    logic5 = EmptyList.INSTANCE;
                }
                // Entries are tried in PointLogicOrder(14) order, and the first one whose
                // condition holds gives the target.
                Iterator singleIterator = ((Iterable) CollectionsKt.sortedWith((Iterable) logic5, new PointLogicOrder(14))).iterator();
                Object singleMatch = null;
                while (singleIterator.hasNext()) {
                    Object candidate = singleIterator.next();
                    SurveyPointSingleLogic singleLogic = (SurveyPointSingleLogic) candidate;
                    boolean matches;
                    if (questionAnswerId5 == null) {
                        // without a chosen answer only the "any value" condition applies
                        matches = singleLogic.getCondition() == SurveyLogicSingleCondition.HAS_ANY_VALUE;
                    } else {
                        SurveyLogicSingleCondition condition = singleLogic.getCondition();
                        // A null condition becomes -1 and never matches, while indexes 1 to 3
                        // select the membership tests below.
                        int conditionIndex = condition == null ? -1 : LogicSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$single$SurveyLogicSingleCondition[condition.ordinal()];
                        if (conditionIndex == -1) {
                            matches = false;
                        } else if (conditionIndex == 1) {
                            // Matches when the chosen id is among the entry's values. For example,
                            // choosing 7 matches values [7, 8] and does not match [8].
                            matches = singleLogic.getValues().contains(questionAnswerId5);
                        } else if (conditionIndex == 2) {
                            // Matches when the chosen id is absent from the values. For example,
                            // choosing 7 matches values [8], and an entry with no values matches
                            // any chosen id.
                            matches = !singleLogic.getValues().contains(questionAnswerId5);
                        } else if (conditionIndex == 3) {
                            // Index 3 matches any non-null chosen id, and any index above 3
                            // throws.
                            matches = true;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    if (matches) {
                        singleMatch = candidate;
                        break;
                    }
                }
                // With no match, or with a null id and no HAS_ANY_VALUE entry, goTo5 stays null.
                SurveyPointSingleLogic surveyPointSingleLogic = (SurveyPointSingleLogic) singleMatch;
                Long goTo5 = surveyPointSingleLogic != null ? Long.valueOf(surveyPointSingleLogic.getGoTo()) : null;
                return new PointResult(answers, goTo5, ((SurveyQuestionSurveyPoint) surveyPoint5).id);
            }
            case 6: {
                if (answers.size() != 1) {
                    String message6 = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message6);
                }
                SurveyAnswer answer4 = (SurveyAnswer) CollectionsKt.first(answers);
                Long answerId4 = answer4.questionAnswerId;
                SurveyPoint surveyPoint6 = this.point;
                List logic6 = ((SurveyPointVelraBexSettings) ((SurveyQuestionSurveyPoint) surveyPoint6).settings).getLogic();
                if (logic6 == null) {
                    logic6 = EmptyList.INSTANCE;
                }
                return new PointResult(answer4, this.context.logicEvaluator.findRangeGoTo(answerId4, logic6), ((SurveyQuestionSurveyPoint) surveyPoint6).id);
            }
            case 7: {
                // The text branch also needs exactly one answer, and an unanswered text question
                // arrives as one answer whose content may be null.
                if (answers.size() != 1) {
                    String message7 = ("The answers list must contain exactly one item, even if it's an empty fallback answer.").toString();
                    throw new IllegalArgumentException(message7);
                }
                // content may be null. Each condition below decides on its own whether null can
                // match.
                String content = ((SurveyAnswer) CollectionsKt.first(answers)).content;
                SurveyQuestionSurveyPoint surveyPoint7 = (SurveyQuestionSurveyPoint) this.point;
                List logic7 = ((SurveyPointTextSettings) surveyPoint7.settings).getLogic();
                if (logic7 == null) {
                    logic7 = EmptyList.INSTANCE;
                }
                // The text entries are sorted first, and the first matching entry wins, so an
                // entry that matches broadly can shadow later, narrower ones.
                Iterator it2 = ((Iterable) CollectionsKt.sortedWith((Iterable) logic7, new PointLogicOrder(15))).iterator();
                Object obj = null;
                textLoop:
                while (it2.hasNext()) {
                    Object candidate = it2.next();
                    SurveyPointTextLogic surveyPointTextLogic = (SurveyPointTextLogic) candidate;
                    SurveyLogicTextCondition condition = surveyPointTextLogic.getCondition();
                    if (condition == null) {
                        continue;
                    }
                    switch (condition) {
                        case ANSWER_CONTAINS: {
                            SurveyLogicOperator operator = surveyPointTextLogic.getOperator();
                            // An entry with this condition but no operator is skipped. Index 1
                            // needs any value present and index 2 needs all of them, and any other
                            // index throws.
                            int operatorIndex = operator == null ? -1 : LogicSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator[operator.ordinal()];
                            if (operatorIndex == -1) {
                                continue textLoop;
                            }
                            if (operatorIndex == 1) {
                                // matches when the answer contains any of the values
                                Iterable<String> values = (Iterable) surveyPointTextLogic.getValues();
                                boolean found = false;
                                for (String item : values) {
                                    // Both strings are lowercased with Locale.ROOT, so the test
                                    // ignores case without depending on the device locale. For
                                    // example, "Great Service" contains "service" and "SERVICE",
                                    // and null content never matches.
                                    if (content != null && StringsKt.contains(content.toLowerCase(Locale.ROOT), item.toLowerCase(Locale.ROOT), false)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    continue textLoop;
                                }
                            } else if (operatorIndex == 2) {
                                // matches when the answer contains all of the values
                                Iterable<String> values = (Iterable) surveyPointTextLogic.getValues();
                                // The first value missing from the content, or a null content,
                                // skips the entry. If the entry has no values, the loop never runs
                                // and the entry matches.
                                for (String item : values) {
                                    if (content == null || !StringsKt.contains(content.toLowerCase(Locale.ROOT), item.toLowerCase(Locale.ROOT), false)) {
                                        continue textLoop;
                                    }
                                }
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            break;
                        }
                        case ANSWER_DOES_NOT_CONTAIN: {
                            SurveyLogicOperator operator2 = surveyPointTextLogic.getOperator();
                            int operatorIndex2 = operator2 == null ? -1 : LogicSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator[operator2.ordinal()];
                            if (operatorIndex2 == -1) {
                                continue textLoop;
                            }
                            if (operatorIndex2 == 1) {
                                // matches when any of the values is missing from the answer
                                Iterable<String> values = (Iterable) surveyPointTextLogic.getValues();
                                boolean missing = false;
                                for (String item : values) {
                                    // Null content never counts as missing a value, so with null
                                    // content this test always skips the entry. For example,
                                    // "great service" with values ["service", "price"] matches
                                    // because "price" is absent.
                                    if (content != null && !StringsKt.contains(content.toLowerCase(Locale.ROOT), item.toLowerCase(Locale.ROOT), false)) {
                                        missing = true;
                                        break;
                                    }
                                }
                                if (!missing) {
                                    continue textLoop;
                                }
                            } else if (operatorIndex2 == 2) {
                                // matches when none of the values occurs in the answer
                                Iterable<String> values = (Iterable) surveyPointTextLogic.getValues();
                                for (String item : values) {
                                    // Null content, or any value found in the content, skips the
                                    // entry. With no values the loop never runs and the entry
                                    // matches.
                                    if (content == null || StringsKt.contains(content.toLowerCase(Locale.ROOT), item.toLowerCase(Locale.ROOT), false)) {
                                        continue textLoop;
                                    }
                                }
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                            break;
                        }
                        case QUESTION_IS_ANSWERED:
                            // Null and whitespace-only content both count as not answered, so "  "
                            // skips this entry and falls to later ones.
                            if (content == null || StringsKt.isBlank(content)) {
                                continue textLoop;
                            }
                            break;
                        case QUESTION_IS_NOT_ANSWERED:
                            if (content != null && !StringsKt.isBlank(content)) {
                                continue textLoop;
                            }
                            break;
                        // HAS_ANY_VALUE matches without reading the content, and a non-null
                        // condition outside the five handled cases throws
                        // NoWhenBranchMatchedException.
                        case HAS_ANY_VALUE:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    obj = candidate;
                    break;
                }
                // Worked case with content "Great Service" and values ["service", "price"]:
                // contains with index 1 matches, contains with index 2 fails, does-not-contain
                // with index 1 matches, and does-not-contain with index 2 fails.
                SurveyPointTextLogic surveyPointTextLogic2 = (SurveyPointTextLogic) obj;
                Long goTo7 = surveyPointTextLogic2 != null ? Long.valueOf(surveyPointTextLogic2.getGoTo()) : null;
                return new PointResult(answers, goTo7, surveyPoint7.id);
            }
            case 8: {
                // The CTA branch has no size check. CollectionsKt.first throws
                // NoSuchElementException on an empty list, and any answers after the first are
                // ignored.
                SurveyAnswer answer5 = (SurveyAnswer) CollectionsKt.first(answers);
                SurveyPoint surveyPoint8 = this.point;
                // The target comes from the CTA point itself rather than from a logic list, so the
                // answer is only carried along in the result and does not affect routing.
                return new PointResult(answer5, ((SurveyCtaSurveyPoint) surveyPoint8).getNextSurveyPointIdDependentFromAnswerType(), ((SurveyCtaSurveyPoint) surveyPoint8).id);
            }
            case 9: {
                SurveyFormSurveyPoint surveyFormSurveyPoint = (SurveyFormSurveyPoint) this.point;
                // Form logic is read straight from the form point's settings, without the
                // SurveyQuestionSurveyPoint cast that the question branches use.
                List logic9 = surveyFormSurveyPoint.settings.getLogic();
                if (logic9 == null) {
                    logic9 = EmptyList.INSTANCE;
                }
                Iterable iterable7 = (Iterable) answers;
                ArrayList destination2 = new ArrayList();
                for (Object obj2 : iterable7) {
                    SurveyAnswer surveyAnswer = (SurveyAnswer) obj2;
                    // Keeps only answers that have both an answerId and content, so an unfilled
                    // form field never takes part in group matching. The list may end up empty,
                    // and the groups then see no fields.
                    if (surveyAnswer.answerId != null && surveyAnswer.content != null) {
                        destination2.add(obj2);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination2, 10));
                Iterator it7 = destination2.iterator();
                while (it7.hasNext()) {
                    SurveyAnswer surveyAnswer2 = (SurveyAnswer) it7.next();
                    // Each kept answer becomes a (answerId, content) pair. For example, answers
                    // (11, "Bob") and (12, null) yield just [(11, "Bob")].
                    arrayList2.add(new Pair(surveyAnswer2.answerId, surveyAnswer2.content));
                }
                // The form entries are ordered by PointLogicOrder(10), and the search below stops
                // at the first entry whose groups satisfy its operator.
                Iterator formIterator = ((Iterable) CollectionsKt.sortedWith((Iterable) logic9, new PointLogicOrder(10))).iterator();
                Object formMatch = null;
                formLoop:
                while (formIterator.hasNext()) {
                    Object candidate = formIterator.next();
                    SurveyPointFormLogic surveyPointFormLogic = (SurveyPointFormLogic) candidate;
                    // Entries without an operator are skipped. An operator whose index is neither
                    // 1 nor 2 throws NoWhenBranchMatchedException.
                    if (surveyPointFormLogic.getLogicOperator() == null) {
                        continue;
                    }
                    SurveyLogicOperator logicOperator = surveyPointFormLogic.getLogicOperator();
                    // Maps the operator through the same LogicSwitchMaps table as the text branch.
                    // Index 1 takes the any-group path and index 2 the all-groups path.
                    int operatorIndex = logicOperator == null ? -1 : LogicSwitchMaps.$SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator[logicOperator.ordinal()];
                    if (operatorIndex != 1) {
                        if (operatorIndex != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // every group has to match
                        if (((Collection) surveyPointFormLogic.getGroups()).isEmpty()) {
                            continue;
                        }
                        Iterable<SurveyLogicFormGroup> groups = (Iterable) surveyPointFormLogic.getGroups();
                        for (SurveyLogicFormGroup group : groups) {
                            // LogicEvaluator.matchesGroup is called statically with the filtered
                            // pairs, and one failing group skips to the next logic entry.
                            if (!LogicEvaluator.matchesGroup(arrayList2, group)) {
                                continue formLoop;
                            }
                        }
                    } else {
                        // any single group has to match
                        Iterable<SurveyLogicFormGroup> groups = (Iterable) surveyPointFormLogic.getGroups();
                        // Under the any-group rule an entry with no groups never matches, because
                        // anyMatches stays false.
                        boolean anyMatches = false;
                        for (SurveyLogicFormGroup group : groups) {
                            if (LogicEvaluator.matchesGroup(arrayList2, group)) {
                                anyMatches = true;
                                break;
                            }
                        }
                        if (!anyMatches) {
                            continue;
                        }
                    }
                    formMatch = candidate;
                    break;
                }
                SurveyPointFormLogic surveyPointFormLogic2 = (SurveyPointFormLogic) formMatch;
                Long goTo9 = surveyPointFormLogic2 != null ? Long.valueOf(surveyPointFormLogic2.getGoTo()) : null;
                // The id comes from getId() on the form point, where the other branches read the
                // id field directly.
                return new PointResult(answers, goTo9, surveyFormSurveyPoint.getId());
            }
            default: {
                if (answers.size() != 1) {
                    String message8 = ("The answers list must contain exactly one item, even if it's an empty answer.").toString();
                    throw new IllegalArgumentException(message8);
                }
                SurveyAnswer answer6 = (SurveyAnswer) CollectionsKt.first(answers);
                // This branch routes on answerId, whereas the rating branches before it pass
                // questionAnswerId to findRangeGoTo.
                Long answerId6 = answer6.answerId;
                SurveyPoint surveyPoint11 = this.point;
                List logic11 = ((SurveyNpsSurveyPoint) surveyPoint11).settings.getLogic();
                if (logic11 == null) {
                    logic11 = EmptyList.INSTANCE;
                }
                // The NPS logic from settings goes to the same findRangeGoTo as types 0, 3, 4 and
                // 6, and the result carries the single answer rather than the list.
                return new PointResult(answer6, this.context.logicEvaluator.findRangeGoTo(answerId6, logic11), ((SurveyNpsSurveyPoint) surveyPoint11).id);
            }
        }
    }
}
