/*
 * Binds a list of Pet records into recycler rows. Each row gets a cover image loaded with Glide, a
 * title with an optional leading type icon, a price, a one-line summary of level, age and sex, and
 * a type badge. Inside every convert call, ButterKnife repoints the adapter's shared view fields
 * at the row being filled, so those fields are valid only during that call. Row layout is chosen
 * for all positions at once by the layout field. A row tap first notifies an optional listener and
 * then opens the pet detail screen.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Pet;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.List;

public class PetRecommendMoreAdapter extends BaseQuickAdapter<Pet, BaseViewHolder> {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private OnClickListener onClickListener;

    /**
     * View type reported for every position. 2 selects the kind layout; 1 (the default) and any
     * other value select the recommend layout.
     */
    private int layout = 1;

    private Context context;

    /**
     * The given context inflates rows, resolves the title icons and starts the detail screen. The
     * layout id passed to super is the same one used for type 1.
     */
    public PetRecommendMoreAdapter(Context context, List<Pet> datas) {
        super(R.layout.item_recommend_pet_new_v22, datas);
        this.context = context;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one layout, the one last set
        // through setLayout.
        return getLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Only 2 picks the kind layout. 1 and every other value fall back to the recommend layout,
        // so an unexpected setLayout value still produces a row.
        if (viewType == 1) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v22, parent, false));
        } else if (viewType == 2) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet_kind22, parent, false));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v22, parent, false));
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pet item) {

        // Must run before any bound field is used, because it points them at this row's views.
        // Lookups are by id, so whichever layout was inflated needs every bound id.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(context).load(item.icon).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);

        String petTitile = item.title;
        // Example: title "Max" becomes "   Max". The first space is later replaced by the icon
        // span and the other two spaces leave a gap before the text.
        SpannableString spannableString = new SpannableString("   " + petTitile);//首字符位置用于放置类型图标
        Drawable d = null;
        // ptype 3 and ptype 2 each pick an icon. Any other value leaves d null, and the title is
        // then shown as is, without the padding spaces.
        if (item.ptype == 3) {
            d = context.getResources().getDrawable(R.mipmap.icon_ss);
        } else if (item.ptype == 2) {
            d = context.getResources().getDrawable(R.mipmap.icon_merchant);
        }
        if (d != null) {
            // An image span draws the drawable at its bounds, so the bounds are set to the
            // drawable's minimum size before the span is built.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(d);
            // The span covers only index 0, so exactly one character is swapped for the icon.
            // EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at its edges.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(petTitile);
        }

        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(item.price)));

        String level = "宠物级";
        // A null level or 0 keeps the default label. 1 and 2 map to their own labels, and any
        // other number also keeps the default.
        if (item.level != null && item.level != 0) {
            if (item.level == 1) {
                level = "繁育级";
            } else if (item.level == 2) {
                level = "赛级";
            }
        }

        String sex = "未知";
        // A null sex or -1 gives the unknown label. 0 and 1 map to their labels, and any other
        // value stays unknown.
        if (item.sex != null && item.sex != -1) {
            if (item.sex == 0) {
                sex = "母";
            } else if (item.sex == 1) {
                sex = "公";
            }
        }

        String birthday = item.birthday;
        // With a birthday the summary has three parts, level | age | sex. Without one it has two,
        // level | sex.
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(level + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex);
            } catch (Exception e) {
                tvDes.setText(level + " | " + birthday + " | " + sex);
            }
        } else {
            tvDes.setText(level + " | " + sex);
        }

        // Both branches set visibility because rows are reused. Without the GONE branches, a badge
        // shown for an earlier type "1" pet would stay visible on the next pet.
        if(MyUtil.checkIsNotNull(item.type)){
            if(item.type.equals("1")){
                imgPetType.setVisibility(View.VISIBLE);
            }else{
                imgPetType.setVisibility(View.GONE);
            }
        }else{
            imgPetType.setVisibility(View.GONE);
        }

        // The listener callback runs first, then the detail screen starts with the pet's id under
        // the "petId" extra. Navigation happens whether or not a listener is set.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onClickListener();
                }
                Intent intent = new Intent(context, PetDetailActivity.class);
                intent.putExtra("petId", item.id);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Replaces any earlier listener. Passing null stops the callback while taps still open the
     * detail screen.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Takes no arguments, so the listener learns that some row was tapped but not which pet.
     */
    public interface OnClickListener{
        void onClickListener();
    }
}
