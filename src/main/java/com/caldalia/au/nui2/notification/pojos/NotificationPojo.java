package com.caldalia.au.nui2.notification.pojos;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A received push notification, stored in ObjectBox and listed on the notifications screen.
 * data holds the notification's data payload as a JSON object of strings. The property ids and
 * the column mapping live in NotificationPojo_ and S2.ObjectBoxModel; NotificationPojoCursor reads
 * and writes these fields directly, so they are not private.
 */
@Entity
public class NotificationPojo {

    @Id(assignable = true)
    public long id;
    public String title;
    public String body;
    public boolean isRead;
    public String notificationType;
    public String data;

    public NotificationPojo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
