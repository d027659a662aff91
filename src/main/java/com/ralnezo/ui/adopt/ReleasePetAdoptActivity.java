/*
 * Runs the screen for posting a pet for adoption: it gathers photos, pet kind and sex, adoption
 * conditions, yes/no health flags, a birth date, contact details and a map-picked address, then
 * publishes them in two stages. initData fetches an upload token through UploadFilePresenter and
 * loads the condition list through AdoptPresenter, whose result arrives in showAdoptTypeList.
 * Pressing tv_sure validates every field in a fixed order, shows the loading dialog and uploads
 * each selected image. Each uploadComplete callback appends one URL to imgList, and once that
 * count equals the number of selected images the form is sent with adoptPresenter.adoptAdd.
 * showAddAdoptPet then returns RESULT_OK to the caller.
 */
package com.ralnezo.ui.adopt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.CommonPetAdoptAdapter;
import com.ralnezo.adapter.GridImageAdapter3;
import com.ralnezo.adapter.PetAdoptTJSelectAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.map.LocationActivity;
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
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopDate;
import com.ralnezo.widget.PxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the view for both presenters, so it must implement every callback of IUploadFileView and
 * IAdoptView, and the ones this screen does not use are left empty.
 */
public class ReleasePetAdoptActivity extends BaseActivity implements IUploadFileView, IAdoptView{

    @BindView(R.id.rv_img)
    RecyclerView rvImg;//顶部显示的图片
    @BindView(R.id.et_nick_name)
    EditText etNickName;//昵称
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;//+号按钮
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_sex)
    RecyclerView rvSex;
    @BindView(R.id.rv_more_condition)
    RecyclerView rvMoreCondition;
    @BindView(R.id.tv_phone_yes)
    SuperTextView tvPhoneYes;
    @BindView(R.id.tv_phone_no)
    SuperTextView tvPhoneNo;
    @BindView(R.id.tv_qc_yes)
    SuperTextView tvQcYes;
    @BindView(R.id.tv_qc_no)
    SuperTextView tvQcNo;
    @BindView(R.id.tv_jy_yes)
    SuperTextView tvJyYes;
    @BindView(R.id.tv_jy_no)
    SuperTextView tvJyNo;
    @BindView(R.id.tv_ym_yes)
    SuperTextView tvYmYes;
    @BindView(R.id.tv_ym_no)
    SuperTextView tvYmNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.et_des)
    EditText etDes;
    /**
     * Collects the remote URLs of the current submission; it is cleared before each upload round
     * so its size can be compared with the number of selected images.
     */
    private List<String> imgList = new ArrayList<>();//图片集合，
    private GridImageAdapter3 mDesAdapter;//图片适配器
    private MyDialog myDialog;//加载框

    /**
     * Request code for LocationActivity; onActivityResult reads the address extras only when the
     * result comes back with this code and RESULT_OK.
     */
    private final static int SELECT_ADDRESS = 0x100;
    //种类 宠物品种
    private String[] typeArray = {"汪汪", "喵喵", "其他"};
    //宠物性别
    private String[] sexArray = {"公", "母", "未知"};
    //宠物种类 适配器
    private CommonPetAdoptAdapter typeReleasePetAdapter;
    //宠物性别 适配器
    private CommonPetAdoptAdapter sexReleasePetAdapter;
    //领养条件适配器
    private PetAdoptTJSelectAdapter petAdoptTJSelectAdapter;

    private String userId;//用户id
    private String type;//宠物类型
    private String adoptTypeId;//领养方式类型
    private String longitude;//经度
    private String latitude;//纬度
    private String sex;//宠物性别
    private String title;//名字
    private String userName;//联系人姓名
    private String userPhone;//联系人手机号
    private String userAddress;//联系人地址
    private String content;//描述
    private UploadFilePresenter uploadFilePresenter;
    private String token;
    private String userCitycode;
    private AdoptPresenter adoptPresenter;
    private String birthday;//宠物出生年月
    /**
     * The four flags start at "1", so a user who never taps a yes/no pair submits "1" for
     * sterilised, dewormed, show-phone and vaccinated.
     */
    private String birth = "1";
    private String killWorm = "1";
    private String userShowPhone = "1";
    private String vaccine = "1";
    private int noSolidColor = Color.parseColor("#ffffff");//未选中颜色
    private int noTvColor = Color.parseColor("#333333");//未选中字体颜色
    private int noBorderColor =Color.parseColor("#D3D0D1");//未选中边框颜色
    /**
     * Color.parseColor reads eight hex digits as ARGB, so the selected background is the same teal
     * as the selected text and border at alpha 0x10, a faint tint.
     */
    private int yesSolidColor =Color.parseColor("#101BBBAF");//选中颜色
    private int yesTvColor =Color.parseColor("#1BBBAF");//选中字体颜色
    private int yesBorderColor =Color.parseColor("#1BBBAF");//选中边框颜色

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_pet_adopt;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {

        tvTitle.setText("发布领养");
        rvImg.setVisibility(View.GONE);
        myDialog = new MyDialog(ReleasePetAdoptActivity.this, "加载中...");
        // The saved coordinates, or "0.00" when none are stored, are what gets submitted unless
        // the user picks an address, which overwrites both.
        longitude = Hawk.get("longitude", "0.00");
        latitude = Hawk.get("latitude", "0.00");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

        //宠物品种
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeReleasePetAdapter = new CommonPetAdoptAdapter(new ArrayList<>());
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(typeReleasePetAdapter);
        typeReleasePetAdapter.setNewData(Arrays.asList(typeArray));
        // Tapping a kind stores its label in the adapter and redraws the whole list; the position
        // is then mapped to the code sent as "type", e.g. position 1 ("喵喵") gives "2". type stays
        // null until a tap, and the submit check rejects that.
        typeReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String typeName = (String) typeReleasePetAdapter.getData().get(position);
                typeReleasePetAdapter.setTypeName(typeName);
                typeReleasePetAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        type = "1";/*狗*/
                        break;
                    case 1:
                        type = "2";/*猫*/
                        break;
                    case 2:
                        type = "3";/*其他*/
                        break;
                    default:
                        break;
                }
            }
        });
        //宠物性别
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        sexReleasePetAdapter = new CommonPetAdoptAdapter(new ArrayList<>());
        rvSex.setLayoutManager(linearLayoutManager1);
        rvSex.setAdapter(sexReleasePetAdapter);
        sexReleasePetAdapter.setNewData(Arrays.asList(sexArray));
        sexReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String typeName1 = (String) sexReleasePetAdapter.getData().get(position);
                sexReleasePetAdapter.setTypeName(typeName1);
                sexReleasePetAdapter.notifyDataSetChanged();
                // Maps position to the server's sex code: 0 ("公") gives "1", 1 ("母") gives "0", 2
                // ("未知") gives "-1", matching the comment on the "sex" parameter in
                // uploadComplete.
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
        //更多条件（领养方式）
        petAdoptTJSelectAdapter = new PetAdoptTJSelectAdapter(new ArrayList<>());
        rvMoreCondition.setLayoutManager(new LinearLayoutManager(this));
        rvMoreCondition.setAdapter(petAdoptTJSelectAdapter);

        //设置圈选中的照片布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 8);
        rvImg.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        // The grid adapter holds the chosen LocalMedia items, and its data is the list the submit
        // step uploads.
        mDesAdapter = new GridImageAdapter3(this, new GridImageAdapter3.onAddPicClickListener() {

            @Override
            public void onAddPicClick() {
                // Opens the gallery for 1 to 6 images, pre-checking the ones already in the
                // adapter, so the result is the full new selection and not an addition to it.
                PictureSelector.create(ReleasePetAdoptActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(6)
                        .queryMaxFileSize(10)
                        .selectionData(mDesAdapter.getData()).loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // Replaces the adapter's list with the picker result, then swaps
                                // the plus button for the grid.
                                mDesAdapter.setList(list);
                                mDesAdapter.notifyDataSetChanged();
                                llTop.setVisibility(View.GONE);
                                rvImg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDelPicClick(int index) {
                // When the last image is deleted, the grid is hidden and the plus button is shown
                // again, so one of the two is always visible.
                mDesAdapter.delete(index);
                if (mDesAdapter.getData().size() == 0) {
                    llTop.setVisibility(View.VISIBLE);
                    rvImg.setVisibility(View.GONE);
                }
            }
        });


        // Matches maxSelectNum(6) in the picker calls.
        mDesAdapter.setSelectMax(6);
        rvImg.setAdapter(mDesAdapter);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // userId falls back to an empty string when the preference is absent; it is passed into
        // every uploaded picture name.
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives asynchronously in showToken; each upload uses whatever value token
        // holds at submit time.
        uploadFilePresenter.getToken(this);
        adoptPresenter = new AdoptPresenter(this, this);
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        adoptPresenter.adoptTypeList(this, paramsMap);

    }

    //获取七牛token
    @Override
    public void showToken(String qiNiuToken) {
        // Stores the upload token that the submit loop passes to sendReleaseFile2.
        token = qiNiuToken;
    }

    //图片上传成功后七牛返回的地址
    @Override
    public void uploadComplete(int workId, String qiNiuUrl) {
        // Prefixes the returned key with BaseInterface.QINIU_BASE to form the URL stored in
        // imgList.
        String url = BaseInterface.QINIU_BASE + qiNiuUrl;
        LogUtils.d("devlog", "path==" + url);
        imgList.add(url);
        if (imgList != null) {
            // Every upload is sent with workId 1, so completions cannot be told apart and the form
            // is sent only when the count matches: with 3 selected images, the first two callbacks
            // only append, and the third makes 3 == 3 and triggers adoptAdd.
            if (imgList.size() == mDesAdapter.getData().size()) {
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                String urls = "";
                // Builds a comma-separated string in the order the callbacks arrived: on the first
                // pass urls is empty, so no comma is added, and for URLs a, b, c the result is
                // "a,b,c".
                for (int i = 0; i < imgList.size(); i++) {
                    urls = urls + (!MyUtil.checkIsNotNull(urls) ? "" : ",") + imgList.get(i);
                }
                TreeMap<String, Object> tm = new TreeMap<>();
                tm.put("adoptTypeId", adoptTypeId);       //领养方式类型
                tm.put("birth", birth);                     //宠物是否绝育 1.是 0.否
                // birthday holds the text shown in tvAge, set as "year-month-day" text by the date
                // picker, and it is converted by DateUtil.strToTime before sending.
                tm.put("birthday", DateUtil.strToTime(birthday));                         //宠物的出生年月
                tm.put("content", content);                                     //送养原因
                tm.put("images", urls);                 //宠物图片
                tm.put("killWorm", killWorm);                   //宠物是否驱虫
                tm.put("latitude", latitude);                                 //地址详细经纬度
                tm.put("longitude", longitude);                                 //地址详细经纬度
                tm.put("sex", sex);                     //宠物性别：-1.未知 0.母 1.公
                tm.put("title", title);                           //宠物昵称
                tm.put("type", type);                           //宠物种类（1.汪汪 2.喵喵 3.其他）
                tm.put("userAddress", userAddress);             //宠物所在地址
                tm.put("userCitycode", userCitycode);             //所在城市code
                tm.put("userName", userName);                     //联系人
                tm.put("userPhone", userPhone);                   //联系人手机号
                tm.put("userShowPhone", userShowPhone);                   //是否可以显示手机号
                tm.put("vaccine", vaccine);                               //是否完成疫苗接种 0否1是
                // The outcome comes back through showAddAdoptPet on success, or through showToast
                // and closeLoading from the presenter.
                adoptPresenter.adoptAdd(this, tm);
            }
        }
    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> list) {

    }

    @Override
    public void showUrl(String url, int position) {

    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> data) {
        // Replaces the condition list with the server's items; the submit step reads back the
        // user's picks through getSelectedList.
        petAdoptTJSelectAdapter.setNewData(data);
    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> data) {

    }

    @Override
    public void showAdoptList(List<AdoptListEntity> data, String total) {

    }

    @Override
    public void showAddAdoptPet() {
        // Reports success, sets RESULT_OK so the opening screen can react, and closes this screen.
        ToastUtils.showToast(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> data) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity data) {

    }

    /**
     * Shared by both presenters, and by the submit step that shows the same dialog directly before
     * the uploads start.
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

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @OnClick({R.id.iv_back, R.id.ll_top,R.id.tv_age, R.id.tv_detail_address,
            R.id.tv_phone_yes, R.id.tv_phone_no, R.id.tv_qc_yes, R.id.tv_qc_no, R.id.tv_jy_yes, R.id.tv_jy_no,
            R.id.tv_ym_yes, R.id.tv_ym_no, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Every id bound in @OnClick must have a case here, since ids without one fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_top://点击（+）
                // Same picker setup and result handling as onAddPicClick in initView; this path is
                // taken from the plus button shown while no image is selected.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(6)
                        .queryMaxFileSize(10)
                        .selectionData(mDesAdapter.getData()).loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                mDesAdapter.setList(list);
                                mDesAdapter.notifyDataSetChanged();
                                llTop.setVisibility(View.GONE);
                                rvImg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;

            case R.id.tv_age:
                // Hides the keyboard opened from the nickname field so it does not cover the date
                // popup.
                PxUtils.hideSoftKeyBoard(ReleasePetAdoptActivity.this,etNickName);
                PopDate popDate = new PopDate(ReleasePetAdoptActivity.this);
                popDate.setOnDateSelected(new PopDate.OnDateSelected() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        // DateUtil.stringToStr formats the picked parts and the result is shown in
                        // tvAge, which submit reads back as the birth date.
                        birthday = DateUtil.stringToStr(year,month,day);
                        tvAge.setText(birthday);
                    }
                });
                popDate.showPopupWindow();
                break;
            case R.id.tv_detail_address://显示详细地址
                // Opens the map picker; the chosen coordinates, city code and address come back in
                // onActivityResult under SELECT_ADDRESS.
                Intent intent = new Intent(this, LocationActivity.class);
                intent.putExtra("title", "选择位置");
                startActivityForResult(intent, SELECT_ADDRESS);
                break;
            // Each yes/no pair passes both views to tvSelect so exactly one of the pair is
            // highlighted, and the matching flag is set to "1" or "0".
            case R.id.tv_phone_yes: //（是否显示手机号）
                tvSelect(true, tvPhoneYes, tvPhoneNo);
                userShowPhone = "1";
                break;
            case R.id.tv_phone_no:
                tvSelect(false, tvPhoneYes, tvPhoneNo);
                userShowPhone = "0";
                break;
            case R.id.tv_qc_yes://（是否驱虫）
                tvSelect(true, tvQcYes, tvQcNo);
                killWorm = "1";
                break;
            case R.id.tv_qc_no:
                tvSelect(false, tvQcYes, tvQcNo);
                killWorm = "0";
                break;
            case R.id.tv_jy_yes://（是否绝育）
                tvSelect(true, tvJyYes, tvJyNo);
                birth = "1";
                break;
            case R.id.tv_jy_no:
                tvSelect(false, tvJyYes, tvJyNo);
                birth = "0";
                break;
            case R.id.tv_ym_yes://（是否完成疫苗接种）
                tvSelect(true, tvYmYes, tvYmNo);
                vaccine = "1";
                break;
            case R.id.tv_ym_no:
                tvSelect(false, tvYmYes, tvYmNo);
                vaccine = "0";
                break;
            case R.id.tv_sure:
                // Validation runs in a fixed order: images, nickname, birth date, kind, sex,
                // description, conditions, contact name, phone present, phone format, address. The
                // first failure shows a toast and returns, and nothing is uploaded.
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请添加图片");
                    return;
                }
                title = etNickName.getText().toString();
                if (!MyUtil.checkIsNotNull(title)) {
                    etNickName.requestFocus();
                    ToastUtils.showToast(this, "请输入宠物昵称");
                    return;
                }
                // Read back from tvAge, so the value checked and later sent is exactly the
                // displayed text.
                birthday = tvAge.getText().toString();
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
                content = etDes.getText().toString();
                if (!MyUtil.checkIsNotNull(content)) {
                    ToastUtils.showToast(this, "请输入宠物描述/送养原因");
                    etDes.requestFocus();
                    return;
                }
                List<PetAdoptTJEntity> selectedList = petAdoptTJSelectAdapter.getSelectedList();
                if (selectedList == null || selectedList.size() == 0) {
                    ToastUtils.showToast(this, "请选择领养条件");
                    return;
                }
                adoptTypeId = "";
                for (int i = 0; i < selectedList.size(); i++) {
                    // Joins the ids of the selected conditions the same way the image URLs are
                    // joined, e.g. ids 2 and 5 give "2,5".
                    adoptTypeId = adoptTypeId + (!MyUtil.checkIsNotNull(adoptTypeId) ? "" : ",") + selectedList.get(i).getId();
                }
                userName = etName.getText().toString();
                if (!MyUtil.checkIsNotNull(userName)) {
                    ToastUtils.showToast(this, "请输入您的姓名");
                    etName.requestFocus();
                    return;
                }
                userPhone = etPhone.getText().toString();
                if (!MyUtil.checkIsNotNull(userPhone)) {
                    ToastUtils.showToast(this, "请输入您的手机号码");
                    etPhone.requestFocus();
                    return;
                }
                // Runs after the empty check, so an empty number gets the "请输入" message and not
                // the format message.
                if (!LoginUtils.isMobileNO(userPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    etPhone.requestFocus();
                    return;
                }
                userAddress = tvDetailAddress.getText().toString();
                if (!MyUtil.checkIsNotNull(userAddress)) {
                    ToastUtils.showToast(this, "请选择您详细地址");
                    return;
                }
                if (myDialog != null) {
                    myDialog.show();
                }
                // Clearing here makes the count in uploadComplete start from zero for this
                // submission, which also covers a second press after an earlier round.
                imgList.clear();
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {//上传文件
                    // The file type is taken from the image's real path and combined with userId
                    // and "adopt" into the remote name for that image.
                    String fileType = CheckFileFormatUtil.getFileType(
                            mDesAdapter.getData().get(i).getRealPath()
                    );
                    String picName = ImageUtils.parseFileName(userId, "adopt", fileType);
                    // Each image is compressed by CompressUtils before upload, and all uploads
                    // share workId 1, so uploadComplete relies only on counting.
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this,
                            mDesAdapter.getData().get(i).getRealPath()), picName, token, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this screen's own request updates the location fields; a
        // cancelled pick keeps the earlier values.
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {//选择地址后返回的信息
            longitude = data.getStringExtra("lng");                //经度
            latitude = data.getStringExtra("lat");               //纬度
            String cityCode = data.getStringExtra("cityCode");   //城市cityCode
            StringBuilder stringBuilder = new StringBuilder(cityCode);
            // Replaces the last two characters of the city code with "00", e.g. "330106" becomes
            // "330100", and that value is sent as userCitycode.
            userCitycode = stringBuilder.replace(stringBuilder.length() - 2, stringBuilder.length(), "00").toString();
            String address = data.getStringExtra("address");
            userAddress = address;  //展示的地址字符
            tvDetailAddress.setText(address);
        }
    }

    /**
     * isYes true highlights the first view and resets the second; false does the reverse. The
     * first argument is always the "yes" view of a pair, whichever state it ends up in.
     */
    private void tvSelect(boolean isYes, SuperTextView isSelectedTv, SuperTextView isNoSelectedTv) {
        if (isYes) {
            isSelectedTv.setSolid(yesSolidColor);//设置选中的背景
            isSelectedTv.setStrokeColor(yesBorderColor);//设置选中的边框颜色
            isSelectedTv.setTextColor(yesTvColor);//设置选中的字体颜色

            isNoSelectedTv.setSolid(noSolidColor);//设置未选中的背景
            isNoSelectedTv.setStrokeColor(noBorderColor);//设置未选中的边框颜色
            isNoSelectedTv.setTextColor(noTvColor);//设置未选中的字体颜色

        } else {
            isNoSelectedTv.setSolid(yesSolidColor);//设置选中的背景
            isNoSelectedTv.setStrokeColor(yesBorderColor);//设置选中的边框颜色
            isNoSelectedTv.setTextColor(yesTvColor);//设置选中的字体颜色

            isSelectedTv.setSolid(noSolidColor);//设置未选中的背景
            isSelectedTv.setStrokeColor(noBorderColor);//设置未选中的边框颜色
            isSelectedTv.setTextColor(noTvColor);//设置未选中的字体颜色
        }
    }
}
