/*
 * Lets the user pick a goods brand, either from an alphabetically indexed list or from a search
 * panel, and returns the choice to the caller. initView wires the search views, sets up Pinyin and
 * the indexable list, and hides the search fragment. initData asks GoodsBrandPresenter for brands,
 * and showResult flattens the grouped reply into PetType items that feed both the list and the
 * search fragment. The search box stays invisible behind the rlSearch placeholder until the
 * placeholder is tapped, and clearing the query brings the placeholder back.
 */
package com.ralnezo.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.ralnezo.adapter.PetTypeAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsBrandBeans;
import com.ralnezo.entity.PetType;
import com.ralnezo.mvp.iface.IGoodsBrandView;
import com.ralnezo.mvp.presenter.GoodsBrandPresenter;
import com.ralnezo.ui.search.SearchPetTypeFragment;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseBrandActivity extends BaseFragmentActivity implements IGoodsBrandView {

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
    private GoodsBrandPresenter presenter;
    private PetTypeAdapter adapter;
    private SearchPetTypeFragment mSearchFragment;
    private RLoadingDialog rLoadingDialog;
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_pet;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        tvTitle.setText("品牌");
        searchview.setQueryHint("搜索或输入商品品牌");
        tvSearch.setText("搜索或输入商品品牌");
        ivBack.setOnClickListener(view -> finish());
        // The fragment comes from the layout rather than being added here. It has to be found
        // before initSearch runs, because initSearch hides it right away.
        mSearchFragment = (SearchPetTypeFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);//显示搜索结果
        rvPet.setLayoutManager(new LinearLayoutManager(this));
        rvPet.setHasFixedSize(true);
        // Shrinks the text field inside the SearchView to 12 scaled pixels.
        EditText textView = searchview.findViewById(com.lsp.R.id.search_src_text);
        textView.setTextSize(12);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        // Pinyin gets its dictionary here, before the adapter is created or given any data.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this))); // 初始化, 城市专用词库

        indexableLayout.setCompareMode(0);

        adapter = new PetTypeAdapter(this);
        indexableLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        indexableLayout.setOverlayStyle_Center();
        initSearch();
        // A tap sends the brand back to the caller. Its id is turned into text and parsed to an
        // int for the "id" extra, and its name goes into "name", before the screen closes with
        // RESULT_OK.
        adapter.setOnItemClickedListener(new PetTypeAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(PetType petType) {
                Intent intent = new Intent();
                intent.putExtra("id", Integer.parseInt(String.valueOf(petType.id)));
                intent.putExtra("name", petType.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // INVISIBLE still keeps the box's space. rlSearch covers it until tapped; the tap swaps
        // the two views and makes the box focusable.
        searchview.setVisibility(View.INVISIBLE);
        rlSearch.setOnClickListener(view -> {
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
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        presenter = new GoodsBrandPresenter(this, this);
        presenter.getGoodsBrand(this);
    }


    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    private void initSearch() {
        final FragmentManager manager = getSupportFragmentManager();
        // Hidden at the start so the indexed list shows until the user types.
        manager.beginTransaction().hide(mSearchFragment).commit();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty. Typing "  " hides the fragment and
                // restores the placeholder, just as "" does.
                if (newText.trim().length() > 0) {
                    // The isHidden checks mean a transaction is committed only when the visibility
                    // actually changes.
                    if (mSearchFragment.isHidden()) {
                        manager.beginTransaction().show(mSearchFragment).commit();
                    }
                    rlSearch.setVisibility(View.GONE);
                } else {
                    if (!mSearchFragment.isHidden()) {
                        manager.beginTransaction().hide(mSearchFragment).commit();
                    }
                    rlSearch.setVisibility(View.VISIBLE);
                    searchview.clearFocus();
                    searchview.setVisibility(View.INVISIBLE);
                }
                // Runs on every change, an empty query included, so the fragment always has the
                // latest text.
                mSearchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    @Override
    public void showResult(List<GoodsBrandBeans> petBeans) {
        List<PetType> petTypeList = new ArrayList<PetType>();
        // Each group's brandList is copied in order, keeping only id and name. An empty reply
        // gives an empty list.
        for (GoodsBrandBeans brandBeans : petBeans) {
            for (GoodsBrandBeans.BrandInfo brandInfo : brandBeans.brandList) {
                PetType petType = new PetType();
                petType.id = brandInfo.id;
                petType.name = brandInfo.name;
                petTypeList.add(petType);
            }
        }

        // The search fragment gets the same list, and the progress overlay is hidden only once the
        // adapter reports that indexing has finished.
        adapter.setDatas(petTypeList, new IndexableAdapter.IndexCallback<PetType>() {
            @Override
            public void onFinished(List<EntityWrapper<PetType>> datas) {
                mSearchFragment.bindDatas(petTypeList);
                progress.setVisibility(View.GONE);
            }
        });
    }
}
