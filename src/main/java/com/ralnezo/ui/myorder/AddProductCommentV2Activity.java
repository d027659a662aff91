/*
 * Runs the product review screen for one order, identified by the "orderNo" intent extra. On start
 * it requests the order detail and an upload token. showProductOrderDetail turns each order item
 * into one editable review entry in the adapter. Pressing publish checks that every entry has
 * text, then uploads any picked media and counts uploads still outstanding in selectImgSize. Each
 * uploadComplete stores the returned URL on the entry whose mId matches and decrements the count;
 * at zero, or at once when no media was picked, commitComment sends all reviews in one request,
 * and addComment closes the screen with RESULT_OK.
 */
package com.ralnezo.ui.myorder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnezo.adapter.ProductCommentAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.CommentEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductCommentEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;
import com.ralnezo.mvp.iface.IOrderV2View;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.OrderV2Presenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 功能: 订单评价
 */
public class AddProductCommentV2Activity extends BaseActivity implements IOrderV2View, IUploadFileView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Read from the intent in initBundleData; it is the key for the detail query and is written as
     * orderSn on every submitted review.
     */
    private String orderNo;
    private String userId;
    private ProductCommentAdapter productCommentAdapter;
    private OrderV2Presenter orderV2Presenter;
    private RLoadingDialog mLoadingDialog;

    private UploadFilePresenter uploadFilePresenter;
    /**
     * Number of uploads started but not yet reported back; onViewClicked sets it, uploadComplete
     * lowers it, and reaching 0 triggers commitComment.
     */
    private int selectImgSize = 0;
    private MyDialog myDialog;
    /**
     * Filled by showToken after the getToken call in initData; until then it is null, and each
     * upload is given whatever value it holds.
     */
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_goods_comment;
    }

    @Override
    protected void initBundleData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("商品评价");
        tvRight.setText("发布");
        productCommentAdapter = new ProductCommentAdapter(new ArrayList<ProductCommentEntity>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(productCommentAdapter);
        // Shown while media uploads run and dismissed when the last one reports back; back can
        // cancel it, touches outside it cannot.
        myDialog = new MyDialog(AddProductCommentV2Activity.this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog = new RLoadingDialog(mContext, false);
        // Used to build the remote file name of every uploaded image or video.
        userId = UserHelpUtils.getInstance().getUserId();
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        orderV2Presenter = new OrderV2Presenter(this, this);
        TreeMap<String, Object> requestData = new TreeMap<>();
        requestData.put("orderNo", orderNo);
        requestData.put("queryType", 0);
        // The answer arrives through showProductOrderDetail, which fills the adapter.
        orderV2Presenter.getProductOrderDetail(this, requestData);

        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token comes back through showToken and must be there before publish starts uploads.
        uploadFilePresenter.getToken(AddProductCommentV2Activity.this);
    }

    @Override
    public void showUrl(String url, int type) {

    }

    /**
     * 显示商品订单详情
     *
     * @param orderDetailEntity 商品订单详情
     */
    @Override
    public void showProductOrderDetail(ProductOrderDetailEntity orderDetailEntity) {
        // One review entry per order item; mId is the item's index, for example 0, 1 and 2 for
        // three items, and it is how upload results find their entry again. Merchant id, user name
        // and user icon are copied from the order onto every entry. With an empty item list the
        // adapter stays empty and publish submits an empty list.
        List<ProductCommentEntity> productCommentEntities = new ArrayList<>();
        for (int i = 0; i < orderDetailEntity.getItemList().size(); i++) {
            ProductCommentEntity productCommentEntity = new ProductCommentEntity();
            productCommentEntity.setmId(i);
            productCommentEntity.setContent(orderDetailEntity.getItemList().get(i).getContent());
            productCommentEntity.setIcon(orderDetailEntity.getItemList().get(i).getIcon());
            productCommentEntity.setId(orderDetailEntity.getItemList().get(i).getId());
            productCommentEntity.setNum(orderDetailEntity.getItemList().get(i).getNum());
            productCommentEntity.setPrice(orderDetailEntity.getItemList().get(i).getPrice());
            productCommentEntity.setTitle(orderDetailEntity.getItemList().get(i).getTitle());
            productCommentEntity.setMerchantId(orderDetailEntity.getMerchantId());
            productCommentEntity.setUserName(orderDetailEntity.getUserName());
            productCommentEntity.setUserIcon(orderDetailEntity.getUserIcon());
            orderDetailEntity.setOrderNo(orderDetailEntity.getOrderNo());
            productCommentEntities.add(productCommentEntity);
        }
        // Replaces any entries already in the adapter with the new list.
        productCommentAdapter.setNewData(productCommentEntities);
    }

    @Override
    public void showPetOrderDetail(PetOrderDetailEntity detailEntity) {

    }

    @Override
    public void showOrderListResult(List<BaseV2OrderEntity> orderEntities) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void productExpress() {

    }

    @Override
    public void petExpress() {

    }

    @Override
    public void orderComfirm() {

    }

    @Override
    public void qrCodeValidate() {

    }

    @Override
    public void addComment() {
        // Success callback for the addComment request: toast, hand RESULT_OK to the starting
        // activity, and close.
        ToastUtils.showToast(this, "评价成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void productRemind() {

    }

    @Override
    public void cancelOrder() {

    }

    @Override
    public void deleteOrder() {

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

    /**
     * 获取token
     *
     * @param token token
     */
    @Override
    public void showToken(String token) {
        this.token = token;
    }

    /**
     * 上传完成
     *
     * @param path 上传成功的回调
     */
    @Override
    public void uploadComplete(int mId, String path) {
        // The callback gives a path relative to QINIU_BASE; the full URL is stored, and
        // commitComment later tells videos apart by ".mp4" inside this string.
        path = BaseInterface.QINIU_BASE + path;
        LogUtils.d("yang", "path==" + path);
        // Counted down even when no entry has this mId, in which case the URL is dropped.
        selectImgSize--;
        for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
            if (productCommentAdapter.getData().get(i).getmId() == mId) {
                productCommentAdapter.getData().get(i).getImgPathList().add(path);
            }
        }
        // Only the last outstanding upload closes the dialog and submits, so every entry holds all
        // its URLs by then.
        if (selectImgSize == 0) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            commitComment();
        }

    }

    @Override
    public void showPrivateToken(String token) {

    }

    @OnClick({R.id.iv_back,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Stops at the first entry whose typed content is empty and names it with a
                // 1-based position, for example "第2个" for the second item; nothing is uploaded or
                // sent.
                for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
                    if (!MyUtil.checkIsNotNull(productCommentAdapter.getData().get(i).getmContent())) {
                        ToastUtils.showToast(this, "请输入第" + (i + 1) + "个商品的评价内容");
                        return;
                    }
                }
                boolean isHavePic = false;
                // One entry with any picked image or video is enough to take the upload path.
                for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
                    if (productCommentAdapter.getData().get(i).getImgList().size() > 0) {
                        isHavePic = true;
                        break;
                    }
                }
                if (isHavePic) {
                    if (myDialog != null) {
                        myDialog.show();
                    }
                    // Counter and earlier URL lists are reset so a second press of publish does
                    // not add URLs to those kept from the first.
                    selectImgSize = 0;
                    for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
                        productCommentAdapter.getData().get(i).getImgPathList().clear();
                    }
                    for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
                        if (productCommentAdapter.getData().get(i).getImgList() != null && productCommentAdapter.getData().get(i).getImgList().size() > 0) {
                            for (int j = 0; j < productCommentAdapter.getData().get(i).getImgList().size(); j++) {
                                // Videos are sent as the original file under an "mp4" name; images
                                // are compressed first and keep a suffix taken from the real
                                // file's type.
                                if (PictureMimeType.isHasVideo(productCommentAdapter.getData().get(i).getImgList().get(j).getMimeType())) {
                                    String filePath = ImageUtils.parseFileName(userId, "comment", "mp4");
                                    uploadFilePresenter.sendReleaseFile2(this, new File(productCommentAdapter.getData().get(i).getImgList().get(j).getRealPath()), filePath, token, productCommentAdapter.getData().get(i).getmId());
                                } else {
                                    String suffix = CheckFileFormatUtil.getFileType(productCommentAdapter.getData().get(i).getImgList().get(j).getRealPath());
                                    String filePath = ImageUtils.parseFileName(userId, "comment", suffix);
                                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, productCommentAdapter.getData().get(i).getImgList().get(j).getRealPath()), filePath, token, productCommentAdapter.getData().get(i).getmId());
                                }
                                // Counts every upload sent; for example entries with 2 and 1 media
                                // items give 3, and commit waits for 3 callbacks.
                                selectImgSize++;
                            }
                        }
                    }
                    LogUtils.d("yang", "selectImgSize==" + selectImgSize);
                } else {
                    // No media anywhere, so the reviews are sent at once without uploads.
                    commitComment();
                }
                break;
        }
    }

    /**
     * Builds one CommentEntity per adapter entry from the typed text, star count, anonymity flag
     * and product id. Comment type and add flag are fixed strings, and star count and product id
     * are sent as strings. Uploaded URLs are split: a path containing ".mp4" becomes the video,
     * and if there are several the last one wins; the others are joined with commas into image.
     * For example [a.jpg, b.mp4, c.png] gives image "a.jpg,c.png" and video b.mp4.
     */
    private void commitComment() {
        List<CommentEntity> commentEntities = new ArrayList<>();
        for (int i = 0; i < productCommentAdapter.getData().size(); i++) {
            ProductCommentEntity productCommentEntity = productCommentAdapter.getData().get(i);
            CommentEntity commentEntity = new CommentEntity();
            commentEntity.setAnonymity(productCommentEntity.getAnonymity());
            commentEntity.setCommentType("1");
            commentEntity.setContent(productCommentEntity.getmContent());
            commentEntity.setIsAdd("0");
            commentEntity.setMerchantId(productCommentEntity.getMerchantId());
            commentEntity.setOrderSn(orderNo);
            commentEntity.setStarNum(productCommentEntity.getStarNum() + "");
            commentEntity.setProductId(productCommentEntity.getId() + "");
            commentEntities.add(commentEntity);
            if (productCommentEntity.getImgPathList() != null && productCommentEntity.getImgPathList().size() > 0) {
                String urlPath = "";
                for (int j = 0; j < productCommentEntity.getImgPathList().size(); j++) {
                    if (productCommentEntity.getImgPathList().get(j).contains(".mp4")) {
                        commentEntity.setVideo(productCommentEntity.getImgPathList().get(j));
                    } else {
                        // The comma is added only when urlPath already holds a URL, so the joined
                        // string has no leading or trailing comma.
                        urlPath += (MyUtil.checkIsNotNull(urlPath) ? "," : "") + productCommentEntity.getImgPathList().get(j);
                    }
                }
                // Only set for entries that have uploaded URLs; entries without media leave image
                // unset.
                commentEntity.setImage(urlPath);
            }
        }
        TreeMap<String, Object> requestData = new TreeMap<>();
        // The whole list goes as "listReq" in one request, and success comes back through
        // addComment.
        requestData.put("listReq",commentEntities);
        LogUtils.d("yang","listReq=="+new Gson().toJson(commentEntities));
        orderV2Presenter.addComment(this, requestData);
    }

}
