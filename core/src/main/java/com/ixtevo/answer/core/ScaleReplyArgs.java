/*
 * ReplyArgs subclass holding one int, which stays zero until setScale is called.
 */
package com.ixtevo.answer.core;

public class ScaleReplyArgs extends ReplyArgs {
    private int scale;

    public int getScale() {
        return scale;
    }

    public void setScale(final int scale) {
        this.scale = scale;
    }
}
