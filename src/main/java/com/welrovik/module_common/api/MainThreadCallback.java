/*
 * Receives Retrofit's raw results on whatever thread Retrofit calls back on and posts a
 * SuccessRunnable or FailureRunnable to the main looper, carrying the adapter, owner and listener
 * they need.
 */
package com.welrovik.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainThreadCallback implements Callback {
    public final ErrorHandlingCallAdapter.MyCallAdapter adapter;
    public final LifecycleOwner owner;
    public final ErrorHandlingCallAdapter.Callback2 callback;

    public MainThreadCallback(ErrorHandlingCallAdapter.MyCallAdapter adapter, LifecycleOwner owner, ErrorHandlingCallAdapter.Callback2 callback) {
        this.adapter = adapter;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final Throwable t) {
        // The runnables check the adapter's canceled flag only when they run, so a destroy between
        // post and run still drops the result.
        new Handler(Looper.getMainLooper()).post(new FailureRunnable(this,t));

    }

    @Override
    public void onResponse(Call call,final Response response) {
        new Handler(Looper.getMainLooper()).post(new SuccessRunnable(this, response));

    }
}
