/*
 * Shows a searchable, indexed list of pet types for one category and returns the one the user
 * picks. The category id and title arrive in the launching intent, and initData asks
 * PetTypePresenter for that category. showResult flattens the grouped answer into PetType items
 * for both the adapter and the search fragment. Tapping an item only records it, and the
 * right-hand button sends its id and name back as the result.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.ralnezo.adapter.PetTypeAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBeans;
import com.ralnezo.mvp.iface.IPetTypeView;
import com.ralnezo.mvp.presenter.PetTypePresenter;
import com.ralnezo.ui.search.SearchPetTypeFragment;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChoosePetActivity extends BaseFragmentActivity implements IPetTypeView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.progress)
    FrameLayout progress;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_pet)
    RecyclerView rvPet;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Category id read from the intent and passed to the presenter, so initBundleData has to run
     * before initData.
     */
    private String id;
    private PetTypeAdapter adapter;
    /**
     * Last item clicked in the adapter. It stays null until the first click, and the finish button
     * checks for that.
     */
    private PetType chooseType;

    private SearchPetTypeFragment mSearchFragment;
    private PetTypePresenter presenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_pet;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initView() {
        tvRight.setText("完成");
        ivBack.setOnClickListener(v -> finish());
        mSearchFragment = (SearchPetTypeFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        rvPet.setLayoutManager(new LinearLayoutManager(this));
        rvPet.setHasFixedSize(true);
        //设置搜索框文字大小
        EditText textView = searchview.findViewById(com.lsp.R.id.search_src_text);
        textView.setTextSize(14);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);
        adapter = new PetTypeAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        indexableLayout.setOverlayStyle_Center();
        // Runs after mSearchFragment is looked up above, because initSearch hides that fragment
        // straight away.
        initSearch();
        adapter.setOnItemClickedListener(petType -> {
            chooseType = petType;
        });
        tvRight.setOnClickListener(v -> {
            // With no selection, the button only shows a toast and the activity stays open.
            if (chooseType == null) {
                ToastUtils.showToast(this, "请选择");
                return;
            }
            Intent intent = new Intent();
            // The id is turned into an int through its string form, so an id of 12 is returned as
            // the int extra 12 together with the type's name.
            intent.putExtra("id", Integer.parseInt(String.valueOf(chooseType.id)));
            intent.putExtra("name", chooseType.name);
            setResult(RESULT_OK, intent);
            finish();
        });
        // The search box starts invisible. Tapping the placeholder row hides the row and shows the
        // box, and an empty query reverses this in initSearch.
        searchview.setVisibility(View.INVISIBLE);
        rlSearch.setOnClickListener(v -> {
            rlSearch.setVisibility(View.GONE);
            searchview.setVisibility(View.VISIBLE);
            searchview.setFocusable(true);
            searchview.setFocusableInTouchMode(true);
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        presenter = new PetTypePresenter(this, this);
        presenter.getPetType(this, id);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showResult(List<PetTypeBeans> result) {
        // Groups are flattened in order: two groups holding three and two types give five items,
        // with the first group's items first. An empty result gives an empty list.
        List<PetType> petTypeList = new ArrayList<>();
        for (PetTypeBeans bean : result) {
            for (PetTypeBeans.TypeInfo info : bean.petTypeList) {
                PetType map = new PetType();
                map.id = info.petTypeId;
                map.name = info.typeName;
                petTypeList.add(map);
            }
        }
        // The search fragment receives the same list, and the progress overlay is hidden, only
        // when the adapter runs this callback.
        adapter.setDatas(petTypeList, list -> {
            mSearchFragment.bindDatas(petTypeList);
            progress.setVisibility(View.GONE);
        });
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commit();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A query that is blank after trimming, such as three spaces, counts as empty. It
                // hides the fragment, restores the placeholder row and hides the box again, while
                // any other query shows the fragment. The isHidden checks avoid committing a
                // transaction that would change nothing.
                if (s.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                    rlSearch.setVisibility(View.GONE);
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }
                    rlSearch.setVisibility(View.VISIBLE);
                    searchview.clearFocus();
                    searchview.setVisibility(View.INVISIBLE);
                }
                // Every change, blank ones included, is passed to the fragment. Returning false
                // leaves the SearchView's own handling in place.
                mSearchFragment.bindQueryText(s);
                return false;
            }
        });
    }

}
