/*
 * Multi-type adapter over MineDataBean.ResultBean items that picks one of two row layouts from the
 * item's type value. The constructor registers attestation_adapter for type 1 and
 * atestation_adapter2 for type 0. convert gives each row's nested mRecycler a horizontal
 * LinearLayoutManager, reversed for type 0, and sets the mAtestation label. initAtestation fills
 * ates_list and hands it to an AteasAdapter on myRecyclerView, the field convert last wrote, so it
 * depends on convert having run first.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AtesstationDataBean;
import com.example.gaowen38.data.bean.MineDataBean;

import java.util.ArrayList;
import java.util.List;

public class AttestationAdapter extends BaseMultiItemQuickAdapter<MineDataBean.ResultBean, BaseViewHolder> {

    /**
     * Item-type values; BaseMultiItemQuickAdapter maps each item's type to the layout registered
     * for it in the constructor.
     */
    public static final int No_Attestation = 0;
    public static final int Attestation = 1;
    private AttestationAdapter attestationAdapter;

    /**
     * Overwritten by every convert call, so it refers only to the nested list of the most recently
     * bound row.
     */
    private RecyclerView myRecyclerView;
    private AteasAdapter ateasAdapter;
    private List<AtesstationDataBean> ates_list = new ArrayList<>();



    private Context context;

    public AttestationAdapter(List<MineDataBean.ResultBean> data,Context context) {
        super(data);
        this.context=context;
        addItemType(Attestation, R.layout.attestation_adapter);
        addItemType(No_Attestation, R.layout.atestation_adapter2);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineDataBean.ResultBean resultBean) {
        // The holder's view type is the type the item reported; any value other than the two
        // constants reaches default, which changes nothing.
        int itemViewType = viewHolder.getItemViewType();
        switch (itemViewType) {
            case Attestation:
                myRecyclerView = viewHolder.getView(R.id.mRecycler);
                myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.setText(R.id.mAtestation,"已认证");
                break;
            case No_Attestation:
                myRecyclerView = viewHolder.getView(R.id.mRecycler);
                // The third argument true reverses the layout, so a type-0 row's nested items are
                // laid out starting from the end.
                myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
                viewHolder.setText(R.id.mAtestation,"去认证");
                break;
            default:
                break;
        }

    }

    private void initAtestation() {
        // Entries are appended without clearing, so each call adds the six items once more.
        ates_list.add(new AtesstationDataBean("头像认证","Header"));
        ates_list.add(new AtesstationDataBean("实名认证","Authentication"));
        ates_list.add(new AtesstationDataBean("学历认证","Education"));
        ates_list.add(new AtesstationDataBean("职业认证","Occupation"));
        ates_list.add(new AtesstationDataBean("车辆认证","Car"));
        ates_list.add(new AtesstationDataBean("房屋认证","House"));

        Log.e("dsc", ates_list.toString());

        ateasAdapter = new AteasAdapter(R.layout.ates_adapter, ates_list);

        // Needs myRecyclerView set by an earlier convert; while it is still null this call throws
        // a NullPointerException.
        myRecyclerView.setAdapter(ateasAdapter);

    }



}
