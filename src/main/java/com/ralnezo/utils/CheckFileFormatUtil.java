/*
 * Works out a file's type as a lower-case extension without the dot. getFileType first tries
 * fromHeader, which reads up to the first 16 bytes of a local file and compares them with the
 * signatures below. Only when that finds nothing does it use the text after the last dot of the
 * path.
 */
package com.ralnezo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * 判断文件格式：先看文件头（魔数），认不出时用路径的后缀。返回不带点的小写后缀，如 jpg、png、mp4；
 * 都取不到时为 "jpg"（上传的基本都是图片）。
 */
public class CheckFileFormatUtil {

    public static String getFileType(String path) {
        String type = fromHeader(path);
        if (type != null) {
            return type;
        }
        if (path != null) {
            String name = path;
            // The query string is cut off first, and the dot must come after the last slash and
            // must not be the final character. For example, "a/b.JPEG?x=1" gives "jpg", while
            // "dir.v2/file" and "photo." both fall through to the default.
            int q = name.indexOf('?');
            if (q >= 0) name = name.substring(0, q);
            int slash = name.lastIndexOf('/');
            int dot = name.lastIndexOf('.');
            if (dot > slash && dot < name.length() - 1) {
                String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
                return "jpeg".equals(ext) ? "jpg" : ext;
            }
        }
        return "jpg";
    }

    private static String fromHeader(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        byte[] b = new byte[16];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(b);
        } catch (Exception e) {
            return null;
        }
        // Fewer than 4 bytes can match no signature; the WebP and ftyp checks also need 12 bytes,
        // since they read bytes 8 to 11.
        if (n < 4) return null;
        if ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) return "jpg";
        if ((b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "gif";
        if (b[0] == 'B' && b[1] == 'M') return "bmp";
        if (n >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "webp";
        // ISO media files carry "ftyp" at bytes 4 to 7, followed by a four-character brand; any
        // brand not listed here is reported as mp4.
        if (n >= 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            String brand = new String(b, 8, 4).toLowerCase(Locale.ROOT);
            if (brand.startsWith("heic") || brand.startsWith("heix") || brand.startsWith("mif1")) return "heic";
            if (brand.startsWith("qt")) return "mov";
            if (brand.startsWith("3gp")) return "3gp";
            return "mp4";
        }
        return null;
    }
}
