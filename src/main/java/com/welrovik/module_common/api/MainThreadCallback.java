package com.welrovik.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import pc.b_2;
import pc.d0_2;
import pc.d_2;

/**
 * Bridges the delegate's background callbacks to the main looper. Each result is posted as a
 * runnable that reads the adapter's canceled flag at run time, not at post time.
 */
public class MainThreadCallback implements d_2 {
    public final ErrorHandlingCallAdapter.MyCallAdapter adapter;
    public final LifecycleOwner owner;
    public final ErrorHandlingCallAdapter.Callback2 callback;

    public MainThreadCallback(ErrorHandlingCallAdapter.MyCallAdapter adapter, LifecycleOwner owner, ErrorHandlingCallAdapter.Callback2 callback) {
        this.adapter = adapter;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(b_2 call, final Throwable t) {
        // A new Handler is created on every post. Delivery order follows the main queue.
        new Handler(Looper.getMainLooper()).post(new FailureRunnable(this,t));

    }

    @Override
    public void b(b_2 call,final d0_2 response) {
        new Handler(Looper.getMainLooper()).post(new SuccessRunnable(this, response));

    }
}
