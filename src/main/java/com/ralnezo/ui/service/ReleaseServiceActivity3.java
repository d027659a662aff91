/*
 * Drives a form for publishing a service: a main media grid that accepts images or a video, a grid
 * of introduction images, a category, applicable pet types, a title, a price, a description, a
 * validity date range and a reservation option. initData asks the presenters for the service
 * categories and an upload token, which arrive later through showServiceType and showToken.
 * Pressing release checks the fields in a fixed order and then uploads every picked file,
 * recording a generated file name per file in petFileNameList1 or petFileNameList2. uploadComplete
 * counts the finished uploads of each kind, and once both counts match the grid sizes it builds
 * the image list and a parameter map and sends the release through ReleasePresenter. showResult
 * then opens the user's release list and closes this screen.
 */
package com.ralnezo.ui.service;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.adapter.ServiceFilterAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.FilterData;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBean;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.ServiceType;
import com.ralnezo.mvp.iface.IReleaseView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleasePresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.ui.pet.RelevantPetsTypesActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopServiceTime;
import com.ralnezo.widget.PopType;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * 发布服务
 */
public class ReleaseServiceActivity3 extends BaseActivity implements IReleaseView, IUploadFileView {
    /**
     * The view fields below are injected by ButterKnife from the layout returned by
     * getContentViewId.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_input_num)
    TextView tvInputNum;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.tv_pet)
    TextView tvPet;

    @BindView(R.id.et_describe)
    EditText etDescribe;

    /**
     * Grid of main images or video; its items are uploaded with kind 0 and the first of them
     * becomes the icon.
     */
    @BindView(R.id.rv_gg)
    RecyclerView rvAd;

    /**
     * Grid of introduction images; its items are uploaded with kind 1.
     */
    @BindView(R.id.rv_js)
    RecyclerView rvDes;

    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;

    /**
     * List of reservation options, shown and hidden by tapping ll_yuyue and hidden again once an
     * option is picked.
     */
    @BindView(R.id.rv_yuyue)
    RecyclerView rvYuYue;
    /**
     * The adapters' data lists are the source for the release checks, for the upload loop and for
     * the completion counts in uploadComplete.
     */
    private MyGridImageAdapter mAdAdapter;
    private MyGridImageAdapter mDesAdapter;
    private PopServiceTime popServiceTime;

    /**
     * Request code for the pet-type picker; onActivityResult only handles results that carry it.
     */
    private static final int PET_TYPE = 0x100;

    /**
     * Progress dialog shown when uploads start and dismissed either when all uploads finish or
     * when a presenter reports a message through showToast.
     */
    private MyDialog myDialog;
    /**
     * Upload token delivered by showToken and passed to every upload; it stays null until that
     * callback arrives.
     */
    private String token;
    private String userId;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Counts of finished main and introduction uploads. They are reset on each release and
     * whenever a grid's selection is replaced, and are compared with the adapter sizes in
     * uploadComplete.
     */
    private int adSize, desSize;
    private List<String> petFileNameList1; // 服务主图
    private List<String> petFileNameList2; // 图文介绍
    /**
     * Cleared before each release so entries from an earlier attempt don't pile up; entry 0
     * becomes the icon parameter.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll; // 所有服务相关宠物图片集合
    /**
     * -1 means no category has been picked yet, which blocks release.
     */
    private int typeId;
    /**
     * Both timestamps are strings made by DateUtil.strToTime2 and are parsed with Long.parseLong
     * when the end date is checked.
     */
    private String endDate; //有效结束时间时间戳
    private String startDate; //有效开始时间时间戳
    private String startTime;
    private String endTime;
    /**
     * Holds the id of the picked reservation option and is sent unchanged as isReservation.
     */
    private String isReservation = "0";  //是否预约
    /**
     * Rebuilt by showSelectList from the picker result, with duplicate names removed, and sent as
     * petTypes.
     */
    private List<PetTypeBean> petTypeBeans; //适用宠物集合

    /**
     * Created in initData, and created again in uploadComplete if it is still null.
     */
    private ReleasePresenter mReleasePresenter = null;

    /**
     * Two chained pickers: picking a start date in the first opens the second for the end date.
     */
    private TimePickerView pvCustomTime, pvCustomTime2; //时间选择器;
    private ServiceFilterAdapter serviceYuYueAdapter; //预约筛选适配器

    /**
     * Tree-shaped pet list returned by RelevantPetsTypesActivity; it is passed back in when the
     * picker reopens, and release requires it to be non-empty.
     */
    private List<PetType> petTypeList; //适用宠物集合(树形结构)

    /**
     * Replaced only by a non-empty server response and handed to PopType when the category popup
     * opens.
     */
    private List<ServiceType> serviceTypes; //服务分类

    /**
     * Creates every collection up front so later code can call clear, add and size without null
     * checks; typeId -1 marks that no category is picked.
     */
    public ReleaseServiceActivity3() {
        petFileNameList1 = new ArrayList<>();
        petFileNameList2 = new ArrayList<>();
        adSize = 0;
        desSize = 0;
        petImgsBeanListAll = new ArrayList<>();
        typeId = -1;
        isReservation = "0";
        petTypeBeans = new ArrayList<>();
        petTypeList = new ArrayList<>();
        serviceTypes = new ArrayList<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_service3;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("发布服务");
        // The reservation options come from FilterData.searchResultFilterList4 and are laid out as
        // a vertical list.
        List<SearchResultFilterEntity> searchResultFilterList = FilterData.searchResultFilterList4();
        serviceYuYueAdapter = new ServiceFilterAdapter(searchResultFilterList);
        rvYuYue.setLayoutManager(new LinearLayoutManager(this));
        rvYuYue.setAdapter(serviceYuYueAdapter);
        // Picking an option stores its id, shows its name, marks it as selected in the adapter,
        // redraws the list and collapses it.
        serviceYuYueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultFilterEntity searchResultFilterEntity = serviceYuYueAdapter.getData().get(position);
                isReservation = searchResultFilterEntity.getId();
                tvYuyue.setText(searchResultFilterEntity.getName());
                serviceYuYueAdapter.setSearchResultFilterEntity(searchResultFilterEntity);
                serviceYuYueAdapter.notifyDataSetChanged();
                rvYuYue.setVisibility(View.GONE);
            }
        });
        // Keeps at most one decimal point in the price field.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True when a second '.' appears after the first. For example, "12.5." has its
                // first dot at index 2 and another at index 4, so it is cut back to "12.5".
                // setText fires this watcher again, but the shortened text has one dot, so it
                // stops there.
                if (etPrice.getText().toString().indexOf(".") >= 0
                        && etPrice.getText().toString().indexOf(".", etPrice.getText().toString().indexOf(".") + 1) > 0) {
                    etPrice.setText(etPrice.getText().toString().substring(0, etPrice.getText().toString().length() - 1));
                    // setText moves the cursor to the start, so it is put back at the end.
                    etPrice.setSelection(etPrice.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter as "length/200"; this watcher does not itself limit the
                // length.
                tvInputNum.setText(etDescribe.getText().toString().length() + "/200");
            }
        });
        // The user id is used in the generated upload file names and in the release request.
        userId = UserHelpUtils.getInstance().getUserId();

        // The dialog can be closed with back but not by touching outside it.
        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

        // Shared by both grids: when a drag starts the item's background fades from white to a
        // light gray over 300 ms, and when it ends it fades back. The fades run only on API 21 and
        // later, where ValueAnimator.ofArgb exists.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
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
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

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

                // The listener is shared and can't tell which grid was dragged, so both adapters
                // are redrawn; the reordered data sets the upload order and so decides which main
                // item becomes the icon.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        // Four-column grid with 8 dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        rvAd.setLayoutManager(manager);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // Tapping the add cell opens the gallery for images and video together, with at most 6
        // items, WebP off, the size cap shown, and the current items preselected.
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(),
                new MyGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // 进入相册
                        PictureSelector.create(ReleaseServiceActivity3.this)
                                .openGallery(SelectMimeType.ofAll())
                                .isWithSelectVideoImage(true)
                                .setMaxSelectNum(6)
                                .isWebp(false)
                                .setSelectMaxFileSize(1024 * 10)
                                .setSelectedData(mAdAdapter.getData())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The result replaces the whole selection, so any earlier
                                        // completion count no longer matches and is reset.
                                        adSize = 0;
                                        mAdAdapter.setNewData(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
        // Caps the grid at 6 items, the same limit as the gallery.
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);

        // Enables drag reordering through an ItemTouchHelper, using the R.id.fiv view as the drag
        // handle.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAd);
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, 1, false);
        rvDes.setLayoutManager(manager2);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // Same setup as the main grid, but the gallery offers images only.
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(),
                new MyGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // 进入相册
                        PictureSelector.create(ReleaseServiceActivity3.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(6)
                                .isWebp(false)
                                .setSelectMaxFileSize(1024 * 10)
                                .setSelectedData(mDesAdapter.getData())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Reset for the same reason as adSize when a new selection
                                        // replaces the old one.
                                        desSize = 0;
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
        ItemDragAndSwipeCallback itemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(itemDragAndSwipeCallback2);
        itemTouchHelper2.attachToRecyclerView(rvDes);
        mDesAdapter.enableDragItem(itemTouchHelper2, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(listener);
    }

    @Override
    protected void initData() {
        // Both requests run asynchronously; their answers come back through showServiceType and
        // showToken.
        mReleasePresenter = new ReleasePresenter(this, this);
        mReleasePresenter.getServiceTypes(this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showResult(String result) {
        // After a successful release, opens MyReleaseActivity with orderType "2" and index 0,
        // shows a pending-review toast and finishes, so back doesn't return to the filled-in form.
        Intent intent = new Intent(ReleaseServiceActivity3.this, MyReleaseActivity.class);
        intent.putExtra("orderType", "2");
        intent.putExtra("index", 0);
        startActivity(intent);
        ToastUtils.showToast(this, "发布成功,等待审核");
        finish();
    }

    @Override
    public void showServiceType(List<ServiceType> serviceTypes) {
        // A null or empty response is ignored, so the earlier list (empty at first) stays.
        if (serviceTypes != null && serviceTypes.size() > 0) {
            this.serviceTypes = serviceTypes;
        }
    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    @Override
    public void showUrl(String url, int type) {

    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showToast(String msg) {
        // A presenter message ends the wait for uploads, so the dialog is closed; the counters are
        // not reset here, but pressing release again resets them.
        if (myDialog != null) myDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void uploadComplete(int type, String imgPath) {
        // A callback from an upload sent by an earlier release attempt is not counted.
        if ((type == 0 && !petFileNameList1.contains(imgPath)) || (type == 1 && !petFileNameList2.contains(imgPath))) {
            return;
        }
        // Counts only callbacks whose file name belongs to the current attempt, per kind: 0 for
        // main and 1 for introduction.
        if (type == 0) adSize++;
        else if (type == 1) desSize++;
        // Release goes ahead only when every item of both grids has reported. For example, with 2
        // main items and 3 introduction images, the request is sent on the callback that brings
        // the counts to adSize 2 and desSize 3, whatever order they arrive in.
        if (mAdAdapter.getData().size() == adSize
                && mDesAdapter.getData().size() == desSize) {
            if (myDialog != null) myDialog.dismiss();
            //图片上传完成
            for (int i = 0; i < petFileNameList1.size(); i++) {
                String imgUrl = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgUrl);
                petImgsBean.setType(0);
                if (imgUrl.contains(".mp4")) petImgsBean.setImgType(1);
                else petImgsBean.setImgType(0);
                petImgsBeanListAll.add(petImgsBean);
            }

            // Introduction entries follow all main entries, with type 1 and imgType always 0.
            for (int i = 0; i < petFileNameList2.size(); i++) {
                String imgUrl = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgUrl);
                petImgsBean.setType(1);
                petImgsBean.setImgType(0);
                petImgsBeanListAll.add(petImgsBean);
            }

            for (int i = 0; i < petImgsBeanListAll.size(); i++) {
                LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
            }

            // TreeMap keeps the keys sorted by name. The price text passes through
            // DefaultValue.setCostDefaultValue before being converted to a Double.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("title", etTitle.getText().toString());
            params.put("content", etDescribe.getText().toString());
            params.put("price", Double.valueOf(DefaultValue.setCostDefaultValue(etPrice.getText().toString())));
            params.put("typeId", typeId);
            // Release requires at least one main item, so entry 0 exists and is a main entry.
            params.put("icon", petImgsBeanListAll.get(0).getAddr());
            params.put("serviceImgs", petImgsBeanListAll);
            params.put("petTypes", this.petTypeBeans);
            params.put("effectiveEndTime", endDate);
            params.put("effectiveStartTime", startDate);
            params.put("isReservation", isReservation);
            params.put("isNoReturn", "y");

            // Makes sure a presenter exists before the request is sent.
            if (mReleasePresenter == null) mReleasePresenter = new ReleasePresenter(this, this);
            mReleasePresenter.sendServiceRelease(this, params, userId);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.ll_time, R.id.tv_release, R.id.ll_pet, R.id.ll_yuyue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                // The popup lists the loaded categories; picking one stores its id in typeId and
                // shows its text.
                PopType popServiceType = new PopType(this, serviceTypes, 2);
                popServiceType.setOnItemClickedListener(new PopType.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(String text, int type) {
                        typeId = type;
                        tvType.setText(text);
                    }
                });
                popServiceType.showPopupWindow();
                break;
            case R.id.ll_time:
                // The picker is rebuilt on every tap so its allowed range starts at the current
                // day.
                startTimePicker();
                pvCustomTime.show();
                break;
            case R.id.ll_pet:
                Intent intent1 = new Intent(ReleaseServiceActivity3.this, RelevantPetsTypesActivity.class);
                // Passes the current list so earlier choices show in the picker; the answer comes
                // back in onActivityResult under PET_TYPE.
                intent1.putExtra("list", (Serializable) petTypeList);
                startActivityForResult(intent1, PET_TYPE);
                break;
            case R.id.ll_yuyue:
                if (rvYuYue.getVisibility() == View.GONE) rvYuYue.setVisibility(View.VISIBLE);
                else rvYuYue.setVisibility(View.GONE);
                break;
            case R.id.tv_release:
                // Checks run in this order and the first failure shows a toast and returns before
                // any upload starts.
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请添加主图");
                    return;
                }
                if (typeId == -1) {
                    ToastUtils.showToast(this, "请选择服务类目");
                    return;
                }
                if (petTypeList == null || petTypeList.size() == 0) {
                    ToastUtils.showToast(this, "请选择适用宠物");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etTitle.getText().toString())) {
                    ToastUtils.showToast(this, "请输入标题");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入价格");
                    return;
                }
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传服务介绍图片");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etDescribe.getText().toString())) {
                    ToastUtils.showToast(this, "请输入服务描述");
                    return;
                }
                if (!MyUtil.checkIsNotNull(startDate) || !MyUtil.checkIsNotNull(endDate)) {
                    ToastUtils.showToast(this, "请选择有效期限");
                    return;
                }
                // Clears counters and name lists so only this attempt's uploads count toward
                // completion.
                if (myDialog != null) myDialog.show();
                adSize = 0;
                desSize = 0;
                this.petFileNameList1.clear();
                this.petFileNameList2.clear();
                this.petImgsBeanListAll.clear();
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String petFileName;
                    // Videos are sent as the raw file with an "mp4" name; images are compressed
                    // and named with the type that CheckFileFormatUtil detects from the file.
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        //视频
                        petFileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath())
                                , petFileName, token, 0);
                    } else {
                        //图片
                        String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        petFileName = ImageUtils.parseFileName(userId, "gg", fileType);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath())
                                , petFileName, token, 0);
                    }
                    this.petFileNameList1.add(petFileName);
                }
                // Introduction items are always treated as images: compressed, named with the
                // detected type, and sent as kind 1.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    String fileType = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                    String petFileName = ImageUtils.parseFileName(userId, "js", fileType);
                    this.petFileNameList2.add(petFileName);
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath())
                            , petFileName, token, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the pet-type request is handled; the returned list replaces
        // petTypeList.
        if (resultCode == RESULT_OK && requestCode == PET_TYPE) {
            petTypeList = (List<PetType>) data.getSerializableExtra("list");
            // Converts the list into level-1 tree nodes, and nodes whose PetType is marked
            // isChoose lose their children before the selection is shown.
            List<TreeNode<PetType>> nodeList = TreeDataUtils.convertDataToTreeNode(petTypeList, 1);
            for (TreeNode node : nodeList) {
                if (((PetType) node.getData()).isChoose) {
                    node.setChildren(null);
                }
            }
            showSelectList(nodeList);
        }
    }

    /**
     * Returns early on a null or empty list and leaves the previous choices in place. Otherwise it
     * rebuilds petTypeBeans keeping the first node for each name, and shows the names joined by
     * commas. For example, names A, B, A give two beans and the text "A,B".
     */
    private void showSelectList(List<TreeNode<PetType>> selectList) {
        if (null == selectList || selectList.size() == 0) return;
        petTypeBeans.clear();
        Set<String> set = new HashSet<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (set.add(selectList.get(i).getData().name)) {
                PetTypeBean petTypeBean = new PetTypeBean();
                petTypeBean.level = (selectList.get(i).getData().level);
                petTypeBean.petTypeId = (selectList.get(i).getData().id);
                petTypeBean.petTypeName = (selectList.get(i).getData().name);
                this.petTypeBeans.add(petTypeBean);
            }
        }
        String typeName = "";
        for (int i = 0; i < petTypeBeans.size(); i++) {
            LogUtils.d("yang", "name==" + petTypeBeans.get(i).petTypeName);
            // Adds a separator only once the text is non-empty, so there is no leading comma.
            typeName += MyUtil.checkIsNotNull(typeName) ? "," : "";
            typeName += petTypeBeans.get(i).petTypeName;
        }
        tvPet.setText(typeName);
    }

    /**
     * The allowed range runs from today to 31 December 2030. The month from DateUtil is reduced by
     * 1 because Calendar months are zero-based, which is also why 11 means December. Only the
     * year, month and day columns are shown.
     */
    private void startTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // The start is midnight of the picked day. Any old end date is cleared so a new
                // start is never paired with an end chosen earlier, and release stays blocked
                // until a new end is picked.
                ReleaseServiceActivity3.this.startDate = DateUtil.strToTime2(sdf.format(date) + " 00:00:00");
                ReleaseServiceActivity3.this.endDate = null;
                //延时显示endDatePicker
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endTimePicker();
                        pvCustomTime2.show();
                    }
                }, 500);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the picked date to onTimeSelect above before
                                // the picker closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    /**
     * Same range and columns as the start picker. The end is set to 23:59:59 of the picked day, so
     * picking the start day again gives a valid one-day range.
     */
    private void endTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);

        pvCustomTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String pickedEndDate = DateUtil.strToTime2(sdf.format(date) + " 23:59:59");

                // An end before the start shows a toast and returns with the picker still open, so
                // the user can pick again.
                if (Long.parseLong(ReleaseServiceActivity3.this.startDate) > Long.parseLong(pickedEndDate)) {
                    ToastUtils.showToast(ReleaseServiceActivity3.this, "结束日期要大于开始日期");
                    return;
                }
                // endDate is stored only after the check passes, and only then does the picker
                // close and the chosen range show.
                ReleaseServiceActivity3.this.endDate = pickedEndDate;
                pvCustomTime2.dismiss();
                tvTime.setText(DateUtil.timeToStr(ReleaseServiceActivity3.this.startDate) + "至"
                        + DateUtil.timeToStr(ReleaseServiceActivity3.this.endDate));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Doesn't dismiss here; onTimeSelect closes the picker only when
                                // the end date is valid.
                                pvCustomTime2.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime2.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

}
