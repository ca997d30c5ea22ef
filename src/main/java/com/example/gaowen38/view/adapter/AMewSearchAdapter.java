/*
 * Shows search results as rows, each showing an entry's city name, and reports row taps to an
 * optional listener. The caller supplies the list through the constructor. onCreateViewHolder
 * inflates a row whose views ViewHolder binds through Butter Knife. onBindViewHolder writes the
 * city name and attaches a handler that forwards the tapped row's position.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AMewSearchBean;

import java.util.ArrayList;
import java.util.List;

public class AMewSearchAdapter extends RecyclerView.Adapter<AMewSearchAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list object. Later changes to
     * that list show up here once the adapter is notified.
     */
    private List<AMewSearchBean.DataBean> aMewSearchBeans = new ArrayList<>();
    private Context context;
    /**
     * 点击接口
     */
    private OnItemClickListener clickListener;public static  interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
    /**
     * 设置点击事件
     * @param clickListener
     */

    public void setOnItemClickListener(OnItemClickListener clickListener)
    {
        this.clickListener=clickListener;
    }

    /**
     * A null list is stored as is, and getItemCount would then throw NullPointerException.
     */
    public AMewSearchAdapter(Context context, List<AMewSearchBean.DataBean> aMewSearchBeans) {
        this.context = context;
        this.aMewSearchBeans = aMewSearchBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ameewsearch_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.amewserchAdapterDizhiText.setText(aMewSearchBeans.get(position).getCityName());


        // clickListener is read at tap time, not at bind time. A listener set after rows are bound
        // still receives taps, and with none set, taps are ignored. The position sent is the one
        // this row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null)
                {
                    clickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return aMewSearchBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amewserch_adapter_background_img)
        ImageView amewserchAdapterBackgroundImg;
        @BindView(R.id.amewserch_adapter_dizhi_text)
        TextView amewserchAdapterDizhiText;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds AMewSearchAdapter$ViewHolder_ViewBinding for this class and
            // fills both annotated fields before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
