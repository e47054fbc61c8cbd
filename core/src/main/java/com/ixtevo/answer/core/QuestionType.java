/*
 * Each of the four constants fixes a package-private canAnswer flag through the constructor.
 */
package com.ixtevo.answer.core;

/**
 * 题目类型枚举
 */
public enum QuestionType {
    SINGLE_CHOICE(true), MULTI_CHOICE(true), TEXT(false), SCALE(false);
    boolean canAnswer;

    QuestionType(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

}
