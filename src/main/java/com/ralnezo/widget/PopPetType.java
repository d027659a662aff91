/*
 * Bottom popup that lets the user pick one pet kind from five rows. It slides in from and out to
 * the bottom edge. Each row reports a display name with a numeric type to the listener and then
 * closes the popup.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopPetType extends BasePopupWindow {
    Context mContext;
    /**
     * Called directly by every row handler without a null check, so it must be set before the
     * popup is shown.
     */
    OnItemClickedListener onItemClickedListener;


   /**
    * name is the display text of the tapped row, and type is its numeric kind, from 1 to 5 in row
    * order.
    */
   public interface OnItemClickedListener{
       void onItemClicked(String name,int type);
   }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public PopPetType(Context context) {
        super(context);
        setContentView(R.layout.pop_pet_type);
        mContext = context;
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

    private void initView() {
        // Ids map to types as ll_dog 1, ll_cat 2, ll_bird 3, ll_fish 4, ll_rabbit 5. The listener
        // runs before dismiss, so it receives the choice while the popup is still showing.
        findViewById(R.id.ll_dog).setOnClickListener((v)->{
            //狗狗
          onItemClickedListener.onItemClicked("汪汪",1);
            dismiss();
      });
        findViewById(R.id.ll_cat).setOnClickListener((v)->{
            //猫猫
            onItemClickedListener.onItemClicked("喵喵",2);
            dismiss();
        });
        findViewById(R.id.ll_bird).setOnClickListener((v)->{
            //鸟儿
            onItemClickedListener.onItemClicked("鸟儿",3);
            dismiss();
        });
        findViewById(R.id.ll_fish).setOnClickListener((v)->{
            //鱼儿
            onItemClickedListener.onItemClicked("鱼儿",4);
            dismiss();
        });
        findViewById(R.id.ll_rabbit).setOnClickListener((v)->{
            //小宠
            onItemClickedListener.onItemClicked("小宠",5);
            dismiss();
        });

    }
}
