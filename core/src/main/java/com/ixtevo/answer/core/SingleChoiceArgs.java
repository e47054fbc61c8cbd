/*
 * Mutable QuestionArgs subclass holding an option list and one boxed Integer index; because the
 * index is boxed, it stays null until set, unlike a primitive int.
 */
package com.ixtevo.answer.core;

import java.util.List;

public class SingleChoiceArgs extends QuestionArgs {
    private List<QuestionOption> options;
    private Integer rightOptionIndex;

    public List<QuestionOption> getOptions() {
        return options;
    }

    public Integer getRightOptionIndex() {
        return rightOptionIndex;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    public void setRightOptionIndex(final Integer rightOptionIndex) {
        this.rightOptionIndex = rightOptionIndex;
    }
}
