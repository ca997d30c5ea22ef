/*
 * Shows a list of cities as rows of up to seven tiles: rows of open cities first, then one image
 * item, then rows of cities that are not open yet. setList splits the incoming cities by status
 * into the two row lists and redraws everything. getItemCount, getItemViewType and
 * onBindViewHolder then map each adapter position onto those lists, with the image item at the
 * index equal to the number of open rows. Each ViewHolder shows one row and hands the clicked
 * tile's city to the callback set through setOnItemClicke. Not-open rows also show overlay views
 * whose clicks only raise a toast.
 */
package com.example.gaowen38.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityRecyclerAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The last list passed to setList; both row lists below are built from it.
     */
    private List<CitysBean.DataBean> list;
    /**
     * Rows are rebuilt on every call to setList, so the old rows are dropped first.
     */
    private List<List<CitysBean.DataBean>> openCityLists =new ArrayList<>();
    /**
     * Rows of cities whose status is 1. They are shown after the image item, so adapter position p
     * maps to index p minus the open row count minus one.
     */
    private List<List<CitysBean.DataBean>> noOpenCityLists =new ArrayList<>();
    /**
     * View type of the single image item between the two groups. The same value is passed to
     * setData for not-open rows to switch their overlays on; every other item uses the default
     * type 0 from the superclass.
     */
    private final int ITEM_IMAGEVIEW = 1;
    private int type = 0;

    // Groups the cities into rows of seven, open and not yet open ones separately
    public void setList(List<CitysBean.DataBean> list) {
        this.list = list;
        openCityLists.clear();
        noOpenCityLists.clear();
        List<CitysBean.DataBean> openList = new ArrayList<>();
        List<CitysBean.DataBean> noOpenList = new ArrayList<>();
        // Cities with a status other than 0 or 1 are skipped, and each group keeps the order of
        // the input list. For example, 10 open and 9 not-open cities give open rows of 7 and 3 and
        // not-open rows of 7 and 2.
        for (int i = 0; i < list.size(); i++) {
            CitysBean.DataBean dataBean = list.get(i);
            if (dataBean.getCityStatus() == 0) {
                openList.add(dataBean);
                // When the last city closes its row here, the row is added and a fresh list is
                // started. The size check below then sees an empty list, so a last city that
                // happens to be the seventh still adds its row only once.
                if (i == list.size() - 1) {
                    openCityLists.add(openList);
                    openList = new ArrayList<>();
                }
                if (openList.size() == 7) {
                    openCityLists.add(openList);
                    openList = new ArrayList<>();
                }
            }
            if (dataBean.getCityStatus() == 1){
                noOpenList.add(dataBean);
                if (i == list.size() - 1) {
                    noOpenCityLists.add(noOpenList);
                    noOpenList = new ArrayList<>();
                }
                if (noOpenList.size() == 7) {
                    noOpenCityLists.add(noOpenList);
                    noOpenList = new ArrayList<>();
                }
            }
        }
        // Partial rows left over after the loop are added here, including the not-open row when
        // the last city was open. An empty input leaves both row lists empty and the adapter with
        // no items.
        if (!openList.isEmpty()) {
            openCityLists.add(openList);
        }
        if (!noOpenList.isEmpty()) {
            noOpenCityLists.add(noOpenList);
        }
        // Every item is rebound, since a change in the list can move row boundaries anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The image item exists only when there is at least one not-open row. With the example of
        // 2 open and 2 not-open rows, it sits at position 2.
        if (position==(openCityLists.size())&&noOpenCityLists.size()>0){
            type = ITEM_IMAGEVIEW;
            return ITEM_IMAGEVIEW;
        }
        return super.getItemViewType(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_IMAGEVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_image, parent, false);
            return new MyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_city_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // MyViewHolder has nothing to bind, so the image item stays as inflated.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // rows after the image item hold the cities that are not open yet
            if (position > openCityLists.size()) {
                // Subtracting the open row count, plus one for the image item, gives the not-open
                // row index; in the example, positions 3 and 4 map to rows 0 and 1. Passing
                // ITEM_IMAGEVIEW (1) turns the overlays on.
                viewHolder.setData(noOpenCityLists.get(position - openCityLists.size() - 1),ITEM_IMAGEVIEW);
            } else {
                // Positions below the open row count are open rows; they bind with type 0, which
                // hides the overlays.
                viewHolder.setData(openCityLists.get(position),0);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The extra image item is counted only when not-open rows exist, matching getItemViewType.
        // With no not-open rows, the count is just the number of open rows, so the not-open branch
        // of onBindViewHolder is never reached.
        return noOpenCityLists.size()>0?openCityLists.size() + noOpenCityLists.size() + 1:openCityLists.size() + noOpenCityLists.size() ;
    }

    /**
     * Holder for the image item; it keeps no view references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one row: seven image-and-name tile pairs for cities 0 to 6 of the row (h, one, two and
     * so on), plus seven overlay text views, textView53 and textView61 to textView66, which are
     * shown only on not-open rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public View rootView;
        public ImageView select_Image_h;
        public TextView select_text_h;
        public ImageView select_Image_one;
        public ImageView select_Image_two;
        public ImageView select_Image_three;
        public ImageView select_Image_for;
        public ImageView select_Image_fiwe;
        public ImageView select_Image_six;
        public TextView select_text_one;
        public TextView select_text_two;
        public TextView select_text_three;
        public TextView select_text_for;
        public TextView select_text_fiwe;
        public TextView select_text_six;
        /**
         * The row last bound. onClick reads cities from it by slot index, so a click always
         * resolves against the most recent setData call.
         */
        private List<CitysBean.DataBean> dataBean;
        private TextView textView53;
        private TextView textView61;
        private TextView textView62;
        private TextView textView63;
        private TextView textView64;
        private TextView textView65;
        private TextView textView66;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            select_Image_h = itemView.findViewById(R.id.select_Image_h);
            select_text_h = itemView.findViewById(R.id.select_text_h);
            select_Image_one = itemView.findViewById(R.id.select_Image_one);
            select_Image_two = itemView.findViewById(R.id.select_Image_two);
            select_Image_three = itemView.findViewById(R.id.select_Image_three);
            select_Image_for = itemView.findViewById(R.id.select_Image_for);
            select_Image_fiwe = itemView.findViewById(R.id.select_Image_fiwe);
            select_Image_six = itemView.findViewById(R.id.select_Image_six);
            select_text_one = itemView.findViewById(R.id.select_text_one);
            select_text_two = itemView.findViewById(R.id.select_text_two);
            select_text_three = itemView.findViewById(R.id.select_text_three);
            select_text_for = itemView.findViewById(R.id.select_text_for);
            select_text_fiwe = itemView.findViewById(R.id.select_text_fiwe);
            select_text_six = itemView.findViewById(R.id.select_text_six);
            textView53 = (TextView) itemView.findViewById(R.id.textView53);
            textView61 = (TextView) itemView.findViewById(R.id.textView61);
            textView62 = (TextView) itemView.findViewById(R.id.textView62);
            textView63 = (TextView) itemView.findViewById(R.id.textView63);
            textView64 = (TextView) itemView.findViewById(R.id.textView64);
            textView65 = (TextView) itemView.findViewById(R.id.textView65);
            textView66 = (TextView) itemView.findViewById(R.id.textView66);
        }
        /**
         * Binds a row of up to seven cities: slot k shows city k's photo through GlideUtils and
         * its name, and slots past the row's size are hidden. A type of 1 marks a not-open row.
         */
        public void setData(List<CitysBean.DataBean> dataBean, int type) {
            this.dataBean = dataBean;

            // Empty slots are set to GONE and filled slots are set back to VISIBLE, so a
            // recycled holder that once showed a short row shows every slot of a full row.
            if (dataBean.size() > 0) {
                GlideUtils.setImage(dataBean.get(0).getCityPhotoUrl(),select_Image_h);
                select_Image_h.setVisibility(View.VISIBLE);
                select_text_h.setVisibility(View.VISIBLE);
            } else {
                select_Image_h.setVisibility(View.GONE);
                select_text_h.setVisibility(View.GONE);
            }
            if (dataBean.size() > 1) {
                GlideUtils.setImage(dataBean.get(1).getCityPhotoUrl(),select_Image_one);
                select_Image_one.setVisibility(View.VISIBLE);
                select_text_one.setVisibility(View.VISIBLE);
            } else {
                select_Image_one.setVisibility(View.GONE);
                select_text_one.setVisibility(View.GONE);
            }
            if (dataBean.size() > 2) {
                GlideUtils.setImage(dataBean.get(2).getCityPhotoUrl(),select_Image_two);
                select_Image_two.setVisibility(View.VISIBLE);
                select_text_two.setVisibility(View.VISIBLE);
            } else {
                select_Image_two.setVisibility(View.GONE);
                select_text_two.setVisibility(View.GONE);
            }
            if (dataBean.size() > 3) {
                GlideUtils.setImage(dataBean.get(3).getCityPhotoUrl(),select_Image_three);
                select_Image_three.setVisibility(View.VISIBLE);
                select_text_three.setVisibility(View.VISIBLE);
            } else {
                select_Image_three.setVisibility(View.GONE);
                select_text_three.setVisibility(View.GONE);
            }
            if (dataBean.size() > 4) {
                GlideUtils.setImage(dataBean.get(4).getCityPhotoUrl(),select_Image_for);
                select_Image_for.setVisibility(View.VISIBLE);
                select_text_for.setVisibility(View.VISIBLE);
            } else {
                select_Image_for.setVisibility(View.GONE);
                select_text_for.setVisibility(View.GONE);
            }
            if (dataBean.size() > 5) {
                GlideUtils.setImage(dataBean.get(5).getCityPhotoUrl(),select_Image_fiwe);
                select_Image_fiwe.setVisibility(View.VISIBLE);
                select_text_fiwe.setVisibility(View.VISIBLE);
            } else {
                select_Image_fiwe.setVisibility(View.GONE);
                select_text_fiwe.setVisibility(View.GONE);
            }
            if (dataBean.size() > 6) {
                GlideUtils.setImage(dataBean.get(6).getCityPhotoUrl(),select_Image_six);
                select_Image_six.setVisibility(View.VISIBLE);
                select_text_six.setVisibility(View.VISIBLE);
            } else {
                select_Image_six.setVisibility(View.GONE);
                select_text_six.setVisibility(View.GONE);
            }
            // Names are written only for filled slots; hidden slots keep their old text, which is
            // not visible.
            if (dataBean.size() > 0) select_text_h.setText(dataBean.get(0).getCityName());
            if (dataBean.size() > 1) select_text_one.setText(dataBean.get(1).getCityName());
            if (dataBean.size() > 2) select_text_two.setText(dataBean.get(2).getCityName());
            if (dataBean.size() > 3) select_text_three.setText(dataBean.get(3).getCityName());
            if (dataBean.size() > 4) select_text_for.setText(dataBean.get(4).getCityName());
            if (dataBean.size() > 5) select_text_fiwe.setText(dataBean.get(5).getCityName());
            if (dataBean.size() > 6) select_text_six.setText(dataBean.get(6).getCityName());

            // On not-open rows all seven overlay views are shown, and a click on any of them only
            // shows a toast. On open rows they are gone.
            if (type ==1 ){
                textView53.setVisibility(View.VISIBLE);
                textView61.setVisibility(View.VISIBLE);
                textView62.setVisibility(View.VISIBLE);
                textView63.setVisibility(View.VISIBLE);
                textView64.setVisibility(View.VISIBLE);
                textView65.setVisibility(View.VISIBLE);
                textView66.setVisibility(View.VISIBLE);
            }else {
                textView53.setVisibility(View.GONE);
                textView61.setVisibility(View.GONE);
                textView62.setVisibility(View.GONE);
                textView63.setVisibility(View.GONE);
                textView64.setVisibility(View.GONE);
                textView65.setVisibility(View.GONE);
                textView66.setVisibility(View.GONE);
            }

            // Listeners are attached on every bind; rebinding the same holder replaces them rather
            // than adding more.
            textView53.setOnClickListener(this);
            textView61.setOnClickListener(this);
            textView62.setOnClickListener(this);
            textView63.setOnClickListener(this);
            textView64.setOnClickListener(this);
            textView65.setOnClickListener(this);
            textView66.setOnClickListener(this);
            select_Image_h.setOnClickListener(this);
            select_text_h.setOnClickListener(this);
            select_Image_one.setOnClickListener(this);
            select_Image_two.setOnClickListener(this);
            select_Image_three.setOnClickListener(this);
            select_Image_for.setOnClickListener(this);
            select_Image_fiwe.setOnClickListener(this);
            select_Image_six.setOnClickListener(this);
            select_text_one.setOnClickListener(this);
            select_text_two.setOnClickListener(this);
            select_text_three.setOnClickListener(this);
            select_text_for.setOnClickListener(this);
            select_text_fiwe.setOnClickListener(this);
            select_text_six.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // A tile's image and its name lead to the same city, picked by slot index from the row
            // last bound. Nothing is called when no callback was set.
            switch (v.getId()){
                case R.id.textView53:
                case R.id.textView61:
                case R.id.textView62:
                case R.id.textView63:
                case R.id.textView64:
                case R.id.textView65:
                case R.id.textView66:
                    // Every overlay click shows the same fixed toast text and passes no city on.
                    CommunUtils.toast("城市陆续开放中");
                    break;
                case R.id.select_Image_h:
                case R.id.select_text_h:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(0));
                    }
                    break;
                case R.id.select_Image_one:
                case R.id.select_text_one:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(1));
                    }
                    break;
                case R.id.select_Image_two:
                case R.id.select_text_two:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(2));
                    }
                    break;
                case R.id.select_Image_three:
                case R.id.select_text_three:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(3));
                    }
                    break;
                case R.id.select_Image_for:
                case R.id.select_text_for:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(4));
                    }
                    break;
                case R.id.select_Image_fiwe:
                case R.id.select_text_fiwe:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(5));
                    }
                    break;
                case R.id.select_Image_six:
                case R.id.select_text_six:
                    if (onItemClicke!=null){
                        onItemClicke.itemClicke(dataBean.get(6));
                    }
                    break;
            }
        }
    }

    /**
     * Receives the city of a clicked tile. While it is null, tile clicks do nothing; overlay
     * clicks still show the toast.
     */
    private MyOnItemClicke onItemClicke;
    public void setOnItemClicke(MyOnItemClicke onItemClicke) {
        this.onItemClicke = onItemClicke;
    }

    /**
     * Callback for tile clicks, given the whole city bean of the clicked slot.
     */
    public interface MyOnItemClicke{
        void itemClicke(CitysBean.DataBean dataBean);
    }
}
