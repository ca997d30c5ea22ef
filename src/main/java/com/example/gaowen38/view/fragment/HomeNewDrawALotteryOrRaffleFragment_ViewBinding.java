/*
 * Connects a HomeNewDrawALotteryOrRaffleFragment to the views of its inflated layout and later
 * disconnects it. The constructor looks up each view by id in the given root, failing when one is
 * missing or of the wrong type, and stores it in the fragment's field. It also attaches debouncing
 * click listeners to the next button and the avatar, both forwarding to onViewClicked. unbind
 * reverses all of this and may be called only once per instance.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.facebook.drawee.view.SimpleDraweeView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class HomeNewDrawALotteryOrRaffleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private HomeNewDrawALotteryOrRaffleFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields have already been cleared.
   */
  private View nextView;

  private View touxiangView;

  @UiThread
  public HomeNewDrawALotteryOrRaffleFragment_ViewBinding(
      final HomeNewDrawALotteryOrRaffleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout that lacks any of these ids fails at bind
    // time rather than later.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_shipin, "field 'jcVideoPlayerStandard'", JCVideoPlayerStandard.class);
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.homenew_drawalotteryorraffle_next, "field 'homenewDrawalotteryorraffleNext' and method 'onViewClicked'");
    target.homenewDrawalotteryorraffleNext = Utils.castView(view, R.id.homenew_drawalotteryorraffle_next, "field 'homenewDrawalotteryorraffleNext'", ImageView.class);
    nextView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled
    // on the main thread, so quick repeat taps on next do not start several fetches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is wired the same way and shares onViewClicked, which separates the two by view
    // id.
    view = Utils.findRequiredView(source, R.id.homenew_drawalotteryorraffle_touxiang, "field 'homenewDrawalotteryorraffleTouxiang' and method 'onViewClicked'");
    target.homenewDrawalotteryorraffleTouxiang = Utils.castView(view, R.id.homenew_drawalotteryorraffle_touxiang, "field 'homenewDrawalotteryorraffleTouxiang'", SimpleDraweeView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homenewDrawalotteryorraffleName = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_name, "field 'homenewDrawalotteryorraffleName'", TextView.class);
    target.homenewDrawalotteryorraffleSex = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_sex, "field 'homenewDrawalotteryorraffleSex'", ImageView.class);
    target.homenewDrawalotteryorraffleXingzuo = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_xingzuo, "field 'homenewDrawalotteryorraffleXingzuo'", TextView.class);
    target.homenewDrawalotteryorraffleZhiye = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_zhiye, "field 'homenewDrawalotteryorraffleZhiye'", TextView.class);
    target.homenewDrawalotteryorraffleShenfen = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_shenfen, "field 'homenewDrawalotteryorraffleShenfen'", ImageView.class);
    target.homenewDrawalotteryorraffleWork = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_work, "field 'homenewDrawalotteryorraffleWork'", ImageView.class);
    target.homenewDrawalotteryorraffleCheliang = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_cheliang, "field 'homenewDrawalotteryorraffleCheliang'", ImageView.class);
    target.homenewDrawalotteryorraffleXuewei = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_xuewei, "field 'homenewDrawalotteryorraffleXuewei'", ImageView.class);
    target.homenewDrawalotteryorraffleFangzi = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_fangzi, "field 'homenewDrawalotteryorraffleFangzi'", ImageView.class);
    target.homenewDrawalotteryorraffleCity = Utils.findRequiredViewAsType(source, R.id.homenew_drawalotteryorraffle_city, "field 'homenewDrawalotteryorraffleCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared first, so a repeated unbind throws
    // instead of nulling the views again.
    HomeNewDrawALotteryOrRaffleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are nulled so the fragment holds no references to the destroyed view
    // hierarchy; the fragment's null check on the player relies on this.
    target.jcVideoPlayerStandard = null;
    target.homenewDrawalotteryorraffleNext = null;
    target.homenewDrawalotteryorraffleTouxiang = null;
    target.homenewDrawalotteryorraffleName = null;
    target.homenewDrawalotteryorraffleSex = null;
    target.homenewDrawalotteryorraffleXingzuo = null;
    target.homenewDrawalotteryorraffleZhiye = null;
    target.homenewDrawalotteryorraffleShenfen = null;
    target.homenewDrawalotteryorraffleWork = null;
    target.homenewDrawalotteryorraffleCheliang = null;
    target.homenewDrawalotteryorraffleXuewei = null;
    target.homenewDrawalotteryorraffleFangzi = null;
    target.homenewDrawalotteryorraffleCity = null;

    // Listeners are removed through the stored views because the fragment fields are already null;
    // otherwise the views would keep the listener and, through it, the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
  }
}
