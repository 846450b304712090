// Stand-in for AndroidX SQLite's SupportSQLiteQuery (SQL plus its arguments).
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
