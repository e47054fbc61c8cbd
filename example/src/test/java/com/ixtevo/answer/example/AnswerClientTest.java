/*
 * Integration tests that start FireflyAnswerStub on a free port in a static field and point the
 * Feign client's firefly-answer url at it. They then boot AnswerExample's context without a web
 * server, so the real AnswerClient bean makes HTTP calls. The stub context is built when the class
 * initializes, before Spring reads the DynamicPropertySource supplier. Questions and replies
 * stored by one test stay visible to the others, so each test posts under its own appId. post
 * builds and sends a question, while reply only builds a body.
 */
package com.ixtevo.answer.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixtevo.answer.client.AnswerClient;
import com.ixtevo.answer.client.dto.Question;
import com.ixtevo.answer.client.dto.QuestionQueryInput;
import com.ixtevo.answer.client.dto.QuestionReply;
import com.ixtevo.answer.core.AnswerResult;
import com.ixtevo.answer.core.MultiChoiceArgs;
import com.ixtevo.answer.core.MultiChoiceReplyArgs;
import com.ixtevo.answer.core.QuestionArgs;
import com.ixtevo.answer.core.QuestionType;
import com.ixtevo.answer.core.ReplyArgs;
import com.ixtevo.answer.core.ScaleArgs;
import com.ixtevo.answer.core.ScaleReplyArgs;
import com.ixtevo.answer.core.SingleChoiceArgs;
import com.ixtevo.answer.core.SingleChoiceReplyArgs;
import com.ixtevo.answer.stub.FireflyAnswerStub;
import feign.FeignException;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest(classes = AnswerExample.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class AnswerClientTest {

    /**
     * --server.port=0 lets the embedded server pick a free port, which it publishes as
     * local.server.port.
     */
    static final ConfigurableApplicationContext STUB =
            SpringApplication.run(FireflyAnswerStub.class, "--server.port=0");

    @DynamicPropertySource
    static void pointAtStub(DynamicPropertyRegistry registry) {
        // The key sets the url of the Feign client named firefly-answer. The value is a supplier,
        // so the stub's port is read only when the test context resolves the property.
        registry.add("spring.cloud.openfeign.client.config.firefly-answer.url",
                () -> "http://localhost:" + STUB.getEnvironment().getProperty("local.server.port"));
    }

    @Autowired
    AnswerClient client;

    /**
     * Titles each question after its type, for example "MULTI_CHOICE question", and returns the
     * service's copy, which carries id and createdAt.
     */
    Question post(String appId, QuestionType type, QuestionArgs args) {
        Question question = new Question();
        question.setAppId(appId);
        question.setType(type);
        question.setTitle(type + " question");
        question.setArgs(args);
        return client.postQuestion(question).getData();
    }

    static QuestionReply reply(QuestionType type, ReplyArgs args) {
        QuestionReply reply = new QuestionReply();
        reply.setType(type);
        reply.setArgs(args);
        return reply;
    }

    @Test
    void queryFiltersByEveryCondition() {
        // TEXT has no args subtype, so args is null.
        Question question = post("query", QuestionType.TEXT, null);
        QuestionQueryInput input = new QuestionQueryInput();
        input.setAppId("query");
        input.setType(QuestionType.TEXT);
        // With appId "query" and type TEXT, the only match is the question just posted, since no
        // other test uses that appId.
        assertEquals(List.of(question.getId()),
                client.queryQuestionsBy(input).getData().stream().map(Question::getId).toList());
        // Same appId but a different type gives an empty list, showing that the type condition
        // filters even when appId matches.
        input.setType(QuestionType.SCALE);
        assertEquals(List.of(), client.queryQuestionsBy(input).getData());
        // An unknown appId with the matching type gives nothing, showing that appId filters on its
        // own.
        input.setAppId("none");
        input.setType(QuestionType.TEXT);
        assertEquals(List.of(), client.queryQuestionsBy(input).getData());
    }

    @Test
    void createGetUpdateReplyAndDeleteQuestion() {
        MultiChoiceArgs args = new MultiChoiceArgs();
        args.setRightOptionIndexes(List.of(0, 2));
        Question question = post("crud", QuestionType.MULTI_CHOICE, args);
        // assertInstanceOf returns args already cast, so this checks that the round trip brought
        // back a MultiChoiceArgs with indexes [0, 2].
        assertEquals(List.of(0, 2),
                assertInstanceOf(MultiChoiceArgs.class, question.getArgs()).getRightOptionIndexes());
        // createdAt from the post must equal createdAt from a later get, so the stored value is
        // not reset on read.
        assertEquals(question.getCreatedAt(), client.getQuestionById(question.getId()).getData().getCreatedAt());

        question.setTitle("updated");
        client.putQuestionById(question.getId(), question);
        assertEquals("updated", client.getQuestionById(question.getId()).getData().getTitle());

        MultiChoiceReplyArgs picks = new MultiChoiceReplyArgs();
        // [2, 0] differs in order from the right indexes [0, 2] yet must be RIGHT. The subset [0]
        // below must be WRONG.
        picks.setOptionIndexes(List.of(2, 0));
        assertEquals(AnswerResult.RIGHT, client.postReplyToQuestionId(question.getId(),
                reply(QuestionType.MULTI_CHOICE, picks)).getData().getAnswerResult());
        picks.setOptionIndexes(List.of(0));
        assertEquals(AnswerResult.WRONG, client.postReplyToQuestionId(question.getId(),
                reply(QuestionType.MULTI_CHOICE, picks)).getData().getAnswerResult());

        client.deleteQuestionById(question.getId());
        // After the delete, the get must fail with HTTP 404, which Feign raises as
        // FeignException.NotFound.
        assertThrows(FeignException.NotFound.class, () -> client.getQuestionById(question.getId()));
    }

    @Test
    void replyToQuestionIsJudged() {
        SingleChoiceArgs single = new SingleChoiceArgs();
        single.setRightOptionIndex(1);
        Question question = post("reply", QuestionType.SINGLE_CHOICE, single);
        SingleChoiceReplyArgs pick = new SingleChoiceReplyArgs();
        pick.setOptionIndex(1);
        QuestionReply right = client.postReplyToQuestionId(question.getId(),
                reply(QuestionType.SINGLE_CHOICE, pick)).getData();
        assertEquals(AnswerResult.RIGHT, right.getAnswerResult());
        // The reply's questionTitle must equal the question's title, "SINGLE_CHOICE question".
        assertEquals(question.getTitle(), right.getQuestionTitle());
        pick.setOptionIndex(0);
        assertEquals(AnswerResult.WRONG, client.postReplyToQuestionId(question.getId(),
                reply(QuestionType.SINGLE_CHOICE, pick)).getData().getAnswerResult());
        // queryQuestionRepliesBy has no filter, so the list holds replies from every test;
        // anyMatch only checks that this reply is among them.
        assertTrue(client.queryQuestionRepliesBy().getData().stream()
                .anyMatch(r -> r.getId().equals(right.getId())));
    }

    @Test
    void createGetAndDeleteReply() {
        // Unlike postReplyToQuestionId, postQuestionReply takes the question id from the body, so
        // it is set on the input here.
        QuestionReply input = reply(QuestionType.SCALE, new ScaleReplyArgs());
        input.setQuestionId(post("scale", QuestionType.SCALE, new ScaleArgs()).getId());
        QuestionReply reply = client.postQuestionReply(input).getData();
        assertInstanceOf(ScaleReplyArgs.class, reply.getArgs());
        // SCALE has no right answer, so the expected result is NONE rather than RIGHT or WRONG.
        assertEquals(AnswerResult.NONE, reply.getAnswerResult());
        // appId was never set on the reply; it must come back as "scale", the appId of its
        // question.
        assertEquals("scale", client.getQuestionReplyById(reply.getId()).getData().getAppId());

        client.deleteQuestionReplyById(reply.getId());
        assertThrows(FeignException.NotFound.class, () -> client.getQuestionReplyById(reply.getId()));
    }

    @Test
    void textReplyWithArgsIsRefused() {
        QuestionReply input = reply(QuestionType.TEXT, new ScaleReplyArgs());
        input.setQuestionId(post("text", QuestionType.TEXT, null).getId());
        // A TEXT reply carrying ScaleReplyArgs must be refused with HTTP 400, which Feign raises
        // as FeignException.BadRequest.
        assertThrows(FeignException.BadRequest.class, () -> client.postQuestionReply(input));
    }
}
