/*
 * Adapts View.OnClickListener to the Listener interface: each click calls _internalCallbackOnClick
 * on the stored listener, passing source id 1 and the clicked view.
 */
package com.dorbetor.elearning.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
    }
    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(1, arg0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
