/*
 * Maps a quiz availability flag to whether a quiz can be taken.
 */
package com.dorbetor.elearning.data.type

sealed class QuizStatusType (val code : Int){
    object CanQuiz : QuizStatusType(CAN_QUIZ)
    object NoQuiz : QuizStatusType(NO_QUIZ)

    companion object{
        const val CAN_QUIZ = 1
        const val NO_QUIZ = 0


        /**
         * Only 1 means CanQuiz; 0 and any other value, such as 2, give NoQuiz.
         */
        fun fromCodeToType(code: Int):QuizStatusType{
            return if(code == CAN_QUIZ){
                CanQuiz
            }else{
                NoQuiz
            }
        }
    }

}
