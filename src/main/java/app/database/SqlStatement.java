/*
 * Supplies SQL text and its argument count, and binds itself onto a SqlProgram.
 */
package app.database;

public interface SqlStatement {

    String getSql();

    int getArgumentCount();

    void bindTo(SqlProgram statement);

}
