package org.beast.data.message;

/**
 * Stand-in for ReturnResult of the outside org.beast data library, which no registry serves:
 * the envelope of every firefly-answer call, carrying the call's data.
 */
public class ReturnResult<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(final T data) {
        this.data = data;
    }
}
