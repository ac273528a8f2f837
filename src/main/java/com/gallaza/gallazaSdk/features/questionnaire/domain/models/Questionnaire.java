package com.gallaza.gallazaSdk.features.questionnaire.domain.models;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.Collections;
import java.util.List;

/** The partner's questionnaire: header texts and its sections in the order they are asked. */
@Keep
public final class Questionnaire {
    @Json(name = "key")
    private final String key;
    @Json(name = "title")
    private final String title;
    @Json(name = "description")
    private final String description;
    @Json(name = "sections")
    private final List<QuestionnaireSection> sections;

    public Questionnaire(String key, String title, String description, List<QuestionnaireSection> sections) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.sections = sections;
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

    /** Never null: a questionnaire sent without sections has none. */
    public List<QuestionnaireSection> getSections() {
        return sections != null ? sections : Collections.<QuestionnaireSection>emptyList();
    }
}
