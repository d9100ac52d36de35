package com.dortetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler on the main looper that hands each message to its IHandler. The IHandler is held
 * weakly, so a pending message does not keep its owner alive; once the owner is gone, messages
 * are dropped.
 */
public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mHandler;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mHandler.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
