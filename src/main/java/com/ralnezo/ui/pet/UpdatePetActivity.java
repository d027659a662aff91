/*
 * Lets the user edit an existing pet listing. It loads the listing named by the petId extra, fills
 * the form and two image grids, checks the edited form, uploads only newly picked media, and sends
 * the whole listing back as an update. initData asks one presenter for an upload token and another
 * for the pet detail, and showPetResult then seeds the grids with server media marked as checked.
 * On submit, onViewClicked starts one upload per unchecked item and counts them, uploadComplete
 * counts the finished ones, and commitData runs once every pair of counts agrees. The counters,
 * name lists and shipping strings are fields shared by these three methods.
 */
package com.ralnezo.ui.pet;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.PostageSelectEntity;
import com.ralnezo.mvp.iface.IPetDetailView;
import com.ralnezo.mvp.iface.IReleasePetView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.PetDetailPresenter;
import com.ralnezo.mvp.presenter.ReleasePetPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FloatLabeledEditText;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.PopShowTitle;
import com.ralnezo.widget.PxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * It is passed as the view to the three presenters created in initData. They report back through
 * showToken, showPetResult, uploadComplete and updatePetResultSuccess, and through the shared
 * loading and toast methods.
 */
public class UpdatePetActivity extends BaseActivity implements IUploadFileView, IReleasePetView,IPetDetailView {

    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_pet_title)
    TextView tvPetTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.float_text)
    FloatLabeledEditText floatText;
    @BindView(R.id.tv_next)
    SuperTextView tvNext;
    @BindView(R.id.view_line_price)
    View viewLinePrice;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv_des)
    RecyclerView rvDes;
    @BindView(R.id.cb_qy)
    CheckBox cbQy;
    @BindView(R.id.cb_ky)
    CheckBox cbKy;
    @BindView(R.id.cb_kd)
    CheckBox cbKd;
    @BindView(R.id.cb_zt)
    CheckBox cbZt;
    @BindView(R.id.ll_cb0)
    LinearLayout llCb0;
    @BindView(R.id.et_kd_price)
    EditText etKdPrice;
    @BindView(R.id.et_ky_price)
    EditText etKyPrice;
    @BindView(R.id.et_qy_price)
    EditText etQyPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line_title)
    View viewLineTitle;

    /**
     * Sends the final update from commitData. It is created in initData, so commitData can only
     * work once initData has run.
     */
    private ReleasePetPresenter releasePetPresenter;

    /**
     * Read in initView and passed to ImageUtils.parseFileName to build the remote names of new
     * uploads.
     */
    private String userId;
    private UploadFilePresenter uploadFilePresenter;

    /**
     * Loading dialog created in initView. It is shown while uploads are pending and is dismissed
     * by uploadComplete, closeLoading and showToast.
     */
    private MyDialog myDialog;
    /**
     * Number of ad grid items the current submit had to upload; adSize2 counts how many of those
     * uploads have finished. commitData runs when every size matches its counterpart.
     */
    private int adSize = 0;
    /**
     * Incremented by uploadComplete for upload type 0. It is reset to zero on each submit and on
     * each new ad pick.
     */
    private int adSize2 = 0;
    /**
     * Description grid counterpart of adSize and adSize2, for upload type 1.
     */
    private int desSize = 0;
    private int desSize2 = 0;

    /**
     * Health counterpart, for upload type 2. Submit resets it to zero and never raises it, so
     * health media sent by commitData never wait on an upload.
     */
    private int healthSize = 0;
    private int healthSize2 = 0;
    /**
     * Upload token stored by showToken. Each upload started by submit passes the current value, so
     * it stays null until the presenter has delivered one.
     */
    private String token;
    /**
     * Ad grid entries in grid order. Each is either the existing path of a checked item or the
     * generated remote name of a new upload, and commitData turns each into an address.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    /**
     * Description grid counterpart of petFileNameList1. uploadComplete checks both lists so that
     * it ignores completions outside the current submit.
     */
    private List<String> petFileNameList2 = new ArrayList<>();
    /**
     * petImgs payload built by commitData. Submit clears it first, so a repeated submit does not
     * append the same entries twice.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();
    /**
     * Comma-joined shipping codes built on submit, for example "3,0". postage holds the matching
     * prices at the same positions, for example "15,0".
     */
    private String postageType = "";
    private String postage = "";
    /**
     * type and pType are copied from the loaded pet in showPetResult; pType stays -1 until then.
     */
    private String type = "";

    private Integer pType = -1;
    private MyGridImageAdapter mAdAdapter;
    private MyGridImageAdapter mDesAdapter;

    private PetDetailPresenter petDetailPresenter;
    /**
     * Id of the listing being edited. It is used both to load the detail and as the "id" of the
     * update map.
     */
    private String petId;

    /**
     * Media split out of the loaded pet by petImgs type: type 0 goes into this ad list, type 1
     * into selectDesList and type 2 into selectHealthList.
     */
    private List<LocalMedia> selectAdList = new ArrayList<>();
    private List<LocalMedia> selectDesList = new ArrayList<>();
    /**
     * Health media are not shown in any grid; commitData sends them back unchanged as type 2.
     */
    private List<LocalMedia> selectHealthList = new ArrayList<>();

    @Override
    protected void initBundleData() {
        // getStringExtra yields null when the extra is absent, and initData passes that value on
        // to the detail request.
        petId = getIntent().getStringExtra("petId");
    }

    /**
     * Sets up the field watchers and creates both grid adapters. showPetResult later fills these
     * adapters, so it relies on this having run.
     */
    @Override
    protected void initView() {
        myDialog = new MyDialog(this, "加载中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        tvTitle.setText("宠物编辑");
        userId = UserHelpUtils.getInstance().getUserId();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When there is text, the separate title label hides and the underline takes the
                // primary color. When the field is empty, the label and the prompt hint return and
                // the underline turns gray. The hint text stays black in both cases.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    tvPetTitle.setVisibility(View.GONE);
                    floatText.setHint("宠物标题");
                    floatText.getmHintTextView().setTextColor(Color.parseColor("#000000"));
                    viewLineTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvPetTitle.setVisibility(View.VISIBLE);
                    floatText.setHint("请输入宠物标题");
                    floatText.getmHintTextView().setTextColor(Color.parseColor("#000000"));
                    viewLineTitle.setBackgroundColor(Color.parseColor("#EBEBEB"));
                }
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price underline switches between the accent color and the search background
                // color depending on whether a price is entered.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    viewLinePrice.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    viewLinePrice.setBackgroundColor(getResources().getColor(R.color.colorSearchBg));
                }
            }
        });

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description box swaps between two background shapes depending on whether it
                // holds text.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    etDes.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    etDes.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });

        // One drag listener is shared by both grids. It fades the dragged cell from white to light
        // gray when a drag starts and back to white when it ends, over 300 ms. The fade runs only
        // on API 21 and above, because ValueAnimator.ofArgb exists only from that level.
        OnItemDragListener dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                final int startColor = Color.WHITE;
                final int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) // API:21版本以上才调用
                {
                    ValueAnimator va = ValueAnimator.ofArgb(startColor, endColor);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            baseViewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    va.setDuration(300);
                    va.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                final int endColor = Color.WHITE;
                final int startColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) // API:21版本以上才调用
                {
                    ValueAnimator va = ValueAnimator.ofArgb(startColor, endColor);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            baseViewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    va.setDuration(300);
                    va.start();
                }
                // The listener cannot tell which grid was dragged, so it rebinds both adapters
                // after any drag.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        // Ad grid: three columns with 8 dp spacing. It accepts images and videos, up to five
        // items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(manager);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        (mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the picker with the current grid data preselected. The returned list is
                // therefore the complete new selection rather than an addition to it.
                PictureSelector.create(UpdatePetActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMinSelectNum(1)
                        .setMaxSelectNum(5)
                        .isWebp(false)
                        .setSelectMaxFileSize(1024 * 10)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A new pick resets the ad upload counters and replaces the grid
                                // content with the full picker result.
                                adSize = 0;
                                adSize2 = 0;
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        })).setSelectMax(5);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvAd);
        // Drag starts from the R.id.fiv cell view. The reordered grid order is the order that
        // submit sends.
        mAdAdapter.enableDragItem(mItemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(dragListener);

        // Description grid: same layout as the ad grid, images only, up to six items.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(manager1);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        (mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(UpdatePetActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMinSelectNum(1)
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(1024 * 10)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Resets the description counters and replaces the grid with the
                                // full picker result.
                                desSize = 0;
                                desSize2 = 0;
                                mDesAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        })).setSelectMax(6);
        rvDes.setAdapter(mDesAdapter);

        // Each ItemTouchHelper attaches to one RecyclerView, so the description grid needs its own
        // helper.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper mItemTouchHelper2 = new ItemTouchHelper(itemDragAndSwipeCallback2);
        mItemTouchHelper2.attachToRecyclerView(rvDes);
        mDesAdapter.enableDragItem(mItemTouchHelper2, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(dragListener);

    }

    @Override
    protected void initData() {
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token request and the detail request start back to back. Nothing here orders their
        // replies, which arrive through showToken and showPetResult.
        uploadFilePresenter.getToken(this);

        petDetailPresenter = new PetDetailPresenter(this,this);
        petDetailPresenter.getPetDetailV2(this,petId);

        // Created last; it is used only when a submit reaches commitData.
        releasePetPresenter = new ReleasePetPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_pet;
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    public void showPetResult(Pet pet) {
        // The price is passed through DefaultValue.setCostDefaultValue before it is displayed.
        etPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(pet.price)));
        // The loaded title is not written into etTitle. It is offered in a transparent popup
        // anchored to the field, and choosing it fills the field, focuses it and puts the cursor
        // at the end.
        PopShowTitle popShowTitle = new PopShowTitle(this,pet.title);
        popShowTitle.setBackgroundColor(Color.TRANSPARENT);
        popShowTitle.showPopupWindow(etTitle);
        popShowTitle.setOnItemClickListener(new PopShowTitle.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                etTitle.setText(item);
                etTitle.requestFocus();
                etTitle.setSelection(item.length());
            }
        });
        etDes.setText(pet.content);
        type = pet.type;
        pType = pet.ptype;

        List<ImageSelector> petImgsBeanList = pet.petImgs;
        // A null or empty image list leaves both grids as initView created them.
        if (petImgsBeanList != null && petImgsBeanList.size() > 0) {
            for (ImageSelector petImgsBean : petImgsBeanList) {
                LocalMedia localMedia = new LocalMedia();
                // Checked marks media that is already on the server. On submit, a checked item's
                // path is reused instead of uploaded.
                localMedia.setChecked(true);
                // Any type other than 0, 1 or 2 is dropped.
                switch (petImgsBean.type) {
                    case 0:
                        // Type 0 URLs containing ".mp4" get a video MIME type and a real path,
                        // like videos picked from the gallery. Other ad entries get only a path.
                        if (MyUtil.checkIsNotNull(petImgsBean.url) && petImgsBean.url.contains(".mp4")){
                            localMedia.setMimeType("video/mp4");
                            localMedia.setRealPath(petImgsBean.url);
                            localMedia.setPath(petImgsBean.url);
                        }else {
                            localMedia.setPath(petImgsBean.url);
                        }
                        selectAdList.add(localMedia);
                        break;
                    case 1:
                        localMedia.setPath(petImgsBean.url);
                        selectDesList.add(localMedia);
                        break;
                    case 2:
                        localMedia.setPath(petImgsBean.url);
                        selectHealthList.add(localMedia);
                        break;
                }
            }
            mAdAdapter.setNewData(selectAdList);
            mAdAdapter.notifyDataSetChanged();
            mDesAdapter.setNewData(selectDesList);
            mDesAdapter.notifyDataSetChanged();
        }

        // postageType lists shipping codes and postage lists prices at the same comma positions.
        // For example, "1,3" with "30,15" checks cbQy and sets 30 at index 0, then checks cbKd and
        // sets 15 at index 1.
        String postageType = pet.postageType;
        String postage = pet.postage;

        String[] postageTypeArray = postageType.split(",");
        String[] postageArray = postage.split(",");

        // Code 0 only checks cbZt; it has no price field to fill.
        if (postageType.contains("0")) {
            cbZt.setChecked(true);
        }

        if (postageType.contains("1")) {
            cbQy.setChecked(true);
            for (int i = 0; i < postageTypeArray.length; i++){
                if (postageTypeArray[i].equals("1")){
                    etQyPrice.setText(postageArray[i]);
                    break;
                }
            }
        }

        if (postageType.contains("2")) {
            cbKy.setChecked(true);
            for (int i = 0; i < postageTypeArray.length; i++){
                if (postageTypeArray[i].equals("2")){
                    etKyPrice.setText(postageArray[i]);
                    break;
                }
            }
        }

        if (postageType.contains("3")) {
            cbKd.setChecked(true);
            for (int i = 0; i < postageTypeArray.length; i++){
                if (postageTypeArray[i].equals("3")){
                    etKdPrice.setText(postageArray[i]);
                    break;
                }
            }
        }
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    /**
     * Called per finished upload with the upload type and the remote name given to
     * sendReleaseFile2. For example, two new ad files and one new description file give adSize 2
     * and desSize 1. After completions of types 0, 0 and 1, every pair matches and commitData
     * runs.
     */
    @Override
    public void uploadComplete(int type, String path) {
        // A callback for a file that is not part of the current submit is not counted.
        if (!petFileNameList1.contains(path) && !petFileNameList2.contains(path)) {
            return;
        }
        // A type outside 0 to 2 passes the name filter but counts toward nothing.
        if (type == 0) {
            adSize2++;
        } else if (type == 1) {
            desSize2++;
        } else if (type == 2) {
            healthSize2++;
        }

        // The equality first holds on the last pending completion of the current submit. Later
        // completions push a count past its size, so they do not trigger commitData again.
        if (adSize2 == adSize && desSize2 == desSize && healthSize2 == healthSize) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            commitData();
        }
    }


    @Override
    public  void updatePetResultSuccess(){
        // Shows the success toast, and RESULT_OK tells the calling screen that the edit was sent.
        ToastUtils.showToast(this, "编辑成功,等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void releasePetResultSuccess(String bean) {
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String url, int type) {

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
    public void showToast(String msg) {
        // Dismisses the loading dialog first, so a message reported during uploads or the update
        // does not leave the dialog showing.
        myDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.ll_cb0, R.id.ll_cb1, R.id.ll_cb2, R.id.ll_cb3, R.id.ll_price, R.id.tv_ad_tip, R.id.tv_des_tip, R.id.tv_health_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ad_tip:
                PopDemoView popDemoView = new PopDemoView(this, 1);
                popDemoView.showPopupWindow();
                break;
            case R.id.tv_des_tip:
                PopDemoView popDemoView2 = new PopDemoView(this, 2);
                popDemoView2.showPopupWindow();
                break;
            case R.id.tv_health_tip:
                PopDemoView popDemoView3 = new PopDemoView(this, 7);
                popDemoView3.showPopupWindow();
                break;
            case R.id.tv_next:
                // Checks run in a fixed order and stop at the first failure, focusing the field
                // involved. The order is price, title, description, ad grid, description grid,
                // each checked shipping price, and then at least one shipping choice.
                if (!MyUtil.checkIsNotNull(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物价格");
                    etPrice.requestFocus();
                    return;
                }

                if (!MyUtil.checkIsNotNull(etTitle.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物标题");
                    etTitle.requestFocus();
                    return;
                }

                if (!MyUtil.checkIsNotNull(etDes.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物详细介绍");
                    etDes.requestFocus();
                    return;
                }

                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传宠物广告图");
                    return;
                }

                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传宠物介绍图");
                    return;
                }

                if (cbKd.isChecked() && !MyUtil.checkIsNotNull(etKdPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入快递价格");
                    etKdPrice.requestFocus();
                    return;
                }
                if (cbKy.isChecked() && !MyUtil.checkIsNotNull(etKyPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入空运价格");
                    etKyPrice.requestFocus();
                    return;
                }
                if (cbQy.isChecked() && !MyUtil.checkIsNotNull(etQyPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入汽运价格");
                    etQyPrice.requestFocus();
                    return;
                }

                if (!cbKd.isChecked() && !cbKy.isChecked() && !cbQy.isChecked() && !cbZt.isChecked()) {
                    ToastUtils.showToast(this, "请最少选择一种配送方式");
                    return;
                }

                // Entries are added in the order 3, 2, 1, 0 whatever order the pet was loaded in,
                // and code 0 always carries price "0". For example, cbKd with 15 plus cbZt gives
                // postageType "3,0" and postage "15,0".
                List<PostageSelectEntity> postageSelectEntityList = new ArrayList<>();

                if (cbKd.isChecked()) {
                    PostageSelectEntity postageSelectEntity = new PostageSelectEntity();
                    postageSelectEntity.setId("3");
                    postageSelectEntity.setPrice(etKdPrice.getText().toString());
                    postageSelectEntityList.add(postageSelectEntity);
                }

                if (cbKy.isChecked()) {
                    PostageSelectEntity postageSelectEntity = new PostageSelectEntity();
                    postageSelectEntity.setId("2");
                    postageSelectEntity.setPrice(etKyPrice.getText().toString());
                    postageSelectEntityList.add(postageSelectEntity);
                }

                if (cbQy.isChecked()) {
                    PostageSelectEntity postageSelectEntity = new PostageSelectEntity();
                    postageSelectEntity.setId("1");
                    postageSelectEntity.setPrice(etQyPrice.getText().toString());
                    postageSelectEntityList.add(postageSelectEntity);
                }

                if (cbZt.isChecked()) {
                    PostageSelectEntity postageSelectEntity = new PostageSelectEntity();
                    postageSelectEntity.setId("0");
                    postageSelectEntity.setPrice("0");
                    postageSelectEntityList.add(postageSelectEntity);
                }

                postageType = "";
                postage = "";

                // A comma is added only once a string is non-empty, so the first entry has none.
                for (int i = 0; i < postageSelectEntityList.size(); i++) {
                    postageType = postageType + (MyUtil.checkIsNotNull(postageType) ? "," : "") + postageSelectEntityList.get(i).getId();
                    postage = postage + (MyUtil.checkIsNotNull(postage) ? "," : "") + postageSelectEntityList.get(i).getPrice();
                }


                // All counters and lists are reset, so a repeated submit starts from the current
                // grids only.
                adSize = 0;
                desSize = 0;
                healthSize = 0;
                adSize2 = 0;
                desSize2 = 0;
                healthSize2 = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();

                // Each ad item adds one entry to petFileNameList1, keeping grid order. A checked
                // item reuses its path; any other item is counted, gets a new "gg" remote name and
                // is uploaded as type 0.
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    LogUtils.d("yang", "i==" + i + "----->isChecked==" + mAdAdapter.getData().get(i).isChecked());
                    if (mAdAdapter.getData().get(i).isChecked()) {
                        petFileNameList1.add(mAdAdapter.getData().get(i).getPath());
                    } else {
                        adSize++;
                        String fileName = "";
                        // Videos upload the original file under an mp4 name. Images are compressed
                        // first and named with the type CheckFileFormatUtil detects from the real
                        // path.
                        if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                            fileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                            uploadFilePresenter.sendReleaseFile2(UpdatePetActivity.this, new File(mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        } else {
                            String compressPath = mAdAdapter.getData().get(i).getRealPath();
                            String type = CheckFileFormatUtil.getFileType(compressPath);
                            fileName = ImageUtils.parseFileName(userId, "gg", type);
                            uploadFilePresenter.sendReleaseFile2(UpdatePetActivity.this, CompressUtils.compressImg(this, compressPath), fileName, token, 0);
                        }
                        petFileNameList1.add(fileName);
                    }
                }

                // Description items follow the same rule with the "js" prefix and upload type 1.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    if (mDesAdapter.getData().get(i).isChecked()) {
                        petFileNameList2.add(mDesAdapter.getData().get(i).getPath());
                    } else {
                        desSize++;
                        String compressPath = mDesAdapter.getData().get(i).getRealPath();
                        String type = CheckFileFormatUtil.getFileType(compressPath);
                        String fileName = ImageUtils.parseFileName(userId, "js", type);
                        petFileNameList2.add(fileName);
                        uploadFilePresenter.sendReleaseFile2(UpdatePetActivity.this, CompressUtils.compressImg(this, compressPath), fileName, token, 1);
                    }
                }

                // With nothing new to upload, the update is sent at once. Otherwise the dialog
                // stays up and uploadComplete calls commitData after the last completion.
                if (adSize == 0 && desSize == 0 && healthSize == 0) {
                    commitData();
                } else {
                    if (myDialog != null) {
                        myDialog.show();
                    }
                }
                break;

            // Each shipping row toggles its checkbox: ll_cb0 toggles cbKd, ll_cb1 cbKy, ll_cb2
            // cbQy and ll_cb3 cbZt. The row numbers differ from the codes that submit sends for
            // the same boxes.
            case R.id.ll_cb0:
                if (cbKd.isChecked()) {
                    cbKd.setChecked(false);
                } else {
                    cbKd.setChecked(true);
                }
                break;
            case R.id.ll_cb1:
                if (cbKy.isChecked()) {
                    cbKy.setChecked(false);
                } else {
                    cbKy.setChecked(true);
                }
                break;
            case R.id.ll_cb2:
                if (cbQy.isChecked()) {
                    cbQy.setChecked(false);
                } else {
                    cbQy.setChecked(true);
                }
                break;
            case R.id.ll_cb3:
                if (cbZt.isChecked()) {
                    cbZt.setChecked(false);
                } else {
                    cbZt.setChecked(true);
                }
                break;
            case R.id.ll_price:
                // Tapping the price row focuses the price field and opens the soft keyboard.
                etPrice.requestFocus();
                PxUtils.showSoftKeyBoard(this, etPrice);
                break;
        }
    }


    /**
     * Builds petImgs from the two name lists, with ads first as type 0, then descriptions as
     * type 1, then the loaded health images as type 2, and sends the update. It runs only after
     * every pending upload has completed.
     */
    private void commitData() {
        for (int i = 0; i < petFileNameList1.size(); i++) {
            AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
            petImgsBean.setType(0);
            // An entry that already contains BaseInterface.QINIU_BASE is an existing address and
            // is kept as is; a new remote name gets that base prepended. In both cases, ".mp4"
            // anywhere in the address makes imgType 1, and otherwise it is 0.
            if (petFileNameList1.get(i).contains(BaseInterface.QINIU_BASE)) {
                petImgsBean.setAddr(petFileNameList1.get(i));
                if (petFileNameList1.get(i).contains(".mp4"))
                    petImgsBean.setImgType(1);
                else {
                    petImgsBean.setImgType(0);
                }
            } else {
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                petImgsBean.setAddr(imgPath);
                if (imgPath.contains(".mp4"))
                    petImgsBean.setImgType(1);
                else {
                    petImgsBean.setImgType(0);
                }
            }
            petImgsBeanListAll.add(petImgsBean);
        }

        // Description entries use the same base-prefix rule, but are always imgType 0.
        for (int i = 0; i < petFileNameList2.size(); i++) {
            AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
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

        // Health paths are sent exactly as loaded, with no prefix check.
        for (int i = 0; i < selectHealthList.size(); i++) {
            AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
            petImgsBean.setType(2);
            petImgsBean.setImgType(0);
            petImgsBean.setAddr(selectHealthList.get(i).getPath());
            petImgsBeanListAll.add(petImgsBean);
        }

        for (int i = 0; i < petImgsBeanListAll.size(); i++) {
            LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
        }

        // A TreeMap keeps its keys sorted, so the logged map lists content, id, petImgs, postage,
        // postageType, price and title in that order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("content", etDes.getText().toString());
        map.put("id",petId);
        map.put("price", etPrice.getText().toString());
        map.put("title", etTitle.getText().toString());
        map.put("petImgs", petImgsBeanListAll);
        map.put("postage", postage);
        map.put("postageType", postageType);
        releasePetPresenter.releaseUpdatePet(this, map);

        String json1 = map.toString();
        LogUtils.d("yang", "json1==" + json1);

    }
}
