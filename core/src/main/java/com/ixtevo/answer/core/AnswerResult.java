/*
 * Plain enum of exactly three constants, with no fields or methods.
 */
package com.ixtevo.answer.core;

public enum AnswerResult {
    RIGHT, WRONG, NONE;
}
