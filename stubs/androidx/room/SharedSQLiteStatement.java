// Stand-in for AndroidX Room's SharedSQLiteStatement: a statement compiled once from createQuery().
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase mDatabase;
    private SupportSQLiteStatement mStatement;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    protected abstract String createQuery();

    /**
     * Hands back the cached statement even while it is in use; Room compiles another one in that
     * case.
     */
    public synchronized SupportSQLiteStatement acquire() {
        if (mStatement == null) {
            mStatement = mDatabase.compileStatement(createQuery());
        }
        return mStatement;
    }

    public void release(SupportSQLiteStatement statement) {
        statement.clearBindings();
    }
}
