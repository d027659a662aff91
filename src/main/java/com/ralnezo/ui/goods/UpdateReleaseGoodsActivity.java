/*
 * Loads an existing product into an editing form and sends the edited product back through
 * ProductPresenter.editProduct. initData requests the upload token, the product detail and the SKU
 * list, and the presenter callbacks fill the form: showProductDetailResult fills title,
 * description, type, brand, freight, pet types and the two image grids, and showSkuList fills the
 * SKU rows. On release, the form is checked and each grid item not marked checked is uploaded
 * under a generated name; items marked checked keep their stored path. uploadComplete counts
 * finished uploads, and commitData runs only when every queued upload for both grids has reported
 * back, or at once if nothing needed uploading. Pet types and freight come back from other screens
 * through onActivityResult.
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
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBean;
import com.ralnezo.entity.ProductDetailEntity;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.ralnezo.mvp.iface.IGoodsSpecView;
import com.ralnezo.mvp.iface.IProductDetailView;
import com.ralnezo.mvp.iface.IProductView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.GoodSpecPresenter;
import com.ralnezo.mvp.presenter.ProductDetailPresenter;
import com.ralnezo.mvp.presenter.ProductPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.freight.FreightListActivity;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class UpdateReleaseGoodsActivity extends BaseActivity implements IProductView,
        IProductDetailView, IGoodsSpecView, IUploadFileView {

    /**
     * Request codes that onActivityResult uses to tell the pet-type picker result from the
     * freight-template picker result.
     */
    private static final int REQUEST_PETTYPE = 258;
    private static final int REQUEST_FREIGHT = 259;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.rv_des)
    RecyclerView rvDes;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_relevant)
    LinearLayout llRelevant;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv_select_sku)
    RecyclerView rvSelectSku;
    @BindView(R.id.fl_select)
    FlowLayout flSelect;
    @BindView(R.id.tv_is_select_sku_price)
    TextView tvIsSelectSkuPrice;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    /**
     * String form of the product type id, set from the product detail and sent with each price
     * check and with the edit request.
     */
    private String typeId;
    private List<PetType> petTypeList = new ArrayList<>();
    private String token;
    private String userId;
    private ProductPresenter productPresenter;
    private ProductDetailPresenter productDetailPresenter;
    private String goodsId;


    private MyDialog myDialog;
    private GoodSpecPresenter goodSpecPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private List<PetTypeBean> petTypeBeans = new ArrayList<>();
    /**
     * adSize and desSize count the uploads started by the last release tap for the ad grid and the
     * description grid; adSize2 and desSize2 count the matching completions reported to
     * uploadComplete.
     */
    private int adSize = 0;
    private int adSize2 = 0;
    private int desSize = 0;
    private int desSize2 = 0;
    /**
     * Final image names for the ad grid (list 1) and description grid (list 2), in grid order,
     * mixing stored paths of kept items with generated names of newly uploaded ones.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    private List<String> petFileNameList2 = new ArrayList<>();
    /**
     * Rebuilt by commitData from the two name lists on every submit and sent as productImgs.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();
    private SkuSelectListAdapter skuSelectListAdapter;
    /**
     * Row index and price of the most recent price check; showCheckPrice writes this price into
     * this row, so each response applies to whichever row was checked last.
     */
    private int mPosition;
    private String mPrice;

    private MyGridImageAdapter mAdAdapter;
    private MyGridImageAdapter mDesAdapter;
    /**
     * Server images sorted by type in showProductDetailResult before being handed to the two grid
     * adapters.
     */
    private List<LocalMedia> selectAdList = new ArrayList<>();
    private List<LocalMedia> selectDesList = new ArrayList<>();

    /**
     * Freight template id, filled from the product detail or the freight picker; release is
     * refused while it is empty.
     */
    private String freightId;
    private String brandId;

    @Override
    protected void initBundleData() {
        // Product id that drives every request here: productId for detail and SKU list, id for the
        // edit.
        goodsId = getIntent().getStringExtra("goodsId");

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_goods_v2;
    }


    @Override
    protected void initView() {
        tvTitle.setText("编辑商品");
        userId = UserHelpUtils.getInstance().getUserId();
        // Removes any value stored under this Hawk key before the form is built.
        Hawk.delete("SELECT_SPEC_DATA");
        myDialog = new MyDialog(this, "加载中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        // The SKU list starts empty and is filled by showSkuList once the SKU request returns.
        skuSelectListAdapter = new SkuSelectListAdapter(new ArrayList<>());
        rvSelectSku.setLayoutManager(new LinearLayoutManager(this));
        rvSelectSku.setAdapter(skuSelectListAdapter);

        skuSelectListAdapter.setOnDeleteListener(new SkuSelectListAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int position, SelectGoodSpecEntity entity) {
                // The row is removed locally only; the label below switches between the added and
                // not-added text depending on whether any rows are left.
                skuSelectListAdapter.remove(position);
                skuSelectListAdapter.notifyDataSetChanged();
                if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
                    tvIsSelectSkuPrice.setText("已添加");
                } else {
                    tvIsSelectSkuPrice.setText("未添加");
                }
            }
        });
        // One drag listener is shared by the ad grid and the description grid, so it cannot assume
        // which adapter the dragged holder belongs to.
        OnItemDragListener dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from API 21, so older devices get the drag
                // without the background fade from white to light grey over 300 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator animator = ValueAnimator.ofArgb(Color.WHITE, startColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Reverses the start animation, fading from light grey back to white.
                    ValueAnimator animator = ValueAnimator.ofArgb(endColor, Color.WHITE);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
                // Both adapters are refreshed because the shared listener does not know which grid
                // was dragged.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        skuSelectListAdapter.setOnCheckPriceListener(new SkuSelectListAdapter.OnCheckPriceListener() {
            @Override
            public void checkPriceListener(int position, SelectGoodSpecEntity entity, String price) {
                // Price and row are stored first because the check result arrives later through
                // showCheckPrice or showCheckPriceError.
                mPosition = position;
                mPrice = price;
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("brandId", brandId);
                map.put("num", entity.getNum());
                map.put("price", price);
                map.put("specName", entity.getSpecName());
                map.put("specNameValue", entity.getSpecNameValue());
                map.put("typeId", typeId);
                // The price is sent with brand, type and the row's spec name, value and quantity;
                // only a successful check writes it into the row.
                goodSpecPresenter.checkPrice(UpdateReleaseGoodsActivity.this, map, new ArrayList<>());
            }
        });


        // Ad grid with four columns and 8 dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UpdateReleaseGoodsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(manager);
        int spacing = ScreenUtils.dip2px(this, 8);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick() {
                // Gallery picker for the ad grid allows images and videos together, up to 6 items,
                // and preselects the grid's current items so the result replaces the whole list.
                PictureSelector.create(UpdateReleaseGoodsActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The upload counters are reset because the picked list replaces
                                // the grid contents wholesale.
                                adSize = 0;
                                adSize2 = 0;
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(MyGridImageAdapter.TYPE_CAMERA);
        rvAd.setAdapter(mAdAdapter);

        // Long-press reordering on the image view with id fiv; the grid order is the order the
        // images are submitted in.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAd);
        // 开启拖拽
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(dragListener);


        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(UpdateReleaseGoodsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(manager1);
        int spacing1 = ScreenUtils.dip2px(this, 8);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(4, spacing1, false));
        // Description grid, set up like the ad grid, except that its picker offers images only and
        // it does not call setType.
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(UpdateReleaseGoodsActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Upload counters are reset for the same reason as in the ad grid
                                // picker.
                                desSize = 0;
                                desSize2 = 0;
                                mDesAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mDesAdapter.setSelectMax(6);
        rvDes.setAdapter(mDesAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback1 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemDragAndSwipeCallback1);
        itemTouchHelper1.attachToRecyclerView(rvDes);

        // 开启拖拽
        mDesAdapter.enableDragItem(itemTouchHelper1, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(dragListener);
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length as a count out of 300, and 0/300 when the text is
                // judged empty by MyUtil.checkIsNotNull.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    tvInputNum.setText(s.toString().length() + "/300");
                } else {
                    tvInputNum.setText("0/300");
                }
            }
        });
    }

    @Override
    protected void initData() {
        uploadFilePresenter = new UploadFilePresenter(UpdateReleaseGoodsActivity.this, this);
        // The token comes back through showToken and is stored in the token field, which the
        // release uploads pass as it is at click time.
        uploadFilePresenter.getToken(this);
        productPresenter = new ProductPresenter(UpdateReleaseGoodsActivity.this, this);
        productDetailPresenter = new ProductDetailPresenter(UpdateReleaseGoodsActivity.this, this);

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productId", goodsId);
        // Detail and SKU requests are both keyed by goodsId and may return in either order, since
        // each fills separate views.
        productDetailPresenter.productDetail(UpdateReleaseGoodsActivity.this, map);

        TreeMap<String, Object> map1 = new TreeMap<>();
        map1.put("productId", goodsId);
        productPresenter.skuList(UpdateReleaseGoodsActivity.this, map1);
        // Created here, after the requests, and used only when a price check is triggered from a
        // SKU row.
        goodSpecPresenter = new GoodSpecPresenter(UpdateReleaseGoodsActivity.this, this);

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showProductDetailResult(ProductDetailEntity productDetailEntity) {
        etTitle.setText(productDetailEntity.getTitle());
        // Cursor is moved to the end of the restored title, and of the description below.
        etTitle.setSelection(productDetailEntity.getTitle().length());
        etDes.setText(productDetailEntity.getContent());
        etDes.setSelection(productDetailEntity.getContent().length());
        tvType.setText(productDetailEntity.getProductTypeName());
        tvBrand.setText(productDetailEntity.getBrandName());
        // Type and brand ids are kept as strings by concatenating with an empty string.
        typeId = "" + productDetailEntity.getTypeId();
        brandId = "" + productDetailEntity.getBrandId();
        // Freight id and name are only overwritten when the server sends a value, leaving the
        // fields as they were otherwise.
        if (MyUtil.checkIsNotNull(productDetailEntity.getFreightId())) {
            freightId = productDetailEntity.getFreightId();
        }
        if (MyUtil.checkIsNotNull(productDetailEntity.getFreightName())) {
            tvFreightName.setText(productDetailEntity.getFreightName());
        }
        // Each server pet type becomes a PetType; level and id are parsed only when present, so a
        // missing value leaves the field at its default.
        for (ProductDetailEntity.ProductPetTypesBean bean : productDetailEntity.getProductPetTypes()) {
            PetType petType = new PetType();
            if (MyUtil.checkIsNotNull(bean.getLevel())) {
                petType.level = Integer.parseInt(bean.getLevel());
            }
            if (MyUtil.checkIsNotNull(bean.getPetTypeId())) {
                petType.id = Integer.parseInt(bean.getPetTypeId());
            }
            petType.name = bean.getPetTypeName();
            petTypeList.add(petType);
        }
        // The restored pet types are converted with TreeDataUtils and rendered as chips, which
        // also rebuilds petTypeBeans for release.
        showSelectList(TreeDataUtils.convertDataToTreeNode(petTypeList, 1));

        List<ImageSelector> productImgs = productDetailEntity.getProductImgs();

        if (productImgs != null && productImgs.size() > 0) {
            for (ImageSelector imageSelector : productImgs) {
                LocalMedia localMedia = new LocalMedia();
                // Marked checked so that release keeps this item's server path instead of
                // uploading it again.
                localMedia.setChecked(true);
                switch (imageSelector.type) {
                    case 0:
                        // Type 0 is an ad item; a URL containing .mp4 is given a video/mp4 MIME
                        // type and a real path, anything else only a path. Type 1 goes to the
                        // description grid, and other types are dropped.
                        if (MyUtil.checkIsNotNull(imageSelector.url) && imageSelector.url.contains(".mp4")) {
                            localMedia.setMimeType("video/mp4");
                            localMedia.setRealPath(imageSelector.url);
                            localMedia.setPath(imageSelector.url);
                        } else {
                            localMedia.setPath(imageSelector.url);
                        }
                        selectAdList.add(localMedia);
                        break;
                    case 1:
                        localMedia.setPath(imageSelector.url);
                        selectDesList.add(localMedia);
                        break;
                    default:
                        break;
                }
            }
            // Grids are only replaced when the server returned at least one image; otherwise they
            // stay empty.
            mAdAdapter.setNewData(selectAdList);
            mAdAdapter.notifyDataSetChanged();
            mDesAdapter.setNewData(selectDesList);
            mDesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPrivateToken(String token) {

    }


    @Override
    public void showToken(String token) {
        // Stored for use in sendReleaseFile2 calls made when release is tapped.
        this.token = token;
    }

    @Override
    public void uploadComplete(int flag, String fileName) {
        // A callback for a file that is not part of the current release is not counted.
        if (!petFileNameList1.contains(fileName) && !petFileNameList2.contains(fileName)) {
            return;
        }
        // Flag 0 is an ad upload and 1 a description upload, matching the last argument passed to
        // sendReleaseFile2.
        if (flag == 0) {
            adSize2++;
        } else if (flag == 1) {
            desSize2++;
        }
        // Example: three ad items with one new and two description items with none new give adSize
        // 1 and desSize 0; the first matching callback raises adSize2 to 1, the counts match, and
        // the edit is submitted.
        if (adSize2 == adSize && desSize2 == desSize) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            commitData();
        }
    }

    @Override
    public void showProductAddSuccess() {

    }

    @Override
    public void showProductEditSuccess() {
        // Closes the loading dialog, reports success to the caller with RESULT_OK and closes this
        // screen.
        if (myDialog != null) {
            myDialog.dismiss();
        }
        setResult(RESULT_OK);
        ToastUtils.showToast(UpdateReleaseGoodsActivity.this, "编辑成功,等待审核");
        finish();
    }

    @Override
    public void showSkuList(List<SelectGoodSpecEntity> list) {
        // The server's SKU rows become the editable list, and the label reflects whether any rows
        // exist.
        skuSelectListAdapter.setNewData(list);
        if (list != null && list.size() > 0) {
            tvIsSelectSkuPrice.setText("已添加");
        } else {
            tvIsSelectSkuPrice.setText("未添加");
        }
    }

    @Override
    public void skuSpecGroupView(List<GoodSpecEntity> list) {
    }

    @Override
    public void addCustomerSkuSpecView(List<GoodSpecEntity> list) {
    }

    @Override
    public void showUrl(String url, int type) {
    }

    @Override
    public void showCheckPrice(List<GoodSpecEntity.ValuesBean> list) {
        // Applies the price stored by the row's check listener only after the check succeeds.
        skuSelectListAdapter.getData().get(mPosition).setPrice(mPrice);
        skuSelectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCheckPriceError(String msg) {
        // A failed check shows the message in a popup that closes on confirm; the row keeps its
        // old price.
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(UpdateReleaseGoodsActivity.this, msg);
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
    }

    @Override
    public void showLoading() {
        myDialog.show();
    }

    @Override
    public void closeLoading() {
        myDialog.dismiss();
    }

    @Override
    public void showToast(String str) {
        if (myDialog != null) {
            myDialog.dismiss();
        }
        ToastUtils.showToast(UpdateReleaseGoodsActivity.this, str);
    }

    /**
     * The freight row id is listed here for click handling even though no view field is bound to
     * it.
     */
    @OnClick({R.id.iv_back, R.id.ll_relevant, R.id.btn_release, R.id.ll_freight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_freight:
                Intent freightIntent = new Intent(this, FreightListActivity.class);
                // Passes the current freight id to the list screen; the choice comes back as
                // REQUEST_FREIGHT.
                freightIntent.putExtra("freightId", freightId);
                startActivityForResult(freightIntent, REQUEST_FREIGHT);
                break;
            case R.id.ll_relevant:
                Intent petTypeIntent = new Intent(UpdateReleaseGoodsActivity.this, RelevantPetsTypesActivity.class);
                // The current pet type list is passed as a Serializable, and the edited list
                // returns as REQUEST_PETTYPE.
                petTypeIntent.putExtra("list", (Serializable) petTypeList);
                startActivityForResult(petTypeIntent, REQUEST_PETTYPE);
                break;

            case R.id.btn_release:
                // Checks run in order and stop at the first failure: both grids non-empty, title
                // present with at least 5 characters, description present, at least one pet type,
                // at least one SKU row, and a freight template.
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品广告图");
                    return;
                }
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传商品介绍图");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etTitle.getText().toString())) {
                    ToastUtils.showToast(UpdateReleaseGoodsActivity.this, "请输入商品标题");
                    etTitle.requestFocus();
                    return;
                }
                if (etTitle.getText().toString().length() < 5) {
                    ToastUtils.showToast(UpdateReleaseGoodsActivity.this, "商品标题最少5个字");
                    etTitle.requestFocus();
                    return;
                }
                if (!MyUtil.checkIsNotNull(etDes.getText().toString())) {
                    ToastUtils.showToast(UpdateReleaseGoodsActivity.this, "请输入商品详细描述");
                    etDes.requestFocus();
                    return;
                }

                if (petTypeBeans == null || petTypeBeans.size() == 0) {
                    ToastUtils.showToast(UpdateReleaseGoodsActivity.this, "请选择关联动物种类");
                    return;
                }


                if (skuSelectListAdapter.getData() == null || skuSelectListAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "价格及库存已被删除,请重新进入修改,或者重新发布");
                    return;
                }

                if (!MyUtil.checkIsNotNull(freightId)) {
                    ToastUtils.showToast(this, "请选择运费模版");
                    return;
                }

                // All counters and name lists are cleared so a second tap starts from a fresh
                // state.
                adSize = 0;
                desSize = 0;
                adSize2 = 0;
                desSize2 = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();

                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    LogUtils.d("yang", "i==" + i + "----->isChecked==" + mAdAdapter.getData().get(i).isChecked());
                    // Only unchecked items are uploaded; checked ones, such as those loaded from
                    // the server, add their existing path to the name list.
                    if (!mAdAdapter.getData().get(i).isChecked()) {
                        adSize++;
                        String fileName;
                        // Videos are uploaded as the raw file named with an mp4 suffix; images are
                        // compressed first and keep the suffix CheckFileFormatUtil detects.
                        if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                            fileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                            uploadFilePresenter.sendReleaseFile2(UpdateReleaseGoodsActivity.this, new File(mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        } else {
                            String suffix = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                            fileName = ImageUtils.parseFileName(userId, "gg", suffix);
                            uploadFilePresenter.sendReleaseFile2(UpdateReleaseGoodsActivity.this, CompressUtils.compressImg(UpdateReleaseGoodsActivity.this, mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        }
                        // The generated name is recorded in grid order, which is the name
                        // uploadComplete later matches against.
                        petFileNameList1.add(fileName);
                    } else {
                        petFileNameList1.add(mAdAdapter.getData().get(i).getPath());
                    }
                }

                // Description items are always treated as images: compressed, named with the js
                // tag and sent with flag 1.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    if (!mDesAdapter.getData().get(i).isChecked()) {
                        desSize++;
                        String fileType = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                        String fileName = ImageUtils.parseFileName(userId, "js", fileType);
                        petFileNameList2.add(fileName);
                        uploadFilePresenter.sendReleaseFile2(UpdateReleaseGoodsActivity.this, CompressUtils.compressImg(UpdateReleaseGoodsActivity.this, mDesAdapter.getData().get(i).getRealPath()), fileName, token, 1);
                    } else {
                        petFileNameList2.add(mDesAdapter.getData().get(i).getPath());
                    }
                }

                // When uploads were queued the dialog waits for uploadComplete to submit; with
                // nothing to upload the edit is submitted immediately.
                if (adSize != 0 || desSize != 0) {
                    if (myDialog != null) {
                        myDialog.show();
                    }
                } else {
                    commitData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Turns the two name lists into PetImgsBean entries, ad items with type 0 and description
     * items with type 1, then sends the edit request.
     */
    private void commitData() {
        for (int i = 0; i < petFileNameList1.size(); i++) {
            AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
            petImgsBean.setType(0);
            // Names already containing the QINIU_BASE prefix are kept as is; others get the
            // prefix. Example: a new name ending in .mp4 becomes the prefix plus that name with
            // imgType 1, and a .jpg name gets imgType 0.
            if (petFileNameList1.get(i).contains(BaseInterface.QINIU_BASE)) {
                petImgsBean.setAddr(petFileNameList1.get(i));
                if (petFileNameList1.get(i).contains(".mp4")) {
                    petImgsBean.setImgType(1);
                } else {
                    petImgsBean.setImgType(0);
                }
            } else {
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                petImgsBean.setAddr(imgPath);
                if (imgPath.contains(".mp4")) {
                    petImgsBean.setImgType(1);
                } else {
                    petImgsBean.setImgType(0);
                }
            }
            petImgsBeanListAll.add(petImgsBean);
        }
        for (int i = 0; i < petFileNameList2.size(); i++) {
            AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
            // Description entries are always imgType 0, since only images can be picked for that
            // grid.
            petImgsBean.setType(1);
            petImgsBean.setImgType(0);
            if (petFileNameList2.get(i).contains(BaseInterface.QINIU_BASE)) {
                petImgsBean.setAddr(petFileNameList2.get(i));
            } else {
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                petImgsBean.setAddr(imgPath);

            }
            petImgsBeanListAll.add(petImgsBean);
        }
        for (int i = 0; i < petImgsBeanListAll.size(); i++) {
            LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("brandId", brandId);
        map.put("content", etDes.getText().toString());
        // The first ad entry becomes the icon; the release checks guarantee the ad grid, and so
        // this list, is not empty.
        map.put("icon", petImgsBeanListAll.get(0).getAddr());
        map.put("name", etTitle.getText().toString());
        map.put("petTypes", petTypeBeans);

        // Top-level price and stock are taken from the first SKU row, while every row is sent as
        // skus.
        if (skuSelectListAdapter.getData() != null && skuSelectListAdapter.getData().size() > 0) {
            map.put("price", skuSelectListAdapter.getData().get(0).getPrice());
            map.put("stock", skuSelectListAdapter.getData().get(0).getNum());
        }
        map.put("productImgs", petImgsBeanListAll);
        map.put("skus", skuSelectListAdapter.getData());
        map.put("title", etTitle.getText().toString());
        map.put("typeId", typeId);
        // Including the id makes the request edit this product; success arrives through
        // showProductEditSuccess.
        map.put("id", goodsId);
        map.put("freightId", freightId);
        productPresenter.editProduct(UpdateReleaseGoodsActivity.this, map);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the pet types and freight as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PETTYPE:
                    List<PetType> list = (List<PetType>) data.getSerializableExtra("list");
                    // The returned list replaces petTypeList, so the next pet-type picker call
                    // starts from this selection.
                    petTypeList = list;
                    List<TreeNode<PetType>> newList = TreeDataUtils.convertDataToTreeNode(list, 1);
                    // Children are removed from nodes whose type is marked chosen before the nodes
                    // are passed to showSelectList.
                    for (TreeNode<PetType> petTypeTreeNode : newList) {
                        if (petTypeTreeNode.getData().isChoose) {
                            petTypeTreeNode.setChildren(null);
                        }
                    }
                    showSelectList(newList);
                    break;
                case REQUEST_FREIGHT:
                    // Freight id and display name both come from the freight list screen's result.
                    String freightName = data.getStringExtra("name");
                    freightId = data.getStringExtra("freightId");
                    tvFreightName.setText(freightName);
                    break;
                default:
                    break;
            }
        }
    }

    private void showSelectList(List<TreeNode<PetType>> list) {
        // Chips and petTypeBeans are rebuilt together, so an empty list leaves no pet types and
        // release will refuse to continue.
        flSelect.removeAllViews();
        petTypeBeans.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        Set<String> set = new HashSet<>();//利用set里面的元素不可重复性
        for (int i = 0; i < list.size(); i++) {
            // Example: two nodes both named X produce one chip and one PetTypeBean, taken from the
            // first node.
            boolean flag = set.add(list.get(i).getData().name);
            if (flag) {
                flSelect.addView(addView(list.get(i).getData()));
                PetTypeBean petTypeBean = new PetTypeBean();
                petTypeBean.level = list.get(i).getData().level;
                petTypeBean.petTypeId = list.get(i).getData().id;
                petTypeBean.petTypeName = list.get(i).getData().name;
                petTypeBeans.add(petTypeBean);
            }
        }
    }

    /**
     * Builds a chip for one pet type with the delete icon hidden, so chips here can only be
     * changed through the picker screen.
     */
    private View addView(PetType petType) {
        View v = View.inflate(UpdateReleaseGoodsActivity.this, R.layout.item_select_type, null);
        TextView tvName = v.findViewById(R.id.tv_name);
        ImageView ivDel = v.findViewById(R.id.iv_del);
        ivDel.setVisibility(View.GONE);
        tvName.setText(petType.name);

        return v;
    }

}
