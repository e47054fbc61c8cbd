/*
 * Holds one reply to a question as a mutable bean with a getter and setter for each field;
 * AnswerClient sends and receives it as the body of the reply endpoints. When Jackson reads it,
 * the class of the args field is chosen from the type property of the same JSON object, so type
 * and args must arrive together for args to be filled.
 */
package com.ixtevo.answer.client.dto;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ixtevo.answer.core.AnswerResult;
import com.ixtevo.answer.core.MultiChoiceReplyArgs;
import com.ixtevo.answer.core.QuestionType;
import com.ixtevo.answer.core.ReplyArgs;
import com.ixtevo.answer.core.ScaleReplyArgs;
import com.ixtevo.answer.core.SingleChoiceReplyArgs;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.springframework.lang.Nullable;

public class QuestionReply {

    private String id;

    private String appId;

    /**
     * Doubles as the discriminator for args, so its value must be one of the subtype names listed
     * on args for that field to be read.
     */
    private QuestionType type;

    private String questionId;

    private String questionTitle;

    private List<String> questionImages;

    private Map<String, String> metadata;

    private String userId;

    /**
     * Jackson looks up the sibling type property to choose the class for args: SINGLE_CHOICE picks
     * SingleChoiceReplyArgs, MULTI_CHOICE picks MultiChoiceReplyArgs and SCALE picks
     * ScaleReplyArgs; visible = true still binds that same property to the type field.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
            property = "type",
            visible = true)
    @JsonSubTypes(
            value = {
                    @JsonSubTypes.Type(value = SingleChoiceReplyArgs.class, name = "SINGLE_CHOICE"),
                    @JsonSubTypes.Type(value = MultiChoiceReplyArgs.class, name = "MULTI_CHOICE"),
                    @JsonSubTypes.Type(value = ScaleReplyArgs.class, name = "SCALE")
            })
    @Nullable
    private ReplyArgs args;

    private AnswerResult answerResult;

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

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<String> getQuestionImages() {
        return questionImages;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public String getUserId() {
        return userId;
    }

    @Nullable
    public ReplyArgs getArgs() {
        return args;
    }

    public AnswerResult getAnswerResult() {
        return answerResult;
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

    public void setQuestionId(final String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(final String questionTitle) {
        this.questionTitle = questionTitle;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getQuestionImages.
     */
    public void setQuestionImages(final List<String> questionImages) {
        this.questionImages = questionImages;
    }

    public void setMetadata(final Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    /**
     * Nothing here checks that args matches type; code setting both must keep them consistent,
     * since readers pick the args class from type.
     */
    public void setArgs(@Nullable final ReplyArgs args) {
        this.args = args;
    }

    public void setAnswerResult(final AnswerResult answerResult) {
        this.answerResult = answerResult;
    }

    public void setCreatedAt(final Instant createdAt) {
        this.createdAt = createdAt;
    }
}
