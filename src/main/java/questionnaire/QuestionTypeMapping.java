/*
 * Fills, at class load, an int array indexed by QuestionTypeEnum ordinal with the values 1 to 19
 * in the order of the assignments below. Entries for any constant not listed stay 0.
 */
package questionnaire;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionTypeEnum;

// Lookup table from each question type's ordinal to the case number used when switching on it.
public abstract class QuestionTypeMapping {

    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$features$questionnaire$domain$models$QuestionTypeEnum;

    static {
        // Sized to the enum's constant count at run time, so any ordinal is a valid index.
        int[] map = new int[QuestionTypeEnum.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) only leaves its entry at 0 instead of failing class initialisation.
        try {
            map[QuestionTypeEnum.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.SELECT_MULTI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.CHECKBOX.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.DATETIME.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.FILE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.COLOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.COUNTRY.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.DATE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.EMAIL.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.FLOAT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.INTEGER.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.PASSWORD.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.RADIO.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.TEL.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.TEXT_AREA.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.TIME.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.URL.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[QuestionTypeEnum.LIST.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        // For example, map[SELECT.ordinal()] holds 2 and map[LIST.ordinal()] holds 19; a switch
        // then branches on these values instead of on ordinals.
        $SwitchMap$com$gallaza$gallazaSdk$features$questionnaire$domain$models$QuestionTypeEnum = map;
    }
}
