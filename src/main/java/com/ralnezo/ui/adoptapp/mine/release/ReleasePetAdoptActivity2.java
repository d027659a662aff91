/*
 * Collects a pet-for-adoption listing on one screen, checks it, uploads its photos and then
 * submits the listing. initView wires the selectors for kind, sex, trait tags, adoption conditions
 * and a photo grid that can be reordered by dragging. initData asks one presenter for an upload
 * token and another for the condition list, and both answers come back through view callbacks.
 * Tapping confirm checks the fields in a fixed order and starts one upload per photo. Each
 * finished upload adds a URL, and when the count reaches the photo count, the values held in
 * fields are sent with adoptAdd. On success the listing screen opens and this one finishes.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.CommonPetAdoptAdapter;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.adapter.PetAdoptTJSelectAdapter;
import com.ralnezo.adapter.PetAdoptTeZhenAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.AdoptPetTeZhenEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDate;
import com.ralnezo.widget.PxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

//发布领养
public class ReleasePetAdoptActivity2 extends BaseActivity implements IUploadFileView, IAdoptView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_img)
    RecyclerView rvImage;
    @BindView(R.id.rv_type)
    RecyclerView   rvType;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_sure)
    SuperTextView   tv_sure;
    @BindView(R.id.tv_detail_address)
    TextView   tvDetailAddress;
    @BindView(R.id.rv_pet_tezhen)
    RecyclerView   rvPet;
    @BindView(R.id.rv_more_condition)
    RecyclerView   rvMoreCondition;
    @BindView(R.id.tv_des_num)
    TextView   tvDesNum;
    @BindView(R.id.rv_sex)
    RecyclerView   rvSex;
    @BindView(R.id.tv_age)
    TextView   tvAge;
    /**
     * The three yes/no pairs drive vaccine (ym), birth (jy) and killWorm (qc). Each click restyles
     * its pair through tvSelect and sets the matching string field.
     */
    @BindView(R.id.tv_ym_yes)
    SuperTextView   tvYmYes;
    @BindView(R.id.tv_ym_no)
    SuperTextView   tvYmNo;
    @BindView(R.id.tv_jy_yes)
    SuperTextView   tvJyYes;
    @BindView(R.id.tv_jy_no)
    SuperTextView   tvJyNo;
    @BindView(R.id.tv_qc_yes)
    SuperTextView   tvQcYes;
    @BindView(R.id.tv_qc_no)
    SuperTextView   tvQcNo;

    /**
     * Trait tag adapter. Its getSelectedList is read at submit to build petStatus.
     */
    private PetAdoptTeZhenAdapter petAdoptTeZhenAdapter;
    /**
     * Adoption condition adapter. It stays empty until showAdoptTypeList delivers the server list.
     */
    private PetAdoptTJSelectAdapter petAdoptTJSelectAdapter;
    private MyDialog myDialog;//加载框
    /**
     * Photo grid adapter. Its data list is both the upload source and the count that
     * uploadComplete waits for.
     */
    private MyGridImageAdapter mAdAdapter;
    private CommonPetAdoptAdapter typeReleasePetAdapter;
    private CommonPetAdoptAdapter sexReleasePetAdapter;
    /**
     * Position in this array picks the type code in the click handler: index 0 gives "1", 1 gives
     * "2", 2 gives "3".
     */
    private String[] typeArray      = {"汪汪", "喵喵", "其他"};
    /**
     * Position maps to the sex code: index 0 gives "1", 1 gives "0", 2 gives "-1".
     */
    private String[] sexArray       = {"公", "母", "未知"};
    /**
     * These values are filled during submit or by callbacks. They must keep their values until the
     * last upload callback, because uploadComplete reads them to build the request.
     */
    private String longitude, latitude, userAddress,
            content, //描述
            type,//类型 1=犬，2=猫，3=其他
            token,
            birthday,//出生日期
            adoptTypeId,//领养类型
            userPhone,//手机号码
            sex;//宠物性别(1=公，0=母，-1=未知)
    private String  userCitycode;//城市代码
    private String  userRegionName;//区域名称
    private String  userId;//用户id
    private String  title;//标题或者宠物名称领养才有
    /**
     * Defaults to "1", so it is sent as yes unless the matching "no" button is tapped. The same
     * holds for killWorm and vaccine.
     */
    private String birth = "1";//宠物是否绝育
    private String killWorm = "1";//宠物是否驱虫 1-打了0-没打
    private String vaccine = "1";//宠物是否免疫
    /**
     * Comma-joined ids of the selected trait tags, rebuilt from scratch on every submit.
     */
    private String petStatus="";//宠物特征id
    private UploadFilePresenter uploadFilePresenter;
    private AdoptPresenter      adoptPresenter;
    /**
     * Full URLs of photos whose upload has completed, in the order the callbacks arrive. Cleared
     * at each submit.
     */
    private List<String>        imgList   = new ArrayList<>();
    /**
     * Upload names generated for the current submit. uploadComplete uses them to ignore unrelated
     * callbacks.
     */
    private List<String>        uploadNameList = new ArrayList<>();
    private int                 noSolidColor     = Color.parseColor("#ffffff");//未选中的背景
    private int                 noTvColor        = Color.parseColor("#333333");//未选中的字体颜色
    private int                 noBorderColor    = Color.parseColor("#D3D0D1");//未选中边框
    /**
     * The eight-digit form carries an alpha byte first, so the selected fill is a faint tint of
     * the selected text color.
     */
    private int                 yesSolidColor    = Color.parseColor("#101BBBAF");//选中背景
    private int                 yesTvColor       = Color.parseColor("#1BBBAF");//选中字体颜色
    private int                 yesBorderColor   = Color.parseColor("#1BBBAF");//选中边框
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int    SELECT_ADDRESS      = 0x100;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_pet_adopt2;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("发布领养");
        myDialog = new MyDialog(this, "加载中...");
        //初始化 lng和lat
        longitude = Hawk.get("longitude", "0.00");
        latitude = Hawk.get("latitude", "0.00");
        // The loading dialog can be dismissed with back but not by tapping outside it.
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        //设置布局样式及方向
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);//设置recyclerview为横向滑动
        //初始化adapter
        typeReleasePetAdapter = new CommonPetAdoptAdapter(new ArrayList<>());
        rvType.setLayoutManager(manager);
        rvType.setAdapter(typeReleasePetAdapter);
        // The kind list is fixed at three entries from typeArray.
        typeReleasePetAdapter.setNewData(Arrays.asList(typeArray));
        typeReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setTypeName records the chosen label, and notifyDataSetChanged redraws every row
                // so the old highlight clears. Tapping "喵喵" at position 1, for example, sets type
                // to "2".
                String item = typeReleasePetAdapter.getData().get(position);
                typeReleasePetAdapter.setTypeName(item);//赋值类型（汪汪、喵喵、其他）
                typeReleasePetAdapter.notifyDataSetChanged();
                //type      1=犬，2=猫，3=其他
                switch (position) {
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "2";
                        break;
                    case 2:
                        type = "3";
                        break;
                    default:
                        break;
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);//设置recyclerview为横向滑动
        //初始化adapter
        sexReleasePetAdapter = new CommonPetAdoptAdapter(new ArrayList<>());
        rvSex.setLayoutManager(manager1);
        rvSex.setAdapter(sexReleasePetAdapter);
        sexReleasePetAdapter.setNewData(Arrays.asList(sexArray));
        sexReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern as the kind list. Tapping position 2 ("未知") sets sex to "-1".
                String item = sexReleasePetAdapter.getData().get(position);
                sexReleasePetAdapter.setTypeName(item);//赋值性别（公、母、未知）
                sexReleasePetAdapter.notifyDataSetChanged();
                //sex      1=公，0=母，-1=未知
                switch (position) {
                    case 0:
                        sex = "1";
                        break;
                    case 1:
                        sex = "0";
                        break;
                    case 2:
                        sex = "-1";
                        break;
                    default:
                        break;
                }
            }
        });
        //宠物特征标签
        petAdoptTeZhenAdapter = new PetAdoptTeZhenAdapter(new ArrayList<>());
        // Flow layout wraps tags onto new lines. The decoration adds 4dp spacing, converted to
        // pixels.
        rvPet.setLayoutManager(new FlowLayoutManager());
        rvPet.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvPet.setAdapter(petAdoptTeZhenAdapter);

        // Tags come from a local list on the entity class, not from the server.
        petAdoptTeZhenAdapter.setNewData(AdoptPetTeZhenEntity.petTeZhenEntityList());

        //初始化领养条件
        petAdoptTJSelectAdapter = new PetAdoptTJSelectAdapter(new ArrayList<>());
        // Vertical list. Its rows stay empty until the adoptTypeList request answers.
        rvMoreCondition.setLayoutManager(new LinearLayoutManager(this));
        rvMoreCondition.setAdapter(petAdoptTJSelectAdapter);

        //recyclerview拖拽
        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                LogUtils.d("yang", "drag start");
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
                // Logs only. The reorder itself is done by the drag callback on the adapter data.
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
                //防止拖拽后页面显示异常
                mAdAdapter.notifyDataSetChanged();
            }
        };
        //init adapter
        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager2);
        //设置图片之间的间距
        rvImage.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 8), false));
        // The add tile opens the gallery for images only. setSelectedData passes the current
        // photos so they show as already picked, and the result replaces the adapter data as a
        // whole.
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(ReleasePetAdoptActivity2.this)
                        .openGallery(SelectMimeType.ofImage())//相册 仅图片
                        .isWithSelectVideoImage(false)//图片和视频不可同时选择
                        .setMaxSelectNum(6)//最大图片选择数量
                        .setFilterVideoMinSecond(4)//小于4s则不允许选择
                        .isWebp(false)//是否过滤webp
                        .setSelectMaxFileSize(10 * 1024)//图片的最大kB
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())//设置用于加载图片的引擎
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                mAdAdapter.setNewData(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Six matches setMaxSelectNum in the picker, so the grid and the gallery agree on the
        // limit.
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(MyGridImageAdapter.TYPE_PICTURE);
        rvImage.setAdapter(mAdAdapter);
        // The touch helper performs the moves on mAdAdapter's data. enableDragItem starts a drag
        // on long press of the fiv view, so the photo order is the upload order.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(rvImage);
        //设置是否可拖拽 通过长按item
        mAdAdapter.enableDragItem(helper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);
        et_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 80, e.g. 12 characters gives "12/80". This
                // listener only updates the counter.
                tvDesNum.setText(s.toString().length() + "/80");
            }
        });
    }

    @Override
    protected void initData() {
        // userId becomes part of each upload file name.
        userId = UserHelpUtils.getInstance().getUserId();
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives later through showToken. Uploads started at submit use whatever token
        // is stored at that moment.
        uploadFilePresenter.getToken(this);

        adoptPresenter = new AdoptPresenter(this, this);
        // Empty params. The result is delivered to showAdoptTypeList.
        adoptPresenter.adoptTypeList(this,new TreeMap<String, Object>());
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.tv_detail_address,
            R.id.tv_ym_yes, R.id.tv_ym_no, R.id.tv_jy_yes, R.id.tv_jy_no,
            R.id.tv_qc_yes, R.id.tv_qc_no, R.id.tv_age})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_age:
                // Closes the keyboard so it does not cover the date popup.
                PxUtils.hideSoftKeyBoard(this, et_nick_name);
                PopDate popDate = new PopDate(this);
                popDate.setOnDateSelected(new PopDate.OnDateSelected() {
                    @Override
                    public void onDateSelected(String birthYear, String birthMonth, String birthDay) {
                        // The formatted date is only shown in tvAge. Submit reads it back from
                        // that label.
                        birthday = DateUtil.stringToStr(birthYear, birthMonth, birthDay);
                        tvAge.setText(birthday);
                    }
                });
                popDate.showPopupWindow();
                break;

            case R.id.tv_detail_address:
                // The result comes back in onActivityResult under SELECT_ADDRESS.
                startActivityForResult(new Intent(this, LocationActivity2.class), SELECT_ADDRESS);
                break;
            case R.id.tv_ym_no:
                // Passing false highlights the No button and resets Yes. The string field is then
                // set to "0".
                tvSelect(false, tvYmYes, tvYmNo);
                vaccine = "0";
                break;
            case R.id.tv_ym_yes:
                tvSelect(true, tvYmYes, tvYmNo);
                vaccine = "1";
                break;
            case R.id.tv_jy_no:
                tvSelect(false, tvJyYes, tvJyNo);
                birth = "0";
                break;
            case R.id.tv_jy_yes:
                tvSelect(true, tvJyYes, tvJyNo);
                birth = "1";
                break;
            case R.id.tv_qc_no:
                tvSelect(false, tvQcYes, tvQcNo);
                killWorm = "0";
                break;
            case R.id.tv_qc_yes:
                tvSelect(true, tvQcYes, tvQcNo);
                killWorm = "1";
                break;
            case R.id.tv_sure:
                // Checks run in order and stop at the first failure with a toast: photos,
                // nickname, birth date, kind, sex, tags, description, conditions, phone, address.
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请添加图片");
                    return;
                }
                title =et_nick_name.getText().toString();
                if (!MyUtil.checkIsNotNull(title)) {
                    et_nick_name.requestFocus();
                    ToastUtils.showToast(this, "请输入宠物昵称");
                    return;
                }
                // Re-read from the label, so the value sent is exactly what tvAge displays.
                birthday =  tvAge.getText().toString();
                if (!MyUtil.checkIsNotNull(birthday)) {
                    ToastUtils.showToast(this, "请选择出生年月");
                    return;
                }
                if (!MyUtil.checkIsNotNull(type)) {
                    ToastUtils.showToast(this, "请选择种类");
                    return;
                }
                if (!MyUtil.checkIsNotNull(sex)) {
                    ToastUtils.showToast(this, "请选择性别");
                    return;
                }
                // This check only rejects an empty tag selection.
                if(petAdoptTeZhenAdapter.getSelectedList()==null ||
                        petAdoptTeZhenAdapter.getSelectedList().size()==0){
                    ToastUtils.showToast(this, "请选择1-3个标签");
                    return;
                }
                // Reset before joining. The first id is added without a comma because petStatus is
                // still empty, so ids 3 and 7 give "3,7".
                petStatus = "";
                for (int i=0;i< petAdoptTeZhenAdapter.getSelectedList().size();i++) {
                    petStatus = petStatus + (MyUtil.checkIsNotNull(petStatus)?",":"") + petAdoptTeZhenAdapter.getSelectedList().get(i).getId();
                }
                LogUtils.d("yang","petStatus=="+petStatus);
                content =et_des.getText().toString();
                if (!MyUtil.checkIsNotNull(content)) {
                    ToastUtils.showToast(this, "请输入宠物描述/送养原因");
                    et_des.requestFocus();
                    return;
                }
                List<PetAdoptTJEntity> selectedList = petAdoptTJSelectAdapter.getSelectedList();
                if(selectedList==null||selectedList.size()==0){
                    ToastUtils.showToast(this, "请选择领养条件");
                    return;
                }

                // Same join as petStatus with the condition reversed. An empty adoptTypeId gets no
                // leading comma.
                adoptTypeId = "";
                for(int i=0;i<selectedList.size();i++){
                    adoptTypeId = adoptTypeId +(!MyUtil.checkIsNotNull(adoptTypeId)?"":",") + selectedList.get(i).getId();
                }
                userPhone =et_phone.getText().toString();
                if(!MyUtil.checkIsNotNull(userPhone)){
                    ToastUtils.showToast(this,"请输入您的手机号码");
                    et_phone.requestFocus();
                    return;
                }
                // A non-empty number still has to pass LoginUtils.isMobileNO.
                if(!LoginUtils.isMobileNO(userPhone)){
                    ToastUtils.showToast(this,"请输入正确的手机号码");
                    et_phone.requestFocus();
                    return;
                }
                // Takes the label text (province + city + region set by onActivityResult), which
                // replaces the address extra stored earlier.
                userAddress =tvDetailAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(userAddress)) {
                    ToastUtils.showToast(this, "请选择您所在城市");
                    return;
                }
                // Shown here and dismissed in uploadComplete once every photo has reported back.
                if (myDialog != null) {
                    myDialog.show();
                }

                // Clearing both lists keeps names and URLs from an earlier attempt out of this
                // submit's count.
                imgList.clear();
                uploadNameList.clear();
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    // The file type comes from the photo's real path. The upload name combines
                    // userId, "adopt" and that type.
                    String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                    String uploadName = ImageUtils.parseFileName(userId, "adopt", fileType);
                    uploadNameList.add(uploadName);
                    //开始调用上传方法
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), uploadName, token, 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request with RESULT_OK is handled. A cancelled picker leaves the
        // earlier location and address untouched.
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            //获取结果
            longitude = data.getStringExtra("lng");
            latitude = data.getStringExtra("lat");
            String cityCode = data.getStringExtra("cityCode");
            //城市编码末两位替换为00
            StringBuilder sb = new StringBuilder(cityCode);
            sb.replace(sb.length() - 2, sb.length(), "00");
            cityCode = sb.toString();
            userCitycode = cityCode;
            userAddress = data.getStringExtra("address");
            userRegionName = data.getStringExtra("adName");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            // This label is what submit later reads as userAddress, so the sent address is
            // province + city + region.
            tvDetailAddress.setText(province + city + userRegionName);//地址
        }
    }

    /**
     * Gives the chosen button the selected fill, border and text colors, and the other button the
     * unselected ones. tvSelect(false, tvJyYes, tvJyNo), for example, highlights tvJyNo and resets
     * tvJyYes.
     */
    private void tvSelect(boolean isYes, SuperTextView tvYes, SuperTextView tvNo) {
        if (isYes) {
            tvYes.setSolid(yesSolidColor);
            tvYes.setStrokeColor(yesBorderColor);
            tvYes.setTextColor(yesTvColor);

            tvNo.setSolid(noSolidColor);
            tvNo.setStrokeColor(noBorderColor);
            tvNo.setTextColor(noTvColor);
        } else {
            tvNo.setSolid(yesSolidColor);
            tvNo.setStrokeColor(yesBorderColor);
            tvNo.setTextColor(yesTvColor);

            tvYes.setSolid(noSolidColor);
            tvYes.setStrokeColor(noBorderColor);
            tvYes.setTextColor(noTvColor);
        }
    }

    @Override
    public void showToken(String tokens) {
        // Stores the upload token requested in initData for use by later uploads.
        this.token = tokens;
    }


    @Override
    public void uploadComplete(int where, String paths) {
        // A callback for a file that is not part of the current release is not counted.
        if (!uploadNameList.contains(paths)) {
            return;
        }
        // The public URL is BaseInterface.QINIU_BASE followed by the upload name.
        String urls = BaseInterface.QINIU_BASE + paths;
        LogUtils.d("yang", "path==" + urls);
        imgList.add(urls);
        // Submission waits until the URL count equals the photo count. With three photos, the
        // third matching callback triggers adoptAdd, and earlier callbacks only add their URL.
        if (imgList != null && (imgList.size() == mAdAdapter.getData().size())) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            // Comma-joins the URLs in arrival order. The first one gets no leading comma because
            // imgs is still empty.
            String imgs = "";
            for (int i = 0; i < imgList.size(); i++) {
                imgs += (!MyUtil.checkIsNotNull(imgs) ? "" : ",") + imgList.get(i);
            }

            // TreeMap keeps the keys in sorted order when the presenter reads the params.
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("adoptTypeId", adoptTypeId);//领养类型 多个用逗号分隔
            params.put("birth", birth);//宠物是否绝育(0=否，1=是）
            // The displayed date string is converted with DateUtil.strToTime before sending.
            params.put("birthday", DateUtil.strToTime(birthday));//宠物出生日期
            params.put("content", content);//内容 //宠物描述/送养原因
            params.put("images", imgs);//图片 以，号隔开 多张
            params.put("killWorm", killWorm);//宠物是否驱虫 0 未驱虫 1 驱虫
            params.put("latitude", latitude);//纬度
            params.put("longitude", longitude);//经度
            params.put("sex", sex);//宠物性别(1=公，0=母，-1=未知)
            params.put("title", title);//标题 //宠物昵称
            params.put("type", type);//类型 1=犬，2=猫，3=其他
            params.put("userAddress", userAddress);//详细的宠物地址
            params.put("userCitycode", userCitycode);//城市代码
            params.put("userPhone", userPhone);//联系电话
            params.put("vaccine", vaccine);//宠物是否免疫（0=否，1=是）
            params.put("userRegionName", userRegionName);//区域名称
            params.put("petStatus", petStatus);//宠物特征id
            adoptPresenter.adoptAdd(this, params);
        }
    }

    /**
     * Empty body. This screen does not use private tokens.
     */
    @Override
    public void showPrivateToken(String token) {

    }

    /**
     * Empty body. No result is handled for this callback here.
     */
    @Override
    public void showUrl(String key, int tag) {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> entity) {
        // Fills the condition list that submit later reads through getSelectedList.
        petAdoptTJSelectAdapter.setNewData(entity);
    }

    @Override
    public void showAddAdoptPet() {
        ToastUtils.showToast(this, "发布成功");
        startActivity(new Intent(this, MyReleaseAdoptActivity.class));
        // A caller waiting for a result sees success. The list screen is
        // started before this one finishes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Empty bodies from here through delAdopt. Of the adoption callbacks, only showAdoptTypeList
     * and showAddAdoptPet have bodies on this screen.
     */
    @Override
    public void showAdoptList(List<AdoptListEntity> list, String page) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity info) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> list) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> list) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> list) {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    /**
     * Shares the dialog with the upload flow, so presenter calls to show or close it also affect
     * the dialog shown during submit.
     */
    @Override
    public void showLoading() {
        if (myDialog != null) {
            myDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    /**
     * Shows presenter messages as a toast.
     */
    @Override
    public void showToast(String toastStr) {
        ToastUtils.showToast(this, toastStr);
    }
}
