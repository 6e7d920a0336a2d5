package com.valtemex.melody.api.restapi.requestbody

/**
 * 答案数据类
 * 定义了回答问题时需要提交的答案信息，包括问题ID和选择的选项索引
 */
data class Answer(
    val optionIndex: Int, // The index of the option that was selected.
    val questionId: Long // The id of the question that was answered.
)
