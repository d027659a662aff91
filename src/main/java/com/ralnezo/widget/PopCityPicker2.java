/*
 * Bottom-sheet popup that picks a province, then a city, then a district from nested lists held by
 * the application object. Each tap collapses the current list into a header and builds the next
 * list from the matching index. The district tap reports all three names plus the district's value
 * and dismisses. Headers let the user go back a step, and the popup slides in from the bottom and
 * out to the bottom.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.adapter.CityPickerAdapter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 选择城市
 */

public class PopCityPicker2 extends BasePopupWindow {

    private onCityPickedListener onCityPickedListener;
    private Context context;
    /**
     * Province index kept from the province tap. The city callback only knows the city's own
     * index, and the district list needs both.
     */
    private int pos1;
    private CityPickerAdapter provinceAdapter, cityAdapter, areaAdapter;

    public interface onCityPickedListener {
        void onCityPicked(String province, String city, String district, String value);
    }

    public void setOnCityPickedListener(PopCityPicker2.onCityPickedListener onCityPickedListener) {
        this.onCityPickedListener = onCityPickedListener;
    }

    public PopCityPicker2(Context context) {
        super(context);
        setContentView(R.layout.pop_city_picker);
        this.context = context;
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
        // The application class must be TaziApplication, which supplies the province, city and
        // district lists.
        final TaziApplication app = (TaziApplication) context.getApplicationContext();
        TextView tv_province = (TextView) findViewById(R.id.tv_province);
        ImageView iv_province = (ImageView) findViewById(R.id.iv_province);
        RelativeLayout rl_province = (RelativeLayout) findViewById(R.id.rl_province);
        TextView tv_city = (TextView) findViewById(R.id.tv_city);
        ImageView iv_city = (ImageView) findViewById(R.id.iv_city);
        RelativeLayout rl_city = (RelativeLayout) findViewById(R.id.rl_city);
        TextView tv_area = (TextView) findViewById(R.id.tv_area);
        ImageView iv_area = (ImageView) findViewById(R.id.iv_area);
        RelativeLayout rl_area = (RelativeLayout) findViewById(R.id.rl_area);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        final RecyclerView rv_province = findViewById(R.id.rv_province);
        final RecyclerView rv_city = findViewById(R.id.rv_city);
        final RecyclerView rv_area = findViewById(R.id.rv_area);
        //渲染省
        provinceAdapter = new CityPickerAdapter(context, app.getOptions1Items(), 1);
        rv_province.setLayoutManager(new LinearLayoutManager(context));
        rv_province.setAdapter(provinceAdapter);

        // Only the province row is visible until a province is tapped.
        rl_city.setVisibility(View.GONE);
        rl_area.setVisibility(View.GONE);
        provinceAdapter.setOnItemClickListener(new CityPickerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, String text, String value) {
                pos1 = position;
                rv_province.setVisibility(View.GONE);
                tv_province.setText(text);
                tv_province.setTextColor(context.getResources().getColor(R.color.txtGeneral));
                iv_province.setVisibility(View.GONE);
                rl_city.setVisibility(View.VISIBLE);
                tv_city.setText("请选择");
                tv_city.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
                iv_city.setVisibility(View.VISIBLE);
                // City lists are indexed by province position, parallel to options1Items.
                cityAdapter = new CityPickerAdapter(context, app.getOptions2Items().get(position), 2);
                rv_city.setLayoutManager(new LinearLayoutManager(context));
                rv_city.setAdapter(cityAdapter);
                rv_city.setVisibility(View.VISIBLE);
                cityAdapter.setOnItemClickListener(new CityPickerAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position, String text, String value) {
                        rv_city.setVisibility(View.GONE);
                        tv_city.setText(text);
                        tv_city.setTextColor(context.getResources().getColor(R.color.txtGeneral));
                        iv_city.setVisibility(View.GONE);
                        // Opens the district step: shows the area row with a prompt and a new
                        // district list below it.
                        rl_area.setVisibility(View.VISIBLE);
                        tv_area.setText("请选择");
                        tv_area.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
                        tv_area.setVisibility(View.VISIBLE);
                        // District lists are nested by province, then city. Province 2 and city 0
                        // give options3Items.get(2).get(0). A mismatch in the nested sizes throws
                        // IndexOutOfBoundsException.
                        areaAdapter = new CityPickerAdapter(context, app.getOptions3Items().get(pos1).get(position), 3);
                        rv_area.setLayoutManager(new LinearLayoutManager(context));
                        rv_area.setAdapter(areaAdapter);
                        rv_area.setVisibility(View.VISIBLE);
                        areaAdapter.setOnItemClickListener(new CityPickerAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int position, String text, String value) {
                                // Province and city names come from the header TextViews. District
                                // is the tapped text and value is the district's own value. The
                                // area header is not updated before dismiss.
                                if (onCityPickedListener != null) {
                                    onCityPickedListener.onCityPicked(tv_province.getText().toString(), tv_city.getText().toString(),text, value);
                                }
                                dismiss();
                            }
                        });

                    }
                });
            }
        });

        // Resets to the province step and hides both lower rows and lists, so earlier city and
        // district choices no longer apply.
        rl_province.setOnClickListener(view -> {
            tv_province.setText("请选择");
            tv_province.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            iv_province.setVisibility(View.VISIBLE);
            rv_province.setVisibility(View.VISIBLE);
            rl_city.setVisibility(View.GONE);
            rl_area.setVisibility(View.GONE);
            rv_city.setVisibility(View.GONE);
            rv_area.setVisibility(View.GONE);
        });

        // Returns to the city step of the current province. The district row and list are hidden,
        // but the district adapter is left in place until the next city tap replaces it.
        rl_city.setOnClickListener(view -> {
            tv_city.setText("请选择");
            tv_city.setTextColor(context.getResources().getColor(R.color.colorAccent));
            iv_city.setVisibility(View.VISIBLE);
            rl_area.setVisibility(View.GONE);
            rv_city.setVisibility(View.VISIBLE);
            rv_area.setVisibility(View.GONE);
        });

        //取消
        tvCancel.setOnClickListener(v -> dismiss());
    }

}
