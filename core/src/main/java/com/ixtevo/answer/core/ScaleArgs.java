/*
 * Mutable QuestionArgs subclass holding a label string and two int bounds, begin and max; the ints
 * start at zero, and nothing here checks their order.
 */
package com.ixtevo.answer.core;

public class ScaleArgs extends QuestionArgs {
    private String scaleLabel;
    private int begin;
    private int max;

    public String getScaleLabel() {
        return scaleLabel;
    }

    public int getBegin() {
        return begin;
    }

    public int getMax() {
        return max;
    }

    public void setScaleLabel(final String scaleLabel) {
        this.scaleLabel = scaleLabel;
    }

    public void setBegin(final int begin) {
        this.begin = begin;
    }

    public void setMax(final int max) {
        this.max = max;
    }
}
