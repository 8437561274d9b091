/*
 * Tracks whether a pooled object has been released so that use after release fails fast.
 * FactoryPool.acquire clears the flag and FactoryPool.release sets it. newInstance chooses the
 * implementation from ENABLE_TRACKING, which is false, so the plain flag version is used.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {
    public static final boolean ENABLE_TRACKING = false;

    /**
     * Private, so only the nested classes can extend it.
     */
    private StateVerifier() {
    }

    @NonNull
    public static StateVerifier newInstance() {
        if (ENABLE_TRACKING) {
            return new DebugStateVerifier();
        } else {
            return new BooleanStateVerifier();
        }
    }

    public abstract void setRecycled(boolean isRecycled);

    public abstract void throwIfRecycled();

    public static class BooleanStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is seen by throwIfRecycled on another.
         */
        public volatile boolean isReleased;

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    @SuppressWarnings("unused")
    public static class DebugStateVerifier extends StateVerifier {
        public volatile RuntimeException recycledAtStackTraceException;

        @Override
        public void setRecycled(boolean isRecycled) {
            if (isRecycled) {
                // Captured at release, so the later IllegalStateException carries the stack trace
                // of the release point as its cause.
                recycledAtStackTraceException = new RuntimeException("Released");
            } else {
                recycledAtStackTraceException = null;
            }
        }

        @Override
        public void throwIfRecycled() {
            if (recycledAtStackTraceException != null) {
                throw new IllegalStateException("Already released", recycledAtStackTraceException);
            }
        }
    }
}
