/*
 * Declares a presenter for ExamineTranContract that adds no behaviour beyond BasePresenter.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.contract.ExamineTranContract;

public class ExamineTranPresenter extends BasePresenter<ExamineTranContract.View> implements ExamineTranContract.Presenter {
}
