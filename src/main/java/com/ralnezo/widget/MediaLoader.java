/*
 * Album image loader backed by Glide. The AlbumFile overload forwards the file's path to the URL
 * overload, which loads into the given ImageView and shows the same grey default image while
 * loading and on failure.
 */
package com.ralnezo.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralnezo.chongdu.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * 相册加载器实现类 Glide
 */
public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumImage) {
        load(imageView, albumImage.getPath());
    }
    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(imageView);
    }
}
