/*
 * Shows a service order's merchant and items, collects a star rating, text and up to six photos or
 * videos, and posts them as one service review. initData requests the order detail and an upload
 * token; showServiceOrderDetail and showToken store the results for later use. Tapping publish
 * uploads each selected file through UploadFilePresenter, and every uploadComplete callback
 * appends a URL until the count matches the selection, which triggers commitComment. The
 * presenter's addComment callback then closes the screen with RESULT_OK. Submitting with no media
 * skips uploading and commits straight away.
 */
package com.ralnezo.ui.myorder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.adapter.GridImageAdapter;
import com.ralnezo.adapter.ServiceOrderDetailSubAdapter;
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
 * 服务评价界面
 */

public class AddServiceCommentV2Activity extends BaseActivity implements IOrderV2View, IUploadFileView {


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
    @BindView(R.id.rl_ni_ming)
    RelativeLayout rlNiMing;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    private OrderV2Presenter orderV2Presenter;
    private String orderNo;
    private ServiceOrderDetailSubAdapter serviceOrderDetailSubAdapter;
    private RLoadingDialog mLoadingDialog;
    /**
     * Null until showServiceOrderDetail runs; commitComment refuses to submit while it is still
     * null, and the merchant link ignores taps.
     */
    private ServiceOrderDetailEntity mServiceOrderDetailEntity;
    private GridImageAdapter mAdAdapter;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Filled asynchronously by showToken and passed to every upload call, so uploads started
     * before it arrives carry whatever value it holds then.
     */
    private String token;
    private MyDialog myDialog;
    private String userId;
    /**
     * Collects the remote URLs of finished uploads; its size is compared with the adapter's item
     * count to decide when all uploads are done.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_pet_service_comment_v2;
    }

    @Override
    protected void initBundleData() {
        // The order number drives both the detail request and the review's orderSn field.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvRight.setText("发布");
        tvTitle.setText("服务评价");
        // Two dialogs: the loading dialog follows the presenters' showLoading/closeLoading calls,
        // while myDialog is shown only while media files upload.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        // Used as a prefix input when building upload file names.
        userId = UserHelpUtils.getInstance().getUserId();
        //订单信息
        serviceOrderDetailSubAdapter = new ServiceOrderDetailSubAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(serviceOrderDetailSubAdapter);
        //初始化 ratingBar  0.0是0分  1.0 是 1分 1分 比例是1.0 总共5分 注意注意注意
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Maps the star value to a label in 1.0-wide bands, each band's upper edge
                // inclusive: 1.0 shows 差, 1.5 shows 一般, 2.5 shows 马马虎虎, 4.0 shows 满意, 5.0 shows
                // 强烈推荐.
                if (0f <= rating & rating <= 1f) {
                    tvRating.setText("差");
                } else if (1f < rating & rating <= 2f) {
                    tvRating.setText("一般");
                } else if (2f < rating & rating <= 3f) {
                    tvRating.setText("马马虎虎");
                } else if (3f < rating & rating <= 4f) {
                    tvRating.setText("满意");
                } else if (4f < rating & rating <= 5f) {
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
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, e.g. twelve typed characters give 12/100;
                // empty text shows 0/100.
                if (MyUtil.checkIsNotNull(etComment.getText().toString())) {
                    tvInputNum.setText(etComment.getText().toString().length() + "/100");
                } else {
                    tvInputNum.setText("0/100");
                }
            }
        });

        // Four-column grid with 8dp gaps for the media thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images and videos together, up to six items, pre-selecting
                // what the adapter already holds so reopening edits the existing choice instead of
                // adding to it.
                PictureSelector.create(AddServiceCommentV2Activity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(true)
                        .setMaxSelectNum(6) // 最多选择张数
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The selection changed, so any URLs from an earlier upload round
                                // no longer match and are discarded.
                                imgList.clear();
                                mAdAdapter.setList(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Matches the picker's six-item limit.
        mAdAdapter.setSelectMax(6);
        rvImage.setAdapter(mAdAdapter);
    }

    @Override
    protected void initData() {
        // Requests the order detail (keys kept sorted by the TreeMap) and then the upload token;
        // both answers arrive through the view callbacks below.
        orderV2Presenter = new OrderV2Presenter(this, this);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderNo", orderNo);
        params.put("queryType", 0);
        orderV2Presenter.getServiceOrderDetail(this, params);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(this);
    }

    @Override
    protected void initEvents() {

    }


    /**
     * 显示服务订单详情
     */
    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity serviceOrderDetailEntity) {
        // Kept for commitComment and the merchant link, which read the merchant id and the first
        // item from it.
        this.mServiceOrderDetailEntity = serviceOrderDetailEntity;
        Glide.with(this).load(mServiceOrderDetailEntity.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvMerchantName.setText(mServiceOrderDetailEntity.getUserName());
        serviceOrderDetailSubAdapter.setNewData(mServiceOrderDetailEntity.getItemBeanList());
    }


    @Override
    public void addComment() {
        // Called by the presenter after a successful submit; RESULT_OK tells the launching screen
        // the review was posted.
        ToastUtils.showToast(this, "评价成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 展示加载中
     */
    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    /**
     * 关闭加载中
     */
    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> list) {

    }

    @Override
    public void productRemind() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void deleteOrder() {

    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void uploadComplete(int type, String path) {
        // Turns the uploaded path into a full URL by prefixing the storage base address.
        String imageUrl = BaseInterface.QINIU_BASE + path;
        imgList.add(imageUrl);
        //如果集合大小相同，说明图片全部上传完成
        if (mAdAdapter.getData().size() == imgList.size()) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            commitComment(imgList);
        }
    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity petOrderDetailEntity) {

    }

    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity productOrderDetailEntity) {

    }

    @Override
    public void showUrl(String url, int index) {

    }

    @OnClick({R.id.iv_back, R.id.ll_merchant_name, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_merchant_name:
                // Opens the merchant's store page only after the detail has loaded and it carries
                // a non-empty merchant id.
                if (mServiceOrderDetailEntity != null) {
                    String merchantId = mServiceOrderDetailEntity.getMerchantId();
                    if (MyUtil.checkIsNotNull(merchantId)) {
                        Intent intent = new Intent(this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_right:
                // Text is required; media is optional.
                if (MyUtil.checkIsNotNull(etComment.getText().toString())) {
                    if (mAdAdapter.getData() != null && mAdAdapter.getData().size() > 0) {
                        if (myDialog != null) {
                            myDialog.show();
                        }
                        // Starts a fresh upload round so the count check in uploadComplete
                        // compares against this round only.
                        imgList.clear();
                        for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                            String fileName;
                            // Videos are uploaded as the original file under an mp4 name; images
                            // are compressed first and named with the type detected from the file.
                            if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                                fileName = ImageUtils.parseFileName(userId, "comment", "mp4");
                                uploadFilePresenter.sendReleaseFile2(
                                        AddServiceCommentV2Activity.this,
                                        new File(mAdAdapter.getData().get(i).getRealPath()),
                                        fileName,
                                        token, 0);
                            } else {
                                String format = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                                fileName = ImageUtils.parseFileName(userId, "comment", format);
                                uploadFilePresenter.sendReleaseFile2(
                                        AddServiceCommentV2Activity.this,
                                        CompressUtils.compressImg(AddServiceCommentV2Activity.this, mAdAdapter.getData().get(i).getRealPath()),
                                        fileName,
                                        token, 0);
                            }
                        }
                    } else {
                        // No media selected, so the review is submitted immediately with an empty
                        // URL list.
                        commitComment(new ArrayList<>());
                    }
                } else {
                    ToastUtils.showToast(this, "请输入评论内容");
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void commitComment(List<String> imgList) {
        // The review needs the merchant and service ids from the order detail, so it waits for
        // that response.
        if (mServiceOrderDetailEntity == null) {
            ToastUtils.showToast(this, "订单信息加载中，请稍后");
            return;
        }
        //初始化评论集合
        List<CommentEntity> commentEntityList = new ArrayList<>();
        CommentEntity commentEntity = new CommentEntity();
        // Anonymity comes from the switch: 1 when checked, 0 otherwise.
        commentEntity.setAnonymity(switchNiMing.isChecked() ? "1" : "0");    //是否匿名   1-是  0-否
        commentEntity.setCommentType("2");//评论类型   1-商品(SKU)   2-服务
        commentEntity.setContent(etComment.getText().toString());          //评论内容
        commentEntity.setIsAdd("0");       //是否追加（0->首次评论,1-> 追加评语）
        commentEntity.setMerchantId(mServiceOrderDetailEntity.getMerchantId());        //商家id
        // The service id is taken from the first item of the order.
        commentEntity.setServiceId(mServiceOrderDetailEntity.getItemBeanList().get(0).getId());            //服务id
        commentEntity.setOrderSn(orderNo);            //订单号
        // The float rating becomes text, e.g. 4 stars are sent as 4.0.
        commentEntity.setStarNum(ratingBar.getRating() + "");            //星数
        commentEntityList.add(commentEntity);
        // URLs containing .mp4 go to the video field, each one replacing the previous; the rest
        // are joined by commas, e.g. a.jpg, b.mp4, c.jpg give image a.jpg,c.jpg and video b.mp4.
        if (imgList != null && imgList.size() > 0) {
            String image = "";
            String video = "";
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).contains(".mp4")) {
                    video = imgList.get(i);
                    commentEntity.setVideo(video);
                } else {
                    image += (MyUtil.checkIsNotNull(image) ? "," : "") + imgList.get(i);
                }
            }
            commentEntity.setImage(image);
        }

        //上传
        TreeMap<String, Object> map = new TreeMap<>();
        // The single review is sent inside a list under the listReq key.
        map.put("listReq", commentEntityList);
        LogUtils.d("yang", "listReq==" + new Gson().toJson(commentEntityList));
        orderV2Presenter.addComment(this, map);
    }
}
