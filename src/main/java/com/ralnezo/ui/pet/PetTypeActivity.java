/*
 * Shows a two-pane pet category picker: a list of top-level categories, and a three-column grid of
 * the selected category's sub-entries, with a search box whose text is sent to the presenter.
 * initData builds the grid and asks the presenter for types, and the answers return through the
 * IPetsTypeView callbacks. showSecondOtherPetResult feeds setData, which turns the flat result
 * into a tree, creates the category list once and fills the grid from one branch. The grid's
 * backing list is shared with its adapter, so it is cleared and refilled in place and the adapter
 * is then notified.
 */
package com.ralnezo.ui.pet;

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
import com.ralnezo.adapter.PetKindSecondaryAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;
import com.ralnezo.mvp.iface.IPetsTypeView;
import com.ralnezo.mvp.presenter.PetsTypePresenter;
import com.ralnezo.utils.MyInputFilter;

import java.util.ArrayList;
import java.util.List;

public class PetTypeActivity extends BaseActivity implements IPetsTypeView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_pet_type)
    RecyclerView rvPetType;
    @BindView(R.id.rv_pet_kind)
    RecyclerView rvPetKind;
    @BindView(R.id.et_search)
    EditText etSearch;
    private PetKindSecondaryAdapter sAdapter;
    private PetsTypePresenter mPtPresenter = null;
    /**
     * Handed to sAdapter at construction and only ever cleared and refilled, never reassigned, so
     * the adapter keeps seeing the same list.
     */
    private List<PetType> secondList = new ArrayList<>();
    /**
     * Index of the top-level category to open first, from the "type" extra (default 0); it becomes
     * the category list's initial selection and the branch setData shows.
     */
    private int selectType = 0;
    private FilterAdapter filterAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_type;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        selectType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("宠物分类");
        ivBack.setOnClickListener(view -> finish());
        etSearch.clearFocus();
        // Typed text passes MyInputFilter first, then a cap of 20 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(20)});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //搜索功能

                if (!TextUtils.isEmpty(etSearch.getText().toString().trim()) && filterAdapter != null) {
                    // The presenter's type argument is the category list's zero-based selection
                    // plus one, so the first category is sent as 1; the search runs only for
                    // non-empty trimmed text and once the category list exists.
                    mPtPresenter.getPetTypes(PetTypeActivity.this, etSearch.getText().toString().trim(), (filterAdapter.selectPos + 1));
                }
                return true;
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a query here, rerunning it with empty text for the
                // current category; non-empty edits wait for the keyboard's search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim()) && filterAdapter != null) {
                    mPtPresenter.getPetTypes(PetTypeActivity.this, etSearch.getText().toString().trim(), (filterAdapter.selectPos + 1));

                }
            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        sAdapter = new PetKindSecondaryAdapter(this, secondList);
        // Three columns; getSpanSize gives itemType 1 the whole row and null or any other itemType
        // one cell, so [x(1), a, b, c, d] lays out as x alone, then a b c, then d.
        GridLayoutManager rightLayoutManager = new GridLayoutManager(this, 3);
        rightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (sAdapter.list.get(position).itemType == null) {
                    return 1;
                } else if (sAdapter.list.get(position).itemType == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rvPetKind.setLayoutManager(rightLayoutManager);
        rvPetKind.setAdapter(sAdapter);
        // 初始化
        if (mPtPresenter == null) {
            mPtPresenter = new PetsTypePresenter(this, this);
        }
        // Starts the load; results come back through the view callbacks below.
        mPtPresenter.getPetTypes(this);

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
    public void showSelectedResult(List<PetType> result) {
        secondList.clear();
        secondList.addAll(result);
        sAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(List<PetType> result) {
        // Passes the raw list back to the presenter instead of displaying it; what reaches the
        // grid comes through the other callbacks.
        mPtPresenter.setPetTypes(this, result);
    }

    @Override
    public void showSecondOtherPetResult(List<PetType> result) {
        //数据为空且分类列表尚未建立时重新获取类型，否则显示
        if (result == null || result.size() == 0) {
            // On an empty result, setData is used only once the category list exists, and there it
            // just empties the grid; before that, getPetsType asks for the types again.
            if (filterAdapter != null) {
                setData(result);
            } else {
                mPtPresenter.getPetsType(this);
            }
        } else {
            setData(result);
        }
    }

    private void setData(List<PetType> result) {

        // Null or empty input only empties the grid; the category list and its selection stay as
        // they are.
        if (result == null || result.size() == 0) {
            secondList.clear();
            sAdapter.notifyDataSetChanged();
            return;
        }
        // Only the top-level nodes become category list entries, while dataToBind keeps their
        // children for filling the grid.
        List<TreeNode<PetType>> dataToBind = TreeDataUtils.convertDataToTreeNode(result, 1);

        List<PetType> petTypes = new ArrayList<>();
        for (TreeNode<PetType> s : dataToBind) {
            petTypes.add(s.getData());
        }
        // The category list and its click listener are built on the first non-empty result only;
        // the listener captured that call's dataToBind, so clicks keep reading branches from that
        // first tree.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(this, petTypes, 2);
            rvPetType.setLayoutManager(new LinearLayoutManager(this));
            rvPetType.setAdapter(filterAdapter);
            filterAdapter.selectPos = selectType;
            filterAdapter.notifyDataSetChanged();
            filterAdapter.setOnItemClickListener(new FilterAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Emptying the box also fires afterTextChanged, which reruns the presenter
                    // query with empty text.
                    etSearch.setText("");
                    secondList.clear();
                    secondList.addAll(parseData(dataToBind.get(pos).getChildren()));
                    sAdapter.notifyDataSetChanged();

                }
            });
        }
        secondList.clear();
        // Shows the branch at selectType rather than the list's current selection; selectType must
        // be a valid index into dataToBind or get throws.
        secondList.addAll(parseData(dataToBind.get(selectType).getChildren()));
        sAdapter.notifyDataSetChanged();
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

    /**
     * Flattens two tree levels into grid rows, each node followed by its direct children, so
     * A{a1,a2}, B{} gives [A, a1, a2, B]. A node with children keeps its tree item type, while a
     * childless one gets 1, which spans a full row. itemType is written into the PetType objects
     * themselves, and data must not be null.
     */
    private List<PetType> parseData(List<TreeNode<PetType>> data) {
        List<PetType> petTypes = new ArrayList<>();
        for (TreeNode<PetType> typeTreeNode : data) {
            PetType petType = typeTreeNode.getData();
            petType.itemType = (typeTreeNode.getChildren() != null && typeTreeNode.getChildren().size() > 0) ? typeTreeNode.getItemType() : 1;
            petTypes.add(petType);

            if (typeTreeNode.getChildren() != null) {
                for (TreeNode<PetType> typeTreeNode2 : typeTreeNode.getChildren()) {
                    PetType petType2 = typeTreeNode2.getData();
                    petType2.itemType = typeTreeNode2.getItemType();
                    petTypes.add(petType2);
                }
            }
        }

        return petTypes;
    }

    private void showFirstPetType(List<PetType> result) {
    }


}
