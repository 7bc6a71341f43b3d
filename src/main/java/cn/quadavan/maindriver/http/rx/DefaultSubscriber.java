package cn.quadavan.maindriver.http.rx;

import android.content.Context;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.bean.BaseResponse;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.util.FNNetwork;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DefaultSubscriber<T> implements Observer<T> {
    private Context mContext;

    public DefaultSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!FNNetwork.isConnected(mContext)) {
            d.dispose();
            if(mContext instanceof BaseActivity) {
            }
        }
    }

    @Override
    public void onNext(T t) {
        try {
            if (t != null) {
                if (t instanceof BaseResponse) {
                    if ("1".equals(((BaseResponse)t).getCode()) || "000000".equals(((BaseResponse)t).getCode())) {
                        success(t);
                    }else if("250001".equals(((BaseResponse)t).getCode()) || "-200000".equals(((BaseResponse)t).getCode())) {
                        onErr(t);
                    } else {
                        onErr(t);
                        MyHelper.showMsg(mContext, ((BaseResponse)t).getMsg());
                    }
                } else {
                    success(t);
                }
            } else {
                onErr(t);
            }

        } catch (Exception e) {
            onComplete();
        }
    }


    @Override
    public void onError(Throwable e) {
        MyHelper.showMsg(mContext, e.toString());
    }


    @Override
    public void onComplete() {

    }

    /**
     * 所有请求调用成功
     */
    public abstract void success(T t);

    /**
     * 异常
     */
    public void onErr(T t) {

    }


}
