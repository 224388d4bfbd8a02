/*
 * Immutable event whose type and photo list are fixed by the constructor and only read back; the
 * list is kept as passed, not copied.
 */
package com.welravik.zujiya.bean;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * EventBus message carrying the photos picked in the album.
 */
public class EventPhoto {
    /**
     * Subscribers can compare this with getType to tell which picker flow sent the photos.
     */
    private int type;
    private ArrayList<Photo> photos;

    public EventPhoto(int type, ArrayList<Photo> photos) {
        this.type = type;
        this.photos = photos;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }
}
