package com.dorbetor.elearning.data.response.agent

import com.dorbetor.elearning.data.response.favorite.GetFavQuiz

/**
 * The lesson's "quiz" object, the same JSON that favourites read.
 */
typealias Quiz = GetFavQuiz
