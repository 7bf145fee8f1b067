/*
 * Closeable source of readable and writable Database handles, with a write-ahead-logging toggle.
 */
package app.database;

import java.io.Closeable;

public interface OpenHelper extends Closeable {

    Database getReadableDatabase();

    Database getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

}
