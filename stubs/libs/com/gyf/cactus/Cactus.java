// Stand-in for Cactus (com.gyf.cactus, keep-alive service): not the real library; only the members
// this app calls, written from the app's calls. It only holds the settings: it starts no service
// and posts no notification.
package com.gyf.cactus;

import android.content.Context;

public class Cactus {
    private static final Cactus INSTANCE = new Cactus();

    private String channelId;
    private String channelName;
    private String title;
    private String content;
    private int smallIcon;
    private int largeIcon;
    private int serviceId;
    private Context context;

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public Cactus setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public Cactus setTitle(String title) {
        this.title = title;
        return this;
    }

    public Cactus setContent(String content) {
        this.content = content;
        return this;
    }

    public Cactus setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public Cactus setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public Cactus setServiceId(int serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    /** Keeps the application context; nothing is started (see the note at the top). */
    public void register(Context context) {
        this.context = context.getApplicationContext();
    }
}
