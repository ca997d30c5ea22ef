/*
 * Abstract data source for FlowLayout. It holds an item list, creates and binds one view per item
 * through the two abstract hooks, and reports changes through a DataSetObservable. setDataList
 * does not notify anyone, so callers follow it with notifyDataSetChanged to make a registered
 * FlowLayout rebuild its children.
 */
package cn.prirarel.viewlibrary.widgets.flowLayout.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import java.util.List;

import cn.prirarel.viewlibrary.widgets.flowLayout.FlowLayout;

/**
 * 描述:FlowLayout的适配器，notifyDataSetChanged后FlowLayout重建子项<br>
 */
public abstract class BaseFlowLayoutAdapter<T> {
    protected Context mContext;
    private List<T> dataList;
    private final DataSetObservable observable = new DataSetObservable();

    public BaseFlowLayoutAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getCount() {
        // A null list counts as empty, so FlowLayout creates no children.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 创建并绑定position处的子项，onCreateViewHolder返回null时没有子项
     */
    public View getView(FlowLayout parent, int position) {
        // FlowLayout only asks for positions below getCount, so a null list or an out-of-range
        // index is not reached from there.
        T item = dataList.get(position);
        View view = onCreateViewHolder(parent, item, position);
        if (view != null) {
            // Binding is skipped when creation returns null, and the null is passed back for the
            // caller to skip.
            onBindViewHolder(mContext, parent, view, item, position);
        }
        return view;
    }

    public void notifyDataSetChanged() {
        // Each registered observer, such as the FlowLayout this adapter is attached to, gets
        // onChanged synchronously.
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public abstract View onCreateViewHolder(FlowLayout parent, T item, int position);

    public abstract void onBindViewHolder(Context context, FlowLayout parent, View view, T item, int position);
}
