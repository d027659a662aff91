/*
 * Binds delivery methods to rows with a name derived from the id, the freight, and a check mark on
 * the method held in psEntity. The owner calls setPsEntity and then notifies the adapter for the
 * mark to move.
 */
package com.ralnezo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PsEntity;

import java.util.List;

/**
 * Delivery methods of a pet order (PopPsFilter): each row shows the method and its freight, and a
 * check mark on the chosen one. Ids: 1 汽运, 2 空运, 3 快递 (0, self pickup, is never listed).
 */
public class PsAdapter2 extends BaseQuickAdapter<PsEntity, BaseViewHolder> {

    /**
     * Changing this does not refresh any row; callers notify the adapter afterwards.
     */
    private PsEntity psEntity;

    public PsAdapter2(@Nullable List<PsEntity> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PsEntity item) {
        String name;
        // Any id other than "1", "2" or "3" falls through to 自提, so a row never shows an empty
        // name.
        switch (item.getId()) {
            case "1":
                name = "汽运";
                break;
            case "2":
                name = "空运";
                break;
            case "3":
                name = "快递";
                break;
            default:
                name = "自提";
                break;
        }
        helper.setText(R.id.tv_name, name);
        // The freight is prefixed with a currency sign as given, so a price of 20 shows ¥20.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Selection matches by id, so a rebuilt list keeps the mark on the same method.
        boolean selected = psEntity != null && psEntity.getId() != null && psEntity.getId().equals(item.getId());
        // Both states are set so a recycled row loses a stale mark.
        helper.getView(R.id.img).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public PsEntity getPsEntity() {
        return psEntity;
    }

    public void setPsEntity(PsEntity psEntity) {
        this.psEntity = psEntity;
    }
}
