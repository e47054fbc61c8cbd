/*
 * Serves AnswerClient's own mappings as a REST controller, backed by two concurrent maps of
 * questions and replies keyed by random UUIDs. Unknown ids give 404 through found. A reply copies
 * appId, title and images from its question, and only single- and multi-choice args are judged,
 * with multi-choice indexes compared as sets; every other case gives NONE.
 */
package com.ixtevo.answer.stub;

import com.ixtevo.answer.client.AnswerClient;
import com.ixtevo.answer.client.dto.Question;
import com.ixtevo.answer.client.dto.QuestionQueryInput;
import com.ixtevo.answer.client.dto.QuestionReply;
import com.ixtevo.answer.core.AnswerResult;
import com.ixtevo.answer.core.MultiChoiceArgs;
import com.ixtevo.answer.core.MultiChoiceReplyArgs;
import com.ixtevo.answer.core.SingleChoiceArgs;
import com.ixtevo.answer.core.SingleChoiceReplyArgs;

import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.beast.data.message.ReturnResult;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for the firefly-answer service, which this project does not hold. It serves
 * AnswerClient's own mappings and keeps questions and replies in memory.
 */
@SuppressWarnings("rawtypes")
@SpringBootApplication
@RestController
public class FireflyAnswerStub implements AnswerClient {

    private final Map<String, Question> questions = new ConcurrentHashMap<>();

    private final Map<String, QuestionReply> replies = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        SpringApplication.run(FireflyAnswerStub.class, args);
    }

    private static <T> ReturnResult<T> ok(T data) {
        ReturnResult<T> result = new ReturnResult<>();
        result.setData(data);
        return result;
    }

    private static <T> T found(T value) {
        if (value == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        return value;
    }

    @Override
    public ReturnResult<List<Question>> queryQuestionsBy(QuestionQueryInput queryInput) {
        return ok(questions.values().stream()
                .filter(q -> queryInput.getAppId() == null || queryInput.getAppId().equals(q.getAppId()))
                .filter(q -> queryInput.getType() == null || queryInput.getType() == q.getType())
                .toList());
    }

    @Override
    public ReturnResult<Question> postQuestion(Question postInput) {
        postInput.setId(UUID.randomUUID().toString());
        postInput.setCreatedAt(Instant.now());
        questions.put(postInput.getId(), postInput);
        return ok(postInput);
    }

    @Override
    public ReturnResult<Question> getQuestionById(String id) {
        return ok(found(questions.get(id)));
    }

    @Override
    public ReturnResult<Question> putQuestionById(String id, Question updateInput) {
        found(questions.get(id));
        updateInput.setId(id);
        questions.put(id, updateInput);
        return ok(updateInput);
    }

    @Override
    public ReturnResult deleteQuestionById(String id) {
        found(questions.remove(id));
        return ok(null);
    }

    @Override
    public ReturnResult<QuestionReply> postReplyToQuestionId(String id, QuestionReply createAnswerIn) {
        createAnswerIn.setQuestionId(id);
        return postQuestionReply(createAnswerIn);
    }

    @Override
    public ReturnResult<List<QuestionReply>> queryQuestionRepliesBy() {
        return ok(List.copyOf(replies.values()));
    }

    @Override
    public ReturnResult<QuestionReply> postQuestionReply(QuestionReply postInput) {
        Question question = found(questions.get(postInput.getQuestionId()));
        postInput.setAppId(question.getAppId());
        postInput.setQuestionTitle(question.getTitle());
        postInput.setQuestionImages(question.getImages());
        postInput.setId(UUID.randomUUID().toString());
        postInput.setCreatedAt(Instant.now());
        postInput.setAnswerResult(judge(question, postInput));
        replies.put(postInput.getId(), postInput);
        return ok(postInput);
    }

    /**
     * Only the choice types have a right answer; the class of args follows the type.
     */
    private static AnswerResult judge(Question question, QuestionReply reply) {
        boolean right;
        if (question.getArgs() instanceof SingleChoiceArgs q) {
            right = reply.getArgs() instanceof SingleChoiceReplyArgs r
                    && Objects.equals(q.getRightOptionIndex(), r.getOptionIndex());
        } else if (question.getArgs() instanceof MultiChoiceArgs q) {
            right = reply.getArgs() instanceof MultiChoiceReplyArgs r
                    && new HashSet<>(q.getRightOptionIndexes()).equals(new HashSet<>(r.getOptionIndexes()));
        } else {
            return AnswerResult.NONE;
        }
        return right ? AnswerResult.RIGHT : AnswerResult.WRONG;
    }

    @Override
    public ReturnResult<QuestionReply> getQuestionReplyById(String id) {
        return ok(found(replies.get(id)));
    }

    @Override
    public ReturnResult deleteQuestionReplyById(String id) {
        found(replies.remove(id));
        return ok(null);
    }
}
