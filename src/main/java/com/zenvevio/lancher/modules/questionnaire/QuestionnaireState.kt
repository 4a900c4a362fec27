package com.zenvevio.lancher.modules.questionnaire

import com.zenvevio.data.Condition
import com.zenvevio.data.Config

/**
 * The questionnaire being answered: its lesson, its questions, the one shown (current, from 1)
 * and the answers saved under each question's field.
 */
object QuestionnaireState {

    /**
     * One state for the whole process. setLessonId must be called before the questionnaire is
     * loaded.
     */
    private var lessonId = 0
    private var questions: List<Condition> = emptyList()
    private var current = 0
    private val answers = HashMap<String, Any?>()

    fun setLessonId(lessonId: Int) {
        this.lessonId = lessonId
    }

    /** A new questionnaire: its questions, none shown and none answered yet. */
    fun start(questions: List<Condition>) {
        this.questions = questions
        // 0 means no question is shown yet.
        current = 0
        answers.clear()
    }

    fun questions() = questions

    fun setCurrent(current: Int) {
        this.current = current
    }

    fun lessonId() = lessonId

    fun total() = questions.size

    fun current() = current

    fun saveAnswer(fieldName: String?, value: Any?) {
        // An answer without a field name is dropped; a later answer under the same field replaces
        // the earlier one.
        if (fieldName != null) answers[fieldName] = value
    }

    /** A question answered with follow-up answers: an answer without them means none of them. */
    fun isOptional(configs: List<Config>) = configs.any { !it.children.isNullOrEmpty() }

    fun classroomPerformance() = answers["classroomPerformance"]

    fun networkSituation() = answers["networkSituation"]

    fun overallSatisfaction() = answers["overallSatisfaction"]
}
