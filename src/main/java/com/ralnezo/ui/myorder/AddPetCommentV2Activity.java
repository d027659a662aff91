/*
 * Lets the user review a pet order by rating it, writing text and attaching up to six photos or
 * videos. initData asks the order presenter for the order detail and the upload presenter for a
 * token, and their callbacks store both. Publishing checks the text and the loaded detail, then
 * either uploads each selected file or submits right away. uploadComplete gathers the returned
 * URLs and submits once every file has reported back. commitComment sends one CommentEntity, and
 * the addComment callback returns RESULT_OK and closes the screen.
 */
package com.ralnezo.ui.myorder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.adapter.PetOrderDetailSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.CommentEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.RLoadingDialog;
import com.willy.ratingbar.BaseRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements both view interfaces so the order and upload presenters, each built with this as its
 * view, report their results back here.
 */
public class AddPetCommentV2Activity extends BaseActivity implements IOrderV2View, IUploadFileView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.switch_ni_ming)
    Switch switchNiMing;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    /**
     * Read from the launching intent; used as the detail query key and as the orderSn of the
     * submitted comment.
     */
    private String orderNo;
    private OrderV2Presenter orderV2Presenter;
    private PetOrderDetailSubAdapter petOrderDetailSubAdapter;


    private GridImageAdapter mAdAdapter;
    private String userId;
    private RLoadingDialog mLoadingDialog;
    /**
     * Stays null until showPetOrderDetail runs; publishing, the merchant click and commitComment
     * all depend on it.
     */
    private PetOrderDetailEntity mPetOrderDetailEntity;

    private UploadFilePresenter uploadFilePresenter;
    /**
     * Set by showToken after the getToken request in initData, then passed unchanged to every
     * upload call.
     */
    private String token;
    /**
     * Full URLs of uploaded files in completion order; its size is compared with the selection
     * count to detect when all uploads are done.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Upload-progress dialog, kept apart from mLoadingDialog, which the presenters drive through
     * showLoading and closeLoading.
     */
    private MyDialog myDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pet_service_comment_v2;
    }

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        tvRight.setText("发布");
        tvTitle.setText("宠物评价");

        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);

        mLoadingDialog = new RLoadingDialog(mContext, false);
        userId = UserHelpUtils.getInstance().getUserId();

        petOrderDetailSubAdapter = new PetOrderDetailSubAdapter(new ArrayList<>());

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(petOrderDetailSubAdapter);

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float mark, boolean fromUser) {
                // Maps the mark to one of five labels by half-open ranges, so 3.5 falls in (3,4]
                // and gets the fourth label; a mark outside 0..5 leaves the label unchanged.
                if (mark >= 0 & mark <= 1) {
                    tvRating.setText("差");
                } else if (mark > 1 & mark <= 2) {
                    tvRating.setText("一般");
                } else if (mark > 2 & mark <= 3) {
                    tvRating.setText("马马虎虎");
                } else if (mark > 3 & mark <= 4) {
                    tvRating.setText("满意");
                } else if (mark > 4 & mark <= 5) {
                    tvRating.setText("强烈推荐");
                }
            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter shows the current length against 100, so "hello" displays "5/100"; empty
                // text shows "0/100".
                if (MyUtil.checkIsNotNull(etComment.getText().toString()))
                    tvInputNum.setText(etComment.getText().toString().length() + "/100");
                else
                    tvInputNum.setText("0/100");
            }
        });

        // Four-column grid with 8dp spacing for the chosen media plus the add button.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

                // Images and videos can be picked together, up to six; passing the adapter's
                // current data preselects earlier picks, so reopening the picker edits the
                // selection instead of adding to it.
                PictureSelector.create(AddPetCommentV2Activity.this)
                        .openGallery(SelectMimeType.ofAll())// 全部
                        .setMaxSelectNum(6)// 最大图片选择数量
                        .isWebp(false)
                        .isWithSelectVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                        .setSelectMaxFileSize(10240)/*过滤最大文件*/
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> selectList) {
                                // A new selection makes any URLs collected from earlier uploads
                                // stale, so they are dropped.
                                imgList.clear();
                                mAdAdapter.setList(selectList);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Same limit as the picker's setMaxSelectNum, so the grid and the picker agree.
        mAdAdapter.setSelectMax(6);
        rvImage.setAdapter(mAdAdapter);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        orderV2Presenter = new OrderV2Presenter(this, this);
        // Request parameters go in a TreeMap keyed by name, so they are kept sorted by key.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("orderNo", orderNo);
        treeMap.put("queryType", 0);
        orderV2Presenter.getPetOrderDetail(this, treeMap);


        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token is fetched once per screen and reused for every upload.
        uploadFilePresenter.getToken(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity detailEntity) {
        // Kept for later: the merchant id it carries is needed by both the store link and the
        // comment.
        mPetOrderDetailEntity = detailEntity;
        Glide.with(this)
                .load(mPetOrderDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvMerchantName.setText(mPetOrderDetailEntity.getUserName());
        petOrderDetailSubAdapter.setNewData(mPetOrderDetailEntity.getItemBeanList());
    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void deleteOrder() {

    }

    /**
     * Success callback for the comment request: a toast, then RESULT_OK so the caller can refresh,
     * then the screen closes.
     */
    @Override
    public void addComment() {
        ToastUtils.showToast(this, "评价成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void showUrl(String url, int rule) {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    /**
     * The index argument is ignored; each key is prefixed with QINIU_BASE and appended. With three
     * files selected, the third completion makes both sizes 3, which closes the dialog and
     * submits.
     */
    @Override
    public void uploadComplete(int index, String key) {
        String bucketName = BaseInterface.QINIU_BASE + key;


        imgList.add(bucketName);

        if (mAdAdapter.getData().size() == imgList.size()) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            commitComment(imgList);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right,R.id.ll_merchant_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_merchant_name:
                // Opens the store page only once the detail has loaded and it has a non-empty
                // merchant id; otherwise the tap does nothing.
                if (mPetOrderDetailEntity != null) {
                    String merchantId = mPetOrderDetailEntity.getMerchantId();
                    if (MyUtil.checkIsNotNull(merchantId)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_right:

                // Checks run in order: text first, then the loaded detail, because commitComment
                // reads the merchant id from mPetOrderDetailEntity.
                if (!MyUtil.checkIsNotNull(etComment.getText().toString())) {
                    ToastUtils.showToast(this, "请输入评论内容");
                    return;
                }
                if (mPetOrderDetailEntity == null) {
                    ToastUtils.showToast(this, "订单信息加载中，请稍后");
                    return;
                }
                // With media selected, the URL list is reset and every file is uploaded;
                // submission then waits for uploadComplete.
                if (mAdAdapter.getData() != null && mAdAdapter.getData().size() > 0) {
                    imgList.clear();
                    if (myDialog != null) {
                        myDialog.show();
                    }
                    for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                        // Videos are uploaded unchanged with an "mp4" name, while images are
                        // compressed first and named with the type detected from the file.
                        // commitComment later treats any URL containing ".mp4" as the video.
                        if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                            String fileName = ImageUtils.parseFileName(userId, "comment", "mp4");
                            uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        } else {
                            String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                            String fileName = ImageUtils.parseFileName(userId, "comment", fileType);
                            uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), fileName, token, 0);
                        }
                    }
                } else {
                    // Without media there is nothing to upload, so the comment is sent at once
                    // with an empty image list.
                    commitComment(new ArrayList<>());
                }
                break;
        }
    }

    /**
     * Builds a single CommentEntity from the form: anonymity is "1" or "0" from the switch, and
     * the star rating becomes a string, so 4.5 is sent as "4.5".
     */
    private void commitComment(List<String> img) {
        List<CommentEntity> list = new ArrayList<>();
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setAnonymity(switchNiMing.isChecked() ? "1" : "0");
        commentEntity.setCommentType("3");
        commentEntity.setContent(etComment.getText().toString());
        commentEntity.setIsAdd("0");
        commentEntity.setMerchantId(mPetOrderDetailEntity.getMerchantId());
        commentEntity.setOrderSn(orderNo);
        commentEntity.setStarNum(ratingBar.getRating() + "");
        list.add(commentEntity);
        // Splits the URLs: one containing ".mp4" becomes the video, and the rest are joined with
        // commas. For example, [a.jpg, v.mp4, b.png] gives video "v.mp4" and image "a.jpg,b.png".
        if (img != null && img.size() > 0) {
            String imgStr = "";
            for (int i = 0; i < img.size(); i++) {
                if (img.get(i).contains(".mp4")) {
                    commentEntity.setVideo(img.get(i));
                } else {
                    // The comma goes in only after the first image, while imgStr is still empty
                    // for that first one, so the joined string has no leading comma.
                    imgStr += (!MyUtil.checkIsNotNull(imgStr) ? "" : ",") + img.get(i);
                }
            }
            commentEntity.setImage(imgStr);
        }

        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The single entity is sent wrapped in a list under "listReq", and the same list is logged
        // as JSON.
        treeMap.put("listReq", list);
        LogUtils.d("yang", "listReq==" + new Gson().toJson(list));
        orderV2Presenter.addComment(this, treeMap);

    }
}
