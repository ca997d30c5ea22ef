/*
 * Builds and shows wheel pickers from the pickerview library: a two-item gender picker,
 * single-column option pickers over ProvinceBean or PickerBeanEvent data, and date pickers. Each
 * picker method sets up an OptionsPickerBuilder or TimePickerBuilder, attaches its items, shows
 * the picker at once and reports the confirmed choice through a listener. getPickerValue and
 * getPickerId translate between ids and names in a PickerBeanEvent list, so a stored id can be
 * shown as text and a picked name turned back into an id. The gender picker and the ProvinceBean
 * option picker also leave the last confirmed text in static fields that every caller shares.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.prirarel.viewlibrary.utils.Lg;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.PickerBeanEvent;
import com.example.gaowen38.data.bean.ProvinceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerUtils {
    private static final int startTimeYear = 1900, endTimeYear = 2100;
    /**
     * Text confirmed last in getPickerInForMation. It is static, so each confirmation in that
     * picker overwrites it, whoever opened it.
     */
    private static String allSelected;
    /**
     * Text confirmed last in getGenDerS, kept in the same shared way.
     */
    private static String genderSelected;

    /**
     * Listener for getPickerInForMation; it gets the display text of the confirmed item.
     */
    public interface OnPickerClickListeners {
        public void onAllClick(String allSelected);
    }

    /**
     * Shows a picker with the two gender values and calls onGenderClick with the chosen text.
     * mgender must not be null, since equals is called on it.
     */
    public static void getGenDerS(Context mContext, String mgender, final OnPickerClickListener onPickerClickListener) {
        List<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
        options1Items.add(new ProvinceBean("男"));
        options1Items.add(new ProvinceBean("女"));
        // Index to preselect in options1Items: "男" gives 0, and any other string, even an empty
        // one, gives 1.
        int position = mgender.equals("男") ? 0 : 1;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the confirmed row, so it maps straight back into
                // options1Items.
                genderSelected = options1Items.get(options1).getPickerViewText();
                if (onPickerClickListener != null) {
                    onPickerClickListener.onGenderClick(genderSelected);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Left empty: scrolling the wheel reports nothing, and only the confirm callback above
            // passes a result on.
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择性别")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setDividerColor(mContext.getResources().getColor(R.color.vipfont))//设置分割线的颜色
                .setTitleColor(mContext.getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.color_user_picker_title_bg_2))//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)
                .setSelectOptions(position)//设置默认选中项
                .setOutSideCancelable(false)//点击背的区域是否关闭
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // One list means one wheel column; show() displays the picker right away.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }


    /*单级选项选择
     * */
    public static void getPickerInForMation(Context mcontext, int city, List<ProvinceBean> options1Items, final OnPickerClickListeners onPickerClickListeners) {
        // city is the row preselected in options1Items. The confirmed item's getPickerViewText is
        // stored in allSelected and then passed to onAllClick.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mcontext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                allSelected = options1Items.get(options1).getPickerViewText();
                if (onPickerClickListeners != null) {
                    onPickerClickListeners.onAllClick(allSelected);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setDividerColor(mcontext.getResources().getColor(R.color.vipfont))//设置分割线的颜色
                .setTitleColor(mcontext.getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(mcontext.getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(mcontext.getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(mcontext.getResources().getColor(R.color.color_user_picker_title_bg_2))//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)
                //设置默认选中项
                .setSelectOptions(city)
                //点击外部关闭pickerView dismiss
                .setOutSideCancelable(false)
                //是否设置为dialog
                .isDialog(false)
                //恢复选择的条目，与onOptionsSelectChanged搭配使用
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /*选择后 返回选择的选项*/
    public static String getPickerValue(Context context, PickerBeanEvent data, String key) {
        // Returns the name of the first item whose id equals key. It returns an empty string when
        // data or its list is null or empty, when key is empty, or when no id matches. Ids checked
        // before a match must be non-null, since equals is called on them. For example, with items
        // ("1", A) and ("2", B), key "2" gives B and key "3" gives "".
        String value = "";
        if (data == null || data.getDataList() == null || data.getDataList().size() == 0 || TextUtils.isEmpty(key)) {

            return value;
        }
        List<PickerBeanEvent.DataBean> dataList = data.getDataList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId().equals(key)) {
                    return dataList.get(i).getName();
                }
            }
        }

        return value;
    }

    public static String getPickerId(Context context, PickerBeanEvent data, String value) {
        // Reverse of getPickerValue: it maps a name to its id. When nothing matches or the inputs
        // are null or empty, the result is "1", not an empty string. For example, with items ("1",
        // A) and ("2", B), value B gives "2" and value C gives "1".
        String id = "1";
        if (data == null || data.getDataList() == null || data.getDataList().size() == 0 || TextUtils.isEmpty(value)) {
            return id;
        }
        List<PickerBeanEvent.DataBean> dataList = data.getDataList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getName().equals(value)) {
                    return dataList.get(i).getId();
                }
            }
        }

        return id;
    }

    /*创建选择二*/

    public static void getPickerByLevelOne(Context context, PickerBeanEvent data, String title, String selected, int titleBgColor, OnPickerButtonClickListener onPickerButtonClickListener) {

        // With no data the method returns without showing anything, so the listener is never
        // called in that case.
        if (data == null || data.getDataList() == null || data.getDataList().size() == 0) {
            return;
        }
        final List<PickerBeanEvent.DataBean> dataList = data.getDataList();
        // Preselects the first item whose name equals selected. If none does, or if selected is
        // null, row 0 is preselected. Names must be non-null up to the match.
        int sPosition = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getName().equals(selected)) {
                    sPosition = i;
                    break;
                }

            }
        }


        // titleBgColor is used directly as a color int for the title bar, whereas the other
        // overload reads color_user_picker_title_bg_2 from resources.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerValue = dataList.get(options1).getName();
                if (onPickerButtonClickListener != null) {
                    // The listener gets the whole DataBean, so it can read the id as well as the
                    // name. The parameter is a raw OnPickerButtonClickListener, so the receiving
                    // side must treat the argument as a PickerBeanEvent.DataBean.
                    onPickerButtonClickListener.onPickerClick(dataList.get(options1));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setSubmitText(context.getResources().getString(R.string.txt_user_picker_ok))//确定按钮文字
                .setCancelText(context.getResources().getString(R.string.txt_user_picker_cancel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))//设置分割线的颜色
                .setTitleColor(context.getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(titleBgColor)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)
                //设置默认选中项
                .setSelectOptions(sPosition)
                //点击外部关闭pickerView dismiss
                .setOutSideCancelable(false)
                //是否设置为dialog
                .isDialog(false)
                //恢复选择的条目，与onOptionsSelectChanged搭配使用
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    /**
     * Same picker as the overload above, but it preselects by index. A selectdPosition below 0,
     * such as -1, becomes row 0.
     */
    public static void getPickerByLevelOne(Context context, PickerBeanEvent data, String title, int selectdPosition, OnPickerButtonClickListener onPickerButtonClickListener) {
        if (data == null || data.getDataList() == null || data.getDataList().size() == 0) {
            return;
        }
        final List<PickerBeanEvent.DataBean> dataList = data.getDataList();
        if (selectdPosition <= -1) {
            selectdPosition = 0;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerValue = dataList.get(options1).getName();
                if (onPickerButtonClickListener != null) {
                    onPickerButtonClickListener.onPickerClick(dataList.get(options1));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setSubmitText(context.getResources().getString(R.string.txt_user_picker_ok))//确定按钮文字
                .setCancelText(context.getResources().getString(R.string.txt_user_picker_cancel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))//设置分割线的颜色
                .setTitleColor(context.getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_user_picker_title_bg_2))//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)
                //设置默认选中项
                .setSelectOptions(selectdPosition)
                //点击外部关闭pickerView dismiss
                .setOutSideCancelable(false)
                //是否设置为dialog
                .isDialog(false)
                //恢复选择的条目，与onOptionsSelectChanged搭配使用
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    /**
     * 根据时间选择器
     **/
    public static void getPickerByTime(Context context, String format, OnPickerButtonClickListener onPickerButtonClickListener) {
        // Uses the library's default look. The confirmed date is formatted with format in the
        // device's default locale, so with the pattern yyyy-MM-dd the listener gets year, month
        // and day joined by dashes. A pattern that SimpleDateFormat rejects throws
        // IllegalArgumentException only when a date is confirmed.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                String dateString = sdf.format(date);
                if (onPickerButtonClickListener != null) {
                    onPickerButtonClickListener.onPickerClick(dateString);
                }

            }
        }).build();
        pvTime.show();
    }

    private static String format;

    /**
     * 根据选择时间
     **/
    public static void getPickerByTime(Context context, String title, String selectDate, String selectFormat, OnPickerButtonClickListener onPickerButtonClickListener) {
        // Today formatted as year, month and day joined by dashes, whatever selectFormat is, so
        // the split below always yields those three fields.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

        Lg.d("PickerUtils", cn.prirarel.viewlibrary.utils.StringUtils.concat("format == ", format));
        String[] timeString = null;
        if (format.indexOf("-") != -1) {
            timeString = format.split("-");
        } else if (format.indexOf("/") != -1) {
            timeString = format.split("/");
        } else if (format.indexOf("_") != -1) {
            timeString = format.split("_");
        } else if (format.indexOf(",") != -1) {
            timeString = format.split(",");
        }


        // The picker opens on this calendar. Only year, month and day are set, so hour, minute and
        // second keep the current time of day from getInstance.
        final Calendar calendar = Calendar.getInstance();
        // A null or empty selectDate opens the picker on today.
        if (TextUtils.isEmpty(selectDate)) {
            // Calendar months start at 0, hence the minus one: a month part of "03" becomes 2,
            // which is March.
            calendar.set(Integer.parseInt(timeString[0]), Integer.parseInt(timeString[1]) - 1, Integer.parseInt(timeString[2]));
        } else {
            // selectDate is split on the first of '-', '/', '_' or ',' that it contains, checked
            // in that order, and the parts are read as year, month and day. Text with none of
            // these separators falls back to today. Fewer than three parts throws
            // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
            String[] dateString = null;
            if (selectDate.indexOf("-") != -1) {
                dateString = selectDate.split("-");
            } else if (selectDate.indexOf("/") != -1) {
                dateString = selectDate.split("/");
            } else if (selectDate.indexOf("_") != -1) {
                dateString = selectDate.split("_");
            } else if (selectDate.indexOf(",") != -1) {
                dateString = selectDate.split(",");
            }
            if (dateString == null) {
                calendar.set(Integer.parseInt(timeString[0]), Integer.parseInt(timeString[1]) - 1, Integer.parseInt(timeString[2]));
            } else {
                calendar.set(Integer.parseInt(dateString[0]), Integer.parseInt(dateString[1]) - 1, Integer.parseInt(dateString[2]));
            }
        }

        // isCyclic(false) keeps the wheels from wrapping around, setDate(calendar) preselects the
        // date worked out above, and the six labels name the columns from year to second.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // selectFormat only shapes the string handed to the listener. It plays no part in
                // reading selectDate, which is parsed by separator above.
                SimpleDateFormat sdf = new SimpleDateFormat(selectFormat);
                String dateString = sdf.format(date);
                if (onPickerButtonClickListener != null) {
                    onPickerButtonClickListener.onPickerClick(dateString);
                }

            }
        })
                .setSubmitText(context.getResources().getString(R.string.txt_user_picker_ok))//确定按钮文字
                .setCancelText(context.getResources().getString(R.string.txt_user_picker_cancel))//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setDividerColor(context.getResources().getColor(R.color.color_user_picker_divider))//设置分割线的颜色
                .setTitleColor(context.getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.color_user_picker_title_bg_2))//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false)
                //点击外部关闭pickerView dismiss
                .setOutSideCancelable(false)
                //是否设置为dialog
                .isDialog(false)
                .isCyclic(false)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();

    }


    /**
     * Confirm listener shared by several pickers: getPickerByLevelOne passes a
     * PickerBeanEvent.DataBean and both getPickerByTime methods pass a formatted date String.
     */
    public interface OnPickerButtonClickListener<T> {
        void onPickerClick(T data);
    }

    /**
     * Listener for getGenDerS; it receives the chosen gender text.
     */
    public interface OnPickerClickListener {
        void onGenderClick(String gender);
    }
}
