/*
 * Implements the course item binding. The four setters each set one dirty bit, and executeBindings
 * turns those bits into view updates. isPlaying chooses the inner layout's background, views
 * chooses a plural string for the count text, favorite chooses the liked or unliked icon, and
 * lastWatch drives the progress bar's value and visibility. Each result is computed first and
 * written afterwards, guarded by its own bit combined with the full-invalidate bit 0x10, so
 * changing one value touches only its own views.
 */
package com.dorbetor.elearning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.R;
import com.dorbetor.elearning.data.response.agent.LastWatch;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class ItemCourseBindingImpl extends ItemCourseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The video image, title and three download icons are found by id at indexes 5 to 9; no
        // bound values are written to them here.
        sViewsWithIds.put(R.id.imgVideo, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.imgDownload, 7);
        sViewsWithIds.put(R.id.imgDownloading, 8);
        sViewsWithIds.put(R.id.imgDownloaded, 9);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 card, 1 inner layout, 2 view count, 3 like icon, 4 progress bar, 5 to 9 the
        // id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the superclass constructor, not index order; for example,
        // imgDownloaded is bindings[9] and imgDownloading is bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on every view found through its tag.
        this.imgLike.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The inner layout is kept because isPlaying changes its background.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.tvView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of every mask in executeBindings (0x11, 0x12, 0x14 and 0x18), so a
                // full invalidate refreshes all four outputs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13, 26, 32 and 54 map to favorite, isPlaying, lastWatch and views. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setFavorite((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setLastWatch((com.dorbetor.elearning.data.response.agent.LastWatch) variable);
        }
        else if (54 == variableId) {
            setViews((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit (favorite 0x4, isPlaying 0x1, lastWatch 0x8,
     * views 0x2), notifies its id and schedules a rebind.
     */
    public void setFavorite(@Nullable java.lang.Integer Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setLastWatch(@Nullable com.dorbetor.elearning.data.response.agent.LastWatch LastWatch) {
        this.mLastWatch = LastWatch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * A null views, or a first pass before views is set, counts as 0 for the plural form.
     */
    public void setViews(@Nullable java.lang.Integer Views) {
        this.mViews = Views;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes reading and clearing the flags one step against concurrent setters.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Integer views = mViews;
        java.lang.Integer favorite = mFavorite;
        LastWatch lastWatch = mLastWatch;

        // These defaults stand when a branch is skipped; each is written to a view only under the
        // same mask that computed it.
        boolean isPlayingUnboxed = false;
        java.lang.String viewsQuantityString = null;
        java.lang.Double lastWatchPercentage = null;
        boolean lastWatchNotNull = false;
        Drawable isPlayingBackground = null;
        boolean favoriteOne = false;
        Drawable favoriteDrawable = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null isPlaying into false, so an unset value gives no highlight.
            isPlayingUnboxed = ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0x11L) != 0) {
                if(isPlayingUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // only the playing item gets the highlighted background
            if (isPlayingUnboxed) {
                isPlayingBackground = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_selected_course_item);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            tvView.getResources().getQuantityString(R.plurals.views, ViewDataBinding.safeUnbox(views), views);
            // The count chooses the plural form and views is also passed as the format argument;
            // in English, 1 picks the singular form, while 250 picks the plural with 250 inserted.
            viewsQuantityString = tvView.getResources().getQuantityString(R.plurals.views, ViewDataBinding.safeUnbox(views), views);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The liked icon needs exactly 1; null unboxes to 0, so 0, 2 or null all show
            // img_like.
            favoriteOne = ViewDataBinding.safeUnbox(favorite) == 1;
            if ((dirtyFlags & 0x14L) != 0) {
                if(favoriteOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // The drawable is resolved from imgLike's own context on every favorite change.
            favoriteDrawable = AppCompatResources.getDrawable(imgLike.getContext(), favoriteOne ? R.drawable.img_liked : R.drawable.img_like);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Evaluated even when lastWatch is null so the bar's visibility can follow it; the
            // percentage then stays null.
            lastWatchNotNull = (lastWatch) != (null);
            if (lastWatch != null) {
                lastWatchPercentage = lastWatch.getPercentage();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.imgLike.setImageDrawable(favoriteDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null drawable removes the background, so an item that stops playing loses the
            // highlight.
            this.mboundView1.setBackground(isPlayingBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The bar receives the percentage, which is null without a last watch, and visibleGone
            // receives whether a last watch exists.
            BindingAdapters.setProgressBar(this.progressBar, lastWatchPercentage);
            BindingAdapters.visibleGone(this.progressBar, lastWatchNotNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Written only under 0x12, so favorite or playing changes leave the count text alone.
            TextViewBindingAdapter.setText(this.tvView, viewsQuantityString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPlaying
        flag 1 (0x2L): views
        flag 2 (0x4L): favorite
        flag 3 (0x8L): lastWatch
        flag 4 (0x10L): null
        flag 5 (0x20L): isPlaying ? bg_selected_course_item : null (false)
        flag 6 (0x40L): isPlaying ? bg_selected_course_item : null (true)
        flag 7 (0x80L): favorite == 1 ? img_liked : img_like (false)
        flag 8 (0x100L): favorite == 1 ? img_liked : img_like (true)
    flag mapping end*/
}
