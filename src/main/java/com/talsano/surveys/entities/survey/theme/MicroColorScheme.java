package com.talsano.surveys.entities.survey.theme;

/**
 * The survey SDK's colour scheme of a micro survey: the four
 * colours the survey screens read (background, question text, answer text, button).
 */
public class MicroColorScheme extends ColorScheme {
    private final int background;
    private final int question;
    private final int answer;
    private final int button;

    public MicroColorScheme(int background, int question, int answer, int button) {
        this.background = background;
        this.question = question;
        this.answer = answer;
        this.button = button;
    }

    public int getBackground() {
        return background;
    }

    public int getQuestion() {
        return question;
    }

    public int getAnswer() {
        return answer;
    }

    public int getButton() {
        return button;
    }
}
