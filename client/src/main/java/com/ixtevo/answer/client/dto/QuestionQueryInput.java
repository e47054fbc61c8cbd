package com.ixtevo.answer.client.dto;

import com.ixtevo.answer.core.QuestionType;

/**
 * Conditions of a question query, sent as query parameters. A condition left null does not filter.
 */
public class QuestionQueryInput {

    private String appId;

    private QuestionType type;

    public String getAppId() {
        return appId;
    }

    public QuestionType getType() {
        return type;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setType(final QuestionType type) {
        this.type = type;
    }
}
