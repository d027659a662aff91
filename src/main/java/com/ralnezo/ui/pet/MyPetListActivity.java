/*
 * Shows the user's pet cards in a horizontal gallery, or a no-pet placeholder when there are none,
 * and sends every add or edit to AddPetActivity with request code 2. Each onResume asks
 * PetCardPresenter for the cards of the stored userId, and a RESULT_OK from request 2 asks again.
 * showListResult then refills the shared list and switches which sections are visible. Scrolling
 * fades the action bar from transparent to opaque, and initData sets up the goods, food and store
 * rows as horizontal lists.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnezo.adapter.OverlapIconAdapter;
import com.ralnezo.adapter.PetGoodsAdapter;
import com.ralnezo.adapter.PetStoreAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetCard;
import com.ralnezo.mvp.iface.IPetCardView;
import com.ralnezo.mvp.presenter.PetCardPresenter;
import com.ralnezo.utils.ScaleTransformer;
import com.ralnezo.widget.MyAdapter;
import com.ralnezo.widget.MyScrollView;
import com.ralnezo.widget.RLoadingDialog;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import qiu.niorgai.StatusBarCompat;

/**
 * @description:我的宠舍
 */
public class MyPetListActivity extends BaseActivity implements IPetCardView {
    @BindView(R.id.rv_pet)
    RecyclerView rvPet;
    @BindView(R.id.iv_no_pet)
    ImageView ivNoPet;
    @BindView(R.id.ll_no_pet)
    LinearLayout llNoPet;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.ll_add_pet)
    LinearLayout llAddPet;
    @BindView(R.id.ll_has_pet)
    LinearLayout llHasPet;
    @BindView(com.lsp.R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_add_pet)
    TextView tvAddPet;
    @BindView(R.id.ll_actionbar)
    RelativeLayout llActionbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    private MyAdapter adapter;
    /**
     * This same instance is handed to MyAdapter and indexed by the item-click handler, so it is
     * refilled in place and never reassigned.
     */
    private List<PetCard> list = new ArrayList<>();
    private PetGoodsAdapter petGoodsAdapter;
    private OverlapIconAdapter iconAdapter;
    private RLoadingDialog mLoadingDialog;
    private PetCardPresenter petCardPresenter;
    /**
     * Read from the "loginToken" preferences, and an empty string if no id is stored.
     */
    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chongshe;
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        // The gallery and the has-pet section start hidden until showListResult reports at least
        // one card.
        rvPet.setVisibility(View.GONE);
        rlBack.setOnClickListener(view
                -> finish());
        try {
            GifDrawable gifDrawable9 = new GifDrawable(getResources(), R.mipmap.no_pet);
            // Plays the placeholder animation once; if loading fails, the error is only logged and
            // no background is set.
            gifDrawable9.setLoopCount(1);
            ivNoPet.setBackground(gifDrawable9);
        } catch (Exception e) {
            Log.d("yang", "e==" + e.toString());
        }
        initRecyclerView();
        llNoPet.setOnClickListener(view -> {
            addPet();
        });
        scrollView.setScrollViewListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= 0) {   //设置标题的背景颜色
                llActionbar.setBackgroundColor(Color.argb(0, 25, 189, 173));
            } else if (scrollY > 0 && scrollY <= 200) { //滑动距离小于200的时候，实现渐变
                // Alpha grows linearly for scrollY from 1 to 200: scrollY 100 gives rate 0.5 and
                // alpha 127, and scrollY 200 gives 255.
                float rate = (float) scrollY / 200;
                int alpha = (int) (255 * rate);
                if (alpha <= 255) {
                    llActionbar.setBackgroundColor(Color.argb(alpha, 25, 189, 173));
                } else {
                    llActionbar.setBackgroundColor(Color.argb(255, 25, 189, 173));
                }
            } else {    //滑动到banner下面设置普通颜色
                llActionbar.setBackgroundColor(Color.argb(255, 25, 189, 173));
            }
        });
        llHasPet.setVisibility(View.GONE);
        llAddPet.setOnClickListener(view -> {
            addPet();
        });
        tvAddPet.setOnClickListener(view -> {
            addPet();
        });
    }

    /**
     * Opens AddPetActivity without a petCard extra; a RESULT_OK under request code 2 triggers a
     * reload in onActivityResult.
     */
    private void addPet() {
        Intent addPet = new Intent(MyPetListActivity.this, AddPetActivity.class);
        startActivityForResult(addPet, 2);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(mContext, true);
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        petGoodsAdapter = new PetGoodsAdapter(this);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvFood.setLayoutManager(linearLayoutManager2);
        rvGoods.setAdapter(petGoodsAdapter);
        rvFood.setAdapter(petGoodsAdapter);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStore.setLayoutManager(linearLayoutManager3);
        PetStoreAdapter petStoreAdapter = new PetStoreAdapter(this);
        rvStore.setAdapter(petStoreAdapter);
    }

    private void initRecyclerView() {
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        // The second argument is the position selected when the gallery first lays out.
        galleryLayoutManager.attach(rvPet, 1);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
        adapter = new MyAdapter(this, list);
        rvPet.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos) {
                Intent intent = new Intent(MyPetListActivity.this,
                        AddPetActivity.class);
                // Passes the tapped PetCard so AddPetActivity can edit it; the cast needs PetCard
                // to implement Serializable, and the result comes back under the same request code
                // 2.
                intent.putExtra("petCard", (Serializable) list.get(pos));
                startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    public void showListResult(List<PetCard> lists) {
        // A null or empty result clears the cards and shows the no-pet placeholder; anything else
        // replaces the cards and shows the gallery and the has-pet section.
        if (lists != null && lists.size() > 0) {
            list.clear();
            list.addAll(lists);
            rvPet.setVisibility(View.VISIBLE);
            llNoPet.setVisibility(View.GONE);
            llHasPet.setVisibility(View.VISIBLE);
        } else {
            list.clear();
            rvPet.setVisibility(View.GONE);
            llNoPet.setVisibility(View.VISIBLE);
            llHasPet.setVisibility(View.GONE);
        }
        // Called in both branches so the gallery also drops stale items when the list becomes
        // empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(int totalCount) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created on the first resume and reused after that; every resume,
        // including a return from AddPetActivity, reloads the cards.
        if (petCardPresenter == null) {
            petCardPresenter = new PetCardPresenter(this, this);
        }
        petCardPresenter.getPetCards(this, userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // petCardPresenter is already set here, because this activity had to be resumed before it
        // could start AddPetActivity.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            petCardPresenter.getPetCards(this, userId);
        }
    }
}
