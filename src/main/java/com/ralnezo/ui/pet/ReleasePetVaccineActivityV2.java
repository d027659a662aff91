/*
 * Collects records for three vaccine doses of a pet, one tab per dose, and hands them back to the
 * calling activity as a list in the result intent. initData asks VaccinePresenter for the brand
 * options and UploadFilePresenter for an upload token; these arrive through showResult(List) and
 * showToken. The shared field page names the current dose, and every date, brand and photo
 * callback writes into that dose's fields. Photos are uploaded with the page number as their id,
 * so uploadComplete stores the remote path for the right dose. tv_next checks the current tab and
 * unlocks the next one; on the third tab it checks the date order again and builds the list.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public class ReleasePetVaccineActivityV2 extends BaseActivity implements IVaccineView, IUploadFileView {

    @BindView(R.id.tv_next)
    SuperTextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.immunology_rb_first)
    RadioButton rbFirst;
    @BindView(R.id.immunology_rb_second)
    RadioButton rbSecond;
    @BindView(R.id.immunology_rb_third)
    RadioButton rbThird;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;

    @BindView(R.id.ll_time1)
    LinearLayout llTime1;
    @BindView(R.id.ll_time2)
    LinearLayout llTime2;
    @BindView(R.id.ll_time3)
    LinearLayout llTime3;
    @BindView(R.id.ll_brand1)
    LinearLayout llBrand1;
    @BindView(R.id.ll_brand2)
    LinearLayout llBrand2;
    @BindView(R.id.ll_brand3)
    LinearLayout llBrand3;
    @BindView(R.id.tv_brand1)
    TextView tvBrand1;
    @BindView(R.id.tv_brand2)
    TextView tvBrand2;
    @BindView(R.id.tv_brand3)
    TextView tvBrand3;
    @BindView(R.id.view_line_time1)
    View viewLineTime1;
    @BindView(R.id.view_line_time2)
    View viewLineTime2;
    @BindView(R.id.view_line_time3)
    View viewLineTime3;
    @BindView(R.id.view_line_address1)
    View viewLineAddress1;
    @BindView(R.id.view_line_address2)
    View viewLineAddress2;
    @BindView(R.id.view_line_address3)
    View viewLineAddress3;
    @BindView(R.id.view_line_brand1)
    View viewLineBrand1;
    @BindView(R.id.view_line_brand2)
    View viewLineBrand2;
    @BindView(R.id.view_line_brand3)
    View viewLineBrand3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.et_address1)
    EditText etAddress1;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.et_address3)
    EditText etAddress3;
    @BindView(R.id.et_des1)
    EditText etDes1;
    @BindView(R.id.et_des2)
    EditText etDes2;
    @BindView(R.id.et_des3)
    EditText etDes3;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Created in initView. showLoading and closeLoading show and dismiss it, so those callbacks
     * depend on initView having run first.
     */
    private RLoadingDialog mLoadingDialog;

    /**
     * Read in initData and used only to build the names of uploaded photo files.
     */
    private String userId;
    /**
     * Stays null until showToken runs. addImage passes whatever value it holds at the moment a
     * photo is picked.
     */
    private String token;

    /**
     * Each date is the picker's "year-month-day" string, built in addTime. It stays null until a
     * date is accepted. addTime only stores a date that is strictly later than the previous dose's
     * date, or later than birthDay for the first dose.
     */
    private String date1, date2, date3;
    /**
     * Copied from the address EditTexts by their text watchers. The value is "" after the text is
     * cleared and null before any typing, and the tv_next checks reject both.
     */
    private String address1, address2, address3;
    /**
     * Copied from the description boxes in the same way. No check requires them, so a dose can be
     * sent with a null or empty content.
     */
    private String des1, des2, des3;
    /**
     * These hold remote paths set by uploadComplete, not the local file picked. A non-empty value
     * here is what the photo check on tv_next tests.
     */
    private String imgPath1, imgPath2, imgPath3;
    /**
     * The first dose's date must come strictly after this value, which is passed to
     * DateUtil.compare_date as received.
     */
    private String birthDay;

    private VaccinePresenter mVaccinePresenter = null;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * The current dose tab, from 1 to 3. The tab buttons and tv_next change it. Every picker
     * callback reads it when it fires, not when it was opened.
     */
    private int page = 1;
    /**
     * These three constants serve as page numbers, as upload ids for uploadComplete, and as the
     * indexNum order of the result list.
     */
    private final static int TYPE_FIRST = 1;
    private final static int TYPE_SECOND = 2;
    private final static int TYPE_THIRD = 3;
    /**
     * Each holds a brand id taken from Insecttype.getId. The value -1 means no brand has been
     * picked yet, and the tv_next checks test for it.
     */
    private int brand1 = -1;
    private int brand2 = -1;
    private int brand3 = -1;
    /**
     * Filled by showResult(List). The brand picker uses it both as its option list and to map the
     * chosen index back to an id.
     */
    private ArrayList<Insecttype> brandType = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_vaccine_v2;
    }

    @Override
    protected void initBundleData() {
        // Read once from the starting intent. Date validation for the first dose depends on it.
        birthDay = getIntent().getStringExtra("birthDay");
    }

    @Override
    protected void initView() {
        // Only the first dose's panel is shown at start.
        tvTitle.setText("添加疫苗");
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        // The second and third tabs start disabled, so they cannot be clicked. tv_next enables
        // each one only after the page before it passes its checks.
        rbFirst.setEnabled(true);
        rbSecond.setEnabled(false);
        rbThird.setEnabled(false);
        // The second argument is passed to the dialog's constructor unchanged.
        mLoadingDialog = new RLoadingDialog(this, true);
        // The three address watchers keep address1..3 in step with their boxes. The underline
        // turns to the primary color while text is present and back to the search background color
        // once the box is emptied.
        etAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the helper rejects the text, the field is reset to "" instead of keeping
                // the last value, so clearing a box makes the matching tv_next check fail again.
                if (MyUtil.checkIsNotNull(s.toString())) {
                    address1 = s.toString();
                    viewLineAddress1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    address1 = "";
                    viewLineAddress1.setBackgroundColor(getResources().getColor(R.color.colorSearchBg));
                }
            }
        });
        etAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (MyUtil.checkIsNotNull(s.toString())) {
                    address2 = s.toString();
                    viewLineAddress2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    address2 = "";
                    viewLineAddress2.setBackgroundColor(getResources().getColor(R.color.colorSearchBg));
                }
            }
        });
        etAddress3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (MyUtil.checkIsNotNull(s.toString())) {
                    address3 = s.toString();
                    viewLineAddress3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    address3 = "";
                    viewLineAddress3.setBackgroundColor(getResources().getColor(R.color.colorSearchBg));
                }
            }
        });
        // The description watchers do the same for des1..3, but they swap the box's background
        // drawable instead of an underline color.
        etDes1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (MyUtil.checkIsNotNull(s.toString())) {
                    des1 = s.toString();
                    etDes1.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    des1 = "";
                    etDes1.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });

        etDes2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (MyUtil.checkIsNotNull(s.toString())) {
                    des2 = s.toString();
                    etDes2.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    des2 = "";
                    etDes2.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });
        etDes3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (MyUtil.checkIsNotNull(s.toString())) {
                    des3 = s.toString();
                    etDes3.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    des3 = "";
                    etDes3.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // userId is read before any request is sent, because the upload file names built in
        // addImage need it.
        userId = UserHelpUtils.getInstance().getUserId();
        // Both presenters take this activity as context and view. Their results come back
        // asynchronously through the IVaccineView and IUploadFileView callbacks below.
        mVaccinePresenter = new VaccinePresenter(this, this);
        // The number 2 is passed to the brand request as given. The list comes back in
        // showResult(List).
        mVaccinePresenter.getVaccineTypeData(this, 2);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives in showToken. It must arrive before a photo is picked for that upload
        // to carry it.
        uploadFilePresenter.getToken(this);
    }

    @Override
    public void showResult(List<Insecttype> vaccinecategorylist) {
        // Appends the options delivered by the presenter. Until this runs, showImmunologySelect
        // returns without showing a picker.
        brandType.addAll(vaccinecategorylist);
    }

    @Override
    public void showResult(boolean result) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToken(String result) {
        // Stores the upload token for every later sendReleaseFile call.
        token = result;
    }

    @Override
    public void showPrivateToken(String result) {

    }

    @Override
    public void showUrl(String url, int id) {

    }

    @Override
    public void uploadComplete(int id, String filename) {
        // The stored image value is BaseInterface.QINIU_BASE followed by the filename the upload
        // reports. An id other than 1, 2 or 3 stores nothing.
        String path = BaseInterface.QINIU_BASE + filename;
        LogUtils.d("yang", "path==" + path);
        // The path goes to the dose whose id was passed when the upload started. Only this
        // assignment lets the photo check under tv_next pass.
        switch (id) {
            case TYPE_FIRST:
                imgPath1 = path;
                break;
            case TYPE_SECOND:
                imgPath2 = path;
                break;
            case TYPE_THIRD:
                imgPath3 = path;
                break;
        }
    }

    @Override
    public void showLoading() {
        // Called through the view interfaces while a presenter request is running.
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    /**
     * One Butter Knife handler covers every clickable view in the form and dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.immunology_rb_first, R.id.immunology_rb_second, R.id.immunology_rb_third, R.id.img1
            , R.id.ll_time1, R.id.ll_brand1, R.id.img2, R.id.ll_time2, R.id.ll_brand2, R.id.img3, R.id.ll_time3, R.id.ll_brand3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // page decides which dose tv_next checks, so the button always acts on the panel
                // that is currently visible.
                switch (page) {
                    // The checks run in the order date, address, brand, photo. The first one that
                    // fails shows its toast and returns, and the user stays on the page.
                    case TYPE_FIRST:
                        if (!MyUtil.checkIsNotNull(date1)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射时间");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(address1)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请输入注射地点");
                            return;
                        }
                        if (brand1 == -1) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射品牌");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(imgPath1)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请添加照片");
                            return;
                        }
                        // setChecked does not fire the click handler, so page and the panel
                        // visibility are switched by hand in the lines that follow.
                        rbSecond.setEnabled(true);
                        rbSecond.setChecked(true);
                        // The label names the step the button leads to next. On the second page
                        // that is the third dose.
                        tvNext.setText("第三针");
                        page = TYPE_SECOND;
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.GONE);
                        // Scrolling to the top makes the newly shown panel start at its first
                        // field instead of at the old scroll offset.
                        scrollview.smoothScrollTo(0, 0);
                        break;
                    case TYPE_SECOND:
                        if (!MyUtil.checkIsNotNull(date2)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射时间");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(address2)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请输入注射地点");
                            return;
                        }
                        if (brand2 == -1) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射品牌");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(imgPath2)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请添加照片");
                            return;
                        }
                        rbThird.setEnabled(true);
                        rbThird.setChecked(true);
                        // On the last page the button finishes the form, so its label changes to
                        // one meaning done.
                        tvNext.setText("完成");
                        page = TYPE_THIRD;
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.VISIBLE);
                        scrollview.smoothScrollTo(0, 0);
                        break;
                    // The final step. The third page's fields are checked in the same order as on
                    // the other two pages.
                    case TYPE_THIRD:
                        if (!MyUtil.checkIsNotNull(date3)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射时间");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(address3)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请输入注射地点");
                            return;
                        }
                        if (brand3 == -1) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请选择注射品牌");
                            return;
                        }
                        if (!MyUtil.checkIsNotNull(imgPath3)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请添加照片");
                            return;
                        }
                        // Reaching here needs page 3 to pass validation. Pages 1 and 2 can be
                        // edited again through their tabs, so their addresses and date order are
                        // checked again.
                        if (!MyUtil.checkIsNotNull(address1) || !MyUtil.checkIsNotNull(address2)) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "请输入注射地点");
                            return;
                        }
                        // A compare_date result of 0 or more is rejected, so equal dates fail as
                        // well as reversed ones.
                        if (DateUtil.compare_date(date1, date2) >= 0) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "第二针不能在第一针前！");
                            return;
                        }
                        if (DateUtil.compare_date(date2, date3) >= 0) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "第三针不能在第二针前！");
                            return;
                        }
                        // Builds one bean per dose, in dose order, with indexNum 1 to 3. Each date
                        // string is converted by DateUtil.strToTime, and the remote image path and
                        // brand id are copied over.
                        List<AddPetV2Entity.VaccineListBean> vaccineList = new ArrayList<>();
                        AddPetV2Entity.VaccineListBean sendData1 = new AddPetV2Entity.VaccineListBean();
                        sendData1.setTime(DateUtil.strToTime(date1));
                        sendData1.setStreet(address1);
                        sendData1.setBrandId(brand1);
                        sendData1.setImage(imgPath1);
                        sendData1.setContent(des1);
                        sendData1.setIndexNum(1);
                        vaccineList.add(sendData1);
                        AddPetV2Entity.VaccineListBean sendData2 = new AddPetV2Entity.VaccineListBean();
                        sendData2.setTime(DateUtil.strToTime(date2));
                        sendData2.setStreet(address2);
                        sendData2.setBrandId(brand2);
                        sendData2.setImage(imgPath2);
                        sendData2.setContent(des2);
                        sendData2.setIndexNum(2);
                        vaccineList.add(sendData2);
                        AddPetV2Entity.VaccineListBean sendData3 = new AddPetV2Entity.VaccineListBean();
                        sendData3.setTime(DateUtil.strToTime(date3));
                        sendData3.setStreet(address3);
                        sendData3.setBrandId(brand3);
                        sendData3.setImage(imgPath3);
                        sendData3.setContent(des3);
                        sendData3.setIndexNum(3);
                        vaccineList.add(sendData3);

                        // The list is returned under the key "vaccineList" with RESULT_OK. The
                        // caller must read it with that key and treat it as a Serializable list.
                        Intent intent = new Intent();
                        intent.putExtra("vaccineList", (Serializable) vaccineList);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
                break;
            // Tab clicks switch the visible panel without any checks. The second and third tabs
            // can only be reached once tv_next has enabled them.
            case R.id.immunology_rb_first:
                page = TYPE_FIRST;
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                break;
            case R.id.immunology_rb_second:
                page = TYPE_SECOND;
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                break;
            case R.id.immunology_rb_third:
                page = TYPE_THIRD;
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.VISIBLE);
                break;
            // The three date rows share one picker. Which dose it writes to is decided by page
            // when a date is chosen.
            case R.id.ll_time1:
            case R.id.ll_time2:
            case R.id.ll_time3:
                addTime();
                break;
            // The three brand rows share one picker, which also writes to the dose named by page.
            case R.id.ll_brand1:
            case R.id.ll_brand2:
            case R.id.ll_brand3:
                showImmunologySelect();
                break;
            // The three image views share one gallery flow, and page picks both the preview target
            // and the upload id.
            case R.id.img1:
            case R.id.img2:
            case R.id.img3:
                addImage();
                break;
        }
    }

    /**
     * Opens a date popup. The chosen date is stored only if it comes strictly after the date it is
     * checked against: the birth date for the first dose, otherwise the previous dose's date. A
     * rejected date shows a toast and leaves the field and its label as they were.
     */
    private void addTime() {
        PopDate popDate = new PopDate(this);
        popDate.setOnDateSelected(new PopDate.OnDateSelected() {
            @Override
            public void onDateSelected(String year, String month, String date) {
                // The parts are joined with "-" exactly as the popup supplies them.
                // DateUtil.compare_date and strToTime later parse this same string.
                String s = year + "-" + month + "-" + date;
                switch (page) {
                    case TYPE_FIRST:
                        if (DateUtil.compare_date(birthDay, s) >= 0) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "疫苗日期不能在出生日期前！");
                            return;
                        } else {
                            date1 = s;
                            tvTime1.setText(s);
                            viewLineTime1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }
                        break;
                    case TYPE_SECOND:
                        // A second date is checked against date1 as it stands at that moment. The
                        // third-page step in tv_next checks the order again, since earlier dates
                        // can still be changed afterward.
                        if (DateUtil.compare_date(date1, s) >= 0) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "第二针不能在第一针前！");
                            return;
                        } else {
                            date2 = s;
                            tvTime2.setText(s);
                            viewLineTime2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }
                        break;
                    case TYPE_THIRD:
                        if (DateUtil.compare_date(date2, s) >= 0) {
                            ToastUtils.showToast(ReleasePetVaccineActivityV2.this, "第三针不能在第二针前！");
                            return;
                        } else {
                            date3 = s;
                            tvTime3.setText(s);
                            viewLineTime3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        }
                        break;
                }
            }
        });
        popDate.showPopupWindow();
    }

    /**
     * Shows a single-column picker built from brandType. It does nothing while the list is empty,
     * and it closes the keyboard first so the picker is not hidden behind it.
     */
    private void showImmunologySelect() {
        if (brandType.size() == 0)
            return;
        closeKeyboard();

        // options1 indexes brandType directly, because the same list is given to setPicker below.
        // The chosen item's text fills the label and its id fills brand1..3 for the current page.
        OptionsPickerView pvVaccinename = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            switch (page) {
                case TYPE_FIRST:
                    tvBrand1.setText(brandType.get(options1).getPickerViewText());
                    viewLineBrand1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    brand1 = brandType.get(options1).getId();
                    break;
                case TYPE_SECOND:
                    tvBrand2.setText(brandType.get(options1).getPickerViewText());
                    viewLineBrand2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    brand2 = brandType.get(options1).getId();
                    break;
                case TYPE_THIRD:
                    tvBrand3.setText(brandType.get(options1).getPickerViewText());
                    viewLineBrand3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    brand3 = brandType.get(options1).getId();
                    break;
            }

        }).build();

        pvVaccinename.setPicker(brandType);
        pvVaccinename.show();
    }

    /**
     * Lets the user pick one image from the gallery. The image is previewed at once, then
     * compressed and uploaded with page as the upload id. imgPath1..3 is only set once
     * uploadComplete runs, so tv_next still fails its photo check while the upload is in progress.
     */
    private void addImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // At most one item can be selected, so only the first result is read. Its
                        // real path feeds the preview, the compression step and the format check.
                        String path = result.get(0).getRealPath();
                        switch (page) {
                            case TYPE_FIRST:
                                Glide.with(ReleasePetVaccineActivityV2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(img1);
                                // The compressed file is what gets uploaded. The file type is
                                // still read from the original path, and that type becomes part of
                                // the generated name together with userId and "av".
                                File f = CompressUtils.compressImg(ReleasePetVaccineActivityV2.this, path);
                                String format = CheckFileFormatUtil.getFileType(path);
                                String parseFileName = ImageUtils.parseFileName(userId, "av", format);
                                // The last argument tells the upload which dose it belongs to.
                                // uploadComplete assigns the path by that id.
                                uploadFilePresenter.sendReleaseFile(ReleasePetVaccineActivityV2.this, f, parseFileName, token, 1);
                                break;
                            case TYPE_SECOND:
                                Glide.with(ReleasePetVaccineActivityV2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(img2);
                                File f2 = CompressUtils.compressImg(ReleasePetVaccineActivityV2.this, path);
                                String format2 = CheckFileFormatUtil.getFileType(path);
                                String parseFileName2 = ImageUtils.parseFileName(userId, "av", format2);
                                // Upload id 2 routes the returned path to imgPath2 in
                                // uploadComplete.
                                uploadFilePresenter.sendReleaseFile(ReleasePetVaccineActivityV2.this, f2, parseFileName2, token, 2);
                                break;
                            case TYPE_THIRD:
                                Glide.with(ReleasePetVaccineActivityV2.this)
                                        .load(path)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_default_grey)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(img3);
                                File f3 = CompressUtils.compressImg(ReleasePetVaccineActivityV2.this, path);
                                String format3 = CheckFileFormatUtil.getFileType(path);
                                String parseFileName3 = ImageUtils.parseFileName(userId, "av", format3);
                                // Upload id 3 routes the returned path to imgPath3.
                                uploadFilePresenter.sendReleaseFile(ReleasePetVaccineActivityV2.this, f3, parseFileName3, token, 3);
                                break;

                        }

                    }

                    // Cancelling keeps the earlier preview and the stored path of the current dose
                    // unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
