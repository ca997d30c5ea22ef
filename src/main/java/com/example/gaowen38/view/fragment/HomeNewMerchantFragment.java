/*
 * Shows one featured merchant per page. onCreateView finds the views and registers the fragment as
 * click listener for the background image and the next arrow, and onViewCreated requests page 1.
 * intData fetches the page on an io thread and keeps only responses with state 0, the expected
 * message text and data. The kept result goes to sethomenewmerchant on the main thread, which
 * records shopId and fills the views. Each new subscription disposes of the previous one through
 * the shared disposable, and onDestroyView disposes of the last one.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeNewMerchantBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.view.activity.BusinessDetailsActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HomeNewMerchantFragment extends Fragment implements View.OnClickListener {

    private View inflate;
    private ImageView homenewmerchantbeijing;
    private ImageView homenewmassorganzationnext;
    private TextView homenewmerchantname;
    private TextView homenewmerchanthuiyuan;
    private TextView homenewmerchantshijian;
    /**
     * Page requested next. The arrow increments it, sethomenewmerchant sets it to 1 once it passes
     * the total count, and onError sets it to 0.
     */
    private int page = 1;
    /**
     * Id of the merchant on screen, sent when the background image is tapped. It is 0 until the
     * first response arrives.
     */
    private int shopId;
    /**
     * Subscription of the latest request. It is replaced in onSubscribe and disposed in
     * onDestroyView.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         inflate = inflater.inflate(R.layout.homenew_merchant_fragment, container, false);
        homenewmerchantbeijing = (ImageView) inflate.findViewById(R.id.homenew_merchant_beijing);
        homenewmassorganzationnext = (ImageView) inflate.findViewById(R.id.homenew_merchant_next);
        homenewmerchantname = (TextView) inflate.findViewById(R.id.homenew_merchant_name);
        homenewmerchanthuiyuan = (TextView) inflate.findViewById(R.id.homenew_merchant_huiyuan);
        homenewmerchantshijian = (TextView) inflate.findViewById(R.id.homenew_merchant_shijian);
        // Both clickable views share this fragment's onClick, which tells them apart by id.
        homenewmassorganzationnext.setOnClickListener(this);
        homenewmerchantbeijing.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intData();
    }

    private void intData() {
        DataService.getService(getActivity(), false)
                .gethomenewmerchant(CommunUtils.buildHashMap(new String[]{"page"}, new String[]{String.valueOf(page)}))
                .flatMap(new Function<HomeNewMerchantBean, ObservableSource<HomeNewMerchantBean.DataBean>>() {
                    @Override
                    public ObservableSource<HomeNewMerchantBean.DataBean> apply(HomeNewMerchantBean newMerchantBean) throws Exception {
                        // All three conditions must hold: state 0, a message equal to the exact
                        // expected text, and non-null data. Anything else becomes an error built
                        // from the state and message.
                        return newMerchantBean.getState() == 0 && newMerchantBean.getMessage().equals("精选商户") && newMerchantBean.getData() != null ? Observable.just(newMerchantBean.getData())
                                : Observable.error(ExceptionManager.buildServerErrorMessage(newMerchantBean.getState(), newMerchantBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeNewMerchantBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier, still-running request means only the latest
                        // page's result reaches the views, so rapid arrow presses show just the
                        // last page.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = d;
                    }

                    @Override
                    public void onNext(HomeNewMerchantBean.DataBean dataBean) {
                        sethomenewmerchant(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its cause, shows the same fixed toast.
                        Toast.makeText(getActivity(), "没有更多商家！", Toast.LENGTH_SHORT).show();
                        // The next press starts again from the first page.
                        page = 0;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes away keeps a late response from reaching
        // sethomenewmerchant.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    private void sethomenewmerchant(HomeNewMerchantBean.DataBean dataBean) {
        // Example: with a total count of 3, a response that arrives while page is 4 resets page to
        // 1, so the next arrow press asks for page 2.
        if (page > dataBean.getTotCount()) {
            page = 1;
        }
        if (dataBean != null) {
            shopId = dataBean.getShopId();
            GlideUtils.setImage(dataBean.getShopPhotoUrl(), homenewmerchantbeijing);
            homenewmerchantname.setText(dataBean.getShopName());
            // The fixed ".0" follows the discount value, so a discount of 8 appears as "8.0"
            // inside the text.
            homenewmerchanthuiyuan.setText("会员" + dataBean.getShopDiscount() + ".0折");
            homenewmerchantshijian.setText("营业时间 | " + dataBean.getOfficeHours());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homenew_merchant_beijing:
                Intent intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                // The id travels as an int extra under "shopId".
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.homenew_merchant_next:
                // The page is incremented first, so intData requests the new value.
                page++;
                intData();
                break;
        }
    }
}
