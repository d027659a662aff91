/*
 * Collects a product listing and publishes it: ad media, detail images, title, description,
 * category, related pet types, brand, SKU prices and a freight template. Choices made in other
 * screens come back through onActivityResult and are kept in fields such as typeId, brandId,
 * freightId and petTypeBeans. Changing the category or brand clears the SKU rows, because their
 * prices were checked against both. On release, the form is validated and every ad and detail file
 * is uploaded with the token fetched in initData. uploadComplete counts callbacks per group, and
 * when both counts match the adapters' sizes it calls ProductPresenter.addProduct;
 * showProductAddSuccess then opens the user's release list and closes this screen.
 */
package com.ralnezo.ui.goods;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nex3z.flowlayout.FlowLayout;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.adapter.SkuSelectListAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBean;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.ralnezo.mvp.iface.IGoodsSpecView;
import com.ralnezo.mvp.iface.IProductView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.GoodSpecPresenter;
import com.ralnezo.mvp.presenter.ProductPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.freight.FreightListActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.pet.RelevantPetsTypesActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.PopGoodsType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 描述:发布商品
 */

public class ReleaseGoodsActivity extends BaseActivity implements IProductView, IGoodsSpecView,
        IUploadFileView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_des)
    RecyclerView rvDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_relevant)
    LinearLayout llRelevant;
    @BindView(R.id.fl_select)
    FlowLayout flSelect;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.rv_select_sku)
    RecyclerView rvSelectSku;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.tv_is_select_sku_price)
    TextView tvIsSelectSkuPrice;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * The two grid adapters hold the picked LocalMedia items in display order, and that order is
     * also the upload order, so the first ad item ends up as the product icon.
     */
    private MyGridImageAdapter mAdAdapter;/*商品广告*/
    private MyGridImageAdapter mDesAdapter;/*商品详情*/
    private ProductPresenter productPresenter;
    private UploadFilePresenter uploadFilePresenter;

    /**
     * Full pet type list returned by RelevantPetsTypesActivity and handed back to it on the next
     * open, so earlier choices are shown again there.
     */
    private List<PetType> petTypeList = new ArrayList<>();
    /**
     * Derived from the returned list by showSelectList, one entry per distinct name, and sent as
     * petTypes; release is refused while it is empty.
     */
    private List<PetTypeBean> petTypeBeans = new ArrayList<>();
    private String userId;
    private String token;
    /**
     * Request codes that onActivityResult switches on to tell which of the four started screens
     * has returned.
     */
    private static final int REQUEST_PETTYPE = 258;
    private static final int REQUEST_GOODS_BRAND = 256;// 选择品牌请求码
    private static final int REQUEST_SKU_PRICE = 257;// 商品价格规格请求码
    private static final int REQUEST_FREIGHT = 259;// 运费
    private String brandId;
    private String typeId;/*商品品类*/
    private SkuSelectListAdapter skuSelectListAdapter;
    private boolean isCheckPrice = true;
    /**
     * Row index and price from the last price check; showCheckPrice writes the price into that row
     * only after the server accepts it.
     */
    private int mPosition;
    private String mPrice;
    private GoodSpecPresenter goodSpecPresenter;
    private MyDialog myDialog;
    /**
     * Count finished uploads for the ad and detail groups; they are reset to 0 when a release
     * starts and when a picker returns a new selection.
     */
    private int adSize = 0;
    private int desSize = 0;
    /**
     * Generated upload names in adapter order; uploadComplete uses them both to ignore callbacks
     * for other files and to build the final addresses.
     */
    private List<String> petFileNameList1 = new ArrayList<>();/*上传广告*/
    private List<String> petFileNameList2 = new ArrayList<>();/*上传详情*/
    /**
     * Image entries sent as productImgs; cleared at the start of each release so a retry does not
     * append a second copy.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();
    /**
     * Id string from FreightListActivity, also passed back to it when it is opened again.
     */
    private String freightId;/*运费模板Id*/

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_goods_v2;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Builds the upload dialog, the SKU list with its delete and price-check callbacks, two image
     * grids that share one drag listener, and the description length counter.
     */
    @Override
    protected void initView() {
        tvTitle.setText("发布商品");
        userId = UserHelpUtils.getInstance().getUserId();
        // The dialog stays up while files upload and publishing runs; showToast and
        // showProductAddSuccess dismiss it.
        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        skuSelectListAdapter = new SkuSelectListAdapter(new ArrayList<>());
        rvSelectSku.setLayoutManager(new LinearLayoutManager(this));
        rvSelectSku.setAdapter(skuSelectListAdapter);
        skuSelectListAdapter.setOnDeleteListener(new SkuSelectListAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int pos, SelectGoodSpecEntity selectGoodSpecEntity) {
                // The label changes to 未添加 only when no rows remain; for example, deleting one of
                // two rows leaves one row, so it stays 已添加.
                skuSelectListAdapter.remove(pos);
                skuSelectListAdapter.notifyDataSetChanged();
                if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
                    tvIsSelectSkuPrice.setText("已添加");
                } else {
                    tvIsSelectSkuPrice.setText("未添加");
                }
            }
        });
        skuSelectListAdapter.setOnCheckPriceListener(new SkuSelectListAdapter.OnCheckPriceListener() {
            @Override
            public void checkPriceListener(int position, SelectGoodSpecEntity selectGoodSpecEntity, String price) {
                // An edited price is not written into the row here. It is sent to the server
                // together with brand, category and spec. showCheckPrice applies it on success; on
                // failure showCheckPriceError shows the message and the row keeps its old price.
                mPosition = position;
                mPrice = price;
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("brandId", brandId);
                params.put("num", selectGoodSpecEntity.getNum());
                params.put("price", price);
                params.put("specName", selectGoodSpecEntity.getSpecName());
                params.put("specNameValue", selectGoodSpecEntity.getSpecNameValue());
                params.put("typeId", typeId);
                goodSpecPresenter.checkPrice(ReleaseGoodsActivity.this, params, new ArrayList<>());
            }
        });
        //动画效果
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                // Fades the dragged cell from white to light gray over 300 ms. ofArgb needs API
                // 21, so older devices skip the animation and the cell keeps its colour.
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 开始时，item背景色变化，使用动画渐变，使得自然
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
                LogUtils.d("yang", "move from: " + viewHolder.getAdapterPosition() + " to: " + viewHolder1.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                // Fades the cell back to white when the drag ends.
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 结束时，item背景色变化，使用动画渐变，使得自然
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
                // The same listener serves both grids and does not know which one was dragged, so
                // both are refreshed.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        // Both grids use four columns with 8dp gaps between cells and no gap on the outer edges,
        // since includeEdge is false.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(gridLayoutManager);
        int spanCount2 = 4; // 4 columns
        int spacing2 = ScreenUtils.dip2px(this, 8); // 8dp
        boolean includeEdge2 = false;
        rvAd.addItemDecoration(new GridSpacingItemDecoration(spanCount2, spacing2, includeEdge2));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<LocalMedia>(), listener1);
        // Holds at most six items; the ad picker is capped at six as well.
        mAdAdapter.setSelectMax(6);
        // 设置类型
        mAdAdapter.setType(MyGridImageAdapter.TYPE_CAMERA);
        rvAd.setAdapter(mAdAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback1 = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemDragAndSwipeCallback1);
        itemTouchHelper1.attachToRecyclerView(rvAd);
        // Dragging starts by long pressing the view with id fiv; the swipe-and-drag callback moves
        // items inside the adapter's list.
        mAdAdapter.enableDragItem(itemTouchHelper1, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);
        /*商品详情*/
        FullyGridLayoutManager gridLayoutManager2 = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(gridLayoutManager2);
        int spanCount3 = 4; // 4 columns
        int spacing3 = ScreenUtils.dip2px(this, 8); // 8dp
        boolean includeEdge3 = false;
        rvDes.addItemDecoration(new GridSpacingItemDecoration(spanCount3, spacing3, includeEdge3));
        mDesAdapter = new MyGridImageAdapter(new ArrayList<LocalMedia>(), listener3);
        mDesAdapter.setSelectMax(6);
        rvDes.setAdapter(mDesAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(itemDragAndSwipeCallback2);
        itemTouchHelper2.attachToRecyclerView(rvDes);
        mDesAdapter.enableDragItem(itemTouchHelper2, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(listener);
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300; for example, 12 characters show "12/300". The
                // counter only displays the length and does not limit input.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    tvInputNum.setText(s.toString().length() + "/300");
                } else {
                    tvInputNum.setText("0/300");
                }
            }
        });
    }

    /*商品广告*/
    private MyGridImageAdapter.onAddPicClickListener listener1 = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReleaseGoodsActivity.this)
                    .openGallery(SelectMimeType.ofAll())//选择应用模式，主要分PictureMimeType.ofAll(),ofImage(),ofVideo(),ofAudio()
                    .isWithSelectVideoImage(true)//图片和视频是否可以同选,只在ofAll模式下有效
                    .setMaxSelectNum(6)
                    .isWebp(false)//是否过滤Webp图片默认true
                    .setSelectMaxFileSize(1024 * 10)//可选文件大小上限
                    .setSelectedData(mAdAdapter.getData())//已选数据
                    .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // A new selection makes any earlier upload count meaningless, so the
                            // count starts over.
                            adSize = 0;
                            mAdAdapter.setNewData(result);
                            mAdAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    };
    /*商品详情*/
    private MyGridImageAdapter.onAddPicClickListener listener3 = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReleaseGoodsActivity.this)
                    .openGallery(SelectMimeType.ofImage())//选择应用模式，主要分PictureMimeType.ofAll(),ofImage(),ofVideo(),ofAudio()
                    .setMaxSelectNum(6)
                    .isWebp(false)//是否过滤Webp图片默认true
                    .setSelectMaxFileSize(1024 * 10)//可选文件大小上限
                    .setSelectedData(mDesAdapter.getData())//已选数据
                    .setImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            desSize = 0;
                            mDesAdapter.setNewData(result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    };

    @Override
    protected void initData() {
        // The upload token is requested once here and stored by showToken; every upload started by
        // the release button uses that stored value.
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(this);
        // Product and spec presenters report back through the IProductView and IGoodsSpecView
        // methods in this class.
        productPresenter = new ProductPresenter(this, this);
        goodSpecPresenter = new GoodSpecPresenter(this, this);
    }


    @Override
    public void showToken(String str) {
        this.token = str;

    }

    @Override
    public void showPrivateToken(String str) {

    }

    @Override
    public void showUrl(String str, int pos) {

    }

    @Override
    public void uploadComplete(int type, String petFileName) {
        // type is the last argument given to sendReleaseFile2: 0 for an ad file, 1 for a detail
        // file. A callback for a file that is not part of the current release is not counted.
        if (!petFileNameList1.contains(petFileName) && !petFileNameList2.contains(petFileName)) {
            return;
        }
        if (type == 0) {
            adSize++;
        } else if (type == 1) {
            desSize++;
        }
        // Publishing starts only when both groups are complete. For example, with 3 ad items and 2
        // detail items, the fifth matching callback finds 3 == adSize and 2 == desSize and builds
        // the request.
        if (mAdAdapter.getData().size() == adSize && mDesAdapter.getData().size() == desSize) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            // Ad entries get type 0, and imgType 1 when the address contains ".mp4" (video uploads
            // are named with the mp4 extension); otherwise imgType is 0.
            for (int i = 0; i < petFileNameList1.size(); i++) {
                String addr = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(addr);
                petImgsBean.setType(0);
                if (addr.contains(".mp4")) {
                    petImgsBean.setImgType(1);
                } else {
                    petImgsBean.setImgType(0);
                }
                petImgsBeanListAll.add(petImgsBean);
            }
            // Detail entries are type 1 with imgType 0, because the detail picker only offers
            // images.
            for (int i = 0; i < petFileNameList2.size(); i++) {
                String addr = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(addr);
                petImgsBean.setType(1);
                petImgsBean.setImgType(0);
                petImgsBeanListAll.add(petImgsBean);
            }
            for (int i = 0; i < petImgsBeanListAll.size(); i++) {
                LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
            }
            //发布商品
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("brandId", brandId);
            params.put("content", etDes.getText().toString());
            params.put("icon", petImgsBeanListAll.get(0).getAddr());
            params.put("name", etTitle.getText().toString());
            params.put("petTypes", petTypeBeans);
            if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
                params.put("price", skuSelectListAdapter.getData().get(0).getPrice());
                params.put("stock", skuSelectListAdapter.getData().get(0).getNum());
            }
            params.put("productImgs", petImgsBeanListAll);
            params.put("skus", skuSelectListAdapter.getData());
            params.put("title", etTitle.getText().toString());
            params.put("typeId", typeId);
            params.put("freightId", freightId);
            productPresenter.addProduct(this, params);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Opens the release list with orderType "1" and index 0, shows the pending-review toast and
     * closes this screen so the form cannot be sent twice.
     */
    @Override
    public void showProductAddSuccess() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
        Intent intent = new Intent(this, MyReleaseActivity.class);
        intent.putExtra("orderType", "1");
        intent.putExtra("index", 0);
        startActivity(intent);
        ToastUtils.showToast(this, "发布成功,等待审核");
        finish();
    }

    @Override
    public void showProductEditSuccess() {

    }

    @Override
    public void showSkuList(List<SelectGoodSpecEntity> listResp) {

    }

    @Override
    public void skuSpecGroupView(List<GoodSpecEntity> entityList) {

    }

    @Override
    public void addCustomerSkuSpecView(List<GoodSpecEntity> entityList) {

    }

    /**
     * The returned list is not read; success only means mPrice is written into row mPosition.
     */
    @Override
    public void showCheckPrice(List<GoodSpecEntity.ValuesBean> stringList) {
        skuSelectListAdapter.getData().get(mPosition).setPrice(mPrice);
        skuSelectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckPriceError(String msg) {
        // Shows the server's message in a popup whose single button just closes it.
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(this, msg);
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
    }

    /**
     * Also closes the upload dialog, so an error during upload or publishing does not leave it
     * showing.
     */
    @Override
    public void showToast(String msg) {
        if (myDialog != null) {
            myDialog.dismiss();
        }
        ToastUtils.showToast(this, msg);
    }

    /**
     * The type and brand cases each cover both a row and its text view, so a tap on either opens
     * the same picker.
     */
    @OnClick({R.id.iv_back, R.id.btn_release, R.id.ll_type, R.id.ll_relevant, R.id.ll_brand, R.id.ll_sku_price, R.id.tv_brand, R.id.tv_type, R.id.ll_freight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_release:
                //判断数据
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品广告图");
                    return;
                }
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品介绍图");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etTitle.getText().toString())) {
                    ToastUtils.showToast(this, "请输入商品标题");
                    etTitle.requestFocus();
                    return;
                }
                if (etTitle.getText().toString().length() < 5) {
                    ToastUtils.showToast(this, "商品标题最少5个字");
                    etTitle.requestFocus();
                    return;
                }
                if (!MyUtil.checkIsNotNull(etDes.getText().toString())) {
                    ToastUtils.showToast(this, "请输入商品详细描述");
                    etDes.requestFocus();
                    return;
                }
                if (!MyUtil.checkIsNotNull(typeId)) {
                    ToastUtils.showToast(this, "请选择商品种类");
                    return;
                }
                if (petTypeBeans == null || petTypeBeans.size() == 0) {
                    ToastUtils.showToast(this, "请选择关联动物种类");
                    return;
                }
                if (!MyUtil.checkIsNotNull(brandId)) {
                    ToastUtils.showToast(this, "请选择品牌");
                    return;
                }
                if (skuSelectListAdapter.getData() == null || skuSelectListAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请选择价格及库存");
                    return;
                }
                if (!MyUtil.checkIsNotNull(freightId)) {
                    ToastUtils.showToast(this, "请选择运费模版");
                    return;
                }
                // From here the release runs asynchronously; each finished upload calls
                // uploadComplete, and the last one triggers publishing.
                if (myDialog != null) {
                    myDialog.show();
                }
                // 上传商品广告图到七牛
                adSize = 0;
                desSize = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String fileName = "";
                    /*视频*/
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        fileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                        petFileNameList1.add(fileName);
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()),
                                fileName, token, 0);
                    } else {
                        String fileFormat = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        fileName = ImageUtils.parseFileName(userId, "gg", fileFormat);
                        petFileNameList1.add(fileName);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()),
                                fileName, token, 0);
                    }
                }
                // Detail images are always compressed, and the last argument 1 marks them as
                // detail files for uploadComplete.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    String fileFormat = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                    String fileName = ImageUtils.parseFileName(userId, "js", fileFormat);
                    petFileNameList2.add(fileName);
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath())
                            , fileName, token, 1);
                }
                break;
            case R.id.tv_type:
            case R.id.ll_type:
                // The popup is as wide as the screen and three quarters of that tall; for a 1080
                // px width, 1080 / 4 * 3 gives 810 with integer division.
                PopGoodsType popGoodsType = new PopGoodsType(this, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) / 4 * 3, false);
                popGoodsType.setOnItemClickedListener(new PopGoodsType.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(String text, int id) {
                        // Picking a different category clears the SKU rows, because their prices
                        // were checked against the old typeId; picking the same one keeps them.
                        // The id is stored as a string, so 7 becomes "7".
                        if (!(id + "").equals(typeId)) {
                            /*判断价格是否需要重设*/
                            if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
                                skuSelectListAdapter.getData().clear();
                                skuSelectListAdapter.notifyDataSetChanged();
                                tvIsSelectSkuPrice.setText("未添加");
                            }
                        }
                        tvType.setText(text);
                        typeId = id + "";
                    }
                });
                popGoodsType.showPopupWindow();
                break;
            case R.id.tv_brand:
            case R.id.ll_brand:
                Intent intentToBrand = new Intent(ReleaseGoodsActivity.this,
                        ChooseBrandActivity.class);
                startActivityForResult(intentToBrand, REQUEST_GOODS_BRAND);
                break;
            case R.id.ll_relevant:
                Intent intent = new Intent(this, RelevantPetsTypesActivity.class);
                intent.putExtra("list", (Serializable) petTypeList);
                startActivityForResult(intent, REQUEST_PETTYPE);
                break;
            case R.id.ll_sku_price:
                // The SKU screen needs both category and brand, which it receives as extras, so it
                // is blocked until both are chosen.
                if (!MyUtil.checkIsNotNull(typeId)) {
                    ToastUtils.showToast(this, "请选择商品种类");
                    return;
                }
                if (!MyUtil.checkIsNotNull(brandId)) {
                    ToastUtils.showToast(this, "请选择品牌");
                    return;
                }
                Intent intentToSukPrice = new Intent(this, GoodSukPriceActivity.class);
                intentToSukPrice.putExtra("typeId", typeId);
                intentToSukPrice.putExtra("brandId", brandId);
                startActivityForResult(intentToSukPrice, REQUEST_SKU_PRICE);
                break;
            case R.id.ll_freight:
                // The current freightId is passed in so the list can show the existing choice.
                Intent intent2 = new Intent(this, FreightListActivity.class);
                intent2.putExtra("freightId", freightId);
                startActivityForResult(intent2, REQUEST_FREIGHT);
                break;
        }
    }

    /**
     * 页面返回结果的回调
     * requestCode 请求码
     * resultCode 结果码
     * data Intent对象
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so backing out of a child screen keeps the
        // previous choice.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PETTYPE:
                // The returned list replaces the stored one and is turned into tree nodes. Chosen
                // nodes have their children dropped before the chips are rebuilt from the nodes.
                petTypeList = (List<PetType>) data.getSerializableExtra("list");
                List<TreeNode<PetType>> petList =
                        TreeDataUtils.convertDataToTreeNode(petTypeList, 1);
                for (TreeNode<PetType> treeNode : petList) {
                    if (treeNode.getData().isChoose) {
                        treeNode.setChildren(null);
                    }
                }
                showSelectList(petList);
                break;
            case REQUEST_SKU_PRICE:
                List<SelectGoodSpecEntity> skuEntityList =
                        (List<SelectGoodSpecEntity>) data.getSerializableExtra("skuEntityList");
                // isCheckPrice defaults to true when the extra is absent.
                isCheckPrice = data.getBooleanExtra("isCheckPrice", true);
                // An empty or missing list only changes the label and leaves any existing rows in
                // the adapter.
                if (skuEntityList == null || skuEntityList.size() <= 0) {
                    tvIsSelectSkuPrice.setText("未添加");
                } else {
                    tvIsSelectSkuPrice.setText("已添加");
                    skuSelectListAdapter.getData().clear();
                    skuSelectListAdapter.setNewData(skuEntityList);
                }
                break;
            case REQUEST_GOODS_BRAND:
                String checked_brand_name = data.getStringExtra("name");
                // A missing id gives -1, which becomes brandId "-1". As with category, a brand
                // different from the stored one clears the SKU rows.
                int checked_brand_id =
                        data.getIntExtra("id", -1);
                if (!(checked_brand_id + "").equals(brandId)) {
                    /*判断价格是否需要重设*/
                    if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
                        skuSelectListAdapter.getData().clear();
                        skuSelectListAdapter.notifyDataSetChanged();
                        tvIsSelectSkuPrice.setText("未添加");
                    }
                }
                tvBrand.setText(checked_brand_name);
                brandId = checked_brand_id + "";
                break;
            case REQUEST_FREIGHT:
                String freightName = data.getStringExtra("name");
                // Name and id come from the same result, so the label always shows the template
                // whose id is stored.
                freightId = data.getStringExtra("freightId");
                tvFreightName.setText(freightName);
                break;
        }
    }

    /**
     * Rebuilds the chips and petTypeBeans from scratch on every call. A node whose name was
     * already seen is skipped, so two nodes named the same yield one chip and one bean, taken from
     * the first. An empty list leaves both empty, which the release check rejects.
     */
    private void showSelectList(List<TreeNode<PetType>> petList) {
        flSelect.removeAllViews();
        petTypeBeans.clear();
        if (petList == null || petList.size() == 0) return;
        Set<String> single = new HashSet<>();
        for (int i = 0; i < petList.size(); i++) {
            if (single.add(petList.get(i).getData().name)) {
                View view = addView(petList.get(i).getData());
                flSelect.addView(view);
                PetTypeBean petTypeBean = new PetTypeBean();
                petTypeBean.level = petList.get(i).getData().level;
                petTypeBean.petTypeId = petList.get(i).getData().id;
                petTypeBean.petTypeName = petList.get(i).getData().name;
                petTypeBeans.add(petTypeBean);
            }
        }
    }

    /**
     * Builds a name chip with its delete icon hidden, so the chips here only display the choice;
     * changes go through RelevantPetsTypesActivity.
     */
    private View addView(final PetType petType) {
        View view = View.inflate(this, R.layout.item_select_type, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_del = view.findViewById(R.id.iv_del);
        iv_del.setVisibility(View.GONE);
        tv_name.setText(petType.name);
        return view;
    }

    /**
     * Removes the value stored under SELECT_SPEC_DATA in Hawk each time this screen comes to the
     * front, including on return from the screens it starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Hawk.delete("SELECT_SPEC_DATA");
    }
}
