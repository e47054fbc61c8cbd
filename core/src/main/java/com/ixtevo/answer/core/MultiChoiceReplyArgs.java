/*
 * ReplyArgs subclass holding one Integer list, null until setOptionIndexes stores the caller's
 * list reference.
 */
package com.ixtevo.answer.core;

import java.util.List;

public class MultiChoiceReplyArgs extends ReplyArgs {

    private List<Integer> optionIndexes;

    public List<Integer> getOptionIndexes() {
        return optionIndexes;
    }

    public void setOptionIndexes(List<Integer> optionIndexes) {
        this.optionIndexes = optionIndexes;
    }
}
