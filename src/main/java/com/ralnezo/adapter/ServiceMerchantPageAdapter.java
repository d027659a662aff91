/*
 * Renders a merchant card with a header image, name, address, star rating, three tags shown by the
 * item's flags, and a nested list of its services. Each convert builds a fresh
 * ServiceMerchantPageSubAdapter for the row's inner RecyclerView. The expanded state lives on the
 * item through isShowMore and setShowMore, so it persists when the row is rebound. Tapping a
 * service starts ServiceDetailActivity with the service's id in the "serviceId" extra.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceMerchantPageAdapter extends BaseQuickAdapter<ServiceMerchantPageList, BaseViewHolder> {
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    @BindView(R.id.tv_product)
    SuperTextView tvProduct;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.rv_service_list)
    RecyclerView rvServiceList;

    public ServiceMerchantPageAdapter(List<ServiceMerchantPageList> data) {

        super(R.layout.item_service_merchant_page, data);

    }

    @SuppressWarnings("all")
    @Override
    protected void convert(BaseViewHolder helper, final ServiceMerchantPageList item) {
        ButterKnife.bind(this, helper.itemView);
        // These views come from the holder, not from bound fields. tvMore and llMore are final
        // because the click listener below captures them to update this row.
        final TextView tvMore = helper.getView(R.id.tv_more);
        final LinearLayout llMore = helper.getView(R.id.ll_more);
        ImageView imgMore = helper.getView(R.id.img_more);
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop().into(imgHeader);
        // tvType is hidden on every row.
        tvType.setVisibility(View.GONE);
        tvTitle.setText(item.getName());

        tvAddress.setText(item.getAddress());
        // Each tag is explicitly shown or hidden on every bind, so a recycled card does not keep
        // the previous merchant's tags.
        if (item.isHasPet()) {
            tvPet.setVisibility(View.VISIBLE);
        } else {
            tvPet.setVisibility(View.GONE);
        }

        if (item.isHasProduct()) {
            tvProduct.setVisibility(View.VISIBLE);
        } else {
            tvProduct.setVisibility(View.GONE);

        }

        if (item.isHasService()) {
            tvService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);

        }

        ratingBar.setClickable(false);
        // The star count arrives as a string and is parsed with Float.valueOf, so "4.5" gives 4.5
        // stars. When checkIsNotNull rejects it, the rating is 0.
        if (MyUtil.checkIsNotNull(item.getStarNum())) {
            ratingBar.setRating(Float.valueOf(item.getStarNum()));

        } else {
            ratingBar.setRating(0);
        }


        // A new sub-adapter and layout manager are made per bind, so the inner list never shows
        // another merchant's services. The listeners below are attached to this instance.
        final ServiceMerchantPageSubAdapter serviceMerchantPageSubAdapter = new ServiceMerchantPageSubAdapter(new ArrayList<>());
        rvServiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceList.setAdapter(serviceMerchantPageSubAdapter);
        final List mList = item.getServiceList();
        // With more than two services, only the first two are shown until expanded
        if (item.getServiceList() != null && item.getServiceList().size() > 2) {
            // isShowMore restores the item's last toggle state. Both branches show llMore and the
            // divider lines and differ only in the label and in whether the full list or
            // subList(0, 2) is shown, so five services show items 0 and 1 until expanded.
            if (item.isShowMore()) {
                tvMore.setText("收起更多");
                serviceMerchantPageSubAdapter.setNewData(item.getServiceList());

                llMore.setVisibility(View.VISIBLE);
                serviceMerchantPageSubAdapter.setShowLine(true);

            } else {
                tvMore.setText("查看更多");
                serviceMerchantPageSubAdapter.setNewData(mList.subList(0, 2));

                llMore.setVisibility(View.VISIBLE);
                serviceMerchantPageSubAdapter.setShowLine(true);

            }
        } else {
            // Two or fewer services, or a null list, are shown as given, with the toggle hidden
            // and no divider lines.
            serviceMerchantPageSubAdapter.setNewData(item.getServiceList());
            llMore.setVisibility(View.GONE);
            serviceMerchantPageSubAdapter.setShowLine(false);
        }
        // The toggle flips the item's showMore flag and reloads only the inner adapter, without
        // rebinding the outer row. The next convert reads the flag back.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isShowMore()) {
                    item.setShowMore(true);
                    tvMore.setText("收起更多");
                    serviceMerchantPageSubAdapter.setNewData(item.getServiceList());

                } else {
                    item.setShowMore(false);
                    tvMore.setText("查看更多");
                    // The size is checked again, so subList(0, 2) is only taken when at least
                    // three services exist.
                    if (item.getServiceList() != null && item.getServiceList().size() > 2) {
                        serviceMerchantPageSubAdapter.setNewData(mList.subList(0, 2));

                    }
                }
            }
        });
        serviceMerchantPageSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the sub-adapter's current data, which is either the two-item
                // slice or the full list depending on the toggle.
                ServiceMerchantPageList.ServiceListBean serviceListBean = serviceMerchantPageSubAdapter.getData().get(position);
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("serviceId", serviceListBean.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
