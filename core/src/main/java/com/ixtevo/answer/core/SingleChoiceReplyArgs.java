/*
 * ReplyArgs subclass with one boxed Integer, which stays null until setOptionIndex assigns it.
 */
package com.ixtevo.answer.core;

public class SingleChoiceReplyArgs extends ReplyArgs {

    private Integer optionIndex;

    public Integer getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(Integer optionIndex) {
        this.optionIndex = optionIndex;
    }
}
