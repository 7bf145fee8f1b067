/*
 * Extends SqlProgram with two execute calls, one returning a long and one an int.
 */
package app.database;

public interface InsertableStatement extends SqlProgram {

    long executeInsert();

    int executeUpdateDelete();

}
