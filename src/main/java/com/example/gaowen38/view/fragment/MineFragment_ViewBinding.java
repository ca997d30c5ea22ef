/*
 * Connects the fragment's layout to its fields and click handlers, and disconnects them again. The
 * constructor looks up each view by id; ButterKnife's Utils throws if a required view is missing
 * or has the wrong type. Each found view is assigned to its fragment field, and clickable ones get
 * a debounced listener that forwards to the fragment's onViewClicked. Clickable views are also
 * kept in private fields so unbind can remove their listeners; unbind may run only once, after
 * which target is null.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

/**
 * This is the object ButterKnife.bind returns to MineFragment, whose onDestroyView calls unbind on
 * it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * One reference per view that received a listener. The follow and QR rows have no fragment
   * field, so these private fields are their only stored references.
   */
  private View beijingClickView;
  private View kefuClickView;
  private View touxiangClickView;
  private View jifenClickView;
  private View rezhengClickView;
  private View ziliaoClickView;
  private View xiangceClickView;
  private View shipinClickView;
  private View dongtaiClickView;
  private View huodongClickView;
  private View sezhiClickView;
  private View xiaoxiClickView;
  private View guanzhuClickView;
  private View erweimaClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception message if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.me_beijing, "field 'meBeijing' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // fragment.
    target.meBeijing = Utils.castView(view, R.id.me_beijing, "field 'meBeijing'", ImageView.class);
    beijingClickView = view;
    // The debounced listener sends the click through doClick and ignores a repeat click that
    // arrives before the first one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id me_kefu is stored in the field meShezhi. Its click reaches the fragment's me_kefu
    // case, which only shows a toast.
    view = Utils.findRequiredView(source, R.id.me_kefu, "field 'meShezhi' and method 'onViewClicked'");
    target.meShezhi = Utils.castView(view, R.id.me_kefu, "field 'meShezhi'", ImageView.class);
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_touxiang, "field 'meTouxiang' and method 'onViewClicked'");
    target.meTouxiang = Utils.castView(view, R.id.me_touxiang, "field 'meTouxiang'", ImageView.class);
    touxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jifen, "field 'meJifen' and method 'onViewClicked'");
    target.meJifen = Utils.castView(view, R.id.me_jifen, "field 'meJifen'", TextView.class);
    jifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // and stores no extra reference.
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.meHuituantime = Utils.findRequiredViewAsType(source, R.id.me_huituantime, "field 'meHuituantime'", TextView.class);
    target.meQianming = Utils.findRequiredViewAsType(source, R.id.me_qianming, "field 'meQianming'", TextView.class);
    target.meRelativela1 = Utils.findRequiredViewAsType(source, R.id.me_relativela1, "field 'meRelativela1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.me_relativela_rezheng, "field 'meRelativelaRezheng' and method 'onViewClicked'");
    target.meRelativelaRezheng = Utils.castView(view, R.id.me_relativela_rezheng, "field 'meRelativelaRezheng'", RelativeLayout.class);
    rezhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_ziliao, "field 'meRelativelaZiliao' and method 'onViewClicked'");
    target.meRelativelaZiliao = Utils.castView(view, R.id.me_relativela_ziliao, "field 'meRelativelaZiliao'", RelativeLayout.class);
    ziliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_xiangce, "field 'meRelativelaXiangce' and method 'onViewClicked'");
    target.meRelativelaXiangce = Utils.castView(view, R.id.me_relativela_xiangce, "field 'meRelativelaXiangce'", RelativeLayout.class);
    xiangceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativel_shipin, "field 'meRelativelShipin' and method 'onViewClicked'");
    target.meRelativelShipin = Utils.castView(view, R.id.me_relativel_shipin, "field 'meRelativelShipin'", RelativeLayout.class);
    shipinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_dongtai, "field 'meRelativelaDongtai' and method 'onViewClicked'");
    target.meRelativelaDongtai = Utils.castView(view, R.id.me_relativela_dongtai, "field 'meRelativelaDongtai'", RelativeLayout.class);
    dongtaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_huodong, "field 'meRelativelaHuodong' and method 'onViewClicked'");
    target.meRelativelaHuodong = Utils.castView(view, R.id.me_relativela_huodong, "field 'meRelativelaHuodong'", RelativeLayout.class);
    huodongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_sezhi, "field 'meRelativelaSezhi' and method 'onViewClicked'");
    target.meRelativelaSezhi = Utils.castView(view, R.id.me_relativela_sezhi, "field 'meRelativelaSezhi'", RelativeLayout.class);
    sezhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_relativela_xiaoxi, "field 'meRelativelaXiaoxi' and method 'onViewClicked'");
    target.meRelativelaXiaoxi = Utils.castView(view, R.id.me_relativela_xiaoxi, "field 'meRelativelaXiaoxi'", RelativeLayout.class);
    xiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The message-center row calls the no-argument overload instead of the id switch.
        target.onViewClicked();
      }
    });
    // No fragment field exists for this row, so the view is looked up only to attach the listener,
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.me_relativela_guanzhu, "method 'onViewClicked'");
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this row reach the QR branch, which checks the camera permission before scanning.
    view = Utils.findRequiredView(source, R.id.me_relativela_erweima, "method 'onViewClicked'");
    erweimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws. target is cleared before the fields are reset, so even a failure
    // partway through still counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null stops it from holding destroyed views; the
    // fragment must not read them afterwards.
    target.meBeijing = null;
    target.meShezhi = null;
    target.meTouxiang = null;
    target.meJifen = null;
    target.meName = null;
    target.meHuituantime = null;
    target.meQianming = null;
    target.meRelativela1 = null;
    target.meRelativelaRezheng = null;
    target.meRelativelaZiliao = null;
    target.meRelativelaXiangce = null;
    target.meRelativelShipin = null;
    target.meRelativelaDongtai = null;
    target.meRelativelaHuodong = null;
    target.meRelativelaSezhi = null;
    target.meRelativelaXiaoxi = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment before the stored reference is dropped.
    beijingClickView.setOnClickListener(null);
    beijingClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    touxiangClickView.setOnClickListener(null);
    touxiangClickView = null;
    jifenClickView.setOnClickListener(null);
    jifenClickView = null;
    rezhengClickView.setOnClickListener(null);
    rezhengClickView = null;
    ziliaoClickView.setOnClickListener(null);
    ziliaoClickView = null;
    xiangceClickView.setOnClickListener(null);
    xiangceClickView = null;
    shipinClickView.setOnClickListener(null);
    shipinClickView = null;
    dongtaiClickView.setOnClickListener(null);
    dongtaiClickView = null;
    huodongClickView.setOnClickListener(null);
    huodongClickView = null;
    sezhiClickView.setOnClickListener(null);
    sezhiClickView = null;
    xiaoxiClickView.setOnClickListener(null);
    xiaoxiClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    erweimaClickView.setOnClickListener(null);
    erweimaClickView = null;
  }
}
