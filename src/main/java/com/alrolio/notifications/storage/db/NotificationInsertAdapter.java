/*
 * Supplies the SQL and parameter binding that Room's EntityInsertionAdapter uses to insert a
 * StorageModel into the notifications_db table. createQuery returns an INSERT with 21
 * placeholders, and bind fills them from the entity's getters. The column order in the query and
 * the index order in bind must stay aligned, so adding or moving a field means changing both.
 */
package com.alrolio.notifications.storage.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrolio.notifications.storage.models.StorageModel;

public final class NotificationInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
        // The cast throws ClassCastException if anything other than a StorageModel is passed.
        StorageModel entity = (StorageModel) obj;
        // SQLite parameter indices start at 1, and index n fills the nth column listed in
        // createQuery; for example, 1 is notificationId and 21 is extraMetaData.
        statement.bindString(1, entity.getNotificationId());
        statement.bindString(2, entity.getPingCorrelationId());
        statement.bindString(3, entity.getGroupKey());
        statement.bindString(4, entity.getGroupName());
        statement.bindString(5, entity.getSubGroupKey());
        statement.bindString(6, entity.getSubGroupTitle());
        statement.bindString(7, entity.getStyle());
        statement.bindString(8, entity.getSenderId());
        statement.bindString(9, entity.getContentTitle());
        statement.bindString(10, entity.getContentText());
        statement.bindString(11, entity.getContentTextMany());
        statement.bindString(12, entity.getSound());
        statement.bindString(13, entity.getIcon());
        statement.bindString(14, entity.getDeeplink());
        statement.bindString(15, entity.getGroupDeeplink());
        statement.bindString(16, entity.getSubGroupDeeplink());
        statement.bindString(17, entity.getData());
        // sentTime is the only value bound as a long; every other column is bound as text.
        statement.bindLong(18, entity.getSentTime());
        statement.bindString(19, entity.getChannelId());
        statement.bindString(20, entity.getType());
        statement.bindString(21, entity.getExtraMetaData());
    }

    @Override
    @NonNull
    public final String createQuery() {
        // With OR ABORT, a row that breaks a table constraint aborts the statement, so the insert
        // fails rather than replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `notifications_db` (`notificationId`,`pingCorrelationId`,`groupKey`,`groupName`,`subGroupKey`,`subGroupTitle`,`style`,`senderId`,`contentTitle`,`contentText`,`contentTextMany`,`sound`,`icon`,`deeplink`,`groupDeeplink`,`subGroupDeeplink`,`data`,`sentTime`,`channelId`,`type`,`extraMetaData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public NotificationInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
