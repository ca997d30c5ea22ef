/*
 * Shows and edits the user's emergency contacts in a list whose first row is an entry form and
 * whose other rows are existing contacts. onCreate wires the list to dataBeans, and setData
 * refills that list with a null placeholder followed by the server's contacts. The save button
 * reads the name and phone straight from the form row's view holder, checks them, and calls
 * insert; tapping a contact row calls delete. After a successful insert or delete, select runs
 * again so the list matches the server. Every request treats state 0 as success and turns any
 * other state into an error.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DeleteEmergencyLinkManBean;
import com.example.gaowen38.data.bean.InertEmergencyLinkManBean;
import com.example.gaowen38.data.bean.SelectEmergencyContactBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.utils.CheckUtils;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.view.adapter.EmergencyContactAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 紧急联系人：第一行填写新联系人，"保存"提交（inertEmergencyLinkMan）；其下为已有联系人
 * （selectEmergencycontact），删除键删除（deleteEmergencyLinkMan）
 */
public class EmergencyContactActivity extends MyBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private EmergencyContactAdapter adapter;
    /**
     * Shared with the adapter by reference. After any setData, index 0 is the null form row and
     * contacts start at index 1.
     */
    private List<SelectEmergencyContactBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);
        recyclerView = findViewById(R.id.emergency_contact_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmergencyContactAdapter(this);
        // The adapter gets this same list object, so setData can change it in place and only needs
        // notifyDataSetChanged.
        adapter.setDataBeans(dataBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EmergencyContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the form row, a null element with no id, so only positions 1 to
                // size-1 trigger a delete. With one contact the list has size 2, and only position
                // 1 qualifies.
                if (position > 0 && position < dataBeans.size()) {
                    delete(position);
                }
            }
        });
        findViewById(R.id.emergency_contact_fanhui).setOnClickListener(this);
        findViewById(R.id.emergency_contact_save).setOnClickListener(this);
        // Initial load; setData also puts the form row in place.
        select();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.emergency_contact_fanhui) {
            finish();
            return;
        }
        // The form's text exists only in the row's EditTexts, so it is read from the view holder
        // at position 0. If that row is not laid out, the holder is null and the tap is ignored.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        String name = ((EditText) holder.itemView.findViewById(R.id.ev_ec_name)).getText().toString().trim();
        String phone = ((EditText) holder.itemView.findViewById(R.id.ev_ec_phone)).getText().toString().trim();
        // The name only has to be non-blank after trimming; the phone format is judged by
        // CheckUtils.isMobile.
        if (TextUtils.isEmpty(name)) {
            CommunUtils.toast("请输入联系人姓名");
        } else if (!CheckUtils.isMobile(phone)) {
            CommunUtils.toast("手机号输入不合法");
        } else {
            insert(name, phone);
        }
    }

    /**
     * Rebuilds the list in place rather than replacing it, because the adapter holds a reference
     * to this list.
     */
    private void setData(List<SelectEmergencyContactBean.DataBean> list) {
        dataBeans.clear();
        // 第一行（null）为填写行
        dataBeans.add(null);
        // A null list, as passed on load failure, still leaves the form row so a contact can be
        // entered.
        if (list != null) {
            dataBeans.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the error text and passes it to JniDataUtils.getTokenFailure. All three requests use
     * this handler.
     */
    private void onFailure(Throwable e) {
        CommunUtils.toast(e.getMessage());
        JniDataUtils.getTokenFailure(this, e.getMessage());
    }

    /**
     * Fetches the contacts with the user token on an io thread. State 0 maps to the data list,
     * with null data becoming an empty list; any other state becomes a server error. The result is
     * rendered on the main thread.
     */
    public void select() {
        DataService.getService(this, false).getSelectEmergencyContact(JniDataUtils.getUserToken(this))
                .flatMap(new Function<SelectEmergencyContactBean, ObservableSource<List<SelectEmergencyContactBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<SelectEmergencyContactBean.DataBean>> apply(SelectEmergencyContactBean bean) throws Exception {
                        if (bean.getState() == 0) {
                            return Observable.just(bean.getData() == null ? new ArrayList<SelectEmergencyContactBean.DataBean>() : bean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SelectEmergencyContactBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<SelectEmergencyContactBean.DataBean> list) {
                        setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list still gets its form row, so the screen stays usable.
                        setData(null);
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The service takes the phone before the name, the reverse of this method's parameter order.
     */
    public void insert(String userEmergencyName, String userEmergencyPhone) {
        DataService.getService(this, false).getInertEmergencyLinkMan(JniDataUtils.getUserToken(this), userEmergencyPhone, userEmergencyName)
                .flatMap(new Function<InertEmergencyLinkManBean, ObservableSource<InertEmergencyLinkManBean>>() {
                    @Override
                    public ObservableSource<InertEmergencyLinkManBean> apply(InertEmergencyLinkManBean bean) throws Exception {
                        if (bean.getState() == 0) {
                            return Observable.just(bean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InertEmergencyLinkManBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InertEmergencyLinkManBean bean) {
                        CommunUtils.toast("保存成功");
                        // Reloads from the server instead of adding the contact locally, so every
                        // row carries the server id that delete reads.
                        select();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void delete(final int position) {
        // The id is read when the request is built, so a list refresh during the call cannot
        // change which contact is deleted.
        DataService.getService(this, false).getDeleteEmergencyLinkMan(JniDataUtils.getUserToken(this), String.valueOf(dataBeans.get(position).getId()))
                .flatMap(new Function<DeleteEmergencyLinkManBean, ObservableSource<DeleteEmergencyLinkManBean>>() {
                    @Override
                    public ObservableSource<DeleteEmergencyLinkManBean> apply(DeleteEmergencyLinkManBean bean) throws Exception {
                        if (bean.getState() == 0) {
                            return Observable.just(bean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteEmergencyLinkManBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DeleteEmergencyLinkManBean bean) {
                        CommunUtils.toast("删除成功");
                        select();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
