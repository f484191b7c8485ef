/*
 * Returns a live listener, preferring the weakly referenced one and falling back to a given strong
 * instance.
 */
package com.telnedex.kitapyurdu.utils;

import java.lang.ref.WeakReference;

public class WeakListener<T> {
    public T getListener(WeakReference<T> fragmentRef, T fragment, ProcessListener<T> processListener) {
        T fragmentOut;
        fragmentOut = fragmentRef != null ? fragmentRef.get() : null;
        if (fragmentOut != null) {
            return fragmentOut;
        } else {
            // When the reference is null or cleared, the fallback is also passed back wrapped in a
            // new WeakReference so the caller can store it.
            if (processListener != null) {
                processListener.setFragmentRef(new WeakReference<>(fragment));
            }
            return fragment;
        }

    }

    public interface ProcessListener<T> {
        void setFragmentRef(WeakReference<T> fragmentRef);
    }
}
