/*
 * Mutable QuestionArgs subclass holding a QuestionOption list and an Integer index list; both stay
 * null until set, and the setters keep the caller's list references rather than copies.
 */
package com.ixtevo.answer.core;

import java.util.List;

public class MultiChoiceArgs extends QuestionArgs {
    private List<QuestionOption> options;
    private List<Integer> rightOptionIndexes;

    public List<QuestionOption> getOptions() {
        return options;
    }

    public List<Integer> getRightOptionIndexes() {
        return rightOptionIndexes;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    public void setRightOptionIndexes(final List<Integer> rightOptionIndexes) {
        this.rightOptionIndexes = rightOptionIndexes;
    }
}
