/*
 * Bottom-sheet popup that picks a province and then a city from lists held by the application
 * object. Tapping a province collapses its list into a header and builds a city list from the
 * entry at the same index. Tapping a city reports the province and city names, an empty district
 * and the city's value, then dismisses. Tapping the province or city header reopens that step. The
 * popup slides in from the bottom and out to the bottom.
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

public class PopCityPicker extends BasePopupWindow {

    private onCityPickedListener onCityPickedListener;
    private Context context;
    /**
     * Index of the last tapped province.
     */
    private int pos1;
    /**
     * The city adapter is rebuilt on each province tap. The area adapter is not created in this
     * picker.
     */
    private CityPickerAdapter provinceAdapter, cityAdapter, areaAdapter;

    public interface onCityPickedListener {
        void onCityPicked(String province, String city, String district, String value);
    }

    public void setOnCityPickedListener(PopCityPicker.onCityPickedListener onCityPickedListener) {
        this.onCityPickedListener = onCityPickedListener;
    }

    public PopCityPicker(Context context) {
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
        // The application class must be TaziApplication, which supplies the province list and the
        // per-province city lists.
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

        // Only the province row is shown at first. The area row is never made visible in this
        // picker.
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
                // options2Items is indexed by province position, so it must line up with
                // options1Items; a shorter list throws IndexOutOfBoundsException. For example, the
                // third province (position 2) uses options2Items.get(2).
                cityAdapter = new CityPickerAdapter(context, app.getOptions2Items().get(position), 2);
                rv_city.setLayoutManager(new LinearLayoutManager(context));
                rv_city.setAdapter(cityAdapter);
                rv_city.setVisibility(View.VISIBLE);
                // A new listener comes with each new city adapter, so it always reports under the
                // province currently shown in the header.
                cityAdapter.setOnItemClickListener(new CityPickerAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position, String text, String value) {
                        rv_city.setVisibility(View.GONE);
                        tv_city.setText(text);
                        tv_city.setTextColor(context.getResources().getColor(R.color.txtGeneral));
                        iv_city.setVisibility(View.GONE);
                        if (onCityPickedListener != null) {
                            // Province and city names are read back from the header TextViews,
                            // which at this point hold the tapped texts. District is always empty,
                            // and value is the city's value from the adapter.
                            onCityPickedListener.onCityPicked(tv_province.getText().toString(), tv_city.getText().toString(), "", value);
                        }
                        dismiss();

                    }
                });
            }
        });

        // Returns to the province step. The header goes back to the prompt and the city row and
        // list are hidden, so the earlier city choice no longer applies.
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

        // Reopens the city list of the current province with its existing adapter, without
        // rebuilding it.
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
