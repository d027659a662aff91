/*
 * View callbacks that signal a release, a GIF string result, a deletion, and a list of tags.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.TagBean;

import java.util.List;

public interface IReleaseQuanziView extends IBaseView {


    void showResult();

    void showGifResult( String data);

    void showDelResult();

    void showTags( List<TagBean> data);


}
