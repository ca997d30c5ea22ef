/*
 * RecyclerView adapter that shows one row for each ASingleActivityBean.DataBean in a list given at
 * construction. onCreateViewHolder inflates home_activity2_adapter, and the ViewHolder fills its
 * view fields through ButterKnife. onBindViewHolder then copies the item's user nickname, avatar,
 * activity name, content, position and time into those views. The adapter keeps the caller's list
 * reference, so the item count follows that list's current size.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.ASingleActivityBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class ASingleActivityAaapter extends RecyclerView.Adapter<ASingleActivityAaapter.ViewHolder> {

    private Context context;
    /**
     * Rows are read from this list by index; it must not be null, since getItemCount calls size on
     * it.
     */
    private List<ASingleActivityBean.DataBean>list;

    public ASingleActivityAaapter(Context context, List<ASingleActivityBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view=LayoutInflater.from(context).inflate(R.layout.home_activity2_adapter,viewGroup,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Each item needs a non-null user, because both nickname and avatar URL are read through
        // getUser(); the three label buttons and GXQ1 are bound but not written here.
        viewHolder.mNickName.setText(list.get(i).getUser().getNickName());
        GlideUtils.setImage(list.get(i).getUser().getUserIconUrl(),viewHolder.mImage,10);
        viewHolder.mActivityName.setText(list.get(i).getActivityName());
        viewHolder.mActivityContent.setText(list.get(i).getActivityContent());
        viewHolder.mPosition.setText(list.get(i).getPosition());
        viewHolder.mActivityTime.setText(list.get(i).getActivityTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mImage)
        ImageView mImage;
        @BindView(R.id.mNickName)
        TextView mNickName;
        @BindView(R.id.mPosition)
        TextView mPosition;
        @BindView(R.id.mActivityName)
        TextView mActivityName;
        @BindView(R.id.mActivityContent)
        TextView mActivityContent;
        @BindView(R.id.mActivityTisme)
        TextView mActivityTime;
        @BindView(R.id.mActivityLabel)
        Button mActivityLabel;
        @BindView(R.id.mActivityLabel2)
        Button mActivityLabel2;
        @BindView(R.id.mActivityLabel3)
        Button mActivityLabel3;
        @BindView(R.id.GXQ1)
        LinearLayout GXQ1;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
