// Stand-in for AndroidX SQLite's SupportSQLiteStatement (a compiled statement).
package androidx.sqlite.db;

/**
 * Lacks simpleQueryForLong and simpleQueryForString.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    void clearBindings();
}
