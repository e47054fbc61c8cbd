package com.ixtevo.answer.client;

import com.ixtevo.answer.client.dto.Question;
import com.ixtevo.answer.client.dto.QuestionQueryInput;
import com.ixtevo.answer.client.dto.QuestionReply;

import java.util.List;

import org.beast.data.message.ReturnResult;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

@SuppressWarnings("rawtypes")
@FeignClient(value = "firefly-answer")
public interface AnswerClient {

    // 问题（Question）开放功能接口

    /**
     * 查询问题
     *
     * @param queryInput 问题查询条件的集合
     * @return 返回问题查询结果
     */
    @GetMapping(value = "/api/questions")
    ReturnResult<List<Question>> queryQuestionsBy(@SpringQueryMap QuestionQueryInput queryInput);

    /**
     * 新建问题
     *
     * @param postInput 问题的新建条件
     * @return 返回问题的新建结果
     */
    @PostMapping(value = "/api/questions")
    ReturnResult<Question> postQuestion(@RequestBody Question postInput);

    /**
     * 根据ID获取问题
     *
     * @param id 问题ID
     * @return 返回对应问题的详情
     */
    @GetMapping(value = "/api/questions/{id}")
    ReturnResult<Question> getQuestionById(@PathVariable String id);

    /**
     * 根据ID更新问题
     *
     * @param id          问题ID
     * @param updateInput 更新问题的条件
     * @return 返回更新后的问题
     */
    @PutMapping(value = "/api/questions/{id}")
    ReturnResult<Question> putQuestionById(@PathVariable String id,
                                           @RequestBody Question updateInput);

    /**
     * 根据ID删除问题
     *
     * @param id 问题ID
     * @return 返回删除结果
     */
    @DeleteMapping(value = "/api/questions/{id}")
    ReturnResult deleteQuestionById(@PathVariable String id);

    /**
     * 根据问题ID回复问题，即创建答案
     *
     * @param id             问题ID
     * @param createAnswerIn 创建答案的参数
     * @return 返回问题的回复结果
     */
    @PostMapping(value = "/api/questions/{id}/reply")
    ReturnResult<QuestionReply> postReplyToQuestionId(@PathVariable String id,
                                                      @RequestBody QuestionReply createAnswerIn);

    // 回复（Answer）开放功能接口

    /**
     * 查询回复列表
     *
     * @return 返回回复（Answer）列表
     */
    @GetMapping(value = "/api/question-replies")
    ReturnResult<List<QuestionReply>> queryQuestionRepliesBy();

    /**
     * 新建一条问题回复
     *
     * @param postInput 新建的回复内容
     * @return 返回新建后的回复结果
     */
    @PostMapping(value = "/api/question-replies")
    ReturnResult<QuestionReply> postQuestionReply(@RequestBody QuestionReply postInput);

    /**
     * 根据ID获取回复
     *
     * @param id 回复（Answer）ID
     * @return 返回该ID对应的回复（Answer）
     */
    @GetMapping(value = "/api/question-replies/{id}")
    ReturnResult<QuestionReply> getQuestionReplyById(@PathVariable String id);

    /**
     * 根据ID删除回复
     *
     * @param id 回复（Answer）ID
     * @return 返回删除结果
     */
    @DeleteMapping(value = "/api/question-replies/{id}")
    ReturnResult deleteQuestionReplyById(@PathVariable String id);
}
