package app.core;

/** Lock class for creating the app's singletons. */
public final class InstanceLock {
}
