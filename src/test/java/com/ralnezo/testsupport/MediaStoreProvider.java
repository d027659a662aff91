/*
 * Stands in for MediaStore with an in-memory SQLite table. install registers the provider with
 * Robolectric under MediaStore.AUTHORITY, which runs onCreate; onCreate draws three solid-colour
 * PNGs into DCIM/Camera and inserts a row for each. Both query forms pass the caller's SQL pieces
 * to that one table whatever the uri. openFile maps the uri's last segment to a row's _id and
 * opens its file read-only. Writes change nothing.
 */
package com.ralnezo.testsupport;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The host's media store, as a device has one: a few plain photos in DCIM/Camera on the storage volume, made at
 * run time, listed in a table of MediaStore's file columns that answers the app's queries (selection, order,
 * limit) and opens a photo by its content uri.
 */
public class MediaStoreProvider extends ContentProvider {

    /**
     * Paired by index with COLOURS; each name is the file name in DCIM/Camera and its
     * _display_name.
     */
    private static final String[] PHOTOS = {"IMG_0001.png", "IMG_0002.png", "IMG_0003.png"};
    /**
     * RGB values without alpha, each filling every pixel of the photo at the same index.
     */
    private static final int[] COLOURS = {0xE8A33D, 0x3D8FE8, 0x5BBF6A};
    /**
     * Built in onCreate and held only in memory, so the rows last as long as this provider
     * instance.
     */
    private SQLiteDatabase files;

    /** Writes the photos to the storage volume and registers the media store under MediaStore's authority. */
    public static void install() {
        // Robolectric creates the provider, attaches it and calls onCreate here, so the photos are
        // written at install time.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        files = SQLiteDatabase.create(null);
        // The columns carry MediaStore's file column names, so the app's projections, selections
        // and orders resolve unchanged.
        files.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER,"
                + " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, _display_name TEXT, date_added INTEGER, date_modified INTEGER,"
                + " orientation INTEGER)");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!camera.isDirectory() && !camera.mkdirs()) {
            throw new IllegalStateException("cannot create " + camera);
        }
        // In seconds, the unit of MediaStore's date columns.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < PHOTOS.length; i++) {
            File photo = new File(camera, PHOTOS[i]);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 300; x++) {
                    image.setRGB(x, y, COLOURS[i]);
                }
            }
            try {
                javax.imageio.ImageIO.write(image, "png", photo);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ContentValues row = new ContentValues();
            row.put("_data", photo.getAbsolutePath());
            row.put("mime_type", "image/png");
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", 300);
            row.put("height", 400);
            row.put("duration", 0);
            row.put("_size", photo.length());
            // The same value for all three rows, so they form one bucket; it depends on the
            // storage path.
            row.put("bucket_id", camera.getAbsolutePath().toLowerCase().hashCode());
            row.put("bucket_display_name", camera.getName());
            row.put("_display_name", photo.getName());
            // One second apart and ending a second before now: with now at 1000, the photos get
            // 997, 998 and 999, so newest-first lists IMG_0003 first.
            row.put("date_added", now - PHOTOS.length + i);
            row.put("date_modified", now - PHOTOS.length + i);
            row.put("orientation", 0);
            files.insert("files", null, row);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored: every uri reads the one table, with no grouping.
        return files.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Android R's paged query: the selection, its arguments, the order and "N offset M" as the limit. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // Without arguments the whole table comes back, unordered.
        if (args == null) {
            return query(uri, projection, null, null, null);
        }
        // Projection [_id, _data], selection "media_type=?", order "date_added DESC" and limit "60
        // offset 0" give "SELECT _id, _data FROM files WHERE media_type=? ORDER BY date_added DESC
        // LIMIT 60 offset 0".
        String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files";
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        sql += (selection == null ? "" : " WHERE " + selection) + (order == null ? "" : " ORDER BY " + order)
                + (limit == null ? "" : " LIMIT " + limit);
        // The selection arguments bind to the ? placeholders in order.
        return files.rawQuery(sql, args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last segment is the _id, and INTEGER PRIMARY KEY numbers the rows from 1, so a uri
        // ending in 2 opens IMG_0002.png. The mode argument is ignored.
        try (Cursor row = files.query("files", new String[]{"_data"}, "_id = ?",
                new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No row is added, and callers get a null uri; delete and update below report 0 rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
