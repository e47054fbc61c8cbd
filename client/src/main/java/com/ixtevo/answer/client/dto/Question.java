/*
 * Mutable JSON bean for a question, with no checks of its own, which Jackson reads and writes
 * through its getters and setters. The type field does two jobs: it is a plain property, and it
 * picks the concrete args class (SINGLE_CHOICE, MULTI_CHOICE or SCALE) when args is read. So type
 * and args must be set to match before sending. The example and tests set appId, type, title and
 * args, never id or createdAt, and read those two from the copy the call returns.
 */
package com.ixtevo.answer.client.dto;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ixtevo.answer.core.MultiChoiceArgs;
import com.ixtevo.answer.core.QuestionArgs;
import com.ixtevo.answer.core.QuestionType;
import com.ixtevo.answer.core.ScaleArgs;
import com.ixtevo.answer.core.SingleChoiceArgs;

import java.time.Instant;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * The question resource: request body when creating or updating a question, and the service's
 * response. A reply's questionTitle and questionImages copy its title and images.
 */
public class Question {

    private String id;

    private String appId;

    /**
     * Because args uses EXTERNAL_PROPERTY with visible = true, this one JSON property is read both
     * as the type id for args and into this field. A type with no registered args subtype, such as
     * TEXT in the tests, is sent with args left null.
     */
    private QuestionType type;

    private String title;

    private List<String> images;

    /**
     * The concrete class of args is chosen by the sibling "type" property, as in QuestionReply.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
            property = "type",
            visible = true)
    @JsonSubTypes(
            value = {
                    @JsonSubTypes.Type(value = SingleChoiceArgs.class, name = "SINGLE_CHOICE"),
                    @JsonSubTypes.Type(value = MultiChoiceArgs.class, name = "MULTI_CHOICE"),
                    @JsonSubTypes.Type(value = ScaleArgs.class, name = "SCALE")
            })
    @Nullable
    private QuestionArgs args;

    private Instant createdAt;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public QuestionType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    @Nullable
    public QuestionArgs getArgs() {
        return args;
    }

    public Instant getCreatedAt() {
        return createdAt;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setType(final QuestionType type) {
        this.type = type;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setImages(final List<String> images) {
        this.images = images;
    }

    /**
     * Setting args does not set type. Callers set both, as the example does, because type is what
     * selects the args class when the JSON is read back.
     */
    public void setArgs(@Nullable final QuestionArgs args) {
        this.args = args;
    }

    public void setCreatedAt(final Instant createdAt) {
        this.createdAt = createdAt;
    }
}
