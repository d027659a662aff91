/*
 * Builds and publishes a pet listing. The form gathers ad media (images or videos, up to five),
 * description images (up to six), category, sex, grade, vaccine and deworming counts, breed,
 * birthday, city, price and delivery options. Tapping release checks the form, then starts one
 * upload per picked file and records a generated name for each. Each upload callback increments a
 * counter, and once the counts match both grids it builds the image list and a field map and
 * submits the listing. An upload token is requested at startup and must arrive through showToken
 * before release. On success the screen opens the user's release list and finishes.
 */
package com.ralnezo.ui.pet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.CommonAddZhenChongAdapter;
import com.ralnezo.adapter.CommonReleasePetAdapter;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.entity.PostageSelectEntity;
import com.ralnezo.mvp.iface.IReleasePetView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleasePetPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopCityPicker;
import com.ralnezo.widget.PopDate;
import com.ralnezo.widget.PopDemoView;
import com.ralnezo.widget.PxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/**
 * Acts as the view for both the upload presenter and the release presenter. The two callback paths
 * are linked only through the counters and file-name lists below, which the release tap resets and
 * uploadComplete reads.
 */
public class NewReleasePetActivity extends BaseActivity implements IUploadFileView, IReleasePetView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_des)
    public EditText etDes;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.rv_des)
    RecyclerView rvDes;
    @BindView(R.id.ll_breed)
    public LinearLayout llBreed;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.rv_sex)
    public RecyclerView rvSex;
    @BindView(R.id.rv_lever)
    public RecyclerView rvLever;
    @BindView(R.id.ll_type)
    public LinearLayout llType;
    @BindView(R.id.ll_sex)
    public LinearLayout llSex;
    @BindView(R.id.tv_breed)
    public TextView tvBreed;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.rv_zhen)
    RecyclerView rvZhen;
    @BindView(R.id.rv_chong)
    RecyclerView rvChong;
    /**
     * Holds the vaccine and deworming rows. It is visible only while the first or second category
     * is selected.
     */
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    /**
     * Release requires this text to be non-empty, but the request sends citycode rather than this
     * text.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Created in initData. It delivers the token through showToken and each finished upload
     * through uploadComplete.
     */
    private UploadFilePresenter uploadFilePresenter;
    private ReleasePetPresenter releasePetPresenter;
    /**
     * Grid of ad media as LocalMedia items, which may include one or more videos. Its current
     * order is the upload order and therefore the order of ad entries in the request.
     */
    private MyGridImageAdapter mAdAdapter;
    /**
     * Grid of description images, images only, at most six.
     */
    private MyGridImageAdapter mDesAdapter;
    private CommonReleasePetAdapter typeReleasePetAdapter;
    private CommonReleasePetAdapter sexReleasePetAdapter;
    private CommonReleasePetAdapter leverReleasePetAdapter;
    /**
     * Order matters: position + 1 is sent to ChoosePetActivity as the category id, and positions
     * 0–1 versus 2–4 decide both the extra-info visibility and the title format.
     */
    private String[] typeArray = new String[]{"汪汪", "喵喵", "鸟儿", "鱼儿", "小宠"};
    private String[] sexArray = new String[]{"公", "母"};
    /**
     * Indexes match the mLever values set in the grade click handler: 0, 1 and 2.
     */
    private String[] leverArray = new String[]{"宠物级", "繁育级", "赛级"};

    /**
     * Index into typeArray. The default of 0 matches the default typeName and the chip highlighted
     * in initView.
     */
    private int selectPetTypePosition = 0;
    private String typeName = "汪汪";
    private String lever = "宠物级";
    /**
     * Stays -1 until a breed comes back from ChoosePetActivity. It is reset to -1 on every
     * category change, and release is refused while it is -1.
     */
    private int typeId = -1;
    /**
     * Starts at -1 and keeps that value until a sex chip is tapped.
     */
    private int mSex = -1;//性别
    /**
     * Defaults to 0 to match the preselected first grade chip.
     */
    private int mLever = 0;//等级
    private MyDialog myDialog;
    /**
     * Stays null until showToken runs. It is passed unchanged to every upload of a release round.
     */
    private String token;
    private String userId;
    private CommonAddZhenChongAdapter commonAddZhenChongAdapter;
    private CommonAddZhenChongAdapter commonAddZhenChongAdapter2;
    /**
     * The selected index + 1 is sent as vaccineCount, so no selection (-1) sends 0.
     */
    private String[] zhenArray = new String[]{"第一针", "第二针", "第三针"};
    /**
     * Same index-to-count rule as zhenArray, sent as killWormCount.
     */
    private String[] chongArray = new String[]{" 一次 ", " 二次 ", " 三次 "};
    /**
     * Set together with tvAge by the date popup. uploadComplete splits it on "-" to read the year
     * and month parts.
     */
    private String birthday;
    /**
     * Label of the last tapped sex chip, or null if none was tapped. It decides whether the title
     * ends with a sex.
     */
    private String sex;
    /**
     * Breed name returned from ChoosePetActivity. It forms part of every title.
     */
    private String petName;
    @BindView(R.id.rb)
    CheckBox rb;
    /**
     * Code from the city picker. It is sent only when non-empty.
     */
    private String citycode;
    @BindView(R.id.cb_kd)
    CheckBox cbKd;
    @BindView(R.id.et_kd_price)
    EditText etKdPrice;
    @BindView(R.id.cb_ky)
    CheckBox cbKy;
    @BindView(R.id.et_ky_price)
    EditText etKyPrice;
    @BindView(R.id.cb_qy)
    CheckBox cbQy;
    @BindView(R.id.et_qy_price)
    EditText etQyPrice;
    @BindView(R.id.cb_zt)
    CheckBox cbZt;
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * Count of finished uploads at position 0. It is reset by the release tap and by a new gallery
     * pick for the ad grid.
     */
    private int adSize = 0;
    /**
     * Count of finished uploads at position 1, reset in the same two places for the description
     * grid.
     */
    private int desSize = 0;
    /**
     * Count of finished uploads at position 2. The completion check in uploadComplete does not
     * read it.
     */
    private int healthSize = 0;
    /**
     * Names generated for ad uploads in the current round, in grid order. uploadComplete ignores
     * any name not found in one of these three lists.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    /**
     * Names generated for description uploads in the current round.
     */
    private List<String> petFileNameList2 = new ArrayList<>();
    /**
     * Its names become entries with type 2 in the request.
     */
    private List<String> petFileNameList3 = new ArrayList<>();
    /**
     * Entries built from the three name lists once every upload has finished. It is cleared at the
     * start of each release round.
     */
    private List<AddPetV2Entity.PetImgsBean> petImgsBeanListAll = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_release_pet;
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Sets up the loading dialog, a drag listener shared by both grids, the two media grids with
     * their pickers, and the single-choice chip lists for category, sex, grade, vaccine and
     * deworming.
     */
    @Override
    protected void initView() {
        tvTitle.setText("发布宠物");
        userId = UserHelpUtils.getInstance().getUserId();

        // This dialog is also what showLoading and closeLoading show and hide.
        // setCanceledOnTouchOutside(false) keeps a stray tap outside from closing it.
        myDialog = new MyDialog(this, "上传中...");
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        // One listener serves both grids. It fades the dragged cell from white to light grey on
        // start and back to white on end.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int defColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from API 21, so older devices skip the fade and
                // the drag still works.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //属性动画
                    ValueAnimator animator = ValueAnimator.ofArgb(0xFFFFFFFF, defColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder
                    target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int defColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //属性动画
                    ValueAnimator animator = ValueAnimator.ofArgb(defColor, 0xFFFFFFFF);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    animator.setDuration(300);
                    animator.start();
                }
                // The shared listener does not know which grid ended the drag, so both adapters
                // are refreshed to redraw in their new order.
                mAdAdapter.notifyDataSetChanged();
                mDesAdapter.notifyDataSetChanged();
            }
        };

        // Three columns with 8 dp spacing. The second grid uses the same layout.
        FullyGridLayoutManager adLayoutManager = new FullyGridLayoutManager
                (this, 3, GridLayoutManager.VERTICAL, false);
        rvAd.setLayoutManager(adLayoutManager);
        rvAd.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Gallery limited to 1–5 items, mixing images and videos. Passing the current data
                // preselects what is already in the grid, so reopening the picker edits the
                // selection instead of adding to it.
                PictureSelector.create(NewReleasePetActivity.this).openGallery(SelectMimeType.ofAll()).isWithSelectVideoImage(true).setMinSelectNum(1).setMaxSelectNum(5).isWebp(false)  // 是否显示webp图片
                        .setSelectMaxFileSize(1024 * 10).setSelectedData(mAdAdapter.getData()).setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The grid content is replaced here, so counts from any earlier
                                // upload round must not count toward the new list.
                                adSize = 0;
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Matches the picker's maximum of five.
        mAdAdapter.setSelectMax(5);
        mAdAdapter.setType(1);
        rvAd.setAdapter(mAdAdapter);
        // Reordering by drag changes getData() order. That is the order files are uploaded, named
        // in petFileNameList1 and listed in petImgs.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAd);
        // Drag is enabled on the cell's R.id.fiv view.
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);


        FullyGridLayoutManager desLayoutManager = new FullyGridLayoutManager
                (this, 3, GridLayoutManager.VERTICAL, false);
        rvDes.setLayoutManager(desLayoutManager);
        rvDes.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mDesAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Description picker: images only, 1–6 items, preselected with the current grid
                // data.
                PictureSelector.create(NewReleasePetActivity.this).openGallery(SelectMimeType.ofImage()).setMinSelectNum(1).setMaxSelectNum(6).isWebp(false)  // 是否显示webp图片
                        .setSelectMaxFileSize(1024 * 10).setSelectedData(mDesAdapter.getData()).setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Same reset reason as adSize: the description list has just been
                                // replaced.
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
        ItemDragAndSwipeCallback itemDragAndSwipeCallback2 = new ItemDragAndSwipeCallback(mDesAdapter);
        ItemTouchHelper itemTouchHelper2 = new ItemTouchHelper(itemDragAndSwipeCallback2);
        itemTouchHelper2.attachToRecyclerView(rvDes);
        mDesAdapter.enableDragItem(itemTouchHelper2, R.id.fiv, true);
        mDesAdapter.setOnItemDragListener(listener);


        typeReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(typeReleasePetAdapter);
        // The highlighted name "汪汪" and selectPetTypePosition 0 must agree, because the title and
        // breed request read the position.
        typeReleasePetAdapter.setNewData(Arrays.asList(typeArray));
        typeReleasePetAdapter.setTypeName("汪汪");
        typeReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing category clears the chosen breed. Breeds are fetched per category, so
                // an old typeId could belong to another category; -1 forces a new choice before
                // release.
                selectPetTypePosition = position;
                typeName = typeReleasePetAdapter.getData().get(position);
                typeReleasePetAdapter.setTypeName(typeName);
                typeReleasePetAdapter.notifyDataSetChanged();
                //分类改变，品种清空
                tvBreed.setText("");
                tvBreed.setHint("请选择宠物的品种");
                typeId = -1;
                // Positions 0–1 show the vaccine and deworming rows and 2–4 hide them. Hiding does
                // not clear their selections, which are still sent as counts.
                if (position == 0 || position == 1) {
                    //显示 疫苗 驱虫
                    llOtherInfo.setVisibility(View.VISIBLE);
                } else if (position == 2 || position == 3 || position == 4) {
                    //隐藏 疫苗 驱虫
                    llOtherInfo.setVisibility(View.GONE);
                }

            }
        });


        sexReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvSex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSex.setAdapter(sexReleasePetAdapter);
        sexReleasePetAdapter.setNewData(Arrays.asList(sexArray));
        sexReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the highlighted chip again removes its highlight; tapping the other chip
                // moves the highlight.
                sex = sexReleasePetAdapter.getData().get(position);
                if (sex.equals(sexReleasePetAdapter.getTypeName())) {
                    sexReleasePetAdapter.setTypeName("");
                } else {
                    sexReleasePetAdapter.setTypeName(sex);
                }
                // mSex follows the tapped label. For example, tapping "母" gives 0 and tapping "公"
                // gives 1.
                if (sex.equals("母")) {
                    mSex = 0;
                } else if (sex.equals("公")) {
                    mSex = 1;
                } else {
                    mSex = -1;
                }
                sexReleasePetAdapter.notifyDataSetChanged();
            }
        });


        leverReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvLever.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLever.setAdapter(leverReleasePetAdapter);
        leverReleasePetAdapter.setNewData(Arrays.asList(leverArray));
        leverReleasePetAdapter.setTypeName("宠物级");
        leverReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped label to the numeric grade. For example, tapping "繁育级" gives
                // mLever 1, which is sent as level.
                lever = leverReleasePetAdapter.getData().get(position);
                if (lever.equals("宠物级")) {
                    mLever = 0;
                } else if (lever.equals("繁育级")) {
                    mLever = 1;
                } else if (lever.equals("赛级")) {
                    mLever = 2;
                } else {
                    mLever = -1;
                }
                leverReleasePetAdapter.setTypeName(lever);
                leverReleasePetAdapter.notifyDataSetChanged();
            }
        });


        rvZhen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commonAddZhenChongAdapter = new CommonAddZhenChongAdapter(Arrays.asList(zhenArray), "zhen", 1);
        rvZhen.setAdapter(commonAddZhenChongAdapter);
        commonAddZhenChongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unselected item selects it. Tapping the selected item clears it only
                // when it is the first item. For example, re-tapping index 0 gives -1 (count 0),
                // while re-tapping index 2 keeps 2 (count 3).
                if (commonAddZhenChongAdapter.getSelectIndex() != position) {
                    commonAddZhenChongAdapter.setSelectIndex(position);
                } else {
                    if (commonAddZhenChongAdapter.getSelectIndex() == 0 && position == 0) {
                        commonAddZhenChongAdapter.setSelectIndex(-1);
                    }
                }
                commonAddZhenChongAdapter.notifyDataSetChanged();
            }
        });
        rvChong.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Same selection rules as the vaccine row, applied to the deworming counts.
        commonAddZhenChongAdapter2 = new CommonAddZhenChongAdapter(Arrays.asList(chongArray), "chong", 1);
        rvChong.setAdapter(commonAddZhenChongAdapter2);
        commonAddZhenChongAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (commonAddZhenChongAdapter2.getSelectIndex() != position) {
                    commonAddZhenChongAdapter2.setSelectIndex(position);
                } else {
                    if (commonAddZhenChongAdapter2.getSelectIndex() == 0 && position == 0) {
                        commonAddZhenChongAdapter2.setSelectIndex(-1);
                    }
                }
                commonAddZhenChongAdapter2.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives asynchronously through showToken. A release tapped before then passes
        // a null token to each upload.
        uploadFilePresenter.getToken(this);
        releasePetPresenter = new ReleasePetPresenter(this, this);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showLoading() {
        myDialog.show();
    }

    @Override
    public void closeLoading() {
        myDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Stores the upload token for use by the release tap.
     */
    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showUrl(String url, int position) {

    }

    /**
     * position is the last argument given to sendReleaseFile2: 0 for ad media and 1 for
     * description images. Only the ad and description counts decide completion. For example, with
     * 2 ad items and 3 description images, the fifth counted callback builds the request, whatever
     * order the callbacks arrive in.
     */
    @Override
    public void uploadComplete(int position, String fileName) {
        // Only uploads started by the latest tap on release are counted.
        if (!petFileNameList1.contains(fileName) && !petFileNameList2.contains(fileName) && !petFileNameList3.contains(fileName)) {
            return;
        }

        if (position == 0) {
            adSize++;
        } else if (position == 1) {
            desSize++;
        } else if (position == 2) {
            healthSize++;
        }
        // Completion compares counts against the current grid sizes rather than against the name
        // lists.
        if (mAdAdapter.getData().size() == adSize && mDesAdapter.getData().size() == desSize) {
            if (myDialog != null) {
                myDialog.dismiss();
            }
            // Entries follow petFileNameList1, the grid order at the release tap, not the order
            // uploads finished. Each address is BaseInterface.QINIU_BASE followed by the generated
            // name.
            for (int i = 0; i < petFileNameList1.size(); i++) {
                String addr = BaseInterface.QINIU_BASE + petFileNameList1.get(i);
                AddPetV2Entity.PetImgsBean entity = new AddPetV2Entity.PetImgsBean();
                entity.setAddr(addr);
                entity.setType(0);
                // Video names were generated with the "mp4" extension, so ".mp4" in the address
                // marks the entry as a video (imgType 1).
                if (addr.contains(".mp4")) {
                    entity.setImgType(1);
                } else {
                    entity.setImgType(0);
                }
                petImgsBeanListAll.add(entity);
            }

            // Description entries are always images, with type 1.
            for (int i = 0; i < petFileNameList2.size(); i++) {
                String addr = BaseInterface.QINIU_BASE + petFileNameList2.get(i);
                AddPetV2Entity.PetImgsBean entity = new AddPetV2Entity.PetImgsBean();
                entity.setAddr(addr);
                entity.setType(1);
                entity.setImgType(0);
                petImgsBeanListAll.add(entity);
            }

            for (int i = 0; i < petFileNameList3.size(); i++) {
                String addr = BaseInterface.QINIU_BASE + petFileNameList3.get(i);
                AddPetV2Entity.PetImgsBean entity = new AddPetV2Entity.PetImgsBean();
                entity.setAddr(addr);
                entity.setType(2);
                entity.setImgType(0);
                petImgsBeanListAll.add(entity);
            }
            for (int i = 0; i < petImgsBeanListAll.size(); i++) {
                LogUtils.d("yang", "imgPath==" + petImgsBeanListAll.get(i).getAddr());
            }
            TreeMap<String, Object> map = new TreeMap<>();
            String title = "";
            // Dogs and cats get the title grade + breed + age in months + sex, dropping any part
            // that is empty. For example, "宠物级", "Corgi", age "3" and "公" give "宠物级Corgi3月龄 公".
            if (selectPetTypePosition == 0 || selectPetTypePosition == 1) {
                //汪汪、喵喵 标题：等级+品种+月龄+性别

                String age = "";//年龄，月
                // If the birthday falls in the current year and month, age is fixed at "1".
                // Otherwise TimeUtils computes it, and any exception leaves age empty so the title
                // omits it. Calendar.MONTH is zero-based, hence the + 1 before comparing.
                if (MyUtil.checkIsNotNull(birthday)) {
                    Calendar c = Calendar.getInstance();
                    String[] strs = birthday.split("-");
                    if (strs[0].equals(c.get(Calendar.YEAR) + "") && strs[1].equals((c.get(Calendar.MONTH) + 1 + ""))) {
                        age = "1";
                    } else {
                        try {
                            age = TimeUtils.getAgeDetail(birthday);
                        } catch (Exception e) {
                            age = "";
                        }
                    }
                }

                if (MyUtil.checkIsNotNull(age) && MyUtil.checkIsNotNull(sex)) {
                    title = lever + petName + age + "月龄 " + sex;
                } else if (MyUtil.checkIsNotNull(age)) {
                    title = lever + petName + age + "月龄";
                } else if (MyUtil.checkIsNotNull(sex)) {
                    title = lever + petName + sex;
                } else {
                    title = lever + petName;
                }

            } else if (selectPetTypePosition == 2 || selectPetTypePosition == 3 || selectPetTypePosition == 4) {
                //鸟儿、鱼儿、小宠 标题：品种
                title = petName;
            }

            // TreeMap keeps the request keys in sorted order.
            map.put("title", title);
            map.put("sendType", 0);
            map.put("content", etDes.getText().toString());
            map.put("petImgs", petImgsBeanListAll);
            map.put("sex", mSex);//0 为母 1 为公 -1 为未知
            map.put("level", mLever);//0:宠物级 1:繁育级 2:赛级
            map.put("typeId", typeId);//品种id
            // citycode is left out entirely when no city was picked.
            if (MyUtil.checkIsNotNull(citycode)) {
                map.put("citycode", citycode);
            }
            // Coordinates are read from Hawk storage, defaulting to empty strings when none are
            // stored.
            map.put("latitude", Hawk.get("latitude", ""));
            map.put("longitude", Hawk.get("longitude", ""));
            // tvAge holds the same date string as birthday, converted by DateUtil.strToTime.
            if (MyUtil.checkIsNotNull(tvAge.getText().toString())) {
                map.put("birthday", DateUtil.strToTime(tvAge.getText().toString()));
            }
            // Selected index + 1 gives the count. For example, no selection (-1) gives 0 and index
            // 1 gives 2.
            map.put("killWormCount", commonAddZhenChongAdapter2.getSelectIndex() + 1);//驱虫次数

            map.put("vaccineCount", commonAddZhenChongAdapter.getSelectIndex() + 1);//疫苗次数

            map.put("price", etPrice.getText().toString());

            // Each checked delivery option adds its id with the price typed for it. The last
            // option always uses price "0" and has no price field.
            List<PostageSelectEntity> postageSelectEntityList = new ArrayList<>();
            if (cbKd.isChecked()) {
                PostageSelectEntity entity = new PostageSelectEntity();
                entity.setId("3");
                entity.setPrice(etKdPrice.getText().toString());
                postageSelectEntityList.add(entity);
            }
            if (cbKy.isChecked()) {
                PostageSelectEntity entity = new PostageSelectEntity();
                entity.setId("2");
                entity.setPrice(etKyPrice.getText().toString());
                postageSelectEntityList.add(entity);
            }
            if (cbQy.isChecked()) {
                PostageSelectEntity entity = new PostageSelectEntity();
                entity.setId("1");
                entity.setPrice(etQyPrice.getText().toString());
                postageSelectEntityList.add(entity);
            }
            if (cbZt.isChecked()) {
                PostageSelectEntity entity = new PostageSelectEntity();
                entity.setId("0");
                entity.setPrice("0");
                postageSelectEntityList.add(entity);
            }

            String prices = "";
            String types = "";
            // Joins ids and prices in the fixed box order, with commas between items. For example,
            // with the first and last boxes checked and "12" in the first price field, postageType
            // is "3,0" and postage is "12,0".
            for (int i = 0; i < postageSelectEntityList.size(); i++) {
                types = types + (MyUtil.checkIsNotNull(types) ? "," : "") + postageSelectEntityList.get(i).getId();
                prices = prices + (MyUtil.checkIsNotNull(prices) ? "," : "") + postageSelectEntityList.get(i).getPrice();
            }
            map.put("postage", prices);
            map.put("postageType", types);
            LogUtils.d("yang", "map==" + map.toString());
            // Success comes back through releasePetResultSuccess.
            releasePetPresenter.releasePet2(this, map);
        }
    }

    @Override
    public void updatePetResultSuccess() {

    }

    /**
     * Opens the release list on its first tab with orderType "3", shows the pending-review toast,
     * reports RESULT_OK to the caller and closes this screen.
     */
    @Override
    public void releasePetResultSuccess(String npetId) {
        Intent intent2 = new Intent(this, MyReleaseActivity.class);
        intent2.putExtra("orderType", "3");
        intent2.putExtra("index", 0);
        startActivity(intent2);
        ToastUtils.showToast(this, "发布成功,等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPrivateToken(String content) {

    }

    /**
     * One handler serves every clickable view in the layout, switching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_ad_tip, R.id.tv_des_tip, R.id.ll_breed, R.id.ll_age, R.id.tv_release, R.id.ll_cb0, R.id.ll_cb1, R.id.ll_cb2, R.id.ll_cb3, R.id.tv_agree, R.id.ll_city})
    public void onBindClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_ad_tip:
                new PopDemoView(this, 1).showPopupWindow();
                break;

            case R.id.tv_des_tip:
                new PopDemoView(this, 2).showPopupWindow();
                break;

            // The category id sent is position + 1 as a string; for example, "喵喵" at position 1
            // sends "2". The chosen breed returns through onActivityResult with PET_TYPE.
            case R.id.ll_breed:
                if (!MyUtil.checkIsNotNull(typeName)) {
                    ToastUtils.showToast(this, "请先选择宠物分类");
                    return;
                }
                Intent intent = new Intent(this, ChoosePetActivity.class);
                intent.putExtra("id", String.valueOf(selectPetTypePosition + 1));
                intent.putExtra("name", typeName);
                startActivityForResult(intent, PET_TYPE);
                break;

            case R.id.ll_age:
                // The popup's choice sets birthday and the visible tvAge text together, so both
                // always hold the same string.
                PopDate popDate = new PopDate(this);
                popDate.setOnDateSelected(new PopDate.OnDateSelected() {
                    @Override
                    public void onDateSelected(String year, String month, String days) {
                        birthday = DateUtil.stringToStr(year, month, days);
                        tvAge.setText(birthday);
                    }
                });
                popDate.showPopupWindow();
                break;

            // Checks run in a fixed order, and the first failure shows a toast and stops. Nothing
            // is uploaded until all of them pass.
            case R.id.tv_release:
                if (!MyUtil.checkIsNotNull(etDes.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物介绍");
                    etDes.requestFocus();
                    return;
                }

                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传宠物广告图");
                    return;
                }

                if (mDesAdapter.getData() == null || mDesAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传宠物介绍图");
                    return;
                }

                // A price-based delivery option that is checked must also have its price field
                // filled.
                if (selectPetTypePosition == -1) {
                    ToastUtils.showToast(this, "请选择宠物的分类");
                    return;
                }
                if (typeId == -1) {
                    ToastUtils.showToast(this, "请选择宠物品种");
                    return;
                }

                if (!MyUtil.checkIsNotNull(tvCity.getText().toString())) {
                    ToastUtils.showToast(this, "请选择发货城市");
                    return;
                }

                if (!MyUtil.checkIsNotNull(etPrice.getText().toString())) {
                    ToastUtils.showToast(this, "请输入宠物价格");
                    etPrice.requestFocus();
                    return;
                }

                if (cbKd.isChecked()) {
                    if (!MyUtil.checkIsNotNull(etKdPrice.getText().toString())) {
                        ToastUtils.showToast(this, "请输入快递价格");
                        etKdPrice.requestFocus();
                        return;
                    }
                }
                if (cbKy.isChecked()) {
                    if (!MyUtil.checkIsNotNull(etKyPrice.getText().toString())) {
                        ToastUtils.showToast(this, "请输入空运价格");
                        etKyPrice.requestFocus();
                        return;
                    }
                }
                if (cbQy.isChecked()) {
                    if (!MyUtil.checkIsNotNull(etQyPrice.getText().toString())) {
                        ToastUtils.showToast(this, "请输入汽运价格");
                        etQyPrice.requestFocus();
                        return;
                    }
                }


                // At least one delivery option must be checked before release.
                if (!cbKd.isChecked() && !cbKy.isChecked() && !cbQy.isChecked() && !cbZt.isChecked()) {
                    ToastUtils.showToast(this, "请最少选择一种配送方式");
                    return;
                }

                if (!rb.isChecked()) {
                    ToastUtils.showToast(this, "请承诺同意宠都发布协议");
                    return;
                }

                // Clears the previous round so counts start at zero. It also empties the name
                // lists, so callbacks for names from an earlier tap fail the check in
                // uploadComplete.
                adSize = 0;
                desSize = 0;
                healthSize = 0;
                petFileNameList1.clear();
                petFileNameList2.clear();
                petFileNameList3.clear();
                petImgsBeanListAll.clear();
                // Video items are uploaded from their original file under an "mp4" name. Images
                // get a type from CheckFileFormatUtil and are compressed before upload. All ad
                // uploads use position 0.
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String adFileName = "";
                    //上传广告图
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        adFileName = ImageUtils.parseFileName(userId, "gg", "mp4");
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getRealPath()), adFileName, token, 0);
                    } else {
                        String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        adFileName = ImageUtils.parseFileName(userId, "gg", fileType);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), adFileName, token, 0);
                    }
                    petFileNameList1.add(adFileName);
                }

                // Description images are always compressed and uploaded with position 1. Each name
                // is recorded before its upload starts.
                for (int i = 0; i < mDesAdapter.getData().size(); i++) {
                    //上传介绍图
                    String fileType = CheckFileFormatUtil.getFileType(mDesAdapter.getData().get(i).getRealPath());
                    String desFileName = ImageUtils.parseFileName(userId, "js", fileType);
                    petFileNameList2.add(desFileName);
                    uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mDesAdapter.getData().get(i).getRealPath()), desFileName, token, 1);
                }
                break;
            // The rows act as larger tap targets, each toggling its delivery checkbox.
            case R.id.ll_cb0:
                if (cbKd.isChecked()) {
                    cbKd.setChecked(false);
                } else {
                    cbKd.setChecked(true);
                }
                break;
            case R.id.ll_cb1:
                if (cbKy.isChecked()) {
                    cbKy.setChecked(false);
                } else {
                    cbKy.setChecked(true);
                }
                break;
            case R.id.ll_cb2:
                if (cbQy.isChecked()) {
                    cbQy.setChecked(false);
                } else {
                    cbQy.setChecked(true);
                }
                break;
            case R.id.ll_cb3:
                if (cbZt.isChecked()) {
                    cbZt.setChecked(false);
                } else {
                    cbZt.setChecked(true);
                }
                break;
            // Tapping the agreement text toggles the checkbox that release requires to be checked.
            case R.id.tv_agree:
                if (rb.isChecked()) {
                    rb.setChecked(false);
                } else {
                    rb.setChecked(true);
                }
                break;

            case R.id.ll_city:
                // The keyboard is hidden through the price field before the picker pops up.
                PxUtils.hideSoftKeyBoard(this, etPrice);
                PopCityPicker popCityPicker = new PopCityPicker(this);
                popCityPicker.setOnCityPickedListener(new PopCityPicker.onCityPickedListener() {
                    @Override
                    public void onCityPicked(String province, String city, String area, String code) {
                        // The code is kept for the request, and the province, city and area names
                        // are joined for display.
                        citycode = code;
                        tvCity.setText(province + city + area);
                    }
                });
                popCityPicker.showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Request code tying the breed chooser launch to its result in onActivityResult.
     */
    public static final int PET_TYPE = 256;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PET_TYPE:
                // Results other than RESULT_OK leave the current breed as it is. A result without
                // an "id" extra sets typeId to -1, which keeps release blocked.
                if (resultCode == RESULT_OK) {
                    petName = data.getStringExtra("name");
                    typeId = data.getIntExtra("id", -1);
                    tvBreed.setText(petName);
                }
                break;
        }
    }
}
