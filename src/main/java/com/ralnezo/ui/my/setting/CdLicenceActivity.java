/*
 * Shows one of two fixed sets of licence images in a swipeable pager with a page counter. The type
 * read in initBundleData picks the set in initView. One PhotoView is built for each image, and
 * MyAdapter attaches and detaches those same instances as pages come and go. The counter shows the
 * 1-based position over the image count and updates on every page change.
 */
package com.ralnezo.ui.my.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class CdLicenceActivity extends BaseActivity {

    @BindView(R.id.pv_pic_preview)
    PhotoViewPager mViewPager;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;

    /**
     * Stays "1" unless the intent carries a "type" string extra.
     */
    private String type = "1";
    private List<ImageView> imageViews;

    /**
     * Default set, used as-is when type is neither "1" nor "2".
     */
    private int[] images = {
            R.mipmap.zz1,
            R.mipmap.zz2,
            R.mipmap.zz3};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_pic;
    }

    @Override
    protected void initBundleData() {
        // When present, the extra replaces the default "1" before initView reads it.
        String extraType = getIntent().getStringExtra("type");
        if (extraType != null) {
            type = extraType;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {

        // For example, type "2" leaves one image and a counter of "1/1", while "1" or any other
        // value gives three images and "1/3".
        switch (type) {
            case "1":
                images = new int[]{
                        R.mipmap.zz1,
                        R.mipmap.zz2,
                        R.mipmap.zz3};
                break;
            case "2":
                images = new int[]{
                        R.mipmap.zz4};
                break;
        }
        // The preview layout's save button is hidden on this screen.
        tvSave.setVisibility(View.GONE);
        imageViews = new ArrayList<>();
        // Views are built once here and reused, so getCount and instantiateItem both depend on
        // imageViews having one entry for each element of images.
        for (int i = 0; i < images.length; i++) {
            PhotoView imageview = new PhotoView(this);
            imageview.setImageResource(images[i]);//相当于adapter的getView返回的view
            imageViews.add(imageview);//放进集合里面
        }
        tvCurrentPage.setText("1/" + images.length);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The pager position is 0-based, so position 1 shows as "2/3" with three images.
                tvCurrentPage.setText((position + 1) + "/" + images.length);
            }
        });
        mViewPager.setAdapter(new MyAdapter());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }


    @OnClick(R.id.img_back)
    public void onClick() {
        this.finish();
    }




    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns that same object as the page key. A view is only
            // added again after destroyItem has removed it from the container.
            container.addView(imageViews.get(position));//容器容纳的是View,相当于ListView中getView方法返回的View(条目View)
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        //判断是否由对象生成界面 instantiateItem(--1)返回的
        @Override
        public boolean isViewFromObject(View arg0, Object obj) {
            // The key returned by instantiateItem is the view itself, so an identity check is
            // enough.
            return arg0 == obj;
        }

    }
}
