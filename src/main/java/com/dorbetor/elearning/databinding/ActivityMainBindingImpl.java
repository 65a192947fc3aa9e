/*
 * Binds the main screen, which has no variables of its own and mainly drives the nested app bar
 * binding. Invalidation, pending-binding checks, the lifecycle owner and executeBindings each pass
 * through to inclAppBar, so the included layout refreshes on the same schedule as this one. Slot 0
 * observes inclAppBar itself and records its changes in mDirtyFlags.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include sits inside the view at slot 1, and its binding, built from the
        // app_bar_main layout, lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"app_bar_main"}
            , new int[] {2}
            , new int[] {R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.botNavView, 3);
        sViewsWithIds.put(R.id.navView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings also creates the included binding, using sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which tracks inclAppBar.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.dorbetor.elearning.databinding.AppBarMainBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            );
        this.drawerLayout.setTag(null);
        // the included app bar belongs to this binding
        setContainedBinding(this.inclAppBar);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child here means a full rebind of this screen also refreshes the app
        // bar.
        inclAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (inclAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData expressions inside the app bar layout observe with
        // the same lifecycle.
        inclAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclAppBar((com.dorbetor.elearning.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclAppBar(com.dorbetor.elearning.databinding.AppBarMainBinding InclAppBar, int fieldId) {
        // Sets bit 0x1 when the included binding reports a whole-object change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no view here depends on a variable.
        // The child binding then runs its own pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // run the included app bar's bindings
        executeBindingsOn(inclAppBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): inclAppBar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
