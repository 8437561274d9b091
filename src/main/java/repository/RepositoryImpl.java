/*
 * An empty implementation that adds no members to the interface.
 */
package repository;

public class RepositoryImpl implements Repository {
}
