/*
 * Bottom popup for picking a two-level goods category. The presenter's view callbacks feed
 * category data into setData, which fills a first-level column (firstList, shown by filterAdapter)
 * and a flattened second column (list, shown by adapter). Tapping a first-level row swaps the
 * second column's contents, and tapping a second-level row records secondPos. Confirm reports the
 * chosen name and id through OnItemClickedListener and then dismisses. currentPage and secondPos
 * are the selection state shared by the click handlers and confirm, and both start at 0.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.ralnezo.adapter.FilterAdapter;
import com.ralnezo.adapter.GoodsTypeAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodsType;
import com.ralnezo.mvp.iface.IGoodsTypeView;
import com.ralnezo.mvp.presenter.GoodsTypePresenter;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopGoodsType extends BasePopupWindow implements IGoodsTypeView {
    Context mContext;
    OnItemClickedListener onItemClickedListener;
    private FilterAdapter filterAdapter;
    private GoodsTypeAdapter adapter;
    private List<GoodsType> list = new ArrayList<>();
    private List<GoodsType> firstList = new ArrayList<>();
    /**
     * Index into firstList of the first-level category whose children currently fill list; confirm
     * reads it to build the reported name.
     */
    private int currentPage = 0;
    private GoodsTypePresenter goodsTypePresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Index into list of the tapped second-level row; it is reset to 0 whenever the first level
     * changes, so it stays within the rebuilt list.
     */
    private int secondPos = 0;

    public PopGoodsType(Context context, int width, int height, boolean showUnComplete) {
        super(context, width, height);
        setContentView(R.layout.pop_goods_type);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        rLoadingDialog = new RLoadingDialog(mContext, true);
        // The presenter takes a BaseActivity, so the context passed to the constructor must be
        // one, or this cast throws ClassCastException.
        goodsTypePresenter = new GoodsTypePresenter(this, (BaseActivity) mContext);
        // Both adapters keep the same list instances that setData later clears and refills in
        // place, which is why a notifyDataSetChanged call is enough to refresh them.
        filterAdapter = new FilterAdapter(mContext, firstList, 3);
        adapter = new GoodsTypeAdapter(mContext, list);
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
        RecyclerView rvResult = findViewById(R.id.rv_result);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsTypeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                secondPos = pos;
            }
        });
        // Category data is requested as soon as the view is built, and results arrive later
        // through the view callbacks below.
        goodsTypePresenter.getGoodsTypes(mContext);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Nothing is reported until first-level data has loaded, but the popup dismisses
            // either way.
            if (onItemClickedListener != null && !firstList.isEmpty()) {
                // Example: first level "Cat" with no second-level rows reports "Cat" and Cat's id;
                // with second row "Toys" selected it reports "Cat/Toys" and the Toys id.
                if (list == null || list.size() == 0) {
                    onItemClickedListener.onItemClicked(firstList.get(currentPage).name, (int) firstList.get(currentPage).id);
                } else {
                    onItemClickedListener.onItemClicked(firstList.get(currentPage).name + "/"
                            + list.get(secondPos).name, (int) list.get(secondPos).id);
                }
            }
            dismiss();
        });
    }

    @Override
    public void showMapResult(Map<Integer, String> map) {

    }

    @Override
    public void showResult(List<GoodsType> goodsTypes) {
        // The raw list is handed back to the presenter rather than bound here.
        goodsTypePresenter.setGoodsTypes(mContext,goodsTypes);
    }
    @Override
    public void showSecondResult(List<GoodsType> goodsTypes) {
    }
    @Override
    public void showSecondOtherPetResult(List<GoodsType> goodsTypes) {
        // An empty result triggers a further presenter request instead of clearing the columns.
        if (goodsTypes == null || goodsTypes.size() == 0) {
            goodsTypePresenter.getGoodsType(mContext);
        } else {
            setData(goodsTypes);
        }
    }

    private void setData(List<GoodsType> goodsTypes) {
        // Only the top-level tree nodes become the first column; their children are flattened for
        // the second by parseData.
        List<TreeNode> dataToBind = TreeDataUtils.convertDataToTreeNode(goodsTypes, 1);
        List<GoodsType> bindData = new ArrayList<>();
        for (TreeNode t : dataToBind) {
            bindData.add((GoodsType) t.getData());
        }
        firstList.clear();
        firstList.addAll(bindData);
        filterAdapter.notifyDataSetChanged();
        // The listener is registered again on each setData call and captures this call's
        // dataToBind, so clicks always index the latest tree.
        filterAdapter.setOnItemClickListener(new FilterAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the row that is already current is ignored, so the second-column
                // selection survives.
                if (currentPage != position) {
                    currentPage = position;
                    secondPos = 0;
                    adapter.setSelectPos(0);
                    list.clear();
                    list.addAll(parseData(dataToBind.get(currentPage).getChildren()));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The second column starts with the children of the first top-level node.
        list.clear();
        list.addAll(parseData(dataToBind.get(0).getChildren()));
        adapter.notifyDataSetChanged();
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
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Flattens two tree levels in order: each node, then its direct children. Deeper descendants
     * are dropped. Each node's item type is copied onto its GoodsType, which changes those shared
     * objects. Example: A with children a1 and a2, followed by B, yields A, a1, a2, B.
     */
    private List<GoodsType> parseData(List<TreeNode<GoodsType>> nodes) {
        List<GoodsType> datas = new ArrayList<>();
        for (TreeNode<GoodsType> node : nodes) {
            GoodsType goodsType = (GoodsType) node.getData();
            goodsType.itemType = node.getItemType();
            datas.add(goodsType);
            if (node.getChildren() != null) {
                for (TreeNode<GoodsType> n : node.getChildren()) {
                    GoodsType g = (GoodsType) n.getData();
                    g.itemType = n.getItemType();
                    datas.add(g);
                }
            }
        }
        return datas;
    }

    public interface OnItemClickedListener {
        void onItemClicked(String categoryName, int dataId);
    }
}
