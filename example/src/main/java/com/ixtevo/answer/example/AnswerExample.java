/*
 * Runs a Spring context only to get the Feign AnswerClient bean, then makes one round trip against
 * the configured firefly-answer service. The steps must run in order: post a question, reply to
 * the id the service returned, query, and print. The reply has to follow the post because the
 * question id exists only in the post's response.
 */
package com.ixtevo.answer.example;

import com.ixtevo.answer.client.AnswerClient;
import com.ixtevo.answer.client.dto.Question;
import com.ixtevo.answer.client.dto.QuestionQueryInput;
import com.ixtevo.answer.client.dto.QuestionReply;
import com.ixtevo.answer.core.QuestionOption;
import com.ixtevo.answer.core.QuestionType;
import com.ixtevo.answer.core.SingleChoiceArgs;
import com.ixtevo.answer.core.SingleChoiceReplyArgs;

import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts the client as its users do: creates a single-choice question, replies to it, and prints
 * the question list and the reply's answerResult.
 */
@SpringBootApplication
@EnableFeignClients(clients = AnswerClient.class)
public class AnswerExample {

    public static void main(String[] args) {
        // WebApplicationType.NONE keeps the example from starting a server of its own.
        // Try-with-resources closes the context even when a call throws.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(AnswerExample.class)
                .web(WebApplicationType.NONE).run(args)) {
            AnswerClient client = context.getBean(AnswerClient.class);
            QuestionOption yes = new QuestionOption();
            yes.setText("yes");
            QuestionOption no = new QuestionOption();
            no.setText("no");
            SingleChoiceArgs choice = new SingleChoiceArgs();
            choice.setOptions(List.of(yes, no));
            // Index 0 points at "yes", the first entry of the options list.
            choice.setRightOptionIndex(0);
            Question question = new Question();
            question.setAppId("example");
            question.setType(QuestionType.SINGLE_CHOICE);
            question.setTitle("Is water wet?");
            question.setArgs(choice);
            // Reassigned to the response's data so that question.getId() below is the id the
            // service assigned. The local object never had one.
            question = client.postQuestion(question).getData();

            SingleChoiceReplyArgs pick = new SingleChoiceReplyArgs();
            // Picks option 0, the same index as rightOptionIndex above, so the printed
            // answerResult is the service's verdict on a right pick.
            pick.setOptionIndex(0);
            QuestionReply reply = new QuestionReply();
            reply.setType(QuestionType.SINGLE_CHOICE);
            reply.setArgs(pick);
            reply = client.postReplyToQuestionId(question.getId(), reply).getData();

            // An empty QuestionQueryInput leaves appId and type null, so the list covers questions
            // of every app and type.
            for (Question q : client.queryQuestionsBy(new QuestionQueryInput()).getData()) {
                System.out.println("question " + q.getId() + " " + q.getType() + " " + q.getTitle());
            }
            System.out.println("answerResult " + reply.getAnswerResult());
        }
    }
}
