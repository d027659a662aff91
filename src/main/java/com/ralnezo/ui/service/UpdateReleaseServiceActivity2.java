/*
 * Lets the user edit an already published service and send the changes back. initBundleData reads
 * the service id. initView sets input limits and two draggable media grids, one for advertising
 * media and one for introduction images. initData asks the presenters for service types, an upload
 * token and the service detail, and showServiceResult then fills the form. On submit, onClick
 * validates the form, uploads every grid item not marked checked and records each item's new file
 * name or existing path. uploadComplete counts finished uploads, and once both counts match,
 * commitData builds the request map; showResult then opens MyReleaseActivity and closes this
 * screen.
 */
package com.ralnezo.ui.service;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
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
import com.lsp.R;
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
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.FixedCursorEditText;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopServiceTime;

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
public class UpdateReleaseServiceActivity2 extends BaseActivity implements IReleaseView, IUploadFileView, IServiceDetailView {

    @BindView(com.ralnezo.chongdu.R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData; commitData builds a new one if it is still null before sending the
     * update.
     */
    private ReleasePresenter mReleasePresenter = null;
    @BindView(com.ralnezo.chongdu.R.id.fl_select)
    FlowLayout flSelect;
    @BindView(com.ralnezo.chongdu.R.id.release_service_et_title)
    EditText etTitle;
    @BindView(com.ralnezo.chongdu.R.id.release_service_et_describe)
    EditText etDescribe;
    @BindView(com.ralnezo.chongdu.R.id.release_service_et_price)
    FixedCursorEditText etPrice;
    @BindView(com.ralnezo.chongdu.R.id.release_goods_tv_goodstype)
    TextView releaseGoodsTvGoodstype;
    @BindView(com.ralnezo.chongdu.R.id.release_service_rv_adphoto)
    RecyclerView rvAd;
    @BindView(com.ralnezo.chongdu.R.id.release_service_rv_introphoto)
    RecyclerView rvDes;
    @BindView(com.ralnezo.chongdu.R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * mAdAdapter holds advertising media (images or videos, uploaded with type 0) and mDesAdapter
     * holds introduction images (type 1). Both allow at most six items and support drag
     * reordering, and the grid order becomes the order of the submitted serviceImgs.
     */
    private MyGridImageAdapter mAdAdapter, mDesAdapter;

    /**
     * Upload token delivered by showToken after initData requests it; passed to every
     * sendReleaseFile2 call made on submit.
     */
    private String token;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Progress dialog shared by uploads and presenter loading; it is dismissed by uploadComplete
     * when all uploads finish, by showToast on any message, and by closeLoading.
     */
    private MyDialog myDialog;
    /**
     * Request code for RelevantPetsTypesActivity, matched again in onActivityResult.
     */
    private static final int PET_TYPE = 256;
    /**
     * id is the service being edited, taken from the serviceId extra and used by both the detail
     * request and the update; userId comes from the loginToken preferences and defaults to an
     * empty string.
     */
    private String id,userId;
    private ServiceDetailPresenter serviceDetailPresenter=null;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(com.ralnezo.chongdu.R.id.ll_relevant)
    LinearLayout llRelevant;
    @BindView(com.ralnezo.chongdu.R.id.iv_service_use)
    ImageView ivServiceUse;
    @BindView(com.ralnezo.chongdu.R.id.tv_service_use)
    TextView tvServiceUse;
    @BindView(com.ralnezo.chongdu.R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(com.ralnezo.chongdu.R.id.rl_service_use)
    RelativeLayout rlServiceUse;
    @BindView(com.ralnezo.chongdu.R.id.iv_service_book_use)
    ImageView ivServiceBookUse;
    @BindView(com.ralnezo.chongdu.R.id.tv_service_book_use)
    TextView tvServiceBookUse;
    @BindView(com.ralnezo.chongdu.R.id.tv_book_use_time)
    TextView tvBookUseTime;
    @BindView(com.ralnezo.chongdu.R.id.rl_service_book_use)
    RelativeLayout rlServiceBookUse;
    private PopServiceTime popServiceTime;
    /**
     * Booking window in the text form shown in tvBookUseTime, set by PopServiceTime or from the
     * loaded service; converted with DateUtil.strTimeToTime and sent only when isBook is true.
     */
    private String startTime, endTime;
    @BindView(com.ralnezo.chongdu.R.id.ll_type)
    LinearLayout llType;
    @BindView(com.ralnezo.chongdu.R.id.ll_type1)
    LinearLayout llType1;
    private List<ServiceType> serviceTypes = new ArrayList<>();
    /**
     * petTypeList is the full selection exchanged with RelevantPetsTypesActivity; petTypeBeans is
     * its form with duplicate names removed, rebuilt by showSelectList and sent as petTypes.
     */
    private List<PetType> petTypeList = new ArrayList<>();
    private List<PetTypeBean> petTypeBeans = new ArrayList<>();
    /**
     * Service type id copied from the loaded service and sent unchanged; it stays -1 until
     * showServiceResult runs.
     */
    private int typeId=-1;
    /**
     * True while the booked-use option is selected; it decides whether submit requires booking
     * times and whether starttime and endtime go into the request.
     */
    private boolean isBook=false;
    private TimePickerView pvCustomTime, pvCustomTime2;
    @BindView(com.ralnezo.chongdu.R.id.tv_date_use)
    TextView tvDateUse;
    /**
     * Validity period as numeric strings from DateUtil.strToTime2: startDate is the picked day at
     * 00:00:00 and endDate the picked day at 23:59:59. endDate is cleared whenever a new start is
     * picked.
     */
    private String startDate, endDate;
    /**
     * adSize and desSize count the uploads started by the current submit; adSize2 and desSize2
     * count the ones confirmed in uploadComplete. Submission goes ahead when both pairs are equal.
     */
    private int adSize=0;
    private int adSize2=0;
    private int desSize=0;
    private int desSize2=0;
    /**
     * Per-submit lists, in grid order, holding either a new upload's generated file name or an
     * existing item's path; list 1 is advertising, list 2 introduction. uploadComplete also checks
     * them to skip callbacks whose name is not part of the current submit.
     */
    private List<String> petFileNameList1=new ArrayList<>();
    private List<String> petFileNameList2=new ArrayList<>();
    /**
     * Filled by commitData from both name lists and sent as serviceImgs; cleared at the start of
     * each submit so entries from an earlier attempt do not build up.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll=new ArrayList<>();

    /**
     * Media rebuilt from the loaded service's images and marked checked, so a submit reuses their
     * paths instead of uploading them again.
     */
    private List<LocalMedia> selectAdList=new ArrayList<>();
    private List<LocalMedia>selectDesList=new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return com.ralnezo.chongdu.R.layout.activity_update_release_service;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        id=intent.getStringExtra("serviceId");
    }

    @Override
    protected void initView() {
        // MyInputFilter runs before the 30-character length limit. The focus listener only warns
        // when the title is shorter than 5 characters; the check in onClick is what blocks
        // submission.
        etTitle.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(etTitle.getText().toString().length()<5){
                        ToastUtils.showToast(UpdateReleaseServiceActivity2.this,"服务标题至少5个字");
                    }
                }
            }
        });
        // Description is capped at 300 characters, which matches the n/300 counter updated in
        // afterTextChanged below.
        etDescribe.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(300)});
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Allows at most one decimal point: if a second dot exists, the last character is
                // dropped and the cursor moved to the end. Typing 12.5. finds dots at 2 and 4, so
                // the text becomes 12.5. The setText call runs this watcher again, but with only
                // one dot left nothing more changes.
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
                tvInputNum.setText(etDescribe.getText().toString().length() + "/300");
            }
        });
        // userId is read once here and later used for upload file names, the detail request and
        // the update map.
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        // The dialog can be cancelled with the back key but not by touching outside it.
        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);


        // One listener serves both grids. Start and end animate the dragged cell between white and
        // light gray over 300 ms, and only on API 21 or later because ValueAnimator.ofArgb needs
        // that level.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 开始time为0  结束time为颜色变化持续的time
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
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
                // 开始time为0  结束time为颜色变化持续的time
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }

                    });
                    v.setDuration(300);
                    v.start();
                }
                // Both adapters are refreshed because the shared listener does not check which
                // grid the drag came from.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };
        // Four columns with 8 dp spacing, converted to pixels through ScreenUtils.dip2px.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UpdateReleaseServiceActivity2.this,
                4, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(manager);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(UpdateReleaseServiceActivity2.this, 8), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(),
                new MyGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // The ad picker allows images and videos together, one to six items and a
                        // file size limit of 1024 * 10 in the library's unit. Passing the current
                        // data keeps items already in the grid preselected.
                        PictureSelector.create(UpdateReleaseServiceActivity2.this)
                                .openGallery(SelectMimeType.ofAll())
                                .isWithSelectVideoImage(true)
                                .isWebp(false)
                                .setMinSelectNum(1)
                                .setMaxSelectNum(6)
                                .setSelectMaxFileSize(1024 * 10)
                                .setSelectedData(mAdAdapter.getData())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The result replaces the whole grid, and both ad counters
                                        // go back to zero.
                                        adSize=0;
                                        adSize2=0;
                                        mAdAdapter.setNewData(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);

        // The drag helper is tied to this grid only, and the item view with id fiv is registered
        // as its drag handle.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAd);

        mAdAdapter.enableDragItem(itemTouchHelper, com.ralnezo.chongdu.R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(UpdateReleaseServiceActivity2.this,
                4, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(manager2);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(UpdateReleaseServiceActivity2.this, 8), false));
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(),
                new MyGridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // The intro picker accepts images only, with the same one-to-six count and
                        // the same file size limit.
                        PictureSelector.create(UpdateReleaseServiceActivity2.this)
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
                                        desSize=0;
                                        desSize2=0;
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

        mDesAdapter.enableDragItem(itemTouchHelper2, com.ralnezo.chongdu.R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(listener);
    }

    @Override
    protected void initData() {
        // Requests go out in this order: service types, the upload token, then the detail whose
        // answer fills the form. Each reply comes back through the view interface methods below.
        mReleasePresenter = new ReleasePresenter(this, this);
        mReleasePresenter.getServiceTypes(this);
        uploadFilePresenter = new UploadFilePresenter(UpdateReleaseServiceActivity2.this, this);
        uploadFilePresenter.getToken(this);
        serviceDetailPresenter=new ServiceDetailPresenter(this,this);
        serviceDetailPresenter.getServiceInfoDetail(this,id,userId);
        tvTitle.setText("发布服务");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showServiceType(List<ServiceType> list) {
        // Null or empty lists are ignored; results are appended, not replaced.
        if (list != null && list.size() > 0) {
            serviceTypes.addAll(list);
        }
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showUrl(String url, int type) {

    }

    /**
     * Called once per finished upload with the grid type, 0 for advertising and 1 for
     * introduction, and the name the file was sent under.
     */
    @Override
    public void uploadComplete(int type, String fileName) {
        // A callback from an upload sent by an earlier submit is not counted.
        if((type==0&&!petFileNameList1.contains(fileName))||(type==1&&!petFileNameList2.contains(fileName))){
            return;
        }
        if(type==0){
            adSize2++;
        }else if(type==1){
            desSize2++;
        }
        // Example: two new ad images and one new intro image give adSize 2 and desSize 1. After
        // three accepted callbacks both pairs match, the dialog closes and commitData runs once.
        if(adSize2==adSize&&desSize2==desSize){
            if(myDialog!=null){
                myDialog.dismiss();
            }
            commitData();
        }
    }

    /**
     * Turns the two name lists into PetImgsBean entries, ad items first with type 0 and then intro
     * items with type 1, and sends them with the form fields. A name already containing
     * BaseInterface.QINIU_BASE is kept as is; any other name gets it as a prefix.
     */
    public void commitData(){
        for(int i=0;i<petFileNameList1.size();i++){
            AddPetV2Entity.PetImgsBean petImgsBean=new AddPetV2Entity.PetImgsBean();
            petImgsBean.setType(0);
            if(petFileNameList1.get(i).contains(BaseInterface.QINIU_BASE)){
                petImgsBean.setAddr(petFileNameList1.get(i));
                // An ad address containing .mp4 is marked as video with imgType 1; everything else
                // in this loop gets 0.
                if(petFileNameList1.get(i).contains(".mp4")){
                    petImgsBean.setImgType(1);
                }else{
                    petImgsBean.setImgType(0);
                }
            }else{
                String addr=BaseInterface.QINIU_BASE+petFileNameList1.get(i);
                petImgsBean.setAddr(addr);
                if(addr.contains(".mp4")){
                    petImgsBean.setImgType(1);
                }else{
                    petImgsBean.setImgType(0);
                }
            }
            petImgsBeanListAll.add(petImgsBean);
        }

        for(int i=0;i<petFileNameList2.size();i++){
            AddPetV2Entity.PetImgsBean petImgsBean=new AddPetV2Entity.PetImgsBean();
            petImgsBean.setType(1);
            // Intro items are always images, so imgType is fixed to 0 without a check.
            petImgsBean.setImgType(0);
            if(petFileNameList2.get(i).contains(BaseInterface.QINIU_BASE)){
                petImgsBean.setAddr(petFileNameList2.get(i));
            }else{
                String addr=BaseInterface.QINIU_BASE+petFileNameList2.get(i);
                petImgsBean.setAddr(addr);
            }
            petImgsBeanListAll.add(petImgsBean);
        }

        for(int i=0;i<petImgsBeanListAll.size();i++){
            LogUtils.d("yang","imgPath=="+petImgsBeanListAll.get(i).getAddr());
        }
        // TreeMap keeps the request keys sorted. icon is the first ad entry; the submit check
        // ensures the ad grid is not empty, so index 0 exists.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("userId", userId);
        param.put("title", etTitle.getText().toString());
        param.put("content", etDescribe.getText().toString());
        // The price text passes through DefaultValue.setCostDefaultValue before it is parsed into
        // a Double.
        param.put("price", Double.valueOf(DefaultValue.setCostDefaultValue(etPrice.getText().toString())));
        param.put("typeId", typeId);
        param.put("icon", petImgsBeanListAll.get(0).getAddr());
        param.put("serviceImgs", petImgsBeanListAll);
        param.put("petTypes", petTypeBeans);

        param.put("effectiveEndTime", endDate);
        param.put("effectiveStartTime", startDate);
        // Booking times are added only in booked-use mode; in plain-use mode the two keys are left
        // out.
        if (isBook) {
            param.put("starttime", DateUtil.strTimeToTime(startTime));
            param.put("endtime", DateUtil.strTimeToTime(endTime));
        }
        // isNoReturn is sent as the fixed value y.
        param.put("isNoReturn", "y");

        // Covers the case where commitData runs before initData has created the presenter.
        if (mReleasePresenter == null) {
            mReleasePresenter = new ReleasePresenter(this, UpdateReleaseServiceActivity2.this);
        }
        mReleasePresenter.updateServiceRelease(this, param,id);
    }

    @Override
    public void showLoading() {
        // Presenter loading uses the same dialog as the upload progress.
        myDialog.show();
    }

    @Override
    public void closeLoading() {
        myDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        // Any message also closes the upload dialog, so a failed upload or request does not leave
        // it showing.
        if(myDialog!=null){
            myDialog.dismiss();
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showServiceResult(Service service) {
        // Fills the form from the loaded service and moves each cursor to the end of its text.
        etTitle.setText(service.title);
        etTitle.setSelection(etTitle.getText().length());
        etDescribe.setText(service.content);
        etDescribe.setSelection(etDescribe.getText().length());
        etPrice.setText(""+service.price);
        etPrice.setSelection(etPrice.getText().length());
        releaseGoodsTvGoodstype.setText(service.serviceTypeName);

        // Booked-use mode is chosen when either time is present; the validity period, below, is
        // shown only when both of its dates are present.
        if(!TextUtils.isEmpty(service.starttime)||!TextUtils.isEmpty(service.endtime)){
            isBook=true;
            serviceUse(false);
            serviceBookUse(true);
            // Stored in display form, the same form PopServiceTime writes, so submit converts both
            // cases with DateUtil.strTimeToTime.
            startTime=DateUtil.time2TimeStr(service.starttime);
            endTime=DateUtil.time2TimeStr(service.endtime);
            tvBookUseTime.setText(startTime+"-"+endTime);
        }else{
            isBook=false;
            serviceUse(true);
            serviceBookUse(false);
        }

        if(!TextUtils.isEmpty(service.effectiveStartTime)&&!TextUtils.isEmpty(service.effectiveEndTime)){
            startDate=service.effectiveStartTime;
            endDate=service.effectiveEndTime;
            tvDateUse.setText(DateUtil.timeToStr(startDate)+"至"+DateUtil.timeToStr(endDate));
        }
        typeId=service.typeId;
        // Server pet types are mapped to PetType and appended to petTypeList, then turned into
        // level-1 tree nodes and shown. A null servicePetTypes would throw in this loop.
        for(PetTypeBean petTypeBean:service.servicePetTypes){
            PetType petType=new PetType();
            petType.level=petTypeBean.level;
            petType.id=petTypeBean.petTypeId;
            petType.name=petTypeBean.petTypeName;
            petTypeList.add(petType);
        }
        List<TreeNode<PetType>> list = TreeDataUtils.convertDataToTreeNode(petTypeList, 1);
        showSelectList(list);

        // Images of type 0 go to the advertising grid and type 1 to the introduction grid; other
        // types are skipped. Each is marked checked so submit keeps its path, and an ad URL
        // containing .mp4 gets the video/mp4 mime type and real path so it counts as video.
        List<com.ralnezo.entity.ImageSelector>serviceImgs=service.serviceImgs;
        if(serviceImgs!=null&&serviceImgs.size()>0){
            for(com.ralnezo.entity.ImageSelector imageSelector:serviceImgs){
                LocalMedia localMedia=new LocalMedia();
                localMedia.setChecked(true);
                switch (imageSelector.type){
                    case 0:
                        if(MyUtil.checkIsNotNull(imageSelector.url)&&imageSelector.url.contains(".mp4")){
                            localMedia.setMimeType("video/mp4");
                            localMedia.setRealPath(imageSelector.url);
                            localMedia.setPath(imageSelector.url);
                        }else{
                            localMedia.setPath(imageSelector.url);
                        }
                        selectAdList.add(localMedia);
                        break;
                    case 1:
                        localMedia.setPath(imageSelector.url);
                        selectDesList.add(localMedia);
                        break;
                }
            }
            // The adapters are replaced only when the service has images; otherwise they keep
            // their empty lists.
            mAdAdapter.setNewData(selectAdList);
            mAdAdapter.notifyDataSetChanged();
            mDesAdapter.setNewData(selectDesList);
            mDesAdapter.notifyDataSetChanged();
        }
    }

    public void showLikeResult(int type) {

    }

    @Override
    public void showResult(String result) {
        // After a successful update, MyReleaseActivity opens with orderType 2 and index 0, and
        // this screen closes.
        Intent intent=new Intent(this,MyReleaseActivity.class);
        intent.putExtra("orderType","2");
        intent.putExtra("index",0);
        startActivity(intent);
        ToastUtils.showToast(this, "发布成功,等待审核");
        finish();
    }

    /**
     * Dispatches clicks from the bound views by view id.
     */
    @OnClick({2131296889, 2131297245, 2131297482, 2131297246, 2131297186, 2131297558, 2131297557, 2131297975,
            2131297912, 2131297057, 2131297477})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ralnezo.chongdu.R.id.iv_back:
                finish();
                break;
            case com.ralnezo.chongdu.R.id.ll_can_return:
                checkbox.setChecked(true);
                break;
            case com.ralnezo.chongdu.R.id.ll_relevant:
                // The current selection goes along as the list extra; the new one comes back
                // through onActivityResult under PET_TYPE.
                Intent intent = new Intent(this, RelevantPetsTypesActivity.class);
                intent.putExtra("list", (Serializable) petTypeList);
                startActivityForResult(intent, PET_TYPE);
                break;
            // Checks run in order and stop at the first failure with a toast: both grids
            // non-empty, a title of at least 5 characters, a price, a description, at least one
            // pet type, booking times when isBook, and both validity dates.
            case com.ralnezo.chongdu.R.id.release_btn_service:
                if(mAdAdapter.getData()==null||mAdAdapter.getData().size()==0){
                    ToastUtils.showToast(this,"请上传服务广告图片!");
                    return;
                }
                if(mDesAdapter.getData()==null||mDesAdapter.getData().size()==0){
                    ToastUtils.showToast(this,"请上传服务介绍图片!");
                    return;
                }
                if(etTitle.getText().length()<5){
                    ToastUtils.showToast(this,"请填写至少5个字的服务标题!");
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
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtils.showToast(this, "请选择使用有效期");
                    return;
                }
                // Counters and name lists are reset before any upload starts, so callbacks are
                // matched only against this submit.
                adSize=0;
                desSize=0;
                adSize2 = 0;
                desSize2=0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petImgsBeanListAll.clear();
                // Unchecked items are new: videos are uploaded as is under an mp4 name, and images
                // are compressed first and named with their detected file type. Checked items keep
                // their existing path. Each item adds exactly one entry, so list order matches
                // grid order.
                for(int i=0;i<mAdAdapter.getData().size();i++){
                    LogUtils.d("yang","i=="+i+"----->isChecked=="+mAdAdapter.getData().get(i).isChecked());
                    if(!mAdAdapter.getData().get(i).isChecked()){
                        adSize++;
                        String fileName1;
                        if(PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())){
                            fileName1=ImageUtils.parseFileName(userId,"gg","mp4");
                            uploadFilePresenter.sendReleaseFile2(UpdateReleaseServiceActivity2.this
                                    , new File(mAdAdapter.getData().get(i).getRealPath()), fileName1, token,0);
                        }else{
                            String type1= CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                            fileName1 = ImageUtils.parseFileName(userId, "gg", type1);
                            uploadFilePresenter.sendReleaseFile2(UpdateReleaseServiceActivity2.this
                                    , CompressUtils.compressImg(UpdateReleaseServiceActivity2.this, mAdAdapter.getData().get(i).getRealPath())
                                    , fileName1, token,0);
                        }
                        petFileNameList1.add(fileName1);
                    }else{
                        petFileNameList1.add(mAdAdapter.getData().get(i).getPath());
                    }
                }
                // Intro items follow the same rule, but they are always treated as images and
                // compressed before upload.
                for(int j=0;j<mDesAdapter.getData().size();j++){
                    if(!mDesAdapter.getData().get(j).isChecked()){
                        desSize++;
                        String type2= CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(j).getRealPath());
                        String fileName2 = ImageUtils.parseFileName(userId, "js", type2);
                        petFileNameList2.add(fileName2);
                        uploadFilePresenter.sendReleaseFile2(UpdateReleaseServiceActivity2.this
                                , CompressUtils.compressImg(UpdateReleaseServiceActivity2.this, mDesAdapter.getData().get(j).getRealPath())
                                , fileName2, token,1);
                    }else{
                        petFileNameList2.add(mDesAdapter.getData().get(j).getPath());
                    }
                }
                // With nothing to upload, the update is sent at once; otherwise the dialog stays
                // up until uploadComplete sees all counts match.
                if(adSize==0&&desSize==0){
                    commitData();
                }else{
                    if(myDialog!=null) {
                        myDialog.show();
                    }
                }
                break;
            // The two usage options exclude each other: selecting one highlights it and hides the
            // other's details.
            case com.ralnezo.chongdu.R.id.rl_service_use:
                isBook = false;
                serviceUse(true);
                serviceBookUse(false);
                break;
            case com.ralnezo.chongdu.R.id.rl_service_book_use:
                isBook = true;
                serviceUse(false);
                serviceBookUse(true);
                break;
            case com.ralnezo.chongdu.R.id.tv_book_use_time:
                // The popup is created once and reused; its listener is replaced on each open and
                // writes the chosen range into the fields and the label.
                if (popServiceTime == null) {
                    popServiceTime = new PopServiceTime(this);
                }
                popServiceTime.setOnTimeSelected(new PopServiceTime.OnTimeSelected() {
                    @Override
                    public void onTimeSelected(String startTime, String endTime) {
                        tvBookUseTime.setText(startTime + "-" + endTime);
                        UpdateReleaseServiceActivity2.this.startTime = startTime;
                        UpdateReleaseServiceActivity2.this.endTime = endTime;
                    }
                });
                popServiceTime.showPopupWindow();
                break;
            case com.ralnezo.chongdu.R.id.tv_date_use:
                // A new start-date picker is built on every tap before it is shown.
                startTimePicker();
                pvCustomTime.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PET_TYPE result replaces petTypeList, so a cancelled pick keeps the
        // previous selection. Nodes whose data has isChoose set lose their children before the
        // list is shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PET_TYPE:
                    petTypeList = (List<PetType>) data.getSerializableExtra("list");
                    List<TreeNode<PetType>> list = TreeDataUtils.convertDataToTreeNode(petTypeList, 1);
                    for(TreeNode<PetType> node:list){
                        if(node.getData().isChoose){
                            node.setChildren(null);
                        }
                    }
                    showSelectList(list);
                    break;
            }
        }

    }

    /**
     * Clears the flow layout and petTypeBeans, then adds one chip and one PetTypeBean for each
     * distinct name; a later node whose name was already seen is skipped. A null or empty list
     * leaves both empty.
     */
    private void showSelectList(List<TreeNode<PetType>> list) {
        flSelect.removeAllViews();
        petTypeBeans.clear();
        if(list==null||list.size()==0){
            return;
        }
        Set<String>set=new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            if(set.add(list.get(i).getData().name)){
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
     * Inflates one chip layout and sets its name; the caller adds it to flSelect.
     */
    private View addView(PetType petType) {
        View v = View.inflate(this, com.ralnezo.chongdu.R.layout.item_service_select_type, null);
        TextView tvName = v.findViewById(com.ralnezo.chongdu.R.id.tv_name);
        tvName.setText(petType.name);
        return v;
    }

    /**
     * The selected state drives the row styling. The check icon becomes INVISIBLE and keeps its
     * space, while the time text becomes GONE and leaves the layout.
     */
    private void serviceUse(boolean checked) {
        rlServiceUse.setSelected(checked);
        tvServiceUse.setSelected(checked);
        if (checked) {
            ivServiceUse.setVisibility(View.VISIBLE);
            tvUseTime.setVisibility(View.VISIBLE);
        } else {
            ivServiceUse.setVisibility(View.INVISIBLE);
            tvUseTime.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the booked-use row, where tvBookUseTime is hidden with GONE when not
     * selected.
     */
    private void serviceBookUse(boolean checked) {
        rlServiceBookUse.setSelected(checked);
        tvServiceBookUse.setSelected(checked);
        if (checked) {
            ivServiceBookUse.setVisibility(View.VISIBLE);
            tvBookUseTime.setVisibility(View.VISIBLE);
        } else {
            ivServiceBookUse.setVisibility(View.INVISIBLE);
            tvBookUseTime.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the validity start-date picker with only year, month and day columns, limited to the
     * range from today to the last day of 2030.
     */
    private void startTimePicker() {
        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        //时间最小值
        Calendar startDate = Calendar.getInstance();
        // The second value is reduced by one because Calendar.set takes a zero-based month; for
        // the same reason the upper bound uses 11 for December.
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        //时间最大值
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateStartTime = formatter.format(date);
                // Picking a start stores that day at 00:00:00 and clears any earlier end date.
                // After a 500 ms delay it builds a new end-date picker and opens it.
                UpdateReleaseServiceActivity2.this.startDate = DateUtil.strToTime2(dateStartTime + " 00:00:00");
                UpdateReleaseServiceActivity2.this.endDate = null;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        endTimePicker();
                        pvCustomTime2.show();
                    }

                }, 500);

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(com.ralnezo.chongdu.R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(com.ralnezo.chongdu.R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(com.ralnezo.chongdu.R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel value to onTimeSelect, and
                                // the picker closes afterwards.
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
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    /**
     * Builds the end-date picker with the same range and columns as the start picker; it is only
     * opened from the start picker's selection handler.
     */
    private void endTimePicker() {

        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        //时间最小值
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.valueOf(DateUtil.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(DateUtil.formatTimeDifference2(System.currentTimeMillis())) - 1,
                Integer.valueOf(DateUtil.formatTimeDifference4(System.currentTimeMillis())));
        //时间最大值
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        pvCustomTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateEndTime = formatter.format(date);
                // End is the picked day at 23:59:59, so picking the same day as the start passes,
                // since 00:00:00 on that day is smaller. An earlier day shows a toast and leaves
                // the picker open. startDate is always set here because this picker only opens
                // after a start was picked.
                String pickedEndDate = DateUtil.strToTime2(dateEndTime + " 23:59:59");
                if (Long.parseLong(UpdateReleaseServiceActivity2.this.startDate)
                        > Long.parseLong(pickedEndDate)) {
                    ToastUtils.showToast(UpdateReleaseServiceActivity2.this, "结束日期要大于开始日期");
                } else {
                    UpdateReleaseServiceActivity2.this.endDate = pickedEndDate;
                    pvCustomTime2.dismiss();
                    tvDateUse.setText(DateUtil.timeToStr(UpdateReleaseServiceActivity2.this.startDate) + "至"
                            + DateUtil.timeToStr(UpdateReleaseServiceActivity2.this.endDate));
                }

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(com.ralnezo.chongdu.R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(com.ralnezo.chongdu.R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(com.ralnezo.chongdu.R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the start picker, confirm does not close the picker here;
                                // onTimeSelect closes it only for a valid end date.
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
                .setLineSpacingMultiplier(2.0f)
                .build();
    }
}
