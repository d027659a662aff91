/*
 * Loads an existing service listing into an edit form and sends the changes back as an update. On
 * start, three presenters fetch the service categories, an upload token and the listing details;
 * the details fill the text fields, pet types, validity range and two draggable media grids, and
 * every media item that came from the server is marked checked. Pressing release validates the
 * form and uploads only unchecked media. For each grid it records one name or existing path per
 * item, in grid order. uploadComplete counts the finished uploads and calls commitData once every
 * upload sent has reported back; commitData builds the request map and submits it with the listing
 * id from the intent.
 */
package com.ralnezo.ui.service;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.PetType;
import com.ralnezo.entity.PetTypeBean;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.Service;
import com.ralnezo.entity.ServiceType;
import com.ralnezo.mvp.iface.IReleaseView;
import com.ralnezo.mvp.iface.IServiceDetailView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleasePresenter;
import com.ralnezo.mvp.presenter.ServiceDetailPresenter;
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
 * Acts as the view for all three presenters, so their results come back through the callback
 * methods below. The counters and name lists used by the release click, uploadComplete and
 * commitData are shared state, and the release click resets all of them together before each
 * attempt.
 */
public class UpdateReleaseServiceActivity3 extends BaseActivity implements IReleaseView, IUploadFileView, IServiceDetailView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rv_gg)
    RecyclerView rvAd;
    @BindView(R.id.rv_js)
    RecyclerView rvDes;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.rv_yuyue)
    RecyclerView rvYuYue;

    /**
     * Both pickers are rebuilt on demand: the start picker on every click of the validity row, and
     * the end picker only after a start day has been chosen.
     */
    private TimePickerView pvCustomTime,pvCustomTime2;
    private String userId,token;
    /**
     * Holds one entry per ad-grid item, in grid order: a generated upload name for new media, or
     * the stored path for media that came from the server. commitData turns each entry into an
     * address.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    /**
     * Same role as petFileNameList1, but for the introduction grid.
     */
    private List<String> petFileNameList2 = new ArrayList<>();
    /**
     * Filled by commitData and cleared by each release click before uploads begin, so a second
     * attempt does not append duplicate image entries.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();
    /**
     * -1 means no category is chosen yet, and the release click refuses to submit while it stays
     * -1.
     */
    private int typeId = -1;//服务类型
    /**
     * Holds the id of the chosen reservation option, or the server value, and is sent unchanged.
     */
    private String isReservation = "0";//是否需要预约
    /**
     * The deduplicated pet-type list that showSelectList builds; it is sent as petTypes.
     */
    private List<PetTypeBean> petTypeBeans = new ArrayList<>();
    /**
     * The full selection that is passed to the pet-type screen and read back from it;
     * showSelectList derives petTypeBeans from it.
     */
    private List<PetType> petTypeList = new ArrayList<>();
    /**
     * Replaced only when a non-empty list arrives, so it may still be empty when the category
     * popup opens.
     */
    private List<ServiceType> serviceTypes = new ArrayList<>();
    /**
     * Filled only from server data in showServiceResult, then handed to the ad grid.
     */
    private List<LocalMedia> selectAdList = new ArrayList<>();
    /**
     * Filled only from server data in showServiceResult, then handed to the introduction grid.
     */
    private List<LocalMedia> selectDesList = new ArrayList<>();
    /**
     * The number of ad uploads sent in the current attempt; adSize2 counts how many of them have
     * completed.
     */
    private int adSize = 0;
    /**
     * Incremented in uploadComplete for type 0. The commit fires once this equals adSize and
     * desSize2 equals desSize.
     */
    private int adSize2 = 0;
    /**
     * The number of introduction uploads sent in the current attempt; desSize2 counts their
     * completions.
     */
    private int desSize = 0;
    private int desSize2 = 0;
    /**
     * Numeric timestamp strings produced by DateUtil.strToTime2 or taken from the server. endDate
     * is cleared whenever a new start day is picked, so a half-chosen range fails the release
     * check.
     */
    private String startDate,endDate;
    private String startTime,endTime;
    private ServiceFilterAdapter serviceYuYueAdapter;
    /**
     * Request code that onActivityResult matches to handle the result of the pet-type screen.
     */
    private static final int PET_TYPE = 256;//适用宠物

    private ReleasePresenter mReleasePresenter = null;
    private UploadFilePresenter uploadFilePresenter;
    private ServiceDetailPresenter serviceDetailPresenter = null;
    /**
     * Listing id from the intent; it is used both to load the details and as the target of the
     * update.
     */
    private String id;

    //广告图片
    private MyGridImageAdapter mAdAdapter;
    //服务介绍
    private MyGridImageAdapter mDesAdapter;

    /**
     * Shown while uploads are in flight. It is dismissed when the last upload completes or when
     * showToast reports a message.
     */
    private MyDialog myDialog;
    private PopServiceTime popServiceTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_service3;
    }

    /**
     * The "serviceId" extra becomes the id used by initData and commitData.
     */
    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("serviceId");
    }

    /**
     * Wires the reservation option list, the price and description watchers, the upload dialog,
     * and the two media grids with their pickers and drag support.
     */
    @Override
    protected void initView() {
        tvTitle.setText("发布服务");
        //预约
        serviceYuYueAdapter = new ServiceFilterAdapter(FilterData.searchResultFilterList4());
        rvYuYue.setLayoutManager(new LinearLayoutManager(this));
        rvYuYue.setAdapter(serviceYuYueAdapter);
        serviceYuYueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option's id becomes isReservation and its name becomes the label. The
                // adapter is told which option is selected, so it can mark it, and then the list
                // hides itself.
                SearchResultFilterEntity searchResultFilterEntity = serviceYuYueAdapter.getData().get(position);
                isReservation = searchResultFilterEntity.getId();
                tvYuyue.setText(searchResultFilterEntity.getName());
                serviceYuYueAdapter.setSearchResultFilterEntity(searchResultFilterEntity);
                serviceYuYueAdapter.notifyDataSetChanged();
                rvYuYue.setVisibility(View.GONE);
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check blocks a second decimal point. For example, typing "12.5." finds the
                // first dot at index 2 and a second one at index 4, which is greater than 0, so
                // the last character is removed and the field returns to "12.5".
                if (etPrice.getText().toString().indexOf(".") >= 0 && etPrice.getText().toString().indexOf(".", etPrice.getText().toString().indexOf(".") + 1) > 0) {
                    etPrice.setText(etPrice.getText().toString().substring(0, etPrice.getText().toString().length() - 1));
                    // setText moves the cursor to the start, so this line puts it back at the end
                    // after the trim.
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
                // Shows the current description length against 200, for example "37/200".
                tvInputNum.setText(etDescribe.getText().toString().length() + "/200");
            }
        });

        // The user id is reused in the detail request, in every generated upload file name and in
        // the submitted map.
        userId = UserHelpUtils.getInstance().getUserId();

        myDialog = new MyDialog(this, "上传中...");
        // The back key can close the upload dialog, but a tap outside it cannot.
        myDialog.setCancelAble(true);//按返回键是否取消
        myDialog.setCanceledOnTouchOutside(false);//点击外部是否取消

        //拖动监听
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

                // 开始时，item背景色渐变
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                // Build.VERSION_CODES.LOLLIPOP以上才支持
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

                // 结束时，item背景色渐变回白色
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

                // Both adapters are refreshed because the shared listener cannot tell which grid
                // the drag came from.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        //广告图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(manager);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this,8), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images and videos, up to 6 items, with the grid's current
                // items preselected.
                PictureSelector.create(UpdateReleaseServiceActivity3.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(10*1024)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The picker result replaces the whole grid content.
                                adSize = 0;
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Caps the ad grid at six items, matching the picker's maximum.
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);

        rvAd.setAdapter(mAdAdapter);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rvAd);
        // 开启拖拽
        mAdAdapter.enableDragItem(mItemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);

        //服务介绍
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(manager2);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this,8), false));
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The introduction grid accepts images only; otherwise it is configured the same
                // way as the ad grid.
                PictureSelector.create(UpdateReleaseServiceActivity3.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(10*1024)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // As with the ad grid, the picker result replaces the whole
                                // introduction grid.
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
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper mItemTouchHelper2 = new ItemTouchHelper(mItemDragAndSwipeCallback2);
        mItemTouchHelper2.attachToRecyclerView(rvDes);
        // 开启拖拽
        mDesAdapter.enableDragItem(mItemTouchHelper2, R.id.fiv, true);
        // The introduction grid shares the same drag listener as the ad grid.
        mDesAdapter.setOnItemDragListener(listener);
    }

    @Override
    protected void initData() {
        // Starts three requests: the service categories, the upload token and the listing details
        // for id. Each result returns through this class's view callbacks.
        mReleasePresenter = new ReleasePresenter(this, this);
        mReleasePresenter.getServiceTypes(this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(this);

        serviceDetailPresenter = new ServiceDetailPresenter(this, this);
        serviceDetailPresenter.getServiceInfoDetail(this,id,userId);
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

    /**
     * Fills the form from a loaded listing and marks every media item as already uploaded.
     */
    @Override
    public void showServiceResult(Service service) {
        typeId = service.typeId;
        tvType.setText(service.serviceTypeName);

        // Converts each server pet type into a PetType and appends it to petTypeList; the list is
        // not cleared first.
        for (PetTypeBean petTypeBean : service.servicePetTypes){
            PetType typesBean = new PetType();
            typesBean.level = petTypeBean.level;
            typesBean.id = petTypeBean.petTypeId;
            typesBean.name = petTypeBean.petTypeName;
            petTypeList.add(typesBean);
        }
        // Rebuilds petTypeBeans and the pet label from the converted list.
        showSelectList(TreeDataUtils.convertDataToTreeNode(petTypeList, 1));

        etTitle.setText(service.title);
        etTitle.setSelection(etTitle.getText().length());
        // The price is shown through string concatenation, so it keeps the number's default text
        // form.
        etPrice.setText(service.price+"");
        etPrice.setSelection(etPrice.getText().length());
        etDescribe.setText(service.content);
        etDescribe.setSelection(etDescribe.getText().length());
        isReservation = service.isReservation;
        //是否需要预约
        if (MyUtil.checkIsNotNull(isReservation)) {
            // Only "0" and "1" set the label; any other value leaves the label as it was while
            // isReservation still holds that value.
            switch (isReservation) {
                case "0":
                    tvYuyue.setText("否");
                    break;
                case "1":
                    tvYuyue.setText("是");
                    break;
            }
        }
        //有效期
        if (!TextUtils.isEmpty(service.effectiveStartTime)&& !TextUtils.isEmpty(service.effectiveEndTime)) {
            startDate = service.effectiveStartTime;
            endDate = service.effectiveEndTime;
            tvTime.setText(DateUtil.timeToStr(startDate)+"至"+DateUtil.timeToStr(endDate));
        }
        //图片视频信息
        List<ImageSelector> serviceImgs = service.serviceImgs;
        if(serviceImgs != null && serviceImgs.size() >0){
            for (ImageSelector serviceImg:serviceImgs){
                LocalMedia media = new LocalMedia();
                // A checked item counts as already on the server: the release click skips its
                // upload and reuses its path.
                media.setChecked(true);
                switch (serviceImg.type){
                    case 0:
                        // Type-0 URLs containing ".mp4" get a video MIME type and a real path, so
                        // the release click treats them as video.
                        if (MyUtil.checkIsNotNull(serviceImg.url) && serviceImg.url.contains(".mp4")) {
                            media.setMimeType("video/mp4");
                            media.setRealPath(serviceImg.url);
                            media.setPath(serviceImg.url);
                        } else {
                            media.setPath(serviceImg.url);
                        }
                        // Type 0 goes to the ad grid and type 1 to the introduction grid; items of
                        // any other type are dropped.
                        selectAdList.add(media);
                        break;
                    case 1:
                        media.setPath(serviceImg.url);
                        selectDesList.add(media);
                        break;
                }
            }
            // Both grids receive the server lists only when at least one image came back;
            // otherwise they stay empty.
            mAdAdapter.setNewData(selectAdList);
            mAdAdapter.notifyDataSetChanged();

            mDesAdapter.setNewData(selectDesList);
            mDesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a successful update, opens MyReleaseActivity with orderType "2" and index 0, shows a
     * toast and closes this screen.
     */
    @Override
    public void showResult(String data) {
        Intent intent = new Intent(this, MyReleaseActivity.class);
        intent.putExtra("orderType","2");
        intent.putExtra("index",0);
        startActivity(intent);
        ToastUtils.showToast(this,"发布成功,等待审核");
        finish();
    }

    @Override
    public void showServiceType(List<ServiceType> serviceTypes) {
        // A null or empty result keeps the previous category list.
        if(serviceTypes != null && serviceTypes.size()>0){
            this.serviceTypes = serviceTypes;
        }
    }

    @Override
    public void showToast(String msg) {
        // Dismissing the dialog here keeps a reported message from leaving the upload dialog on
        // screen.
        if (myDialog != null) {
            myDialog.dismiss();
        }
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void showToken(String res) {
        // This token is passed to every upload that the release click sends.
        token = res;
    }

    @Override
    public void showUrl(String url, int index) {

    }

    @Override
    public void showPrivateToken(String res) {

    }

    /**
     * The type matches the last argument of sendReleaseFile2: 0 for the ad grid, 1 for the
     * introduction grid. The file name only matches callbacks to the current release attempt,
     * because names were stored in grid order when each upload was sent.
     */
    @Override
    public void uploadComplete(int type, String fileName) {
        // A callback from an upload sent by an earlier release attempt is not counted.
        if ((type == 0 && !petFileNameList1.contains(fileName)) || (type == 1 && !petFileNameList2.contains(fileName))) {
            return;
        }
        // Each upload that belongs to this attempt raises the completion count for its grid.
        if(type ==0) {
            adSize2++;
        }
        if(type ==1) {
            desSize2++;
        }
        // For example, three new ad items and one new introduction image give adSize 3 and desSize
        // 1. The fourth matching callback makes both pairs equal, and the commit runs.
        if(adSize2==adSize && desSize2==desSize){
            if (myDialog != null) {
                myDialog.dismiss();
            }

            //开始提交上传
            commitData();
        }
    }

    /**
     * Turns the recorded names into image entries, adds the form values and sends the update
     * request. It is called directly when nothing needs uploading, or from uploadComplete after
     * the last upload finishes.
     */
    public void commitData(){
        //广告图片视频
        for(int i=0;i<petFileNameList1.size();i++){
            AddPetV2Entity.PetImgsBean imgsBean = new AddPetV2Entity.PetImgsBean();
            imgsBean.setType(0);
            // Entries that already contain BaseInterface.QINIU_BASE are stored paths and are kept
            // as they are. Generated names get that base prefixed to form the address.
            if (petFileNameList1.get(i).contains(BaseInterface.QINIU_BASE)) {
                imgsBean.setAddr(petFileNameList1.get(i));
                // Any ad address that contains ".mp4" is marked with imgType 1, and all others
                // with 0.
                if (petFileNameList1.get(i).contains(".mp4")) {
                    imgsBean.setImgType(1);
                }else{
                    imgsBean.setImgType(0);
                }
            }else{
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                imgsBean.setAddr(imgPath);
                if(imgPath.contains(".mp4")){
                    imgsBean.setImgType(1);
                }else{
                    imgsBean.setImgType(0);
                }
            }

            petImgsBeanListAll.add(imgsBean);
        }

        for(int i=0;i<petFileNameList2.size();i++){
            AddPetV2Entity.PetImgsBean imgsBean = new AddPetV2Entity.PetImgsBean();
            // Introduction entries are always images, with type 1 and imgType 0; the type numbers
            // match those read back in showServiceResult.
            imgsBean.setType(1);
            imgsBean.setImgType(0);
            if (petFileNameList2.get(i).contains(BaseInterface.QINIU_BASE)) {
                imgsBean.setAddr(petFileNameList2.get(i));
            }else{
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                imgsBean.setAddr(imgPath);
            }

            petImgsBeanListAll.add(imgsBean);
        }

        // Logs every final address for debugging.
        for (int i=0;i<petImgsBeanListAll.size();i++){
            LogUtils.d("yang","imgPath=="+petImgsBeanListAll.get(i).getAddr());
        }

        // A TreeMap keeps the request keys in alphabetical order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("title", etTitle.getText().toString());
        map.put("content", etDescribe.getText().toString());
        // The price text goes through DefaultValue.setCostDefaultValue and is then parsed as a
        // double.
        map.put("price", Double.valueOf(DefaultValue.setCostDefaultValue(etPrice.getText().toString())));
        map.put("typeId", typeId);
        // The icon is the first ad entry. The release check requires a non-empty ad grid, and
        // every ad item adds one name, so index 0 exists.
        map.put("icon",petImgsBeanListAll.get(0).getAddr());//图标
        map.put("serviceImgs", petImgsBeanListAll);
        map.put("petTypes", petTypeBeans);
        map.put("effectiveEndTime", endDate);
        map.put("effectiveStartTime", startDate);
        map.put("isReservation", isReservation);
        // isNoReturn is always sent as "y".
        map.put("isNoReturn", "y");

        // Recreates the release presenter if it is still null, so the update can be sent.
        if (mReleasePresenter == null) {
            mReleasePresenter = new ReleasePresenter(this, this);
        }
        mReleasePresenter.updateServiceRelease(this, map,id);
    }

    /**
     * Handles back, the category popup, the pet-type screen, the validity pickers, the reservation
     * list toggle and the release action.
     */
    @OnClick({R.id.iv_back, R.id.ll_yuyue, R.id.tv_release, R.id.ll_time, R.id.ll_type, R.id.ll_pet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type://服务类目
                // The popup lists whatever serviceTypes holds at this moment; a choice sets typeId
                // and the category label.
                PopType popType = new PopType(UpdateReleaseServiceActivity3.this,serviceTypes,2);
                popType.setOnItemClickedListener(new PopType.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(String s,int id) {
                        typeId = id;
                        tvType.setText(s);
                    }
                });
                popType.showPopupWindow();
                break;
            case R.id.ll_pet://适用宠物
                Intent intent = new Intent(UpdateReleaseServiceActivity3.this, RelevantPetsTypesActivity.class);
                // Passes the current selection so the pet-type screen can show it; the answer
                // comes back through onActivityResult under PET_TYPE.
                intent.putExtra("list", (Serializable)petTypeList);
                startActivityForResult(intent, PET_TYPE);
                break;
            case R.id.ll_time://有效期
                // The picker is rebuilt on every click, so its date bounds are recomputed each
                // time.
                startTimePicker();
                pvCustomTime.show();
                break;
            case R.id.ll_yuyue://是否预约
                // Shows the reservation option list if it is hidden, otherwise hides it.
                if (rvYuYue.getVisibility() == View.GONE) {
                    rvYuYue.setVisibility(View.VISIBLE);
                } else {
                    rvYuYue.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_release://发布
                //判断数据
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请添加主图");
                    return;
                }
                if(typeId ==-1){
                    ToastUtils.showToast(this, "请选择服务类目");
                    return;
                }
                if (petTypeList == null || petTypeList.size() ==0) {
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

                // Counters and lists are reset before any upload is sent, so callbacks are counted
                // only against the current attempt's names.
                adSize = 0;
                desSize = 0;
                adSize2 = 0;
                desSize2 = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();

                //上传图片
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {//广告
                    LogUtils.d("yang", "i==" + i + "----->isChecked==" + mAdAdapter.getData().get(i).isChecked());
                    // An unchecked item is new media and must be uploaded; its generated name is
                    // recorded in grid order.
                    if(!mAdAdapter.getData().get(i).isChecked()) {
                        adSize++;
                        String fileName ="";

                        // Videos are sent as the original file with an mp4 name. Images are
                        // compressed first and named with the type that CheckFileFormatUtil
                        // detects from the file.
                        if(PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())){//视频
                            fileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                            uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        }else{
                            String imageType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                            fileName = ImageUtils.parseFileName(userId, "gg", imageType);
                            uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        }

                        petFileNameList1.add(fileName);
                    }else{
                        // A checked item already has a stored address, so its path is recorded
                        // without an upload.
                        petFileNameList1.add(mAdAdapter.getData().get(i).getPath());
                    }

                }
                // Same loop as for ads, but images only. Here the name is recorded before the
                // upload is sent.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {//服务介绍
                    if(!mDesAdapter.getData().get(i).isChecked()) {
                        desSize++;
                        String imageType = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                        String fileName = ImageUtils.parseFileName(userId, "js", imageType);
                        petFileNameList2.add(fileName);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath()), fileName, token, 1);
                    }else{
                        petFileNameList2.add(mDesAdapter.getData().get(i).getPath());
                    }

                }

                // If nothing new was picked, the update is sent at once. Otherwise the dialog
                // stays up until uploadComplete sees every upload finish.
                if(adSize ==0 && desSize ==0){
                    commitData();
                }else{
                    if(myDialog != null){
                        myDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Handles a successful return from the pet-type screen; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PET_TYPE) {//适用宠物的处理
                List<PetType> petTypes = (List<PetType>) data.getSerializableExtra("list");
                // The returned list replaces the previous selection entirely.
                petTypeList = petTypes;
                List<TreeNode<PetType>> nodeList = TreeDataUtils.convertDataToTreeNode(petTypeList, 1);
                for (TreeNode node : nodeList) {
                    // For each node whose PetType is marked as chosen, its children are dropped
                    // before the list is shown.
                    if (((PetType) node.getData()).isChoose) {
                        node.setChildren(null);
                    }
                }
                showSelectList(nodeList);
            }
        }
    }

    /**
     * 适用宠物数据处理
     */
    private void showSelectList(List<TreeNode<PetType>> nodeList) {
        // A null or empty list returns early and leaves the previous beans and label unchanged.
        if (nodeList == null || nodeList.size() == 0) {
            return;
        }
        petTypeBeans.clear();
        Set<String> typeSets = new HashSet<>();
        for (int i = 0; i < nodeList.size(); i++) {
            // Duplicates are removed by name, and the first one wins. For example, the names
            // "Cat", "Cat", "Dog" give two beans, Cat and Dog.
            if (typeSets.add(nodeList.get(i).getData().name)) {//如果添加成功--》就是没有存在的
                PetTypeBean petTypeBean = new PetTypeBean();
                petTypeBean.level = nodeList.get(i).getData().level;
                petTypeBean.petTypeId = nodeList.get(i).getData().id;
                petTypeBean.petTypeName = nodeList.get(i).getData().name;
                petTypeBeans.add(petTypeBean);
            }
        }

        String names = "";
        for (int i = 0; i < petTypeBeans.size(); i++) {
            // Puts a comma before each name once names passes MyUtil.checkIsNotNull, producing a
            // comma-separated label.
            names = names + (!MyUtil.checkIsNotNull(names) ? "" : ",") + petTypeBeans.get(i).petTypeName;
        }
        tvPet.setText(names);
    }

    /**
     * Builds the start-day picker. Picking a day sets startDate and then opens the end-day picker.
     */
    private void startTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // The lower bound is today, built from three DateUtil fields of the current time. The
        // middle field is reduced by one because Calendar.set takes a zero-based month.
        minDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar maxDate = Calendar.getInstance();
        // The upper bound is set by literal values; month index 11 is the last month because
        // Calendar months start at zero.
        maxDate.set(2030, 11, 31);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String timeStr = format.format(date);
                // The start day is fixed to the beginning of the day.
                startDate = DateUtil.strToTime2(timeStr+" 00:00:00");
                // Clearing endDate means that closing the end picker without a valid choice leaves
                // the range incomplete, and the release check catches it.
                endDate = null;

                // Opens the end picker after a 500 ms delay, once the start picker has been
                // dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endTimePicker();
                        pvCustomTime2.show();
                    }
                },500);
            }
        })
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the chosen day, and the
                                // picker is then dismissed.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0F)
                .build();
    }

    /**
     * Builds the end-day picker, which uses the same bounds as the start picker.
     */
    private void endTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2030, 11, 31);

        pvCustomTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String timeStr = format.format(date);
                // The end day is fixed to the end of the day. A start and end on the same day
                // therefore passes the check below: that day at 00:00:00 is not later than the
                // same day at 23:59:59.
                String pickedEndDate = DateUtil.strToTime2(timeStr+" 23:59:59");

                // Both values are parsed as long timestamps. An end before the start shows a toast
                // and keeps the picker open.
                if(Long.parseLong(startDate) > Long.parseLong(pickedEndDate)){
                    ToastUtils.showToast(UpdateReleaseServiceActivity3.this,"结束日期要大于开始日期");
                    return;
                }
                endDate = pickedEndDate;

                // The end picker closes and the label updates only after a valid end day is
                // chosen.
                pvCustomTime2.dismiss();
                tvTime.setText(DateUtil.timeToStr(startDate)+"至"+DateUtil.timeToStr(endDate));
            }
        })
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish does not dismiss this picker; onTimeSelect closes it only
                                // when the chosen end day passes the check.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0F)
                .build();
    }

}
