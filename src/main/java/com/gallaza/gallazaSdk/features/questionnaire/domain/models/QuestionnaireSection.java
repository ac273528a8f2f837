package com.gallaza.gallazaSdk.features.questionnaire.domain.models;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * One page of the questionnaire: its key (answers are grouped under it), texts, the questions on
 * it and an optional condition (see conditions.SectionConditions) that decides whether it is shown.
 */
@Keep
public final class QuestionnaireSection {
    @Json(name = "key")
    private final String key;
    @Json(name = "title")
    private final String title;
    @Json(name = "description")
    private final String description;
    @Json(name = "condition")
    private final String condition;
    @Json(name = "questions")
    private final List<QuestionnaireQuestion> questions;

    public QuestionnaireSection(String key, String title, String description, String condition,
                                List<QuestionnaireQuestion> questions) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.condition = condition;
        this.questions = questions;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCondition() {
        return condition;
    }

    public List<QuestionnaireQuestion> getQuestions() {
        return questions;
    }
}
