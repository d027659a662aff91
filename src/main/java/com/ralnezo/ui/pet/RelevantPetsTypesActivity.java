/*
 * Lets the user pick pet types from a folding tree, a search overlay and a row of removable chips,
 * and returns the chosen list to the caller. The caller's list arrives in the intent. Every check,
 * leaf tap, search pick and chip removal is handed to petsTypePresenter with the type's ids. The
 * IPetsTypeView callbacks take result lists: they rebuild the tree, feed the search fragment and
 * redraw the chips. petTypeList is the state that travels: it starts as the intent's list, is
 * replaced by each selected-types result and is sent back when the right title button is tapped.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ahao.basetreeview.adapter.MultiLayoutTreeAdapter;
import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.adapter.MyMultiLayoutTreeAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;
import com.ralnezo.mvp.iface.IPetsTypeView;
import com.ralnezo.mvp.presenter.PetsTypePresenter;
import com.ralnezo.ui.search.SearchRelevantPetTypeFragment;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RelevantPetsTypesActivity extends BaseFragmentActivity implements IPetsTypeView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.fl_select)
    FlowLayout flSelect;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private RLoadingDialog rLoadingDialog;
    private PetsTypePresenter petsTypePresenter;
    private MyMultiLayoutTreeAdapter adapter;
    /**
     * This is the list passed to the adapter. Later tree results are cleared into this same list
     * before notifyDataSetChanged, so the field is never reassigned.
     */
    private List<TreeNode<PetType>> dataToBind = new ArrayList<TreeNode<PetType>>();
    private EditText textView;
    private SearchRelevantPetTypeFragment mSearchFragment;

    private List<PetType> petTypeList = new ArrayList<>();

    /**
     * Stays true until the first non-empty result reaches showSecondOtherPetResult. That first
     * result seeds the presenter with the caller's list instead of redrawing the tree.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_relevant_pets_types;
    }

    @Override
    protected void initBundleData() {
        // This is an unchecked cast of the caller's current selection. The list goes to
        // initPetTypes on the first non-empty result, and it is what the confirm button returns if
        // nothing replaces it.
        petTypeList = (List<PetType>) this.getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(this, true);
        tvTitle.setText("关联宠物种类");
        ivBack.setOnClickListener(v -> finish());
        adapter = new MyMultiLayoutTreeAdapter(dataToBind);
        adapter.setOnCheckListener(new MyMultiLayoutTreeAdapter.OnCheckListener() {
            @Override
            public void onCheckChange(int degree, PetType data, boolean isCheck) {
                // degree 0 toggles a top-level type by id alone, and degree 1 toggles a
                // second-level type together with its parent ids. Other depths do nothing here.
                // petsTypePresenter is assigned in initData, so it must exist before any check
                // reaches this listener.
                if (degree == 0) {
                    petsTypePresenter.updateChoose(RelevantPetsTypesActivity.this, (int) data.id, isCheck);
                } else if (1 == degree) {
                    petsTypePresenter.updateLevel1Choose(RelevantPetsTypesActivity.this, data.ppid, data.pid, (int) data.id, isCheck);
                }
            }
        });

        adapter.setOnTreeClickedListener(new MultiLayoutTreeAdapter.OnTreeClickedListener<PetType>() {
            @Override
            public void onNodeClicked(View view, TreeNode<PetType> node, int index) {
                //折叠展开
                ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
                // Picks the arrow icon from the node's current expand flag.
                if (node.isExpand()) {
                    iv_arrow.setBackgroundResource(R.mipmap.btn_sq);
                } else {
                    iv_arrow.setBackgroundResource(R.mipmap.btn_zk);
                }
            }

            @Override
            public void onLeafClicked(View view, TreeNode<PetType> node, int index) {
                //叶子选中
                CheckBox checkBox = view.findViewById(com.lsp.R.id.checkbox);
                // The row tap flips the checkbox by hand and then sends its new state, so tapping
                // an already checked leaf sends false.
                checkBox.setChecked(!checkBox.isChecked());

                petsTypePresenter.updateLeafChoose(RelevantPetsTypesActivity.this, node.getData().ppid, node.getData().pid, (int) node.getData().id, checkBox.isChecked());
            }
        });

        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(adapter);

        // Returns petTypeList with RESULT_OK, and by now it holds the latest selected-types
        // result. The back arrow finishes without setting a result.
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) petTypeList);
            setResult(RESULT_OK, intent);
            finish();
        });

        // This is the SearchView's inner text field, found by id. Its text is set to 12 sp here,
        // and it is cleared after a search pick.
        textView = (EditText) searchview.findViewById(com.lsp.R.id.search_src_text);
        textView.setTextSize(12);
    }

    @Override
    protected void initData() {
        // The fragment must be found before initSearch hides it and before its click listener is
        // set. If it is missing, the calls below throw NullPointerException.
        mSearchFragment = (SearchRelevantPetTypeFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        petsTypePresenter = new PetsTypePresenter(this, this);
        // Both the full type list and the current selection are requested before search is wired
        // up.
        petsTypePresenter.getPetTypes(this);
        petsTypePresenter.getSelectedPetTypes(this);

        initSearch();
        mSearchFragment.setOnItemClickListener(new SearchRelevantPetTypeFragment.OnItemClickListener() {
            @Override
            public void onItemClick(PetType data) {
                // Clearing the query makes onQueryTextChange see an empty string, so it hides the
                // search fragment again.
                textView.setText("");

                // The level is read from the ids. pid -1 with ppid -1 is top level, pid set with
                // ppid -1 is second level, and both set is a leaf. pid -1 with ppid set matches no
                // branch and is ignored. Only the leaf branch asks for the selected list again
                // afterwards.
                if (data.pid == -1 && data.ppid == -1) {//一级目录
                    petsTypePresenter.updateChoose(RelevantPetsTypesActivity.this, (int) data.id, true);
                } else if (data.pid != -1 && data.ppid == -1) {//二级目录
                    petsTypePresenter.updateLevel1Choose(RelevantPetsTypesActivity.this, data.ppid, data.pid, (int) data.id, true);
                } else if (data.pid != -1 && data.ppid != -1) {//叶子级别
                    petsTypePresenter.updateLeafChoose(RelevantPetsTypesActivity.this, data.ppid, data.pid, (int) data.id, true);
                    petsTypePresenter.getSelectedPetTypes(RelevantPetsTypesActivity.this);
                }

            }
        });

    }

    private void initSearch() {
        // The fragment starts hidden, so the tree stays visible until something is typed.
        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commit();

        searchview.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // Whitespace-only text counts as empty. The isHidden checks skip a transaction
                // when visibility would not change. The raw query, spaces included, still goes to
                // the fragment.
                if (query.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment)
                                .commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment)
                                .commit();
                    }

                }

                mSearchFragment.bindQueryText(query);
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }


    @Override
    public void showResult(List<PetType> result) {
        petsTypePresenter.setPetTypes(RelevantPetsTypesActivity.this, result);
    }

    @Override
    public void showSecondOtherPetResult(List<PetType> result) {
        // A null or empty result falls back to requesting all pet types, and nothing is redrawn.
        if (result == null || result.size() == 0) {
            petsTypePresenter.getAllPetsType(RelevantPetsTypesActivity.this);
        } else {

            // The first non-empty result is not drawn; the caller's list goes to initPetTypes
            // instead. Each later result replaces the tree contents in full.
            if (isFirst) {
                isFirst = false;
                petsTypePresenter.initPetTypes(this, petTypeList);
            } else {
                dataToBind.clear();
                dataToBind.addAll(TreeDataUtils.convertDataToTreeNode(result, 1));
                adapter.notifyDataSetChanged();
            }

            // The search fragment gets every non-empty result, the first one included.
            mSearchFragment.bindDatas(result);
        }
    }

    @Override
    public void showSelectedResult(List<PetType> result) {
        List<TreeNode<PetType>> petTypeListSelected = TreeDataUtils.convertDataToTreeNode(result, 1);
        for (TreeNode node: petTypeListSelected) {
            PetType petType = (PetType) node.getData();
            if (petType.isChoose) {
                node.setChildren(null);
            }
        }
        showSelectList(petTypeListSelected);
        // The result is saved as petTypeList, so the next confirm tap returns it with duplicates
        // included, even though the chips show each name once.
        petTypeList = result;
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

    private void showSelectList(List<TreeNode<PetType>> selectCode) {
        flSelect.removeAllViews();

        // The flow is emptied first, so a null or empty list leaves no chips.
        if (selectCode == null || selectCode.size() == 0) return;

        // Chips are unique by name. HashSet.add returns false for a repeat, so of two entries both
        // named Husky, only the first gets a chip.
        Set<Object> temp = new HashSet<>();

        for (int i = 0; i < selectCode.size(); i++) {
            if (temp.add(selectCode.get(i).getData().name)) {
                flSelect.addView(addView(selectCode.get(i).getData()));
            }
        }
    }

    private View addView(PetType data) {
        View view = View.inflate(RelevantPetsTypesActivity.this, R.layout.item_select_type, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        // The PetType rides on the tag and is read back when the chip is closed.
        tvName.setTag(data);
        ImageView ivClose = view.findViewById(R.id.iv_del);
        tvName.setText(data.name);
        ivClose.setOnClickListener(v -> {
            PetType data1 = (PetType) tvName.getTag();
            // ppid -1 covers both top- and second-level types, and these go through updateChoose
            // by id alone. Leaves use delChoose with their parent ids. Both calls pass false to
            // deselect.
            if (data1.ppid == -1) {
                petsTypePresenter.updateChoose(RelevantPetsTypesActivity.this, (int) data1.id, false);
            } else {
                petsTypePresenter.delChoose(RelevantPetsTypesActivity.this, data1.ppid, data1.pid, (int) data1.id, false);
            }

        });

        return view;
    }

}
