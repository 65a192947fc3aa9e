/*
 * An abstract binding for the exam screen layout, with no view handles or bindable variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExamFragmentBinding extends ViewDataBinding {

    public ExamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
