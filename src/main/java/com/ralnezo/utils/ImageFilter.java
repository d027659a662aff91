/*
 * Album filter that answers true for any attribute string containing "gif" and false for null; an
 * attribute that is not a String fails the cast.
 */
package com.ralnezo.utils;

import com.yanzhenjie.album.Filter;

public class ImageFilter implements Filter {
    @Override
    public boolean filter(Object attributes) {
        if(attributes == null){
            return false;
        }else {
            String url = (String) attributes;
            return url.contains("gif") ? true : false;
        }
    }
}
