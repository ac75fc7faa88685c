/*
 * Describes one quiz question whose title and answers are Android string resource ids, with the
 * index of the correct answer and an optional chosen answer, and holds the fixed list of four
 * questions in the companion. As a data class, a choice can be recorded by copying an instance
 * with a new selectedAnswerIndex, and the copy keeps the same id.
 */
package com.cytario.margin.core.exam_sheet.model

import androidx.annotation.StringRes
import ir.myter.bit24.R
import java.util.UUID

/**
 * id defaults to a new random UUID on each construction; correctAnswerIndex and
 * selectedAnswerIndex are positions in answers and are not checked against its size; a null
 * selectedAnswerIndex means no answer has been chosen.
 */
data class Question(
    val id: String = UUID.randomUUID().toString(),
    @StringRes val title: Int,
    val answers: List<Int>,
    val correctAnswerIndex: Int,
    val selectedAnswerIndex: Int? = null,
) {
    companion object {
        /**
         * Built once when the companion is first used, so the ids generated here stay the same for
         * the life of the process; the correct indices 0, 1, 2, 0 each fall within their three
         * answers.
         */
        val questions = listOf(
            Question(
                title = R.string.question_1,
                correctAnswerIndex = 0,
                answers = listOf(
                    R.string.question_1_answer_1,
                    R.string.question_1_answer_2,
                    R.string.question_1_answer_3,
                )
            ),
            Question(
                title = R.string.question_2,
                correctAnswerIndex = 1,
                answers = listOf(
                    R.string.question_2_answer_1,
                    R.string.question_2_answer_2,
                    R.string.question_2_answer_3,
                )
            ),
            Question(
                title = R.string.question_3,
                correctAnswerIndex = 2,
                answers = listOf(
                    R.string.question_3_answer_1,
                    R.string.question_3_answer_2,
                    R.string.question_3_answer_3,
                )
            ),
            Question(
                title = R.string.question_4,
                correctAnswerIndex = 0,
                answers = listOf(
                    R.string.question_4_answer_1,
                    R.string.question_4_answer_2,
                    R.string.question_4_answer_3,
                )
            ),
        )
    }
}
