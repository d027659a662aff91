/*
 * Callbacks through which a presenter hands the product-service screen its results: recommended
 * services and products, advertisements, and two merchant lists that share the
 * ServiceMerchantPageList element type.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.ServiceMerchantPageList;

import java.util.List;

public interface IProductServiceView extends IBaseView {
    void showRecommendServiceResult(List<RecommendServiceEntity> list);

    void showRecommendProductResult(List<ProductRecommendEntity> list);

    void showProductAdResult(List<AdvertisementBean> list);

    void showServiceMerchantPageResult(List<ServiceMerchantPageList> list);

    void showServiceRecommendMerchantResult(List<ServiceMerchantPageList> list);
}
