package com.alrolio.notifications.storage.models

/** One stored notification: a row of `notifications_db`. */
data class StorageModel(
    val notificationId: String,
    val pingCorrelationId: String,
    val groupKey: String,
    val groupName: String,
    val subGroupKey: String,
    val subGroupTitle: String,
    val style: String,
    val senderId: String,
    val contentTitle: String,
    val contentText: String,
    val contentTextMany: String,
    val sound: String,
    val icon: String,
    val deeplink: String,
    val groupDeeplink: String,
    val subGroupDeeplink: String,
    val data: String,
    val sentTime: Long,
    val channelId: String,
    val type: String,
    val extraMetaData: String
)
