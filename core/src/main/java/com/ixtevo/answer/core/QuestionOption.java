package com.ixtevo.answer.core;

/**
 * One option of a choice question.
 */
public class QuestionOption {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }
}
