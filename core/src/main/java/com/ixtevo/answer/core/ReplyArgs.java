package com.ixtevo.answer.core;

/**
 * 用户回复参数
 */
public class ReplyArgs {
}
