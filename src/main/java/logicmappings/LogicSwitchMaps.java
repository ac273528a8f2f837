/*
 * Holds three lookup tables that turn a branching-rule enum constant's ordinal into a fixed case
 * number, so a switch over those numbers picks its case by constant rather than by the enums'
 * declaration order. The static initializer fills the tables once, when the class is first used,
 * and the class holds only static state.
 */
package logicmappings;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator;
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition;
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition;

/**
 * The switch maps over the branching rules' enums that the point handler's switches read (ordinal to
 * the 1-based case): operator OR 1, AND 2; multiple choice exactly 1, all 2, any 3, none 4, any value 5;
 * single choice is 1, is not 2, any value 3.
 */
public final class LogicSwitchMaps {
    /**
     * Each table is sized to its enum's constant count, so any constant's ordinal indexes within
     * bounds; a constant with no entry below keeps the array default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator = new int[SurveyLogicOperator.values().length];
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition = new int[SurveyLogicMultipleCondition.values().length];
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$single$SurveyLogicSingleCondition = new int[SurveyLogicSingleCondition.values().length];

    static {
        // For example, if OR has ordinal 0 and AND ordinal 1, the table reads {1, 2}, and a switch
        // on table[op.ordinal()] reaches case 2 for AND.
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator[SurveyLogicOperator.OR.ordinal()] = 1;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator[SurveyLogicOperator.AND.ordinal()] = 2;
        // The case numbers follow the order of these assignments, not the constants' ordinals, so
        // reordering the enum leaves each case's number unchanged.
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[SurveyLogicMultipleCondition.ANSWERS_ARE_EXACTLY.ordinal()] = 1;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[SurveyLogicMultipleCondition.ANSWERS_CONTAIN_ALL.ordinal()] = 2;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[SurveyLogicMultipleCondition.ANSWERS_CONTAIN_ANY.ordinal()] = 3;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[SurveyLogicMultipleCondition.ANSWERS_CONTAIN_NONE.ordinal()] = 4;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$multiple$SurveyLogicMultipleCondition[SurveyLogicMultipleCondition.HAS_ANY_VALUE.ordinal()] = 5;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$single$SurveyLogicSingleCondition[SurveyLogicSingleCondition.ANSWER_IS.ordinal()] = 1;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$single$SurveyLogicSingleCondition[SurveyLogicSingleCondition.ANSWER_IS_NOT.ordinal()] = 2;
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$single$SurveyLogicSingleCondition[SurveyLogicSingleCondition.HAS_ANY_VALUE.ordinal()] = 3;
    }

    /**
     * No instances: the tables are reached only through the class.
     */
    private LogicSwitchMaps() {
    }
}
