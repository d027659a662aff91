/*
 * Drives the first step of publishing a pet: the user picks a category, sex, breed, birthday,
 * grade and vaccine and deworming information, the step is validated, and the values go into the
 * static SelectPetReleaseActivity.addPetV2Entity before ReleasePetSecondActivity opens. The "type"
 * extra picks the mode. Type 1 uses inline three-step pickers whose selected index becomes a
 * count. Other types open vaccine and deworming screens whose lists come back through
 * onActivityResult under the ZHEN and CHONG request codes. The selected category position decides
 * which sections show and which checks run. When the second step returns RESULT_OK under FINISH,
 * this screen passes the result up and closes.
 */
package com.ralnezo.ui.pet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.CommonAddZhenChongAdapter;
import com.ralnezo.adapter.CommonReleasePetAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddPetV2Entity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ReleasePetFirstActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rv_sex)
    RecyclerView rvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.view_line_age)
    View viewLineAge;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.rv_lever)
    RecyclerView rvLever;
    @BindView(R.id.tv_chong)
    TextView tvChong;
    @BindView(R.id.rv_chong)
    RecyclerView rvChong;
    @BindView(R.id.ll_chong)
    LinearLayout llChong;
    @BindView(R.id.tv_zhen_xing)
    TextView tvZhenXing;
    @BindView(R.id.img_zhen)
    ImageView imgZhen;
    @BindView(R.id.rv_zhen)
    RecyclerView rvZhen;
    @BindView(R.id.tv_chong_xing)
    TextView tvChongXing;
    @BindView(R.id.img_chong)
    ImageView imgChong;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.view_line_zhen_chong)
    View viewLineZhenChong;
    @BindView(R.id.tv_next)
    SuperTextView tvNext;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_line_type)
    View viewLineType;
    private CommonReleasePetAdapter typeReleasePetAdapter;
    private CommonReleasePetAdapter sexReleasePetAdapter;
    private CommonReleasePetAdapter leverReleasePetAdapter;
    /**
     * Adapter for the inline vaccine picker; in non-type-1 mode it only shows progress, and taps
     * open the vaccine screen instead.
     */
    private CommonAddZhenChongAdapter commonAddZhenChongAdapter; //疫苗
    /**
     * Adapter for the inline deworming picker, used only in type 1 mode, where rvChong is visible.
     */
    private CommonAddZhenChongAdapter commonAddZhenChongAdapter2; //驱虫

    /**
     * Publishing mode read from the intent in initView; 1 is a normal pet, any other value a
     * premium pet.
     */
    private int type = 1;
    /**
     * Order matters: positions 0 and 1 get sex, breed, age and grade sections, and positions 2 to
     * 4 hide them; position + 1 is sent to ChoosePetActivity as the category id.
     */
    private String[] typeArray = {"汪汪", "喵喵", "鸟儿", "鱼儿", "小宠"};
    /**
     * Premium mode only offers the first two categories, so it always goes through the full sex,
     * age and grade checks.
     */
    private String[] typeArray2 = {"汪汪", "喵喵"};
    private String[] sexArray = {"公", "母"};
    private String[] leverArray = {"宠物级", "繁育级", "赛级"};
    /**
     * -1 means no category chosen yet; the Next handler rejects that state.
     */
    private int selectPetTypePosition = -1;
    /**
     * Three dose labels; a selected index i becomes a count of i + 1 in the Next handler.
     */
    private String[] zhenChongArray = {"第一针", "第二针", "第三针"};
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    public static final int PET_TYPE = 0x100; //选择宠物种类
    public static final int FINISH = 0x101; //终止页面关闭
    public static final int ZHEN = 0x102; //针
    public static final int CHONG = 0x103; //虫

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_pet_first;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        //发布类型：1 为普通宠物，其他为精品宠物
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTitle.setText("发布宠物");
            // Disabling ll_chong stops touches from reaching its click handler, so normal mode
            // never opens the deworming screen and uses the inline rvChong picker instead.
            llChong.setEnabled(false);
            rvChong.setVisibility(View.VISIBLE);
            tvChong.setVisibility(View.GONE);
            imgZhen.setVisibility(View.GONE);
            imgChong.setVisibility(View.GONE);
            viewLineZhenChong.setVisibility(View.GONE);
            tvZhenXing.setVisibility(View.GONE);
            tvChongXing.setVisibility(View.GONE);
        } else {
            tvTitle.setText("发布精品宠物");
            llChong.setEnabled(true);
            rvChong.setVisibility(View.GONE);
            tvChong.setVisibility(View.VISIBLE);
            imgZhen.setVisibility(View.VISIBLE);
            imgChong.setVisibility(View.VISIBLE);
            viewLineZhenChong.setVisibility(View.VISIBLE);
            tvZhenXing.setVisibility(View.VISIBLE);
            tvChongXing.setVisibility(View.VISIBLE);
        }

        //宠物类别
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(typeReleasePetAdapter);
        if (type == 1) {
            typeReleasePetAdapter.setNewData(Arrays.asList(typeArray));
        } else {
            typeReleasePetAdapter.setNewData(Arrays.asList(typeArray2));
        }
        typeReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The breed depends on the category, so choosing a different category clears the
                // chosen breed id, name and label, while tapping the same category again keeps
                // them.
                if (selectPetTypePosition != position) {
                    typeId = -1;
                    petName = null;
                    tvType.setText("");
                }
                selectPetTypePosition = position;
                // The adapter highlights the item whose text matches setTypeName, so the full list
                // is redrawn after each selection.
                typeName = typeReleasePetAdapter.getData().get(position);
                typeReleasePetAdapter.setTypeName(typeName);
                typeReleasePetAdapter.notifyDataSetChanged();

                // Hidden sections keep any values already chosen; the Next handler simply does not
                // check them for positions 2 to 4.
                if (position == 0 || position == 1) {
                    llSex.setVisibility(View.VISIBLE);
                    llOtherInfo.setVisibility(View.VISIBLE);
                } else if (position == 2 || position == 3 || position == 4) {
                    llSex.setVisibility(View.GONE);
                    llOtherInfo.setVisibility(View.GONE);
                }
            }
        });

        //宠物性别
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        sexReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvSex.setLayoutManager(linearLayoutManager1);
        rvSex.setAdapter(sexReleasePetAdapter);
        sexReleasePetAdapter.setNewData(Arrays.asList(sexArray));
        sexReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the label to the code sent to the server: "母" gives 0 and any other label
                // ("公") gives 1, so mSex only leaves -1 after a tap.
                sex = sexReleasePetAdapter.getData().get(position);
                if (sex.equals("母")) {
                    mSex = 0;
                } else {
                    mSex = 1;
                }
                sexReleasePetAdapter.setTypeName(sex);
                sexReleasePetAdapter.notifyDataSetChanged();

            }
        });

        //繁殖级别
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        leverReleasePetAdapter = new CommonReleasePetAdapter(new ArrayList<>());
        rvLever.setLayoutManager(linearLayoutManager2);
        rvLever.setAdapter(leverReleasePetAdapter);
        leverReleasePetAdapter.setNewData(Arrays.asList(leverArray));
        leverReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the grade label to 0, 1 or 2 by its position in leverArray; mLever stays -1
                // until a tap.
                lever = leverReleasePetAdapter.getData().get(position);
                leverReleasePetAdapter.setTypeName(lever);
                leverReleasePetAdapter.notifyDataSetChanged();
                if (lever.equals("宠物级")){
                    mLever = 0;
                } else if (lever.equals("繁育级")){
                    mLever = 1;
                } else if (lever.equals("赛级")){
                    mLever = 2;
                }
            }
        });

        //针
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvZhen.setLayoutManager(linearLayoutManager3);
        // The adapter receives the "zhen" tag and the mode so it can render each mode its own way.
        commonAddZhenChongAdapter = new CommonAddZhenChongAdapter(Arrays.asList(zhenChongArray), "zhen", type);
        rvZhen.setAdapter(commonAddZhenChongAdapter);
        commonAddZhenChongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In type 1 a tap on another index selects it; a second tap on index 0 clears the
                // choice to -1, while a second tap on index 1 or 2 keeps it. For example, tapping
                // the third dose selects index 2, later saved as a count of 3. Other modes open
                // the vaccine screen and pass the birthday text, which is empty if no date was
                // picked yet.
                if (type == 1) {
                    if (commonAddZhenChongAdapter.getSelectIndex() != position) {
                        commonAddZhenChongAdapter.setSelectIndex(position);
                    } else {
                        if (commonAddZhenChongAdapter.getSelectIndex() == 0 && position == 0) {
                            commonAddZhenChongAdapter.setSelectIndex(-1);
                        }
                    }
                    commonAddZhenChongAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(ReleasePetFirstActivity.this, ReleasePetVaccineActivityV2.class);
                    intent.putExtra("birthDay", tvAge.getText().toString());
                    startActivityForResult(intent, ZHEN);
                }
            }
        });
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChong.setLayoutManager(linearLayoutManager4);
        commonAddZhenChongAdapter2 = new CommonAddZhenChongAdapter(Arrays.asList(zhenChongArray), "chong", type);
        rvChong.setAdapter(commonAddZhenChongAdapter2);
        commonAddZhenChongAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle rule as the vaccine picker, applied without a mode check because
                // this list is only visible in type 1.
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
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.ll_age, R.id.ll_chong, R.id.ll_type, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_age:
                // Builds the birthday string from the picked parts; the Next handler later splits
                // it on "-", so it expects year first and month second.
                PopDate popDate = new PopDate(this);
                popDate.setOnDateSelected(new PopDate.OnDateSelected() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        birthday = DateUtil.stringToStr(year, month, day);
                        tvAge.setText(birthday);
                        // Colors the age underline to show that a value is set.
                        viewLineAge.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                });
                popDate.showPopupWindow();
                break;
            case R.id.ll_type:
                // ChoosePetActivity lists breeds for one category, so a category must be chosen
                // first.
                if (!MyUtil.checkIsNotNull(typeName)) {
                    ToastUtils.showToast(this, "请选择宠物种类");
                    return;
                }
                Intent intent = new Intent(this, ChoosePetActivity.class);
                // Category ids start at 1: the second entry (position 1) is sent as "2".
                intent.putExtra("id", String.valueOf(selectPetTypePosition + 1));
                intent.putExtra("name", typeName);
                startActivityForResult(intent, PET_TYPE);
                break;
            case R.id.ll_chong:
                //跳转添加驱虫记录页面
                Intent intent2 = new Intent(this, ReleasePetKillWormActivityV2.class);
                intent2.putExtra("birthDay", tvAge.getText().toString());
                // Passes the current deworming list so the screen starts from what was already
                // added; the result replaces it in onActivityResult.
                intent2.putExtra("killWormList", (Serializable) killWormList);
                startActivityForResult(intent2, CHONG);
                break;
            case R.id.tv_next:
                // Checks run in this order and stop at the first failure, each showing one toast.
                if (selectPetTypePosition == -1) {
                    ToastUtils.showToast(this, "请选择宠物的种类");
                    return;
                }
                // Only categories 0 and 1 need sex, breed, birthday and grade; the other
                // categories skip all of these checks.
                if (selectPetTypePosition == 0 || selectPetTypePosition == 1) {
                    if (mSex == -1) {
                        ToastUtils.showToast(this, "请选择宠物的性别");
                        return;
                    }
                    if (typeId == -1) {
                        ToastUtils.showToast(this, "请选择宠物的品种");
                        return;
                    }
                    if (!MyUtil.checkIsNotNull(birthday)) {
                        ToastUtils.showToast(this, "请选择宠物的年龄");
                        return;
                    }
                    if (mLever == -1) {
                        ToastUtils.showToast(this, "请选择宠物的级别");
                        return;
                    }
                    // Type 2 also needs at least one vaccine and one deworming record; a null list
                    // counts as empty.
                    if (type == 2) {
                        if (vaccineList == null || vaccineList.size() == 0) {
                            ToastUtils.showToast(this, "请添加疫苗");
                            return;
                        }
                        if (killWormList == null || killWormList.size() == 0) {
                            ToastUtils.showToast(this, "请添加驱虫");
                            return;
                        }
                    }

                    // Writes into the shared static entity instead of passing extras, so later
                    // steps read the same object.
                    SelectPetReleaseActivity.addPetV2Entity.setSex(mSex);
                    SelectPetReleaseActivity.addPetV2Entity.setBirthday(DateUtil.strToTime(birthday));
                    SelectPetReleaseActivity.addPetV2Entity.setLevel(mLever);
                    // Normal mode stores counts from the inline pickers: selected index 1 gives 2,
                    // no selection gives 0.
                    if (type == 1) {
                        if (commonAddZhenChongAdapter.getSelectIndex() != -1) {
                            SelectPetReleaseActivity.addPetV2Entity.setVaccineCount(commonAddZhenChongAdapter.getSelectIndex() + 1);
                        } else {
                            SelectPetReleaseActivity.addPetV2Entity.setVaccineCount(0);
                        }
                        if (commonAddZhenChongAdapter2.getSelectIndex() != -1) {
                            SelectPetReleaseActivity.addPetV2Entity.setKillWormCount(commonAddZhenChongAdapter2.getSelectIndex() + 1);
                        } else {
                            SelectPetReleaseActivity.addPetV2Entity.setKillWormCount(0);
                        }
                    } else {
                        // Premium mode sends full counts of 3 and attaches the detailed records
                        // gathered from the child screens.
                        SelectPetReleaseActivity.addPetV2Entity.setVaccineCount(3);
                        SelectPetReleaseActivity.addPetV2Entity.setKillWormCount(3);
                        SelectPetReleaseActivity.addPetV2Entity.setVaccineList(vaccineList);
                        SelectPetReleaseActivity.addPetV2Entity.setKillWormList(killWormList);
                    }
                }
                // Set for every category; for categories 2 to 4 it is whatever ChoosePetActivity
                // returned, or still -1.
                SelectPetReleaseActivity.addPetV2Entity.setTypeId(typeId);
                Intent intent1 = new Intent(this, ReleasePetSecondActivity.class);
                String showTitle = "";
                // For categories 0 and 1 the title shows the age in months: a birthday in the
                // current year and month (compared as text with the 1-based month) gives "1";
                // otherwise TimeUtils.getAgeDetail decides, and if that throws the age part stays
                // empty.
                if (selectPetTypePosition == 0 || selectPetTypePosition == 1) {
                    Calendar calendar = Calendar.getInstance();
                    String[] split = birthday.split("-");
                    if (split[0].equals(calendar.get(Calendar.YEAR) + "") && split[1].equals((calendar.get(Calendar.MONTH) + 1) + "")
                    ) {
                        showTitle = 1 + "";
                    } else {
                        try {
                            showTitle = TimeUtils.getAgeDetail(birthday) + "";
                        } catch (Exception e) {
                        }
                    }
                    // Joins grade, breed, age, a months suffix and sex, e.g. grade "赛级", breed
                    // name, "5" becomes "赛级<breed>5月龄 公".
                    intent1.putExtra("showTitle", lever + petName + showTitle + "月龄 " + sex);
                } else if (selectPetTypePosition == 2 || selectPetTypePosition == 3 || selectPetTypePosition == 4) {
                    // Categories without a sex or age section show only the breed name as the
                    // title.
                    intent1.putExtra("showTitle", petName);
                }
                intent1.putExtra("type", type);
                intent1.putExtra("selectPosition", selectPetTypePosition);
                // Uses FINISH so that a successful second step also closes this screen through
                // onActivityResult.
                startActivityForResult(intent1, FINISH);
                break;
        }
    }

    /**
     * Selection state filled in by the click handlers and child results; the -1 values on the int
     * fields mean nothing is chosen yet and are what the Next checks test.
     */
    private String petName;
    private String sex;
    private String lever;
    private String birthday;
    private String typeName;
    private int typeId = -1; //直接存id
    private int mSex = -1;
    private int mLever = -1;
    /**
     * Both lists start empty and are replaced wholesale by results from the vaccine and deworming
     * screens.
     */
    private List<AddPetV2Entity.VaccineListBean> vaccineList = new ArrayList<>();
    private List<AddPetV2Entity.KillWormListBean> killWormList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave all current selections as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PET_TYPE:
                    petName = data.getStringExtra("name");
                    // The breed id falls back to -1 when the extra is missing, which the Next
                    // check then rejects.
                    typeId = data.getIntExtra("id", -1);

                    tvType.setText(petName);
                    // Marks the breed underline once a breed is returned.
                    viewLineType.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    break;
                case FINISH:
                    // Passes success back to this screen's caller so the whole flow unwinds.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case ZHEN:
                    // The list may be null if the extra is absent; the Next check treats that as
                    // no vaccines. Exactly three records mark the last dose (index 2) in the
                    // picker.
                    vaccineList = (List<AddPetV2Entity.VaccineListBean>) data.getSerializableExtra("vaccineList");
                    if (vaccineList != null) {
                        if (vaccineList.size() == 3) {
                            commonAddZhenChongAdapter.setSelectIndex(2);
                            commonAddZhenChongAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
                case CHONG:
                    killWormList = (List<AddPetV2Entity.KillWormListBean>) data.getSerializableExtra("killWormList");
                    if (killWormList != null) {
                        if (killWormList.size() > 0) {
                            // Shows the first record's time as a formatted date in the deworming
                            // label.
                            tvChong.setText(DateUtil.timeToStr(killWormList.get(0).getTime()));
                        }
                    }
                    break;
            }
        }

    }
}
