/*
 * Declares the binding for a notification row: five views from the layout and three bindable
 * strings for the date, description and title. The setters are left abstract for a subclass, and
 * each getter returns the last stored string, or null before any set.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNotification;
    @NonNull
    public final ImageView ivMainNotification;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvNotificationDateList;
    @NonNull
    public final TextView tvTitleNotificationList;

    @Bindable
    public String mDate;
    @Bindable
    public String mDescription;
    @Bindable
    public String mTitle;

    /**
     * Unlike the history bindings, this keeps every view passed in, including the root layout and
     * the image.
     */
    public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout clNotification, ImageView ivMainNotification,
                                      TextView tvDescription, TextView tvNotificationDateList,
                                      TextView tvTitleNotificationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNotification = clNotification;
        this.ivMainNotification = ivMainNotification;
        this.tvDescription = tvDescription;
        this.tvNotificationDateList = tvNotificationDateList;
        this.tvTitleNotificationList = tvTitleNotificationList;
    }

    /**
     * The getters below only reflect a new value when the subclass setter writes it into the
     * matching m-field.
     */
    public abstract void setDate(@Nullable String date);
    public abstract void setDescription(@Nullable String description);
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getDate() {
        return mDate;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
