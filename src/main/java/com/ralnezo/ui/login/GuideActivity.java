/*
 * Shows the first-run guide as a swipeable ViewPager whose pages are plain TextViews built from
 * TITLES and COLORS, then opens MainActivity. The page listener calls showStart so the start
 * button appears only on the last page. Both skip and start go through onClick, which finishes the
 * guide so Back does not return to it.
 */
package com.ralnezo.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.MainActivity;

/**
 * 首次启动的引导页：左右滑动的几页介绍，最后一页显示“立即体验”，任一页都可跳过，之后进入首页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_start)
    TextView tvStart;

    private static final String[] TITLES = {"买卖宠物\n健康有保障", "宠物用品与服务\n一站购齐", "宠友圈\n分享萌宠日常"};
    /**
     * Indexed by the same position as TITLES, so it needs at least TITLES.length entries, or the
     * array lookup in instantiateItem throws on the later pages.
     */
    private static final String[] COLORS = {"#FFB36B", "#7CC6A8", "#8FB3E8"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(26);
                page.setTextColor(Color.WHITE);
                page.setBackgroundColor(Color.parseColor(COLORS[position]));
                page.setText(TITLES[position]);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // ViewPager removes a page when it drops it, and instantiateItem builds it again
                // on return, so the container holds only the pages the pager keeps.
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStart(position);
            }
        });
        // The listener reacts only to later page changes, so the first page's state is set here by
        // hand.
        showStart(0);
    }

    /**
     * “立即体验”只在最后一页出现
     */
    private void showStart(int position) {
        // With three titles, the button shows only at position 2 and is gone at 0 and 1.
        tvStart.setVisibility(position == TITLES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tv_skip, R.id.tv_start})
    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
