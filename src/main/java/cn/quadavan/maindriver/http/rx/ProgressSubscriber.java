package cn.quadavan.maindriver.http.rx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import cn.quadavan.maindriver.util.FNNetwork;

import com.selsaza.p.core.custom.LoadingDialog;

import io.reactivex.disposables.Disposable;

public abstract class ProgressSubscriber<T> extends DefaultSubscriber<T> {
    private Context mContext;
    ProgressDialog mProgress;
    private boolean isCancelable = false;
    private LoadingDialog dlgLoading;
    public ProgressSubscriber(Context context) {
        super(context);
        mContext = context;
    }
    public ProgressSubscriber(Context context, boolean cancelable) {
        super(context);
        mContext = context;
        this.isCancelable = cancelable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (FNNetwork.isConnected(mContext)) {
            showProgressBar("正在加载...");

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideProgressBar();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        hideProgressBar();
    }

    /** 
     * 显示
     */
    public void showProgressBar(String msg){
        dlgLoading = new LoadingDialog((Activity) mContext);
        dlgLoading.show();

    }
    /** 
     * 隐藏
     */
    public void hideProgressBar(){
        dlgLoading.dismiss();

    }

}
