/*
 * Shows a swipeable pager of pictures. initBundleData copies the "urls" extra into urls and clamps
 * the start position. initView hides the save button, attaches MyAdapter over that list, jumps to
 * the start page and keeps the page counter in step as pages change. The urls list is shared by
 * the adapter and the counter, so it must be filled before initView runs. Any later change to it
 * would also need the adapter notified.
 */
package com.ralnezo.ui.my.imgvideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：左右滑动查看 "urls"（List&lt;String&gt;），从 "currentPosition" 开始。与 CdLicenceActivity 同一布局。
 */
public class PreviewPicActivity extends BaseActivity {

    private PhotoViewPager mViewPager;
    private TextView tvCurrentPage;
    private List<String> urls = new ArrayList<>();
    private int currentPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_pic;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initBundleData() {
        // The extra is cast unchecked. When it is missing, urls stays empty and the pager has zero
        // pages.
        List<String> list = (List<String>) getIntent().getSerializableExtra("urls");
        if (list != null) {
            urls.addAll(list);
        }
        // Defaults to 0 when the extra is absent. With three urls, for example, 3 or -1 is reset
        // to 0 while 2 is kept.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // A position outside the list starts at the first picture.
        if (currentPosition < 0 || currentPosition >= urls.size()) {
            currentPosition = 0;
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.pv_pic_preview);
        tvCurrentPage = findViewById(R.id.tv_current_page);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // The listener is added before the adapter is set, so it also covers page changes caused
        // by setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Converts the zero-based page to a one-based count, so page 0 of four pictures
                // shows 1/4.
                tvCurrentPage.setText((position + 1) + "/" + urls.size());
            }
        });
        mViewPager.setAdapter(new MyAdapter());
        // Passing false jumps straight to the start page without the scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is set directly for the first page rather than waiting on onPageSelected.
        // Starting at position 2 of 5 shows 3/5, and an empty list shows 0/0 instead of 1/0.
        tvCurrentPage.setText(urls.isEmpty() ? "0/0" : (currentPosition + 1) + "/" + urls.size());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * One PhotoView per page, loaded from its url when the page is built.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built each time the pager asks for a page, and Glide loads the
            // url into it. The view itself is returned as the page key that isViewFromObject
            // compares against.
            PhotoView photoView = new PhotoView(PreviewPicActivity.this);
            Glide.with(PreviewPicActivity.this).load(urls.get(position)).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, so pages scrolled out of the
            // pager's range release their PhotoView.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object obj) {
            return arg0 == obj;
        }
    }
}
