/*
 * Shows a form that creates a new pet card or, when a "petCard" extra is present, edits that card.
 * The form collects an avatar, name, sex with a sterilization choice, a pet type from
 * ChoosePetActivity, a birthday, a weight from a ruler and up to two tags. initData asks one
 * presenter for an upload token and the other for the user's saved tags, and both answers come
 * back asynchronously through the view callbacks. A picked image is compressed and uploaded, and
 * uploadComplete stores the resulting URL in iconName. Either complete button sends the form
 * through complete() or edit(), and showResult closes the screen with RESULT_OK once the presenter
 * reports success.
 */
package com.ralnezo.ui.pet;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.lsp.RulerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetCard;
import com.ralnezo.entity.PetTypeEnum;
import com.ralnezo.entity.TagBean;
import com.ralnezo.mvp.iface.IReleasePetCardView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleasePetCardPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.GradientColorTextView;
import com.ralnezo.widget.PopDate;
import com.ralnezo.widget.PopTag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class AddPetActivity extends BaseActivity implements IUploadFileView, IReleasePetCardView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pet_icon)
    ImageView ivPetIcon;
    @BindView(R.id.et_pet_name)
    EditText etPetName;
    @BindView(R.id.cv_gg)
    CardView cvGg;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.cv_mm)
    CardView cvMm;
    @BindView(R.id.iv_mm)
    ImageView ivMm;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.tv_pet_type)
    TextView tvPetType;
    @BindView(R.id.ll_dog)
    LinearLayout llDog;
    @BindView(R.id.ll_cat)
    LinearLayout llCat;
    @BindView(R.id.ll_bird)
    LinearLayout llBird;
    @BindView(R.id.ll_fish)
    LinearLayout llFish;
    @BindView(R.id.ll_rabbit)
    LinearLayout llRabbit;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_add_tag)
    RelativeLayout rlAddTag;
    @BindView(R.id.cv_tab1)
    CardView cvTab1;
    @BindView(R.id.tv_tab1)
    GradientColorTextView tvTab1;
    @BindView(R.id.cv_tab2)
    CardView cvTab2;
    @BindView(R.id.tv_tab2)
    GradientColorTextView tvTab2;
    @BindView(R.id.tv_complete1)
    TextView tvComplete1;
    @BindView(R.id.tv_complete2)
    TextView tvComplete2;
    @BindView(R.id.ruler_weight)
    RulerView rulerWeight;

    /**
     * Created on the first birthday tap and reused after that, so a later tap reopens the same
     * picker.
     */
    private PopDate popDate;
    /**
     * Null means add mode and non-null means edit mode; the complete buttons, initView and
     * showResult all branch on it.
     */
    private PetCard petCard;

    /**
     * Full remote URL of the avatar, set only by initPetCard or uploadComplete; complete() refuses
     * to submit while it is empty.
     */
    private String iconName;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload token delivered by showToken; it stays null until that callback runs.
     */
    private String token;
    private ReleasePetCardPresenter presenter;
    private String userId;
    /**
     * -1 means no sex chosen yet; setSex applies styling only for 1 and 0.
     */
    private int sex = -1;
    /**
     * Kept as the ruler's result string and sent as is; it stays "50.0" until the ruler reports an
     * end result or an edited card overrides it.
     */
    private String weight = "50.0";
    /**
     * 0 means no type chosen, and complete() rejects that value; a positive id arrives from
     * ChoosePetActivity or from the edited card.
     */
    private int petId = 0;
    /**
     * Category label saved by goIntent and used as the prefix of the type text when the result
     * returns.
     */
    private String chooseType;

    /**
     * Filled by showTags and searched by tag text in complete() and edit() to turn a shown tag
     * into its server id.
     */
    private List<TagBean> tagList = new ArrayList<>();
    private PopTag popTag;
    /**
     * Initial tag texts handed to PopTag; initPetCard sets them only in edit mode.
     */
    private String tabContent1;
    private String tabContent2;
    /**
     * Sterilization flag chosen in the sex popup or read from the card, sent as isSteriliz 1 or 0.
     */
    private boolean isJueyu;

    /**
     * Reads the card to edit; initView checks petCard to decide whether to prefill the form, so
     * this read must come first.
     */
    @Override
    protected void initBundleData() {
        petCard = (PetCard) getIntent().getSerializableExtra("petCard");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pet;
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        // Both choices in the male popup call setSex(1) and differ only in the sterilization flag
        // they record.
        cvGg.setOnClickListener(v -> QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_jueyu)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.cv_jueyu, v1 -> {
                            setSex(1);
                            isJueyu = true;
                        }, true)
                        .withClick(R.id.cv_un_jueyu, v1 -> {
                            setSex(1);
                            isJueyu = false;
                        }, true)
                )
                .show());
        // Sets sex to 0 as soon as the female card is tapped, before any popup choice; the card
        // colors change only when a choice calls setSex(0).
        cvMm.setOnClickListener(v -> {
            sex = 0;
            QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_jueyu)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.cv_jueyu, v12 -> {
                                setSex(0);
                                isJueyu = true;
                            }, true)
                            .withClick(R.id.cv_un_jueyu, v12 -> {
                                setSex(0);
                                isJueyu = false;
                            }, true)
                    )
                    .show();
        });
        rlBirthday.setOnClickListener(v -> {
            if (popDate == null) {
                popDate = new PopDate(AddPetActivity.this);
                popDate.setOnDateSelected(new PopDate.OnDateSelected() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        // Any '-' in DateUtil's result becomes '/', and complete() and edit() turn
                        // '/' back into '-' before calling strToTime.
                        tvBirthday.setText(DateUtil.stringToStr(year, month, day).replace("-", "/"));
                    }
                });
            }
            popDate.showPopupWindow();
        });
        rlAddTag.setOnClickListener(v -> {
            // PopTag receives tagList, tabContent1 and tabContent2 only when it is first created.
            if (popTag == null) {
                popTag = new PopTag(this, tagList, tabContent1, tabContent2);
                popTag.setOnTagAdded(new PopTag.onTagListener() {
                    @Override
                    public void onTagAdded(List<String> tag) {
                        // With two tags the second entry goes into the first slot and the first
                        // entry into the second; with one tag only the first slot shows; with none
                        // both hide, and hidden slots are left out of the submitted tags.
                        if (tag.size() == 2) {
                            cvTab1.setVisibility(View.VISIBLE);
                            tvTab1.setText(tag.get(1));
                            cvTab2.setVisibility(View.VISIBLE);
                            tvTab2.setText(tag.get(0));
                        } else if (tag.size() == 1) {
                            cvTab1.setVisibility(View.VISIBLE);
                            tvTab1.setText(tag.get(0));
                            cvTab2.setVisibility(View.GONE);

                        } else {
                            cvTab1.setVisibility(View.GONE);
                            cvTab2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTagDel(int id) {
                        // Deletion is handed to the presenter, and showDelResult does nothing, so
                        // tagList is not changed here.
                        presenter.delTags(AddPetActivity.this, id);
                    }
                });
            }
            popTag.showPopupWindow();
        });
        // Each category passes its type id and display label to goIntent, which opens the sub-type
        // chooser.
        llDog.setOnClickListener(v -> goIntent("1", "汪汪"));
        llCat.setOnClickListener(view -> goIntent("2", "喵喵"));
        llBird.setOnClickListener(view -> goIntent("3", "鸟儿"));
        llFish.setOnClickListener(view -> goIntent("4", "鱼儿"));
        llRabbit.setOnClickListener(view -> goIntent("5", "小宠"));
        // Both complete buttons route the same way: a new card goes to complete() and an existing
        // one goes to edit().
        tvComplete1.setOnClickListener(v -> {
            if (petCard == null) {
                complete();
            } else {
                edit();
            }
        });
        tvComplete2.setOnClickListener(v -> {
            if (petCard == null) {
                complete();
            } else {
                edit();
            }
        });
        // Only onEndResult updates weight, so the value changes when scrolling stops and not on
        // every intermediate scroll result.
        rulerWeight.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
            }

            @Override
            public void onEndResult(String result) {
                weight = result;
            }
        });
        ivBack.setOnClickListener(v -> finish());
        // Opens the gallery for a single non-webp image, with a camera entry in the grid.
        ivPetIcon.setOnClickListener(v -> PictureSelector.create(AddPetActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isWebp(false)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Uses the cropped path when there is one, otherwise the original file.
                        String path = result.get(0).getCutPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getRealPath();
                        }
                        // Shows the local file at once as a preview; iconName is set only later by
                        // uploadComplete, so until then complete() still refuses to submit.
                        Glide.with(AddPetActivity.this).load(path)
                                .centerCrop()
                                .placeholder(R.mipmap.img_default_grey).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivPetIcon);
                        String suffix = "au";
                        // The remote file name is built from userId with the "au" marker and a jpg
                        // extension, and the compressed copy is what gets uploaded with the
                        // current token.
                        String fileName = ImageUtils.parseFileName(userId, suffix, "jpg");
                        File file = CompressUtils.compressImg(AddPetActivity.this, path);
                        uploadFilePresenter.sendFile(AddPetActivity.this, file, fileName, token, true);

                    }

                    @Override
                    public void onCancel() {

                    }
                }));
        // In edit mode the form is prefilled and some inputs are locked.
        if (petCard != null) {
            initPetCard();
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Both requests are asynchronous: the token comes back through showToken and the tag list
        // through showTags.
        userId = UserHelpUtils.getInstance().getUserId();
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(AddPetActivity.this);

        presenter = new ReleasePetCardPresenter(AddPetActivity.this, this);
        presenter.getTags(AddPetActivity.this, userId);
    }

    /**
     * Copies the card into the form and removes the listeners for sex, pet type and the birthday
     * text, so those inputs cannot change while editing; edit() does not send sex, type or
     * sterilization.
     */
    private void initPetCard() {
        iconName = petCard.icon;
        // The avatar is loaded only when this runs on the main thread.
        if (Util.isOnMainThread()) {
            Glide.with(AddPetActivity.this).load(iconName).transform(new MyBitmapTransformation(AddPetActivity.this)).into(ivPetIcon);
        }
        etPetName.setText(petCard.name);
        // Places the cursor after the prefilled name.
        etPetName.setSelection(etPetName.getText().length());
        setSex(petCard.sex);
        sex = petCard.sex;
        isJueyu = (petCard.isSteriliz == 1);
        cvMm.setOnClickListener(null);
        cvGg.setOnClickListener(null);
        // The type label combines the parent category name, looked up by ppid, with the sub-type
        // name, the same "category/sub-type" form that onActivityResult produces.
        tvPetType.setText(PetTypeEnum.getName(petCard.petT.ppid) + "/" + petCard.petT.name);
        petId = (int) petCard.petType;
        llDog.setOnClickListener(null);
        llCat.setOnClickListener(null);
        llBird.setOnClickListener(null);
        llFish.setOnClickListener(null);
        llRabbit.setOnClickListener(null);
        tvBirthday.setText(DateUtil.timeToStr(petCard.birthday).replace("-", "/"));
        tvBirthday.setOnClickListener(null);
        // Starts the ruler at the stored weight and keeps the same string form in weight, so an
        // untouched ruler resends the original value.
        rulerWeight.setFirstScale(Float.parseFloat(String.valueOf(petCard.weight)));
        weight = String.valueOf(petCard.weight);
        // Prefills only one-tag and two-tag cases, in stored order, and records the texts so
        // PopTag starts from them.
        if (petCard.tags != null && petCard.tags.size() > 0) {
            if (petCard.tags.size() == 1) {
                cvTab2.setVisibility(View.GONE);
                cvTab1.setVisibility(View.VISIBLE);
                tvTab1.setText(petCard.tags.get(0).content);
                tabContent1 = petCard.tags.get(0).content;
            } else if (petCard.tags.size() == 2) {
                cvTab1.setVisibility(View.VISIBLE);
                tvTab1.setText(petCard.tags.get(0).content);
                cvTab2.setVisibility(View.VISIBLE);
                tvTab2.setText(petCard.tags.get(1).content);
                tabContent1 = petCard.tags.get(0).content;
                tabContent2 = petCard.tags.get(1).content;
            }
        }
    }

    /**
     * Remembers the category label for onActivityResult and waits for the chooser's result under
     * REQ_PET_TYPE.
     */
    private void goIntent(String id, String name) {
        chooseType = name;
        Intent intent = new Intent(this, ChoosePetActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivityForResult(intent, REQ_PET_TYPE);
    }

    /**
     * Checks avatar, name, sex, type and birthday in that order; the first missing value shows a
     * toast and stops the submit.
     */
    private void complete() {
        if (TextUtils.isEmpty(iconName)) {
            ToastUtils.showToast(this, "请设置宠物头像");
            return;
        }
        if (TextUtils.isEmpty(etPetName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写宠物姓名");
            return;
        }
        if (sex == -1) {
            ToastUtils.showToast(this, "请选择宠物性别");
            return;
        }
        if (petId == 0) {
            ToastUtils.showToast(this, "请选择宠物种类");
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            ToastUtils.showToast(this, "请选择出生年月日");
            return;
        }
        // TreeMap keeps the request fields sorted by key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("icon", iconName);
        map.put("name", etPetName.getText().toString().trim());
        map.put("petType", petId);
        map.put("birthday", DateUtil.strToTime(tvBirthday.getText().toString().replace("/", "-")));
        map.put("sex", sex);
        map.put("weight", weight);
        map.put("isSteriliz", isJueyu ? 1 : 0);
        List<String> tagName = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Each visible tag is first added as a name; if tagList holds a bean with the same text,
        // its id is added instead and the name is removed. For example, if tab1 is "calm" with id
        // 7 in tagList and tab2 "lazy" is unknown, this gives tags "lazy" and tagIds "7".
        if (tvTab1.getVisibility() == View.VISIBLE) {
            tagName.add(tvTab1.getText().toString());
            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab1.getText().toString())) {
                    ids.add(String.valueOf(bean.id));
                    tagName.remove(tagName.size() - 1);
                    break;
                }
            }
        }
        if (tvTab2.getVisibility() == View.VISIBLE) {
            tagName.add(tvTab2.getText().toString());
            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab2.getText().toString())) {
                    ids.add(String.valueOf(bean.id));
                    tagName.remove(tagName.size() - 1);
                    break;
                }
            }
        }
        // Strips the brackets from List.toString, so ["a", "b"] becomes "a, b" and an empty list
        // becomes an empty string.
        String name = tagName.toString().substring(1, tagName.toString().length() - 1);
        String tagIds = ids.toString().substring(1, ids.toString().length() - 1);
        map.put("tags", name);
        map.put("tagIds", tagIds);
        presenter.releasePetCard(AddPetActivity.this, map, userId);
    }

    /**
     * Only the name is checked here; avatar, birthday and weight come from the prefilled values,
     * and the update is keyed by the edited card's id.
     */
    private void edit() {
        if (TextUtils.isEmpty(etPetName.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写宠物姓名");
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("icon", iconName);
        map.put("name", etPetName.getText().toString().trim());
        map.put("birthday", DateUtil.strToTime(tvBirthday.getText().toString().replace("/", "-")));
        map.put("weight", weight);
        List<String> tagName = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Same tag split as in complete(): known texts are sent by id and new texts by name.
        if (tvTab1.getVisibility() == View.VISIBLE) {
            tagName.add(tvTab1.getText().toString());
            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab1.getText().toString())) {
                    ids.add(String.valueOf(bean.id));
                    tagName.remove(tagName.size() - 1);
                    break;
                }
            }
        }
        if (tvTab2.getVisibility() == View.VISIBLE) {
            tagName.add(tvTab2.getText().toString());
            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab2.getText().toString())) {
                    ids.add(String.valueOf(bean.id));
                    tagName.remove(tagName.size() - 1);
                    break;
                }
            }
        }
        // Same bracket stripping as in complete(), so both tag fields become comma-separated
        // strings.
        String name = tagName.toString().substring(1, tagName.toString().length() - 1);
        String tagIds = ids.toString().substring(1, ids.toString().length() - 1);
        map.put("tags", name);
        map.put("tagIds", tagIds);
        presenter.editPetCard(AddPetActivity.this, map, String.valueOf(petCard.id));
    }

    @Override
    public void showToast(String result) {

    }

    @Override
    public void showUrl(String key, int code) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Stores the value and highlights the matching card while dimming the other; any value other
     * than 1 or 0 is stored but leaves the colors unchanged.
     */
    private void setSex(int sex) {
        this.sex = sex;
        if (1 == sex) {
            cvGg.setCardBackgroundColor(getResources().getColor(R.color.colorGG));
            tvGg.setTextColor(getResources().getColor(R.color.colorAccent));
            ivGg.setBackgroundResource(R.mipmap.icon_boy);
            cvMm.setCardBackgroundColor(getResources().getColor(R.color.colorSearchBg));
            tvMm.setTextColor(getResources().getColor(R.color.white));
            ivMm.setBackgroundResource(R.mipmap.icon_girl_default);
        } else if (0 == sex) {
            cvGg.setCardBackgroundColor(getResources().getColor(R.color.colorSearchBg));
            tvGg.setTextColor(getResources().getColor(R.color.white));
            ivGg.setBackgroundResource(R.mipmap.icon_boy_default);
            cvMm.setCardBackgroundColor(getResources().getColor(R.color.colorMM));
            tvMm.setTextColor(getResources().getColor(R.color.txtMM));
            ivMm.setBackgroundResource(R.mipmap.icon_girl);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Request code that ties onActivityResult to the chooser opened by goIntent.
     */
    private static final int REQ_PET_TYPE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the pet type request is used; the chosen id replaces petId,
        // defaulting to 0 when the extra is missing.
        if (requestCode == REQ_PET_TYPE && RESULT_OK == resultCode) {
            petId = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            tvPetType.setText(chooseType + "/" + name);
        }
    }

    /**
     * Keeps the upload token for later image uploads.
     */
    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showPrivateToken(String token) {

    }

    /**
     * The stored key is joined to the QINIU_BASE prefix to form the URL that is submitted as icon,
     * and the avatar is reloaded from that URL; stateCodeOK is not checked.
     */
    @Override
    public void uploadComplete(int stateCodeOK, String key) {
        this.iconName = BaseInterface.QINIU_BASE + key;
        if (Util.isOnMainThread()) {
            Glide.with(AddPetActivity.this).load(iconName).transform(new MyBitmapTransformation(AddPetActivity.this)).into(ivPetIcon);
        }
    }

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Appends to tagList without clearing it, so a repeated delivery adds the same tags again.
     */
    @Override
    public void showTags(List<TagBean> bean) {
        tagList.addAll(bean);
    }

    /**
     * The toast text depends on add or edit mode, and RESULT_OK tells the caller that a card was
     * saved before this screen closes.
     */
    @Override
    public void showResult() {
        if (petCard != null) {
            ToastUtils.showToast(this, "编辑成功");
        } else {
            ToastUtils.showToast(this, "添加成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDelResult() {
    }
}
