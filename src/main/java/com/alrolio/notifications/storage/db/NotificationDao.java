/*
 * Declares synchronous database operations on stored notification rows. It covers one insert that
 * returns a long, three deletes that return an int, lookups by id, group or sub-group, a full
 * listing, and a row count.
 */
package com.alrolio.notifications.storage.db;

import java.util.List;

import com.alrolio.notifications.storage.models.StorageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationDao {
    long addNotification(@NotNull StorageModel notification);

    void clear();

    int count();

    int deleteNotification(@NotNull String notificationId);

    int deleteNotificationsGroup(@NotNull String groupKey);

    int deleteNotificationsSubGroup(@NotNull String groupKey, @NotNull String subGroupKey);

    @Nullable
    StorageModel geNotificationById(@NotNull String notificationId);

    @NotNull
    List<StorageModel> getAllNotifications();

    @NotNull
    List<StorageModel> getNotificationsByGroup(@NotNull String groupKey);

    @NotNull
    List<StorageModel> getNotificationsBySubGroup(@NotNull String groupKey, @NotNull String subGroupKey);

    @NotNull
    List<String> getSubGroupsInGroup(@NotNull String groupKey);
}
