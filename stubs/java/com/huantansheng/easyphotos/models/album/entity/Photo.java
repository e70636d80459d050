// Stand-in for EasyPhotos' Photo: one picked or taken picture, known by its file path.
package com.huantansheng.easyphotos.models.album.entity;

/**
 * Holds only a path, unlike the library's Photo, which also carries uri, size and more.
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
