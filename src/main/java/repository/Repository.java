package repository;

/**
 * The process-wide data repository held by AppConfig; nothing reads from it yet.
 */
public interface Repository {
}
