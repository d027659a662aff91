/*
 * View callbacks that receive either a credits summary bean or a list of credit detail records.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CreditsBean;
import com.ralnezo.entity.CreditsDetail;

import java.util.List;

public interface ICreditsView extends IBaseView {


    void showResult(CreditsBean data);

    void showResult(List<CreditsDetail> data);


}
