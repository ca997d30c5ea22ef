/*
 * Shows text collapsed to a line limit with "..." and a tappable expand label, and switches to the
 * full text with a collapse label. setCloseText measures the text with a StaticLayout at the
 * view's measured width, then trims it so the ellipsis and label still fit. Tapping the expand
 * label calls setExpandText; its collapse label in turn calls setCloseText, and both pass the
 * stored originText. mMaxLines holds the collapsed limit, while expanding lifts the TextView's own
 * limit. Each label is built once, on first use, with the colour set at that moment.
 */
package cn.prirarel.viewlibrary.widgets.expandtextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.StringUtils;
import cn.prirarel.viewlibrary.widgets.CTextView;

/**
 * 描述:可展开关闭的textview<br>
 * 使用方法在需要用到的地方加入{@link ExpandTextView}<br>
 * 默认为3行，可以使用 {@link ExpandTextView#setMaxLines(int)}或是<br>
 * xml设置 maxLines
 * <b>未收缩状态标志</b><br>
 * <p>
 * String TEXT_EXPAND = " 全部 ";
 * </p>
 * <b>展开状态标示</b><br>
 * <p>
 * String TEXT_CLOSE = "  收起 ";
 * </p>
 * <b>按钮颜色</b><br>
 * <p>
 * {@link ExpandTextView#setButtonColor(int)}
 * </p>
 * <b>展开后显示的内容</b><br>
 * <p>
 * {@link ExpandTextView#setExpandText(String)}
 * </p>
 * <b>未展开时显示的内容</b><br>
 * <p>
 * {@link ExpandTextView#setCloseText(CharSequence)}
 * </p>
 */
public class ExpandTextView extends CTextView {
    private final String TAG = ExpandTextView.class.getSimpleName();
    /**
     * 初始化宽高
     */
    private int initWidth = 0;
    /**
     * 非展开状态下的可显示的最大行数
     */
    int mMaxLines = 3;
    /**
     * Full text last passed to setCloseText or setExpandText; clicks on both labels re-render from
     * it.
     */
    String originText;
    //未收缩状态标志
    private SpannableString SPAN_CLOSE = null;
    //展开状态标示
    private SpannableString SPAN_EXPAND = null;
    //未收缩状态差数
    private String TEXT_EXPAND = " 全部 ";
    //展开状态差数
    private String TEXT_CLOSE = "  收起 ";
    //按钮的颜色
    private int btnColorId = Color.BLACK;


    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //=============private=============//
    private Layout createWorkingLayout(String workingText) {
        // Wraps text the way this view would, at the width last saved by setCloseText minus
        // horizontal padding. Before API 16 the line spacing cannot be read, so fixed values are
        // used.
        return Build.VERSION.SDK_INT >= 16 ? new StaticLayout(workingText, getPaint(), initWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false)
                : new StaticLayout(workingText, getPaint(), initWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    /**
     * 初始化结尾
     */
    private void initCloseEnd() {
        // Its click lifts the line limit and switches to the full text.
        SPAN_CLOSE = new SpannableString(TEXT_EXPAND);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base setMaxLines directly so the override does not overwrite
                // mMaxLines, which the collapse label later restores.
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                ExpandTextView.this.setExpandText(originText);
            }
        }, btnColorId);
        SPAN_CLOSE.setSpan(buttonSpan, 0, TEXT_EXPAND.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 初始化关闭状态结尾
     */
    private void initExpandEnd() {
        // Its click restores mMaxLines and collapses the text again.
        SPAN_EXPAND = new SpannableString(TEXT_CLOSE);
        ButtonSpan buttonSpan = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandTextView.super.setMaxLines(mMaxLines);
                ExpandTextView.this.setCloseText(originText);
            }
        }, btnColorId);
        SPAN_EXPAND.setSpan(buttonSpan, 0, TEXT_CLOSE.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }


//=============public=============//

    /**
     * 设置按钮颜色<br>
     *
     * @param btnColorId
     */
    public void setButtonColor(int btnColorId) {
        // Affects only labels not yet built, because a label takes the colour when it is first
        // created.
        this.btnColorId = btnColorId;
        Lg.d(TAG, StringUtils.concat("initWidth == ", initWidth));
    }

    /**
     * 设置收缩状态文本<br>
     *
     * @param text
     */
    public void setCloseText(CharSequence text) {
        // text must not be null; an empty text is shown as is, with no label.
        originText = text.toString();
        if (TextUtils.isEmpty(originText)) {
            setText(originText);
            return;
        }
        if (null == SPAN_CLOSE) {
            initCloseEnd();
        }
        // This uses the measured width. Before measuring (setup code) the width is 0: the whole
        // text is shown, and it is cut once the view has been laid out.
        initWidth = getMeasuredWidth();
        if (initWidth == 0) {
            setText(originText);
            post(new Runnable() {
                @Override
                public void run() {
                    // The retry runs once; if the width is still 0, the full text stays.
                    if (getMeasuredWidth() > 0) {
                        setCloseText(originText);
                    }
                }
            });
            return;
        }
        //整行可容纳的文字个数
        int lineTextCount = initWidth / (int) DisplayUtils.getAdaptValue(getTextSize());
        // On API 16+ the TextView's own limit is used, otherwise mMaxLines; -1 means no limit, so
        // nothing is cut.
        int lines = Build.VERSION.SDK_INT >= 16 ? getMaxLines() : mMaxLines;
        //现在的文字
        String curText = new StringBuilder(originText).toString();
        boolean isOverflow = false;
        if (lines != -1) {
            Layout layout = createWorkingLayout(curText);
            if (layout.getLineCount() > lines) {
                // Keeps everything up to the end of the last allowed line; with lines=3, that is
                // the end of line index 2.
                curText = originText.substring(0, layout.getLineEnd(lines - 1));
                // 逐字缩短，直到加上省略号和按钮后不超过最大行数
                while (createWorkingLayout(StringUtils.concat(curText, "...", SPAN_CLOSE)).getLineCount() > lines) {
                    int curSize = curText.length() - 1;
                    // Stops once the text is empty, leaving only the ellipsis and the label.
                    if (curSize == -1)
                        break;
                    curText = curText.substring(0, curSize);
                }
                curText = StringUtils.concat(curText, "...");
                isOverflow = true;
            }
        }
        //显示文字
        setText(curText);
        //显示按钮
        if (isOverflow) {
            // LinkMovementMethod passes taps on the appended span to its click handler.
            append(SPAN_CLOSE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 设置展开状态文本<br>
     *
     * @param text
     */
    public void setExpandText(String text) {
        // Measures with the width saved by the last setCloseText call.
        originText = text;
        if (null == SPAN_EXPAND) {
            initExpandEnd();
        }
        ///先判定文本的正常行数
        Layout layout = createWorkingLayout(text);
        ///判定多了按钮后的行数
        Layout layout2 = createWorkingLayout(StringUtils.concat(text, TEXT_CLOSE));
        // If the collapse label would make the text one line longer, a line break is inserted so
        // the label starts on its own line instead of wrapping. For example, text on 4 lines that
        // needs 5 with the label becomes the text, a newline, then the label.
        int lines1 = layout2.getLineCount();
        int lines2 = layout.getLineCount();
        setText(lines1 > lines2 ? StringUtils.concat(originText, "\n") : originText);
        append(SPAN_EXPAND);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    //=============override===========//

    @Override
    public void setMaxLines(int maxlines) {
        // Records the limit that the collapse label restores, then applies it to the TextView.
        this.mMaxLines = maxlines;
        Lg.d(TAG, StringUtils.concat("最大行数 == ", maxlines));
        super.setMaxLines(maxlines);
    }
}
