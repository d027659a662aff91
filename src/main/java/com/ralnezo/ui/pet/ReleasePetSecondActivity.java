/*
 * Runs step two of a three-step pet listing. The user enters a title and a description and picks
 * media into three grids: ad media, description images and an optional health image. The next
 * button validates the form, uploads each file through UploadFilePresenter and waits for every
 * upload to report back. A file name is made for each file before upload and kept in one of three
 * lists. uploadComplete counts the callbacks that match those names. Once each grid's count equals
 * its item count, it turns the names into addresses, stores them with the text on the static
 * entity in SelectPetReleaseActivity and opens step three.
 */
package com.ralnezo.ui.pet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReleasePetSecondActivity extends BaseActivity implements IUploadFileView {

    /**
     * Request code for step three. onActivityResult uses it to close this screen with RESULT_OK
     * when step three succeeds.
     */
    public static final int FINISH = 258;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    SuperTextView tvNext;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_pet_title)
    TextView tvPetTitle;
    @BindView(R.id.float_text)
    FloatLabeledEditText floatText;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.rv_des)
    RecyclerView rvDes;
    @BindView(R.id.rv_health)
    RecyclerView rvHealth;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    private String showTitle;
    private String userId;
    /**
     * Listing kind read from the intent's "type" extra. 1 picks the first page title and any other
     * value picks the second. Only 2 makes the health image required. The value is passed on to
     * step three.
     */
    private int typeTitle = 1;
    private MyDialog myDialog;
    /**
     * Category index from the previous step. 0 or 1 shows the health section and 2 to 4 hides it.
     * Any other value leaves the layout's default visibility. It is forwarded to step three
     * unchanged.
     */
    private int selectPosition = 0;

    private UploadFilePresenter uploadFilePresenter;
    /**
     * Upload token. It is set only by showToken, after the request started in initData answers,
     * and every upload call passes whatever it holds at that moment.
     */
    private String token;
    private MyGridImageAdapter mAdAdapter;//广告图Adapter
    private MyGridImageAdapter mDesAdapter;//简介图Adapter
    private MyGridImageAdapter mHealthAdapter;//健康图Adapter

    /**
     * Count of finished uploads per grid in the current batch. Each one is reset when a new batch
     * starts or when its grid's selection is replaced. uploadComplete compares it with its grid's
     * item count.
     */
    private int adSize = 0;
    private int desSize = 0;
    private int healthSize = 0;

    /**
     * Generated file names for the current batch: ad media, description images and health image.
     * They are used to match upload callbacks to this batch and to build the final addresses, so
     * their order follows each grid's order at upload time.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    private List<String> petFileNameList2 = new ArrayList<>();
    private List<String> petFileNameList3 = new ArrayList<>();
    /**
     * Image records built once all uploads finish. This list object is passed to the shared entity
     * and emptied at the start of every batch rather than replaced.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_pet_second;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // Progress dialog shown from the start of a batch until the last matching upload callback.
        // Its cancelable flag is on, but touches outside it do not close it.
        myDialog = new MyDialog(this, "上传中...");//等待对话框
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        typeTitle = getIntent().getIntExtra("type", 1);
        selectPosition = getIntent().getIntExtra("selectPosition", 0);
        if (selectPosition == 0 || selectPosition == 1) {
            llHealth.setVisibility(View.VISIBLE);
            rvHealth.setVisibility(View.VISIBLE);
        } else if (selectPosition == 2 || selectPosition == 3 || selectPosition == 4) {
            llHealth.setVisibility(View.GONE);
            rvHealth.setVisibility(View.GONE);
        }
        if (typeTitle == 1) {
            tvTitle.setText("发布宠物详情");
        } else {
            tvTitle.setText("发布精品宠物");
        }
        tvSubTitle.setText("第2步，共3步");
        // Shows a popup anchored to the title field with the title passed in from the previous
        // step. Picking it fills the field, focuses it and puts the cursor at the end.
        showTitle = getIntent().getStringExtra("showTitle");
        PopShowTitle popShowTitle = new PopShowTitle(this, showTitle);
        popShowTitle.setBackgroundColor(Color.TRANSPARENT);
        popShowTitle.showPopupWindow(etTitle);
        popShowTitle.setOnItemClickListener(new PopShowTitle.OnItemClickListener() {
            @Override
            public void onItemClick(String showTitle) {
                etTitle.setText(showTitle);
                etTitle.requestFocus();
                etTitle.setSelection(showTitle.length());
            }
        });
        // The user id is passed to every file-name generation call in the upload loops.
        userId = UserHelpUtils.getInstance().getUserId();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty title hides the separate title label, shortens the floating hint and
                // colors the underline with the primary color. An empty title restores the label,
                // the longer hint and the grey underline. The hint text stays black in both cases.
                if (MyUtil.checkIsNotNull(editable.toString())) {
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
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the description box between its filled background and its empty
                // background.
                if (MyUtil.checkIsNotNull(editable.toString())) {
                    etDes.setBackgroundResource(R.drawable.shape_pet_des_bg2);
                } else {
                    etDes.setBackgroundResource(R.drawable.shape_pet_des_bg);
                }
            }
        });
        //长按拖拽监听器
        OnItemDragListener listener = new OnItemDragListener() {
            // One listener is shared by the ad grid and the description grid. On drag start, the
            // lifted cell's background fades from white to light grey over 300 ms.
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                // ValueAnimator.ofArgb needs API 21, so on older devices dragging still works but
                // without the color fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(endColor, startColor);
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

            // On drop the fade runs in reverse, from grey back to white. Both draggable grids are
            // then fully redrawn so every cell reflects the list order after the move.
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
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        // 广告图片选择
        FullyGridLayoutManager gridLayoutManager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Three columns with 8 dp gaps converted to pixels. The same layout and spacing are
        // repeated for the description and health grids.
        rvAd.setLayoutManager(gridLayoutManager1);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        // Ad grid. Its add cell opens a picker that allows images and video, 3 to 5 items, with
        // the current items preselected. The result replaces the whole list, and adSize is zeroed
        // because any earlier count no longer relates to the new list.
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(ReleasePetSecondActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMinSelectNum(3)
                        .setMaxSelectNum(5)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> adList) {
                                adSize = 0;
                                mAdAdapter.setNewData(adList);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // The cap of 5 matches the picker's maximum. setType(1) is a MyGridImageAdapter setting
        // that is used only for this grid.
        mAdAdapter.setSelectMax(5);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);
        // Dragging by the image view R.id.fiv reorders the adapter's list itself. The upload loop
        // reads that list, so upload order and final address order follow the order the user
        // arranged.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback1 = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemDragAndSwipeCallback1);
        itemTouchHelper1.attachToRecyclerView(rvAd);
        // 开启拖拽
        mAdAdapter.enableDragItem(itemTouchHelper1, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);


        FullyGridLayoutManager gridLayoutManager2 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(gridLayoutManager2);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        // Description grid. It takes images only, 3 to 6 of them, with the same replace-and-reset
        // handling as the ad grid.
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(ReleasePetSecondActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMinSelectNum(3)
                        .setMaxSelectNum(6)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mDesAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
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
        // Drag reordering here is set up exactly like the ad grid and shares the same listener.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(itemDragAndSwipeCallback2);
        itemTouchHelper2.attachToRecyclerView(rvDes);
        // 开启拖拽
        mDesAdapter.enableDragItem(itemTouchHelper2, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(listener);


        //健康图
        FullyGridLayoutManager gridLayoutManager3 = new FullyGridLayoutManager(ReleasePetSecondActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvHealth.setLayoutManager(gridLayoutManager3);
        rvHealth.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        // Health grid. It holds at most one image, with no minimum in the picker, and it gets no
        // drag helper.
        mHealthAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(ReleasePetSecondActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mHealthAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                healthSize = 0;
                                mHealthAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        mHealthAdapter.setSelectMax(1);
        mHealthAdapter.setShowFirst(false);
        rvHealth.setAdapter(mHealthAdapter);
    }

    @Override
    protected void initData() {

        // The presenter reports back through this activity's IUploadFileView methods. getToken
        // starts the request whose answer arrives in showToken.
        uploadFilePresenter = new UploadFilePresenter(this, this);
        //获取上传文件所需要的token
        uploadFilePresenter.getToken(this);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Back closes the screen. Each tip button opens a sample popup chosen by the number 1, 2 or 7.
     * Next validates the form and starts the uploads.
     */
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_ad_tip, R.id.tv_des_tip, R.id.tv_health_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ad_tip://广告图的提示
                PopDemoView adTip = new PopDemoView(ReleasePetSecondActivity.this, 1);
                adTip.showPopupWindow();
                break;
            case R.id.tv_des_tip://介绍图的提示
                PopDemoView desTip = new PopDemoView(ReleasePetSecondActivity.this, 2);
                desTip.showPopupWindow();
                break;
            case R.id.tv_health_tip://健康图的提示
                PopDemoView healthTip = new PopDemoView(ReleasePetSecondActivity.this, 7);
                healthTip.showPopupWindow();
                break;
            case R.id.tv_next:
                //点击下一步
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
                if (mAdAdapter.getData().size() < 3) {
                    ToastUtils.showToast(this, "最少上传3张宠物广告图");
                    return;
                }
                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传宠物介绍图");
                    return;
                }
                if (mDesAdapter.getData().size() < 3) {
                    ToastUtils.showToast(this, "最少上传3张宠物介绍图");
                    return;
                }

                if (typeTitle == 2) {//精品宠物需要健康证明
                    if (mHealthAdapter.getData() == null || mHealthAdapter.getData().size() == 0) {
                        ToastUtils.showToast(this, "请上传宠物健康证明");
                        return;
                    }
                }
                // The title text goes into both the title and the name of the entity shared across
                // the steps, together with the description, before any upload starts.
                SelectPetReleaseActivity.addPetV2Entity.setTitle(etTitle.getText().toString());
                SelectPetReleaseActivity.addPetV2Entity.setName(etTitle.getText().toString());
                SelectPetReleaseActivity.addPetV2Entity.setContent(etDes.getText().toString());
                if (myDialog != null) {
                    myDialog.show();
                }
                // Begins a new batch. Counters and name lists are reset so that callbacks from an
                // earlier attempt no longer match. The record list is emptied so a retry does not
                // add duplicate entries.
                adSize = 0;
                desSize = 0;
                healthSize = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petFileNameList3.clear();
                petImgsBeanListAll.clear();
                //开始执行上传动作
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String petFileName;
                    // Video is sent as the original file under a name made with the mp4 extension,
                    // whatever its real format. Images are compressed first and named with the
                    // extension detected from the file. The last argument 0 tags ad uploads.
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        //视频，就不压缩
                        petFileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()), petFileName, token, 0);

                    } else {
                        //图片
                        String realPath = mAdAdapter.getData().get(i).getRealPath();
                        String photoFormat = CheckFileFormatUtil.getFileType(realPath);
                        petFileName = ImageUtils.parseFileName(userId, "gg", photoFormat);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), petFileName, token, 0);
                    }
                    petFileNameList1.add(petFileName);
                }
                // Each description image gets a "js" name, which is stored before the call, and is
                // compressed and sent with tag 1.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    String realPath = mDesAdapter.getData().get(i).getRealPath();
                    String photoFormat = CheckFileFormatUtil.getFileType(realPath);
                    String petFileName = ImageUtils.parseFileName(userId, "js", photoFormat);
                    petFileNameList2.add(petFileName);
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath()), petFileName, token, 1);
                }

                // The health grid is uploaded whenever it holds an image, whatever typeTitle is.
                // These uploads use the "health" prefix and tag 2.
                for (int i = 0; i < mHealthAdapter.getData().size(); i++) {
                    String realPath = mHealthAdapter.getData().get(i).getRealPath();
                    String photoFormat = CheckFileFormatUtil.getFileType(realPath);
                    String petFileName = ImageUtils.parseFileName(userId, "health", photoFormat);
                    petFileNameList3.add(petFileName);
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mHealthAdapter.getData().get(i).getRealPath()), petFileName, token, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToken(String uploadToken) {
        // Only stores the token for later upload calls; nothing is uploaded here.
        this.token = uploadToken;
    }

    @Override
    public void showPrivateToken(String uploadToken) {

    }

    @Override
    public void showToast(String appMsg) {
    }

    @Override
    public void showUrl(String imgUrl, int type) {
    }

    /**
     * Called once per finished upload. The type here is the last argument passed to
     * sendReleaseFile2: 0 is ad, 1 is description, 2 is health. The image name passed in counts
     * only when it is in the current batch's name list, so a callback still due from an earlier
     * batch is ignored. Addresses are built from the names generated before upload.
     */
    @Override
    public void uploadComplete(int type, String imgName) {
        //0是广告图片,1是简介图片，2是健康图片
        if (type == 0 && petFileNameList1.contains(imgName)) {
            adSize++;
        } else if (type == 1 && petFileNameList2.contains(imgName)) {
            desSize++;
        } else if (type == 2 && petFileNameList3.contains(imgName)) {
            healthSize++;
        } else {
            return;
        }
        // The completion test compares each counter with its grid's current size. Example: with 3
        // ad items, 4 description images and no health image, it passes on the seventh matching
        // callback, because healthSize stays 0 and equals the empty grid's size.
        if (mAdAdapter.getData().size() == adSize && mDesAdapter.getData().size() == desSize && mHealthAdapter.getData().size() == healthSize) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            //说明全部上传完毕
            //1.广告图
            for (int i = 0; i < petFileNameList1.size(); i++) {
                // Each address is QINIU_BASE followed by the generated name. An ad entry gets type
                // 0, and its imgType is 1 when the address contains ".mp4" and 0 otherwise.
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgPath);
                petImgsBean.setType(0);
                if (imgPath.contains(".mp4")) {
                    petImgsBean.setImgType(1);//是视频
                } else {
                    petImgsBean.setImgType(0);//是图片
                }
                petImgsBeanListAll.add(petImgsBean);
            }
            //2.介绍图
            for (int i = 0; i < petFileNameList2.size(); i++) {
                // Description entries get type 1 and imgType 0, and keep the order of the name
                // list.
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgPath);
                petImgsBean.setType(1);
                petImgsBean.setImgType(0);
                petImgsBeanListAll.add(petImgsBean);
            }
            //3.健康图
            for (int i = 0; i < petFileNameList3.size(); i++) {
                // Health entries get type 2 and imgType 0 and come last, after the ad and
                // description entries.
                String imgPath = BaseInterface.QINIU_BASE + petFileNameList3.get(i);
                AddPetV2Entity.PetImgsBean petImgsBean = new AddPetV2Entity.PetImgsBean();
                petImgsBean.setAddr(imgPath);
                petImgsBean.setType(2);
                petImgsBean.setImgType(0);
                petImgsBeanListAll.add(petImgsBean);
            }

            for (int i = 0; i < petImgsBeanListAll.size(); i++) {
                LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
            }
            //然后再去第三步
            SelectPetReleaseActivity.addPetV2Entity.setPetImgs(petImgsBeanListAll);
            // The assembled list has just been set on the shared entity. Step three opens with the
            // same type and category, and its result comes back under FINISH.
            Intent intent = new Intent(this, ReleasePetThreeActivity.class);
            intent.putExtra("type", typeTitle);
            intent.putExtra("selectPosition", selectPosition);
            startActivityForResult(intent, FINISH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from step three closes this screen, which then sets RESULT_OK itself. Any
        // other result leaves the screen open with its entries intact.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FINISH:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
