/*
 * Lets Retrofit service methods return MyCall instead of Call. CallAdapterFactory wraps each
 * Retrofit Call in a MyCallAdapter, and its enqueue hands results to a MainThreadCallback, which
 * posts success or failure work to the main thread. An optional LifecycleOwner ties a request to
 * that owner: an observer cancels the call and sets the canceled flag on ON_DESTROY, and the
 * posted runnables then drop the result. Callback2 is the listener contract, with onFinish
 * following onSuccess, onFailure or onCancel unless the result was dropped.
 */
package com.welrovik.module_common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ErrorHandlingCallAdapter {
    // Local error codes reported through Callback2.onFailure
    public static final int CODE_SERVICE_ERROR = -77581;

    public static final int CODE_NETWORK_RETRY = -77582;
    public static final int CODE_TIMEOUT = -77583;
    public static final int CODE_UNKNOWN_ERROR = -77584;


    /**
     * Every method is invoked on the main thread by SuccessRunnable or FailureRunnable, and
     * onFinish comes last.
     */
    public interface Callback2<T> {
        void onFinish();

        void onSuccess(Response<T> response);

        void onFailure(int errorCode, String errorMessage);

        void onCancel();
    }

    /**
     * The owner-taking enqueue ties the request to that owner's lifecycle; the single-argument
     * form is the same with a null owner.
     */
    public interface MyCall<T> {
        void enqueue(LifecycleOwner owner, Callback2<T> callback);

        void enqueue(Callback2<T> callback);

        void cancel();

        Request request();

        MyCall<T> clone();
    }

    public static class MyCallAdapter<T> implements MyCall<T>{
        public final Call<T> delegate;
        public final Executor callbackExecutor;
        /**
         * Set only by lifecycleObserver on ON_DESTROY and read by the posted runnables; once true
         * it stays true for this instance, so every later result is dropped.
         */
        public volatile boolean canceled;

        public MyCallAdapter(Call<T> delegate, Executor callbackExecutor) {
            this.delegate = delegate;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void enqueue(LifecycleOwner owner, Callback2<T> callback) {
            // On the main thread the observer is added before the request is enqueued; from
            // another thread the add is only posted, so it can land after the request is already
            // running.
            attachLifecycle(owner);
            delegate.enqueue(new MainThreadCallback(this,owner,callback));
        }

        @Override
        public void enqueue(Callback2<T> callback) {
            enqueue(null,callback);
        }

        @Override
        public void cancel() {
            // Cancels only the Retrofit call and leaves canceled false, so the resulting failure
            // still reaches FailureRunnable, which reports it through onCancel when its message is
            // one of the two it checks.
            delegate.cancel();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public MyCall<T> clone() {
            // The clone wraps a fresh Retrofit call with canceled false and its own observer, so
            // it is unaffected by the original's owner being destroyed.
            return new MyCallAdapter<>(delegate.clone(), callbackExecutor);
        }

        // Cancels the call when the owner is destroyed
        public final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY){
                    MyCallAdapter.this.canceled=true;
                    MyCallAdapter.this.delegate.cancel();
                    // Removing itself means the owner's lifecycle no longer keeps a reference to
                    // this adapter.
                    source.getLifecycle().removeObserver(this);
                }
            }
        };

        public final void attachLifecycle(LifecycleOwner owner){
            if (owner==null){
                return;
            }
            // Lifecycle observers are added on the main thread, hence the post from any other
            // thread.
            if (Looper.myLooper() == Looper.getMainLooper()){
                owner.getLifecycle().addObserver(lifecycleObserver);
            }
            else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        owner.getLifecycle().addObserver(lifecycleObserver);
                    }
                });
            }
        }
        /**
         * Called by the runnables on the main thread once a result arrives; a null owner means
         * nothing was attached.
         */
        public final void detachLifecycle(LifecycleOwner owner){
            if (owner==null){
                return;
            }
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    public static class CallAdapterFactory extends CallAdapter.Factory{
        @Override
        public CallAdapter<?, MyCall<?>> get(final Type type, final Annotation[] annotations, Retrofit retrofit) {
            final Class<?> rawType = getRawType(type);
            // Returning null tells Retrofit this factory does not handle the return type, so other
            // factories are tried.
            if (rawType != MyCall.class ){
                return null;
            }
            // A raw MyCall gives no response type to convert to, so it is rejected when Retrofit
            // builds the service method.
            if (!(type instanceof ParameterizedType)){
                throw new IllegalStateException("MyCall must have generic type (e.g., MyCall<ResponseBody>)");
            }

            // For MyCall<ResponseBody>, index 0 yields ResponseBody, the type Retrofit's converter
            // targets; a wildcard such as MyCall<? extends Foo> yields Foo.
            final Type responseType=getParameterUpperBound(0,(ParameterizedType) type);
            final Executor callbackExecutor = retrofit.callbackExecutor();

            return new CallAdapter<Object, MyCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public MyCall<?> adapt(Call<Object> call) {
                    // Each adapted call gets its own wrapper, and so its own canceled flag and
                    // observer.
                    return new MyCallAdapter<>(call,callbackExecutor);
                }
            };
        }
    }

}
