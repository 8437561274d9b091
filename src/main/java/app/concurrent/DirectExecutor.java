/*
 * Executor that runs each command synchronously on the calling thread before execute returns. It
 * holds no state, so the one shared INSTANCE serves all callers.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class DirectExecutor implements Executor {

    @NotNull
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(@NotNull Runnable command) {
        command.run();   // 在调用线程中直接执行
    }
}
