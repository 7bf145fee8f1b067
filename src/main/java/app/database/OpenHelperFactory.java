/*
 * Turns a DatabaseConfiguration into an OpenHelper; its single method allows lambda
 * implementations.
 */
package app.database;

public interface OpenHelperFactory {

    OpenHelper create(DatabaseConfiguration c);
}
