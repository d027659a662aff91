/*
 * Bottom popup that shows a product's parameters: brand name, product type name, and the pet types
 * the product applies to. All text is filled once, in the constructor, from the
 * ProductDetailEntity given there. The cancel image closes the popup.
 */
package com.ralnezo.widget;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductDetailEntity;
import com.ralnezo.utils.MyUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopProductParameter extends BasePopupWindow {
    private BaseFragmentActivity context;
    /**
     * Read only during initView; later changes to this object are not shown in the popup.
     */
    private ProductDetailEntity productDetailEntity;

    public PopProductParameter(BaseFragmentActivity context, int width, int height, boolean focusable, ProductDetailEntity productDetailEntity) {
        super(context, width, height);
        setContentView(R.layout.pop_product_parameter);
        this.context=context;
        this.productDetailEntity=productDetailEntity;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }
    private void initView(){
        ImageView imgCancel = findViewById(R.id.img_cancel);
        TextView tvBrandName=findViewById(R.id.tv_brand_name);
        TextView tvSort=findViewById(R.id.tv_sort);
        TextView tvType=findViewById(R.id.tv_type);
        // With a null entity, the three text views keep whatever text the layout gives them.
        if(productDetailEntity!=null){
            tvBrandName.setText(productDetailEntity.getBrandName());
            tvSort.setText(productDetailEntity.getProductTypeName());
            //宠物类型
            String str="";
            // Pet type names are concatenated in list order. A two-space separator is prepended
            // whenever MyUtil.checkIsNotNull accepts the text built so far.
            for (int i=0;i<productDetailEntity.getProductPetTypes().size();i++){
                str+=(MyUtil.checkIsNotNull(str) ? "  " : "") + productDetailEntity.getProductPetTypes().get(i).getPetTypeName();
            }
            tvType.setText(str);
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
