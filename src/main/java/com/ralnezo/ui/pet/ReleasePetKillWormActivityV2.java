/*
 * Edits a single deworming record made of a time, a place, a brand, an optional description and a
 * photo, then returns it to the caller. The screen is pre-filled from the first entry of the
 * incoming "killWormList" extra. On start it asks VaccinePresenter for brand options and
 * UploadFilePresenter for an upload token, and both answers arrive later through callbacks. Text
 * watchers, pickers and upload callbacks write the shared fields date1, address1, brand1, imgPath1
 * and des1, which the next button checks before it sends a one-element list back with RESULT_OK.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.Insecttype;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.IVaccineView;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.mvp.presenter.VaccinePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopDate;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReleasePetKillWormActivityV2 extends BaseActivity implements IVaccineView, IUploadFileView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ll_time1)
    LinearLayout llTime1;
    @BindView(R.id.view_line_time1)
    View viewLineTime1;
    @BindView(R.id.et_address1)
    EditText etAddress1;
    @BindView(R.id.view_line_address1)
    View viewLineAddress1;
    @BindView(R.id.tv_brand1)
    TextView tvBrand1;
    @BindView(R.id.ll_brand1)
    LinearLayout llBrand1;
    @BindView(R.id.view_line_brand1)
    View viewLineBrand1;
    @BindView(R.id.et_des1)
    EditText etDes1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_next)
    SuperTextView tvNext;
    /**
     * Holds either the time value from the incoming record or a "year-month-day" string from the
     * date picker. On submit it is only checked for being non-empty.
     */
    private String date1;
    private String address1;
    private String brandName;//品牌
    /**
     * Holds the incoming image or, after uploadComplete, the full uploaded address. It keeps its
     * earlier value while an upload is still running.
     */
    private String imgPath1;
    private String des1;
    private String userId;
    /**
     * Set by showToken once the request from initData returns. If the user picks a photo before
     * then, this is still null when the upload is sent.
     */
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_killworm_v2;
    }

    @Override
    protected void initBundleData() {
        // Used as the lower bound for the date picked in addTime.
        birthDay = getIntent().getStringExtra("birthDay");
        // This cast replaces the empty list from the field initializer, and it is null if the
        // extra is absent, which is why the null check comes next.
        killWormList = (List<AddPetV2Entity.KillWormListBean>) getIntent().getSerializableExtra("killWormList");
        // Only the first entry is read, because the screen edits a single record.
        if (killWormList != null) {
            if (killWormList.size() > 0) {
                date1 = killWormList.get(0).getTime();
                address1 = killWormList.get(0).getStreet();
                brand1 = killWormList.get(0).getBrandId();
                imgPath1 = killWormList.get(0).getImage();
                des1 = killWormList.get(0).getContent();
                brandName = killWormList.get(0).getBrandName();
                // The record's stored time goes through timeToStr for display, and the submit step
                // converts this text back with strToTime. These lines write to the bound views, so
                // the views must be bound before this method runs.
                tvTime1.setText(DateUtil.timeToStr(date1));
                etAddress1.setText(address1);
                tvBrand1.setText(brandName);
                etDes1.setText(des1);
                Glide.with(ReleasePetKillWormActivityV2.this)
                        .load(imgPath1).centerCrop()
                        .placeholder(R.mipmap.img_default_grey)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img1);
            }
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The user id becomes part of the uploaded file's name in addImage.
        userId = UserHelpUtils.getInstance().getUserId();

        mVaccinePresenter = new VaccinePresenter(this, this);
        // The brand list arrives asynchronously in showResult(List). Until it does, the brand
        // picker does nothing.
        mVaccinePresenter.getVaccineTypeData(this, TYPE_FIRST);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives later in showToken.
        uploadFilePresenter.getToken(this);//拿到上传文件需要的token
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加驱虫");
        mLoadingDialog = new RLoadingDialog(this, true);
        etAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Input that passes checkIsNotNull is stored and colours the underline. Anything
                // else stores an empty string, so clearing the field makes the submit check reject
                // it again.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    address1 = s.toString();
                    viewLineAddress1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    address1 = "";
                    viewLineAddress1.setBackgroundColor(getResources().getColor(R.color.colorSearchBg));
                }
            }
        });
        etDes1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description is tracked the same way, but submit never requires it.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    des1 = s.toString();
                    etDes1.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    des1 = "";
                    etDes1.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });
    }

    /**
     * A value of -1 means no brand has been chosen yet. Submit refuses while it is still -1, and a
     * picker choice or incoming record replaces it.
     */
    private int brand1 = -1;
    private RLoadingDialog mLoadingDialog;
    private UploadFilePresenter uploadFilePresenter;
    private List<AddPetV2Entity.KillWormListBean> killWormList = new ArrayList<>();
    private VaccinePresenter mVaccinePresenter = null;
    private static final int TYPE_FIRST = 1;
    private String birthDay;

    /**
     * A single handler serves all five clickable ids, choosing its action by the clicked view's
     * id.
     */
    @OnClick({R.id.iv_back, R.id.img1, R.id.ll_time1, R.id.ll_brand1, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img1:
                addImage();
                break;
            case R.id.ll_time1:
                addTime();
                break;
            case R.id.ll_brand1:
                showImmunologySelect();
                break;

            case R.id.tv_next:
                // The checks run in order: time, place, brand, photo. The first one that fails
                // shows a toast and stops the submit without a result.
                if (!MyUtil.checkIsNotNull(date1)) {
                    ToastUtils.showToast(ReleasePetKillWormActivityV2.this, "请选择注射时间");
                    return;
                }
                if (!MyUtil.checkIsNotNull(address1)) {
                    ToastUtils.showToast(ReleasePetKillWormActivityV2.this, "请输入注射地点");
                    return;
                }
                if (brand1 == -1) {
                    ToastUtils.showToast(ReleasePetKillWormActivityV2.this, "请选择注射品牌");
                    return;
                }
                if (!MyUtil.checkIsNotNull(imgPath1)) {
                    ToastUtils.showToast(ReleasePetKillWormActivityV2.this, "请添加照片");
                    return;
                }

                List<AddPetV2Entity.KillWormListBean> list = new ArrayList<>();
                AddPetV2Entity.KillWormListBean killWormListBean = new AddPetV2Entity.KillWormListBean();
                // The time is rebuilt from the displayed text rather than from date1, so a
                // pre-filled record keeps its stored time by going through timeToStr and then
                // strToTime.
                killWormListBean.setTime(DateUtil.strToTime(tvTime1.getText().toString()));
                killWormListBean.setStreet(address1);
                killWormListBean.setBrandId(brand1);
                killWormListBean.setImage(imgPath1);
                killWormListBean.setContent(des1);
                // The index is fixed at 1 because this screen produces exactly one record.
                killWormListBean.setIndexNum(1);
                killWormListBean.setBrandName(tvBrand1.getText().toString());
                list.add(killWormListBean);

                Intent intent = new Intent();
                // The cast is needed for putExtra. ArrayList is Serializable, so the list passes
                // through the intent as is.
                intent.putExtra("killWormList", (Serializable) list);
                ReleasePetKillWormActivityV2.this.setResult(RESULT_OK, intent);
                ReleasePetKillWormActivityV2.this.finish();
                break;
            default:
                break;
        }
    }

    private void addTime() {
        PopDate popDate = new PopDate(this);
        popDate.setOnDateSelected(new PopDate.OnDateSelected() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                // The date is built from the picker's strings joined with hyphens. If
                // DateUtil.compare_date(birthDay, birth) returns a value of zero or more, the
                // choice is rejected and the previous date stays.
                String birth = year + "-" + month + "-" + day;
                if (DateUtil.compare_date(birthDay, birth) >= 0) {
                    ToastUtils.showToast(ReleasePetKillWormActivityV2.this, "驱虫日期不能在出生日期前！");
                    return;
                }
                date1 = birth;
                tvTime1.setText(date1);
                viewLineTime1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        popDate.showPopupWindow();
    }

    private ArrayList<Insecttype> brandType = new ArrayList<>();


    /**
     * Each delivered list is appended to brandType, which the brand picker then uses as its
     * options.
     */
    @Override
    public void showResult(List<Insecttype> insecttypes) {
        //疫苗品牌信息
        brandType.addAll(insecttypes);
    }

    @Override
    public void showResult(boolean b) {

    }

    private void showImmunologySelect() {
        // Until the brand list has loaded, tapping the brand row does nothing.
        if (brandType.size() == 0) {
            return;
        }
        // The keyboard is closed first so it does not cover the picker.
        closeKeyboard();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ReleasePetKillWormActivityV2.this, (options1, options2, options3, v) -> {
            // options1 indexes brandType, so the label and the id stored in brand1 come from the
            // same entry.
            tvBrand1.setText(brandType.get(options1).getPickerViewText());
            viewLineBrand1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            brand1 = brandType.get(options1).getId();
        }).build();
        pvOptions.setPicker(brandType);
        pvOptions.show();
    }

    private void addImage() {
        PictureSelector.create(ReleasePetKillWormActivityV2.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only one image can be selected, so the first result is the whole
                        // selection.
                        String path = result.get(0).getRealPath();
                        // The preview shows the local file right away, but imgPath1 changes only
                        // in uploadComplete. A submit made before the upload finishes uses the
                        // older value or fails the photo check.
                        Glide.with(ReleasePetKillWormActivityV2.this)
                                .load(path).centerCrop()
                                .placeholder(R.mipmap.img_default_grey)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(img1);
                        // The image is compressed before upload, and the remote file name is built
                        // from the user id, the fixed "av" and the detected file type.
                        File originFile = CompressUtils.compressImg(ReleasePetKillWormActivityV2.this, path);
                        String fileType = CheckFileFormatUtil.getFileType(path);
                        String fileName = ImageUtils.parseFileName(userId, "av", fileType);
                        // The upload is tagged with TYPE_FIRST, but uploadComplete ignores the
                        // type and always writes imgPath1.
                        uploadFilePresenter.sendReleaseFile(ReleasePetKillWormActivityV2.this, originFile, fileName, token, TYPE_FIRST);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    @Override
    public void showToken(String token) {
        // Stores the token that each later upload in addImage will use.
        this.token = token;
    }

    @Override
    public void uploadComplete(int type, String path) {
        // The returned path is relative, so it is prefixed with the QINIU_BASE base to form the
        // full address stored in the record.
        String innerPath = BaseInterface.QINIU_BASE + path;
        LogUtils.d("yang", "path==" + innerPath);
        imgPath1 = innerPath;
    }

    @Override
    public void showLoading() {
        // The dialog is created in initView, and the presenters call this method and closeLoading
        // around their requests.
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showUrl(String path, int type) {

    }
}
