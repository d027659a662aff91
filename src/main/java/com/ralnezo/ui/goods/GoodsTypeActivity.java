/*
 * Browses goods categories: a list of top-level types in rvGoodsType and a three-column grid of
 * second-level types in rvGoodsKind. initData asks the presenter for the types, and showResult
 * hands the list back to it. showSecondOtherPetResult then either asks again or builds the
 * top-level list through setData. After that, a category click, a pet-type choice or a search
 * calls getGoodsTypes with the shared currentId, type and search text. showSecondResult replaces
 * the grid contents.
 */
package com.ralnezo.ui.goods;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.ralnezo.adapter.FilterAdapter;
import com.ralnezo.adapter.GoodsKindSecondaryAdapter;
import com.ralnezo.adapter.GoodsTypeAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsType;
import com.ralnezo.mvp.iface.IGoodsTypeView;
import com.ralnezo.mvp.presenter.GoodsTypePresenter;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.widget.PopPetFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */
public class GoodsTypeActivity extends BaseActivity implements IGoodsTypeView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_goods_kind)
    RecyclerView rvGoodsKind;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pet_type)
    TextView tvPetType;
    @BindView(R.id.et_search)
    EditText etSearch;

    private GoodsKindSecondaryAdapter sAdapter;
    /**
     * Used as the grid's column count and also passed to FilterAdapter.
     */
    private final int spanCount = 3;
    /**
     * The id of the selected top-level type. It stays 0 until setData runs.
     */
    private int currentId;
    /**
     * The pet type sent with every getGoodsTypes query. It is -1 until a choice is made in the pet
     * popup.
     */
    private int type = -1;

    private List<GoodsType> secondList = new ArrayList<>();

    private FilterAdapter filterAdapter;
    private GoodsTypeAdapter adapter;
    private GoodsTypePresenter goodsTypePresenter;
    /**
     * The index of the top-level type selected at start, read from the intent extra "type" and
     * defaulting to 0. It must be smaller than the list size, or the get calls in setData throw.
     */
    private int selectType = 0;

    @Override
    protected void initBundleData() {
        selectType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goodstype;
    }

    @Override
    protected void initView() {
        etSearch.clearFocus();
        ivBack.setOnClickListener(view -> finish());
        tvPetType.setOnClickListener(view -> {
            // The popup is created once. Each choice stores the pet type and queries again with
            // the current category and search text.
            if (popPetFilter == null)
                popPetFilter = new PopPetFilter(this);
            popPetFilter.setOnTypeSelected((text, type) -> {
                tvPetType.setText(text);
                // The lambda parameter named type hides the field, so the field has to be written
                // as this.type.
                this.type = type;
                goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this, currentId, this.type,
                        etSearch.getText().toString().trim());
            });
            popPetFilter.showPopupWindow(tvPetType);
        });
        // Input goes through MyInputFilter first and is then limited to 20 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(20)});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The search action only queries when the text is not empty. Clearing the box is
                // handled by the text watcher below.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim()))
                    goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this, currentId, type,
                            etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing does not query. Only a field that becomes empty (after trimming) queries
                // again, with empty text for the current category and pet type.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim()))
                    goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this, currentId, type,
                            etSearch.getText().toString().trim());
            }
        });
    }

    private PopPetFilter popPetFilter;

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        sAdapter = new GoodsKindSecondaryAdapter(GoodsTypeActivity.this, secondList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        // Each item takes one of the three columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvGoodsKind.setLayoutManager(gridLayoutManager);
        rvGoodsKind.setAdapter(sAdapter);
        // The presenter is created only if it doesn't exist yet.
        if (goodsTypePresenter == null)
            goodsTypePresenter = new GoodsTypePresenter(GoodsTypeActivity.this, this);
        goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showResult(List<GoodsType> list) {
        goodsTypePresenter.setGoodsTypes(mContext, list);
    }

    @Override
    public void showMapResult(Map<Integer, String> iconMap) {

    }

    @Override
    public void showSecondResult(List<GoodsType> resList) {
        // The grid contents are replaced as a whole, not merged.
        secondList.clear();
        secondList.addAll(resList);
        sAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSecondOtherPetResult(List<GoodsType> resList) {
        // A null or empty list triggers getGoodsType again. Otherwise the list builds the
        // top-level type list.
        if (resList == null || resList.size() == 0)
            goodsTypePresenter.getGoodsType(mContext);
        else
            setData(resList);
    }

    private void setData(List<GoodsType> resList) {
        // The data of each tree node returned by TreeDataUtils is unwrapped back into a GoodsType
        // list, keeping the node order.
        List goodsType = TreeDataUtils.convertDataToTreeNode(resList, 1);
        List<GoodsType> goodsTypeList = new ArrayList<>();
        for (TreeNode type : (List<TreeNode>) goodsType) {
            goodsTypeList.add((GoodsType) type.getData());
        }
        filterAdapter = new FilterAdapter(GoodsTypeActivity.this, goodsTypeList, spanCount);
        rvGoodsType.setLayoutManager(new LinearLayoutManager(GoodsTypeActivity.this));
        rvGoodsType.setAdapter(filterAdapter);
        // Shows selectType as selected and puts its name in tvType before the first query for that
        // type runs.
        filterAdapter.selectPos = selectType;
        tvType.setText(goodsTypeList.get(selectType).name);
        filterAdapter.notifyDataSetChanged();
        filterAdapter.setOnItemClickListener(position -> {
            // A click queries the clicked type with the current pet type and search text. It then
            // records that type as currentId, so later pet or search queries stay in it.
            goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this, (int) goodsTypeList.get(position).id, type,
                    etSearch.getText().toString().trim());
            tvType.setText(goodsTypeList.get(position).name);
            currentId = (int) goodsTypeList.get(position).id;
        });
        goodsTypePresenter.getGoodsTypes(GoodsTypeActivity.this, (int) goodsTypeList.get(selectType).id, type,
                etSearch.getText().toString().trim());
        currentId = (int) goodsTypeList.get(selectType).id;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
