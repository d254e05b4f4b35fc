/*
 * Drives a repeating tick for a set of listeners, gated by an optional lifecycle owner. The first
 * addTimeListener registers one observer: ON_RESUME starts a main-thread Handler loop that calls
 * onTick on each listener and reposts itself after interval milliseconds, ON_PAUSE drops pending
 * ticks, and ON_DESTROY calls onFinish. Without an owner nothing is ever posted, so no ticks
 * occur.
 */
package com.garvolio.idlefishfeeding.widget.countdowntime;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;

public class LifeCountdownTimer {

    @Nullable
    private final LifecycleOwner owner;
    private final int interval;

    /**
     * A set, so adding the same listener twice registers it once; tick order is unspecified.
     */
    private final HashSet<TimeListener> listeners = new HashSet<>();
    // One lifecycle observer serves every listener, however many are added.
    private boolean observing;

    @MainThread
    public LifeCountdownTimer(@Nullable LifecycleOwner owner, int interval) {
        this.owner = owner;
        this.interval = interval;
    }

    @MainThread
    public void addTimeListener(@NonNull TimeListener l) {
        listeners.add(l);
        if (owner != null && !observing) {
            observing = true;
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    switch (event) {
                        case ON_DESTROY:
                            // Iterates a snapshot so a listener may add, remove or cancelAll
                            // during its callback; the contains check skips listeners removed
                            // earlier in the same pass.
                            for (Object obj : listeners.toArray()) {
                                if (listeners.contains(obj)) {
                                    ((TimeListener) obj).onFinish();
                                }
                            }
                            break;
                        case ON_PAUSE:
                            handler.removeCallbacksAndMessages(null);
                            break;
                        case ON_RESUME:
                            // Clearing first keeps a single tick chain alive if a resume arrives
                            // while ticks are still queued.
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(1);
                            break;
                    }
                }
            });
        }
    }

    @MainThread
    public void cancelAll() {
        // The observer stays registered, so a later addTimeListener reuses it and the next
        // ON_RESUME restarts ticking.
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (listeners.isEmpty()) {
                return;
            }
            if (owner == null) {
                return;
            }
            // Drops any extra queued tick before rescheduling, so exactly one delayed message
            // stays pending.
            handler.removeMessages(1);
            for (Object obj : listeners.toArray()) {
                if (listeners.contains(obj)) {
                    ((TimeListener) obj).onTick();
                }
            }
            sendEmptyMessageDelayed(1, interval);
        }
    };

    /** A lambda gives the tick handler; onFinish (on the owner's ON_DESTROY) is optional. */
    public interface TimeListener {
        void onTick();

        default void onFinish() {
        }
    }

}
