/*
 * Declares asynchronous operations on stored notifications: lookups by id, group and sub-group,
 * plus updates when a notification arrives, is opened or is cancelled. Each method follows the
 * Kotlin suspend-function convention, in which the trailing Continuation carries the result type.
 * The declared Object return is either that result or the coroutine-suspended marker, which tells
 * the caller to wait for the continuation.
 */
package com.alrolio.notifications.storage.actions;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.alrolio.notifications.storage.models.StorageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationStorage {
    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getAllNotifications(@NotNull Continuation<? super List<StorageModel>> continuation);

    @Nullable
    Object getNotificationById(@NotNull String notificationId, @NotNull Continuation<? super StorageModel> continuation);

    @Nullable
    Object getNotificationsBySubGroup(@NotNull String groupKey, @NotNull String subGroupKey, @NotNull Continuation<? super List<StorageModel>> continuation);

    @Nullable
    Object getNotificationsGroup(@NotNull String groupKey, @NotNull Continuation<? super List<StorageModel>> continuation);

    /**
     * Results come back as a Set, so each sub-group key appears at most once, unlike the List that
     * NotificationDao.getSubGroupsInGroup returns.
     */
    @Nullable
    Object getSubGroupsInGroup(@NotNull String groupKey, @NotNull Continuation<? super Set<String>> continuation);

    /**
     * Resolves to a Long, the same type that NotificationDao.addNotification returns.
     */
    @Nullable
    Object onNewNotificationReceived(@NotNull StorageModel notification, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object onNotificationCanceled(@NotNull String notificationId, @NotNull Continuation<? super List<StorageModel>> continuation);

    @Nullable
    Object onNotificationGroupCanceled(@NotNull String groupKey, @NotNull Continuation<? super List<StorageModel>> continuation);

    /**
     * Besides the id, callers pass cancelGroup; like the cancel actions, this resolves to a list
     * of StorageModel entries.
     */
    @Nullable
    Object onNotificationOpened(@NotNull String notificationId, boolean cancelGroup, @NotNull Continuation<? super List<StorageModel>> continuation);

    @Nullable
    Object onNotificationSubGroupCanceled(@NotNull String groupKey, @NotNull String subGroupKey, @NotNull Continuation<? super List<StorageModel>> continuation);

    /**
     * Resolves to an Integer, the same type that NotificationDao.count returns.
     */
    @Nullable
    Object receivedNotificationsCount(@NotNull Continuation<? super Integer> continuation);
}
