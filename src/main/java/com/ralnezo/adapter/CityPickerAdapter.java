/*
 * Shows one picker level. Each row's text comes from getPickerViewText, and a tap passes the row's
 * position, that text and the code from codeOf to the listener. Every code is taken from a
 * district area code: the district's own, the first district of a city, or the first district of a
 * province's first city. For cities and provinces that code is then cut to the level that type
 * names.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.interfaces.IPickerViewData;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PickerArea;
import com.ralnezo.entity.PickerCity;
import com.ralnezo.entity.PickerProvince;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the province → city → district pickers (type 1, 2, 3). A tap reports the row's
 * position, its name and its code: a district's area code, or for a city or province the code
 * its first district starts with ("330106" gives city "330100" and province "330000").
 */
public class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<? extends IPickerViewData> list;
    private final int type;
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position, String text, String value);
    }

    public CityPickerAdapter(Context context, List<? extends IPickerViewData> list, int type) {
        this.inflater = LayoutInflater.from(context);
        // A null list is swapped for an empty one, so getItemCount and binding never meet null.
        this.list = list == null ? new ArrayList<IPickerViewData>() : list;
        this.type = type;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_city_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IPickerViewData item = list.get(position);
        holder.tvName.setText(item.getPickerViewText());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, while the text and code come from the list
                // entry captured at bind.
                int pos = holder.getAdapterPosition();
                onItemClickListener.onItemClick(pos, item.getPickerViewText(), codeOf(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A district returns its own code whatever type is. Any other item takes the first district
     * code found and cuts it: type 1 keeps two digits and adds 0000, any other type keeps four and
     * adds 00. For example, area "330106" gives "330000" under type 1 and "330100" under type 2.
     */
    private String codeOf(IPickerViewData item) {
        if (item instanceof PickerArea) {
            return ((PickerArea) item).getAreacode();
        }
        String area = "";
        if (item instanceof PickerCity) {
            List<PickerArea> areas = ((PickerCity) item).getArea();
            area = areas == null || areas.isEmpty() ? "" : areas.get(0).getAreacode();
        } else if (item instanceof PickerProvince) {
            List<PickerCity> cities = ((PickerProvince) item).getCity();
            // Each step of the chain is checked, so a province with no cities, or whose first city
            // has no districts, ends with an empty code.
            if (cities != null && !cities.isEmpty() && cities.get(0).getArea() != null && !cities.get(0).getArea().isEmpty()) {
                area = cities.get(0).getArea().get(0).getAreacode();
            }
        }
        // A missing code, or one shorter than six characters, returns "" before substring could
        // throw.
        if (area == null || area.length() < 6) {
            return "";
        }
        // Any type other than 1 takes the four-digit cut, so a city gets "330100" under type 2 and
        // also under type 3.
        return type == 1 ? area.substring(0, 2) + "0000" : area.substring(0, 4) + "00";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
