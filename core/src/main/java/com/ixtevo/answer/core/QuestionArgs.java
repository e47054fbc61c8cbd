package com.ixtevo.answer.core;

//问题参数父类
public class QuestionArgs {

}
