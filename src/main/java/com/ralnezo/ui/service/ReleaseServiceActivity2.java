/*
 * Lets a user fill in and publish a service listing. Ad media and description images are picked
 * into two draggable grids, and the form also takes a title, price, description, service type,
 * related pet types and a validity date range, plus a daily time window in booking mode. initData
 * asks ReleasePresenter for service types and UploadFilePresenter for an upload token, and they
 * return through showServiceType and showToken. On submit the form is checked and every picked
 * file is uploaded under a generated name; uploadComplete counts finished uploads against both
 * grids and, once all are done, builds the request map and calls sendServiceRelease. A success
 * reply reaches showResult, which opens the user's release list and closes this screen, while
 * showToast hides the loading dialog and shows the message.
 */
package com.ralnezo.ui.service;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahao.basetreeview.model.TreeNode;
import com.ahao.basetreeview.util.TreeDataUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ralnezo.chongdu.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.config.SelectMimeType;
import com.ralnezo.utils.ScreenUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBean;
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
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.FixedCursorEditText;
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

public class ReleaseServiceActivity2 extends BaseActivity implements IReleaseView, IUploadFileView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.release_service_rv_adphoto)
    RecyclerView rvAd;
    @BindView(R.id.release_service_rv_introphoto)
    RecyclerView rvDes;
    @BindView(R.id.release_service_et_title)
    EditText etTitle;
    @BindView(R.id.release_goods_tv_goodstype)
    TextView releaseGoodsTvGoodstype;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(com.lsp.R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.release_service_et_price)
    FixedCursorEditText etPrice;
    @BindView(R.id.release_service_et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_service_use)
    TextView tvServiceUse;
    @BindView(R.id.iv_service_use)
    ImageView ivServiceUse;
    @BindView(R.id.rl_service_use)
    RelativeLayout rlServiceUse;
    @BindView(R.id.tv_date_use)
    TextView tvDateUse;
    @BindView(R.id.tv_service_book_use)
    TextView tvServiceBookUse;
    @BindView(R.id.iv_service_book_use)
    ImageView ivServiceBookUse;
    @BindView(R.id.rl_service_book_use)
    RelativeLayout rlServiceBookUse;
    @BindView(R.id.tv_book_use_time)
    TextView tvBookUseTime;
    @BindView(R.id.ll_relevant)
    LinearLayout llRelevant;
    @BindView(R.id.fl_select)
    FlowLayout flSelect;

    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;

    /**
     * Grid of ad items, which may be images or videos; its getData() order decides upload order,
     * the order of ad entries in serviceImgs and which item becomes the icon.
     */
    private MyGridImageAdapter mAdAdapter;
    /**
     * Grid of description images only; on submit each item is compressed and uploaded with type 1.
     */
    private MyGridImageAdapter mDesAdapter;
    /**
     * Loading dialog shown while a submit uploads files; it is dismissed when every upload has
     * been counted or when showToast reports a message.
     */
    private MyDialog myDialog;
    /**
     * Start and end date pickers; both are rebuilt on each use, and the end picker is only built
     * after a start date is picked.
     */
    private TimePickerView pvCustomTime, pvCustomTime2;
    private PopServiceTime popServiceTime;
    private UploadFilePresenter uploadFilePresenter;
    private ReleasePresenter mReleasePresenter = null;
    /**
     * token comes from showToken and is passed to every upload; userId is read from preferences in
     * initView and used in file names and in the release call.
     */
    private String token,userId;
    /**
     * Filled by showServiceType and handed to PopType; it is only ever appended to.
     */
    private List<ServiceType> serviceTypes = new ArrayList<>();
    /**
     * Pet types returned by RelevantPetsTypesActivity; submit requires it to be non-empty and it
     * is sent back when the picker is reopened.
     */
    private List<PetType> petTypeList = new ArrayList<>();
    /**
     * Deduplicated beans built by showSelectList from petTypeList; sent as petTypes.
     */
    private List<PetTypeBean> petTypeBeans = new ArrayList<>();
    /**
     * -1 means no service type chosen yet, and submit refuses to go on while it holds that value.
     */
    private int typeId = -1;
    /**
     * Request code matched in onActivityResult for the pet type picker.
     */
    private static final int PET_TYPE = 0x100;
    /**
     * false means immediate use; true requires startTime and endTime and adds them to the request.
     */
    private boolean isBook = false;
    /**
     * Counts of finished uploads per grid; uploadComplete compares them with the grid sizes to
     * know when every file of a submit is done.
     */
    private int adSize = 0, desSize = 0;
    /**
     * Remote file names generated on submit, in grid order: list 1 for ads, list 2 for
     * descriptions. uploadComplete only counts callbacks whose name is in the matching list.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    private List<String> petFileNameList2 = new ArrayList<>();
    /**
     * Ad entries followed by description entries, built once all uploads finish and sent as
     * serviceImgs.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();
    /**
     * Validity range as strings from DateUtil.strToTime2 that are also parsed as longs; the start
     * is at 00:00:00 of its day and the end at 23:59:59.
     */
    private String startDate, endDate;
    /**
     * Daily booking window as returned by PopServiceTime; converted with DateUtil.strTimeToTime
     * only when the request is built.
     */
    private String startTime, endTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_service;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // The title is capped at 30 characters after MyInputFilter; the 5-character minimum is
        // checked both on focus loss and on submit.
        etTitle.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only warns when leaving the field; the text is neither cleared nor blocked here.
                if (!hasFocus && etTitle.getText().toString().length() < 5) {
                    ToastUtils.showToast(ReleaseServiceActivity2.this, "服务标题至少5个字");
                }
            }
        });
        // The 300 cap must stay in step with the "/300" shown by the counter below.
        etDescribe.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(300)});
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Allows at most one decimal point: when a second '.' appears, the last character
                // is dropped and the cursor moved to the end, so typing "1.2." leaves "1.2". The
                // setText call runs this watcher again with the shorter text.
                if (etPrice.getText().toString().indexOf(".") >= 0) {
                    if (etPrice.getText().toString().indexOf(".", etPrice.getText().toString().indexOf(".") + 1) > 0) {
                        etPrice.setText(etPrice.getText().toString().substring(0, etPrice.getText().toString().length() - 1));
                        etPrice.setSelection(etPrice.getText().toString().length());
                    }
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
                // Runs after every edit, so 42 characters shows "42/300".
                tvInputNum.setText((etDescribe.getText().toString().length()) + "/300");
            }
        });
        // userId goes into each generated file name and into sendServiceRelease; a missing key
        // yields the default given here.
        SharedPreferences sharedPreferences = getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        // Cancellable with back but not by a touch outside, so the user cannot dismiss it by
        // accident while uploads run.
        myDialog = new MyDialog(ReleaseServiceActivity2.this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        // Starting state is immediate use, matching isBook's false default.
        serviceUse(true);
        serviceBookUse(false);

        // One listener serves both grids. It fades the dragged cell from white to light grey on
        // drag start and back on drag end over 300 ms, and only on API 21+, where
        // ValueAnimator.ofArgb exists.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                final int myColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, myColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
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
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                final int myColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(myColor, Color.WHITE);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
                // Both adapters are refreshed because this shared listener does not know which
                // grid the drag came from.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        //服务广告
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(ReleaseServiceActivity2.this, 4, GridLayoutManager.VERTICAL, false);
        // Four columns with 8dp gaps and no outer edge spacing; the description grid below uses
        // the same layout.
        rvAd.setLayoutManager(manager1);
        int spacingInPixelAd = ScreenUtils.dip2px(this, 8);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(4,
                spacingInPixelAd, false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Ad items may mix images and videos, up to 6. setSelectedData preselects the
                // current items, and the result replaces the whole list.
                PictureSelector.create(ReleaseServiceActivity2.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMinSelectNum(1)
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(1024 * 10)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The picked list replaces the whole grid, so the upload count
                                // from any earlier submit is reset with it.
                                adSize = 0;
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Matches setMaxSelectNum in the ad picker.
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);
        // Drag is handled by an ItemTouchHelper bound to this grid and starts from the fiv view of
        // each cell.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAd);
        // 开启拖拽
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(onItemDragListener);

        //服务介绍
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseServiceActivity2.this, 4, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(manager);
        int spacingInPixel = ScreenUtils.dip2px(this, 8);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(4,
                spacingInPixel, false));
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Images only here, so on submit every description file takes the compress path
                // and is listed with imgType 0.
                PictureSelector.create(ReleaseServiceActivity2.this)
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
                                // Reset for the same reason as in the ad picker, since the grid is
                                // replaced.
                                desSize = 0;

                                mDesAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Matches setMaxSelectNum in the description picker.
        mDesAdapter.setSelectMax(6);
        rvDes.setAdapter(mDesAdapter);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvDes);
        // 开启拖拽
        mDesAdapter.enableDragItem(mItemTouchHelper, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(onItemDragListener);
    }

    @Override
    protected void initData() {
        // Service types arrive later through showServiceType; the type popup shows whatever has
        // arrived by the time it is opened.
        mReleasePresenter = new ReleasePresenter(this, this);
        mReleasePresenter.getServiceTypes(this);

        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token comes back through showToken and is needed by every upload on submit.
        uploadFilePresenter.getToken(this);
        tvTitle.setText("发布服务");
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showUrl(String url, int index) {

    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showToken(String token) {
        // Stored for sendReleaseFile2; until this runs the field is still null.
        this.token = token;
    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.rl_service_use, R.id.ll_relevant, R.id.release_btn_service,
            R.id.release_goods_tv_goodstype, R.id.iv_back,
            R.id.ll_can_return, R.id.rl_service_book_use, R.id.tv_date_use, R.id.tv_book_use_time
            , R.id.ll_type, R.id.ll_type1})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_service_use://立即使用
                // isBook decides at submit whether a booking window is required and sent; the two
                // toggle calls keep the rows in step with it.
                isBook = false;
                serviceUse(true);
                serviceBookUse(false);
                break;
            case R.id.tv_date_use://使用有效期
                // A new picker is built on each click, so its lower bound is always the current
                // day.
                startTimePicker();
                pvCustomTime.show();
                break;
            case R.id.tv_book_use_time: {
                // Created once and reused; the listener is set again on each open and only writes
                // the label and the two time fields.
                if (popServiceTime == null) {
                    popServiceTime = new PopServiceTime(this);
                }
                popServiceTime.setOnTimeSelected(new PopServiceTime.OnTimeSelected() {
                    @Override
                    public void onTimeSelected(String startTime, String endTime) {
                        tvBookUseTime.setText(startTime + "-" + endTime);
                        ReleaseServiceActivity2.this.startTime = startTime;
                        ReleaseServiceActivity2.this.endTime = endTime;
                    }
                });
                popServiceTime.showPopupWindow();
            }
            break;
            case R.id.rl_service_book_use://预约使用
                isBook = true;
                serviceUse(false);
                serviceBookUse(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
            case R.id.ll_type1:
            case R.id.release_goods_tv_goodstype: {//选择服务种类
                // Three views open the same type popup, fed with the types loaded so far and the
                // value 2. The callback stores the picked id in typeId, which ends its -1 unset
                // state.
                PopType popType = new PopType(this, serviceTypes, 2);
                popType.setOnItemClickedListener(new PopType.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(String name, int type) {
                        typeId = type;
                        releaseGoodsTvGoodstype.setVisibility(View.VISIBLE);
                        releaseGoodsTvGoodstype.setText(name);
                    }
                });
                popType.showPopupWindow();
            }
            break;
            case R.id.ll_relevant: {//选择关联
                Intent intent = new Intent(this, RelevantPetsTypesActivity.class);
                // The current selection goes to the picker, and the reply is handled in
                // onActivityResult under PET_TYPE.
                intent.putExtra("list", (Serializable) petTypeList);
                startActivityForResult(intent, PET_TYPE);
            }
            break;
            case R.id.release_btn_service:
                // Checks run in a fixed order and stop at the first failure with a toast: ad
                // items, description images, title length, price, description, service type, pet
                // types, booking window (booking mode only), then validity range.
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传服务广告图片!");
                    return;
                }
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传服务介绍图片!");
                    return;
                }
                if (etTitle.getText().length() < 5) {
                    ToastUtils.showToast(this, "请填写至少5个字的服务标题!");
                    return;
                }
                if (!MyUtil.checkIsNotNull(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入价格");
                    return;
                }

                if (etDescribe.getText().length() == 0) {
                    ToastUtils.showToast(this, "请填写正确的服务介绍!");
                    return;
                }
                if (typeId == -1) {
                    ToastUtils.showToast(this, "请选择服务种类!");
                    return;
                }
                if (petTypeList == null || petTypeList.size() == 0) {
                    ToastUtils.showToast(this, "请选择动物种类");
                    return;
                }

                if (isBook) {
                    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                        ToastUtils.showToast(this, "请选择预约时间");
                        return;
                    }
                }

                // A new start date clears endDate, so a start picked without a confirmed end fails
                // here.
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtils.showToast(this, "请选择使用有效期");
                    return;
                }

                if (myDialog != null) {
                    myDialog.show();
                }
                // Counters and name lists are reset before any upload starts, so uploadComplete
                // counts from zero and only matches names from this submit.
                adSize = 0;
                desSize = 0;

                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String petFileName1;
                    //如果是视频 跳过压缩处理
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        petFileName1 = ImageUtils.parseFileName(userId, "gg", "mp4");
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()), petFileName1, token, 0);
                    } else {
                        String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        petFileName1 = ImageUtils.parseFileName(userId, "gg", fileType);
                        File file = CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath());
                        uploadFilePresenter.sendReleaseFile2(this, file, petFileName1, token, 0);
                    }
                    petFileNameList1.add(petFileName1);
                }

                // Description files are all images: each gets a "js" name, is compressed and is
                // sent with type 1.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    String fileType = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                    String petFileName2 = ImageUtils.parseFileName(userId, "js", fileType);
                    petFileNameList2.add(petFileName2);
                    File file = CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath());
                    uploadFilePresenter.sendReleaseFile2(this, file, petFileName2, token, 1);
                }

                break;
            case R.id.ll_can_return:
                checkbox.setChecked(true);
                break;
        }
    }

    @Override
    public void uploadComplete(int type, String fileUrl) {
        // type is the last argument passed to sendReleaseFile2 on submit: 0 for an ad file, 1 for
        // a description file. Any other value is not counted, nor is a callback from an upload
        // sent by an earlier submit.
        if ((type == 0 && !petFileNameList1.contains(fileUrl)) || (type == 1 && !petFileNameList2.contains(fileUrl))) {
            return;
        }
        if (type == 0) {
            adSize++;
        } else if (type == 1) {
            desSize++;
        }
        // The request is built only when both counts reach the grid sizes. With 2 ad items and 3
        // description images, it takes two type-0 and three type-1 callbacks, in any order, and
        // the fifth one builds it.
        if (mAdAdapter.getData().size() == adSize && mDesAdapter.getData().size() == desSize) {
            if (myDialog != null)
                myDialog.dismiss();
//图片或者视频
            for (int i = 0; i < petFileNameList1.size(); i++) {
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgPath);
                petImgsBean.setType(0);
                // imgType is 1 when the address contains ".mp4" and 0 otherwise; every ad entry
                // has type 0.
                if (imgPath.contains(".mp4")) {//是视频
                    petImgsBean.setImgType(1);
                } else {//图片
                    petImgsBean.setImgType(0);
                }
                petImgsBeanListAll.add(petImgsBean);
            }

//图文详情
            for (int i = 0; i < petFileNameList2.size(); i++) {
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgPath);
                // Description entries always have type 1 and imgType 0.
                petImgsBean.setType(1);
                petImgsBean.setImgType(0);

                petImgsBeanListAll.add(petImgsBean);
            }

            for (int i = 0; i < petImgsBeanListAll.size(); i++) {
                LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
            }

            // TreeMap keeps the request parameters sorted by key.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("title", etTitle.getText().toString());
            params.put("content", etDescribe.getText().toString());
            // The price text goes through DefaultValue.setCostDefaultValue before it is parsed as
            // a Double.
            params.put("price", Double.valueOf(DefaultValue.setCostDefaultValue(etPrice.getText().toString())));
            params.put("typeId", typeId);
            // Ad entries are added first and submit requires at least one ad item, so the icon is
            // the first ad in grid order.
            params.put("icon", petImgsBeanListAll.get(0).getAddr());
            params.put("serviceImgs", petImgsBeanListAll);
            params.put("petTypes", petTypeBeans);
            params.put("effectiveEndTime", endDate);//使用结束日期
            params.put("effectiveStartTime", startDate);//使用开始日期
            if (isBook) {//预约使用
                // Only booking mode sends the daily window, converted from the popup's strings
                // here.
                params.put("starttime", DateUtil.strTimeToTime(startTime));
                params.put("endtime", DateUtil.strTimeToTime(endTime));
            }
            // A checked box sends "n" and an unchecked one sends "y"; tapping the ll_can_return
            // row only ever sets the box to checked.
            params.put("isNoReturn", checkbox.isChecked() ? "n" : "y");

            // The presenter is created again only if it is null, so the call always has a target.
            if (mReleasePresenter == null)
                mReleasePresenter = new ReleasePresenter(this, this);
            mReleasePresenter.sendServiceRelease(this, params, userId);
        }
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String info) {
        // Any message from a presenter also ends the loading state, so a reported failure hides
        // the dialog as well.
        if (myDialog != null)
            myDialog.dismiss();
        ToastUtils.showToast(this, info);

    }

    @Override
    public void showResult(String info) {
        // Opens MyReleaseActivity with orderType "2" and index 0, shows the review notice, then
        // closes this screen.
        Intent intent = new Intent(this, MyReleaseActivity.class);
        intent.putExtra("orderType", "2");
        intent.putExtra("index", 0);
        startActivity(intent);
        ToastUtils.showToast(this, "发布成功,等待审核");
        finish();
    }

    @Override
    public void showServiceType(List<ServiceType> serviceTypeList) {
        // Appends without clearing; a null or empty reply leaves the list as it is.
        if (serviceTypeList != null && serviceTypeList.size() > 0) {
            serviceTypes.addAll(serviceTypeList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to the PET_TYPE request is handled; the returned list replaces
        // petTypeList as a whole.
        if (resultCode == RESULT_OK && requestCode == PET_TYPE) {
            List<PetType> list = (List<PetType>) data.getSerializableExtra("list");
            petTypeList = list;
            // The list becomes tree nodes, and nodes marked isChoose have their children removed
            // before the selection is shown.
            List<TreeNode<PetType>> mNodeList = TreeDataUtils.convertDataToTreeNode(list, 1);
            for (TreeNode<PetType> treeNode : mNodeList) {
                if (treeNode.getData().isChoose) {
                    treeNode.setChildren(null);
                }
            }
            showSelectList(mNodeList);
        }
    }

    /**
     * Rebuilds the chip row and petTypeBeans from scratch, so each new pick replaces the last one,
     * and an empty or null list leaves both empty. Names are deduplicated with a HashSet, and the
     * first node carrying a name wins: for names A, B, A there are two chips and two beans. Each
     * bean copies level, id and name and is sent as petTypes.
     */
    private void showSelectList(List<TreeNode<PetType>> list) {
        flSelect.removeAllViews();
        petTypeBeans.clear();
        if (list == null || list.size() == 0) return;
        Set<String> check = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            if (check.add(list.get(i).getData().name)) {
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
     * Inflates one chip showing the pet type name; the caller adds it to flSelect.
     */
    private View addView(PetType petType) {
        View view = View.inflate(this, R.layout.item_service_select_type, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(petType.name);
        return view;
    }

    /**
     * serviceUse and serviceBookUse are always called as an opposite pair to switch between the
     * two mode rows. The check icon becomes INVISIBLE so the row keeps its size, while the time
     * label becomes GONE.
     */
    private void serviceUse(boolean isServiceUse) {
        rlServiceUse.setSelected(isServiceUse);
        tvServiceUse.setSelected(isServiceUse);
        if (isServiceUse) {//立即使用
            ivServiceUse.setVisibility(View.VISIBLE);
            tvUseTime.setVisibility(View.VISIBLE);
        } else {//预约使用
            ivServiceUse.setVisibility(View.INVISIBLE);
            tvUseTime.setVisibility(View.GONE);
        }
    }

    /**
     * In booking mode this shows the label that opens PopServiceTime.
     */
    private void serviceBookUse(boolean isServiceBookUse) {
        rlServiceBookUse.setSelected(isServiceBookUse);
        tvServiceBookUse.setSelected(isServiceBookUse);
        if (isServiceBookUse) {//预约使用
            ivServiceBookUse.setVisibility(View.VISIBLE);
            tvBookUseTime.setVisibility(View.VISIBLE);
        } else {//立即使用
            ivServiceBookUse.setVisibility(View.INVISIBLE);
            tvBookUseTime.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the start picker, showing year, month and day only, from today to 31 December 2030.
     * Today is read through DateUtil as year, 1-based month and day, and the month is lowered by
     * one because Calendar months start at 0, just as 11 means December below. The local Calendar
     * bounds share names with the String fields, which is why the callbacks reach the fields
     * through ReleaseServiceActivity2.this.
     */
    private void startTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Stores the chosen day at 00:00:00 and clears any earlier end, so the range is
                // only complete once the end picker accepts a date.
                ReleaseServiceActivity2.this.startDate = DateUtil.strToTime2(s.format(date) + " 00:00:00");
                ReleaseServiceActivity2.this.endDate = null;

                // The end picker is built fresh and shown 500 ms later, through a Handler on the
                // thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endTimePicker();

                        pvCustomTime2.show();//弹出第二个选择器

                    }
                }, 500);

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData sends the wheel's date to onTimeSelect above, and
                                // dismiss then closes this picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
    }

    /**
     * Builds the end picker with the same range as the start picker. The chosen day is stored at
     * 23:59:59, so picking the start day itself is accepted, since its 00:00:00 value is smaller.
     * The comparison parses startDate as a long, so it relies on the start picker having set it
     * first, which the calling order guarantees.
     */
    private void endTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String pickedEndDate = DateUtil.strToTime2(s.format(date) + " 23:59:59");

                // An end before the start shows a toast and leaves the picker open for another
                // choice.
                if (Long.parseLong(ReleaseServiceActivity2.this.startDate) > Long.parseLong(pickedEndDate)) {
                    ToastUtils.showToast(ReleaseServiceActivity2.this, "结束日期要大于开始日期");
                } else {
                    ReleaseServiceActivity2.this.endDate = pickedEndDate;
                    pvCustomTime2.dismiss();

                    // The label shows both dates formatted by DateUtil.timeToStr and joined by
                    // "至".
                    tvDateUse.setText(DateUtil.timeToStr(ReleaseServiceActivity2.this.startDate) + "至" + DateUtil.timeToStr(ReleaseServiceActivity2.this.endDate));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only returnData here: the picker is dismissed inside
                                // onTimeSelect when the date is valid, so a rejected date keeps it
                                // on screen.
                                pvCustomTime2.returnData();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime2.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
    }

}
