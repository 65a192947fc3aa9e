/*
 * View model for the exam screen with no members of its own.
 */
package com.dorbetor.elearning.ui.exam

import com.dorbetor.elearning.base.BaseViewModel

class ExamViewModel : BaseViewModel() {

}
