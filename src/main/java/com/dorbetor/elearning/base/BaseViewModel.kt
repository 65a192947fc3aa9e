/*
 * Declares an empty abstract ViewModel subclass that adds nothing.
 */
package com.dorbetor.elearning.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
}
