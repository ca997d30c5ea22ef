/*
 * Shows one editable name and phone row per emergency contact in a list that the caller owns. Each
 * bind fills both fields from the list. It then attaches fresh text watchers that report edits to
 * a single OnTextChangeListener, with flag 1 for name and 2 for phone, and no row position. It
 * also wires the delete icon to OnItemClickListener. deletePosition and increasePosition change
 * the shared list in place and notify only the affected row.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.SelectEmergencyContactBean;

import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.ViewHolder> {


    private Context context;
    private List<SelectEmergencyContactBean.DataBean> dataBeans;

    /**
     * Stores the reference without any notify call, so rows already shown refresh only after a
     * later notify.
     */
    public void setDataBeans(List<SelectEmergencyContactBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }



    //定义条目点击的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public interface OnTextChangeListener {
        /**
         * flag is 1 when the name field changed and 2 when the phone field changed; phoneString
         * holds the trimmed text of that field.
         */
        void onTextChange(int flag, String phoneString);

    }

    //创建接口的私有变量
    private OnItemClickListener clickListener;
    private OnTextChangeListener textChangeListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Holds the position passed to the most recent onBindViewHolder; with several rows on screen
     * it is just whichever row was bound last.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EmergencyContactAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.emergency_contact_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        this.setPosition(position);

        // Row 0 hides its delete icon; every other row shows it.
        if (position == 0) {
            viewHolder.imgEcDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgEcDelete.setVisibility(View.VISIBLE);
        }

        // Runs before the setText calls below; otherwise setText would fire the old watchers and
        // report the bound data to textChangeListener as if the user had typed it.
        if (viewHolder.phoneWatcher != null) {
            viewHolder.evEcPhone.removeTextChangedListener(viewHolder.phoneWatcher);
        }
        if (viewHolder.nameWatcher != null) {
            viewHolder.evEcName.removeTextChangedListener(viewHolder.nameWatcher);
        }


        // With no list, the holder keeps whatever text it had, and its watchers stay detached.
        if (dataBeans == null) return;

        // A null entry, such as the placeholder from increasePosition, or an empty name gives an
        // empty field. A recycled holder therefore never shows the previous row's name.
        if (dataBeans.get(position) != null && !TextUtils.isEmpty(dataBeans.get(position).getUserEmergencyName())) {
            viewHolder.evEcName.setText(dataBeans.get(position).getUserEmergencyName());
        } else {
            viewHolder.evEcName.setText("");
        }

        if (dataBeans.get(position) != null && !TextUtils.isEmpty(dataBeans.get(position).getUserEmergencyPhone())) {
            viewHolder.evEcPhone.setText(dataBeans.get(position).getUserEmergencyPhone());

        } else {
            viewHolder.evEcPhone.setText("");

        }

        // The previous watchers are removed before setText, so each field keeps only the watcher
        // added on its latest bind.
        viewHolder.evEcPhone.addTextChangedListener(viewHolder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed before reporting, so " 138 " is sent as "138".
                String price = s.toString().trim();
                if(textChangeListener!=null){
                    textChangeListener.onTextChange(2, price);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewHolder.evEcName.addTextChangedListener(viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String price = s.toString().trim();
                if(textChangeListener!=null){
                    textChangeListener.onTextChange(1, price);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Replaced on every bind, so each holder keeps a single click listener.
        viewHolder.imgEcDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Sends the holder's current adapter position, read at click time.
                    int currentPosition = viewHolder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(v, currentPosition);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before setDataBeans.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ev_ec_name)
        EditText evEcName;
        @BindView(R.id.ev_ec_phone)
        EditText evEcPhone;
        /**
         * Looked up directly after ButterKnife.bind, because the binding class fills only the two
         * EditTexts.
         */
        ImageView imgEcDelete;
        /**
         * Kept on the holder so the next bind can detach exactly these watchers.
         */
        TextWatcher phoneWatcher;
        TextWatcher nameWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgEcDelete = itemView.findViewById(R.id.img_ec_delete);
        }
    }

    /**
     * 删除数据
     */

    public void deletePosition(int position) {
        // Only the removed row is notified. Rows below keep their old bound position values, but
        // the delete click reads getAdapterPosition, so it still reports the right index.
        dataBeans.remove(position);
        notifyItemRemoved(position);
    }

    public void increasePosition(int position) {
        // Inserts a null placeholder that binds as empty fields. On a two-item list,
        // increasePosition(2) appends a blank third row.
        dataBeans.add(position, null);
        notifyItemInserted(position);
    }

}
