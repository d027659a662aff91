/*
 * Lets the user pick a city from the provinces returned for the current user, then sends its
 * numeric code and name back as an OK result and closes. initData() asks ProvincePresenter for the
 * data, and the presenter answers through the IProvinceView callback showResult(). That method
 * merges in the caller's extra entries, drops the codes the caller excluded, removes duplicate
 * names, sorts the rest, and hands the list to the indexed adapter and the search fragment. The
 * rows reuse PetType and PetTypeAdapter, and a placeholder bar turns into the SearchView when
 * tapped.
 */
package com.ralnezo.ui.address;

import android.app.Activity;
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
import com.ralnezo.entity.ProvinceBeans;
import com.ralnezo.mvp.iface.IProvinceView;
import com.ralnezo.mvp.presenter.ProvincePresenter;
import com.ralnezo.ui.search.SearchPetTypeFragment;
import com.ralnezo.utils.UserHelpUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class PickProvinceActivity extends BaseFragmentActivity implements IProvinceView{

    private String id;
    private PetTypeAdapter adapter;
    private SearchPetTypeFragment mSearchFragment;
    private ProvincePresenter presenter;
    /**
     * Codes from the "list" extra; cities whose code is in it are left out of the list. It must be
     * non-null once showResult() sees any city.
     */
    private List<String> provinceList;
    /**
     * ProvinceBeans from the "delList" extra; when present they are appended to the presenter's
     * result before filtering, so their cities can appear in the list.
     */
    private List<ProvinceBeans> delList;

    /**
     * These fields are assigned by PickProvinceActivity_ViewBinding from the matching layout ids.
     */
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
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_pet;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {
        provinceList = (List<String>) getIntent().getSerializableExtra("list");
        delList = (List<ProvinceBeans>) getIntent().getSerializableExtra("delList");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("省份");
        searchview.setQueryHint("搜索或输入省份");
        tvSearch.setText("搜索或输入省份");
        ivBack.setOnClickListener(v -> {
            finish();
        });
        mSearchFragment = (SearchPetTypeFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        rvPet.setLayoutManager(new LinearLayoutManager(this));
        rvPet.setHasFixedSize(true);
        EditText editText = (EditText) searchview.findViewById(com.lsp.R.id.search_src_text);
        editText.setTextSize(12);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);

        adapter = new PetTypeAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        indexableLayout.setOverlayStyle_Center();

        initSearch();

        adapter.setOnItemClickedListener(new PetTypeAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(PetType type) {
                Intent intent = new Intent();
                // The long id is turned into an int through its decimal text, e.g. 110100L becomes
                // 110100; a code above Integer.MAX_VALUE makes parseInt throw
                // NumberFormatException.
                intent.putExtra("id", Integer.parseInt(String.valueOf(type.id)));
                intent.putExtra("name", type.name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The SearchView starts invisible behind the rl_search placeholder; tapping the
        // placeholder hides it and shows a focusable SearchView.
        searchview.setVisibility(View.INVISIBLE);
        rlSearch.setOnClickListener(v -> {
            rlSearch.setVisibility(View.GONE);
            searchview.setVisibility(View.VISIBLE);
            searchview.setFocusable(true);
            searchview.setFocusableInTouchMode(true);
        });
    }

    @Override
    protected void initData() {
        presenter = new ProvincePresenter(this, this);
        // The result arrives later through showResult(), and the progress overlay stays up until
        // that list is indexed.
        presenter.getProvince(this, UserHelpUtils.getInstance().getUserId());
    }

    private void initSearch() {
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-blank text shows the fragment and hides the placeholder. Blank text hides
                // the fragment and returns to the placeholder state by restoring rl_search,
                // clearing focus and making the SearchView invisible again. The text is forwarded
                // either way.
                if (newText.trim().length() > 0) {
                    //显示搜索界面
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment).commit();
                    }
                    rlSearch.setVisibility(View.GONE);
                } else {
                    //隐藏搜索界面
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment).commit();
                    }
                    rlSearch.setVisibility(View.VISIBLE);
                    searchview.clearFocus();
                    searchview.setVisibility(View.INVISIBLE);
                }
                mSearchFragment.bindQueryText(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String tips) {

    }


    @Override
    public void showResult(List<ProvinceBeans> provinceBeans) {
        List<PetType> finalPetTypeList = new ArrayList<>();
        if (delList != null) {
            // The delList entries are added to the presenter's own list object, so that list grows
            // as well.
            provinceBeans.addAll(delList);
        }
        for (ProvinceBeans p : provinceBeans) {
            for (ProvinceBeans.ProvinceInfo info : p.cityList) {
                // Each remaining city code must be a decimal number that fits a long, since
                // Long.parseLong throws otherwise.
                if (provinceList.contains(info.code)) {
                } else {
                    PetType petType = new PetType();
                    petType.id = Long.parseLong(info.code);
                    petType.name = info.name;
                    finalPetTypeList.add(petType);
                }
            }
        }
        // Ordering uses String.compareTo on names, which compares UTF-16 char values rather than
        // pinyin.
        Comparator<PetType> cmp = new Comparator<PetType>() {

            @Override
            public int compare(PetType arg0, PetType arg1) {
                String info1 = arg0.name;
                String info2 = arg1.name;
                return info1.compareTo(info2);
            }
        };
        // The TreeSet treats equal names as one element, so only the first city added with a given
        // name survives. For example, two cities with the same name and codes 1 and 2 keep only
        // code 1, and the survivors come out in name order.
        Set<PetType> set = new TreeSet<PetType>(cmp);
        set.addAll(finalPetTypeList);
        finalPetTypeList.clear();
        finalPetTypeList.addAll(set);
        // Once the adapter has indexed the filtered list, the callback binds that same list to the
        // search fragment and hides the progress overlay.
        adapter.setDatas(finalPetTypeList, new IndexableAdapter.IndexCallback<PetType>() {
            @Override
            public void onFinished(List<EntityWrapper<PetType>> datas) {
                // 数据处理完成后回调
                mSearchFragment.bindDatas(finalPetTypeList);
                progress.setVisibility(View.GONE);
            }
        });
    }

}
