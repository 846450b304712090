// Stand-in for AndroidX SQLite's SupportSQLiteProgram (bind arguments of a compiled statement or query).
package androidx.sqlite.db;

/**
 * Declares no clearBindings and no close, unlike the library's interface.
 */
public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
