/*
 * Builds and shows modal dialogs, either as standard AlertDialogs with fixed or caller-given
 * titles, messages and buttons, or as AlertDialogs whose content is replaced by an inflated layout
 * or a given view. Button presses reach the caller through OnClickListener as one of the ID_
 * constants. The custom-content methods find their buttons by looking up fixed view ids such as
 * btn_dialog_ok_view and btn_dialog_cancel_view. Every custom-content method shares the static
 * cancelDialog: it first dismisses any dialog held there, then stores its new one, and
 * dismissDialog closes whichever is current. Custom content is always set after show, and
 * full-width settings go through the dialog's Window.
 */
package com.example.gaowen38.Base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gaowen38.R;
import com.example.gaowen38.ui.home.view.HomeDialogApplyView;
import com.example.gaowen38.ui.home.view.HomeDialogUserInfoView;

public class BaseDialog extends Dialog {

    /**
     * Holds the custom-content dialog most recently shown by the create methods. Each of them
     * dismisses and clears it before building a new one, so only the latest stays on screen.
     * dismissDialog closes it but keeps the reference, so the next create call dismisses that
     * closed dialog again before replacing it.
     */
    public static Dialog cancelDialog;

    /**
     * Button ids passed to onDialogClick: cancel is 0 and the three confirm buttons follow as 1, 2
     * and 3, matching the literal values the create methods pass.
     */
    public static final int ID_CANCEL = 0;
    public static final int ID_OK = ID_CANCEL + 1;
    public static final int ID_OK_2 = ID_CANCEL + 2;
    public static final int ID_OK_3 = ID_CANCEL + 3;

    /**
     * The builder-based show methods report only ID_OK or ID_CANCEL. The layout-based create
     * methods can also report ID_OK_2 and ID_OK_3 when the layout has those button views.
     */
    public interface OnClickListener {
        /**
         * @param which one of ID_CANCEL, ID_OK, ID_OK_2 or ID_OK_3
         */
        void onDialogClick(int which);
    }

    /**
     * Variant callback that carries a checkbox state together with the button id.
     */
    public interface OnCheckboxClickListener {
        /**
         * @param which   the id of the clicked button
         */
        void onDialogClick(int which, boolean isCheck);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Two-button confirm with a fixed title, prompt and labels. The listener gets ID_OK for the
     * confirm button and ID_CANCEL for the other, and back or outside taps cannot close it.
     */
    public static void showDeleteDialog(Context context, final OnClickListener listener) {
        showAlertDialog(context, "提醒", "是否要删除所选数据？", "删除", "取消", listener);
    }

    /**
     * Same two-button confirm as showDeleteDialog with its own prompt and confirm label.
     */
    public static void showRevokeDialog(Context context, final OnClickListener listener) {
        showAlertDialog(context, "提醒", "是否要撤销所选数据？", "撤销", "取消", listener);
    }

    /**
     * Same two-button confirm as showDeleteDialog with its own prompt and confirm label.
     */
    public static void showLogoutDialog(Context context, final OnClickListener listener) {
        showAlertDialog(context, "提醒", "确定退出当前帐号吗?", "退出", "取消", listener);
    }

    /**
     * Keeps the fixed title and cancel label while letting the caller choose the message and the
     * confirm label.
     */
    public static void showAlertDialog(Context context, String message, String okButton, final OnClickListener listener) {
        showAlertDialog(context, "提醒", message, okButton, "取消", listener);
    }

    /**
     * One-button notice with the fixed title and confirm label. It has no callback, and the button
     * only closes it.
     */
    public static void showSimpleDialog(Context context, String message) {
        showSimpleDialog(context, "提醒", message, "确定");
    }

    /**
     * Same as the one-argument showSimpleDialog, except that two spaces are appended to the
     * message before display.
     */
    public static void showErrorDialog(Context context, String message) {
        showSimpleDialog(context, "提醒", message + "  ", "确定");
    }

    /**
     * Shows a caller-built view with one confirm button. The null button listener still closes the
     * dialog, because AlertDialog dismisses itself after a button click. The dialog is not stored
     * in cancelDialog, so dismissDialog cannot close it.
     */
    public static void showSimpleDialog(Context context, View view) {
        new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show();
    }

    /**
     * One-button form with caller-chosen title, message and label. setCancelable(false) leaves the
     * button as the only way to close it.
     */
    private static void showSimpleDialog(Context context, String title, String message, String okButton) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Shortcut that fills in the fixed title before delegating.
     */
    private static void showSimpleDialog(Context context, String message, String btnOk, final OnClickListener listener) {
        showSimpleDialog(context, "提醒", message, btnOk, listener);
    }

    /**
     * One-button form that reports ID_OK, then closes. The listener is called without a null
     * check, so it must be non-null.
     */
    private static void showSimpleDialog(Context context, String title, String message, String btnOk, final OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(ID_OK);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Two-button form behind the show helpers above. The positive button reports ID_OK and the
     * negative ID_CANCEL, and both need a non-null listener. Because the dialog is not cancelable,
     * back and outside taps do nothing, so every close passes through the listener.
     */
    private static void showAlertDialog(Context context, String title, String message, String btnOk, String btnCancel, final OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(ID_OK);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(ID_CANCEL);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Public form of showAlertDialog with the same callbacks, letting callers choose every text,
     * including the cancel label.
     */
    public static void showSimpleDialog(Context context, String title, String message, String btnOk, String btnCancel, final OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(ID_OK);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogClick(ID_CANCEL);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Replaces any current custom dialog with one whose content is the inflated layout. The
     * layout's root must be a RelativeLayout, or the cast throws and the catch ends the call with
     * nothing shown. Only the ok and cancel ids are wired. Example: with isBackEnable true, a tap
     * on the root background reports ID_CANCEL and closes; with false, that tap does nothing and
     * back and outside touches are blocked.
     */
    public static void createDialog(Context context, int layoutResourceId, int styleId, final boolean isBackEnable, final OnClickListener listener) {
        try {
            // Closes the previous shared dialog first, so two dialogs never stack through
            // cancelDialog.
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            // Inflating with a null parent drops the root's own layout params, so the dialog
            // window decides the content's size.
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            // Each button is wired only if the layout contains its id, so a layout may leave any
            // of them out. A click notifies the listener when one was given and then closes the
            // shared dialog.
            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            // The literal 1 equals ID_OK and the 0 below equals ID_CANCEL. The
                            // listener runs before the dialog closes.
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            // Taps that no clickable child consumes land on the root, so this listener acts as a
            // tap-outside handler for the custom content. It cancels only when isBackEnable is
            // set.
            rootView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    if (isBackEnable) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                }
            });
            // styleId becomes the AlertDialog theme, and create() builds the dialog without
            // showing it.
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            // With isBackEnable false, back and outside touches are blocked; with true, both keep
            // the dialog's defaults. A back-press cancel never reaches the listener, since no
            // cancel listener is registered.
            if (!isBackEnable) {
                cancelDialog.setCanceledOnTouchOutside(false);
                cancelDialog.setCancelable(false);
            }
            // show must come before setContentView because AlertDialog installs its own layout
            // when first shown, which would otherwise replace rootView.
            cancelDialog.show();
            cancelDialog.setContentView(rootView);

        } catch (Exception localException) {
        }
    }

    /**
     * Like the basic layout variant, but it also wires ok_2 and ok_3, always blocks outside
     * touches, and can stretch the window. Example: fullWindow true with isBackEnable false gives
     * an edge-to-edge dialog that only its buttons can close.
     */
    public static void createDialog(Context context, int layoutResourceId, int styleId, boolean fullWindow, final boolean isBackEnable, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            // Extra confirm buttons report 2 and 3, matching ID_OK_2 and ID_OK_3, so one layout
            // can offer up to three distinct confirm choices plus cancel.
            if (rootView.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(2);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(3);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView != null) {
                rootView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            // Here outside touches are blocked whatever isBackEnable is. isBackEnable only
            // controls the back key and the root tap.
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            cancelDialog.show();
            cancelDialog.setContentView(rootView);
            // Window changes follow show so they apply to the shown window. Zero decor padding
            // plus MATCH_PARENT width lets the content span the full screen width.
            if (fullWindow) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                window.setAttributes(lp);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Same as the fullWindow variant, plus isButtom, which pins the window to the bottom edge.
     * isButtom takes effect only when fullWindow is true, because the gravity is set inside that
     * branch.
     */
    public static void createDialog(Context context, int layoutResourceId, int styleId, boolean fullWindow, final boolean isBackEnable, boolean isButtom, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(2);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(3);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView != null) {
                rootView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            cancelDialog.show();
            cancelDialog.setContentView(rootView);
            if (fullWindow) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                // Example: fullWindow true and isButtom true gives a full-width panel at the
                // bottom; fullWindow false ignores isButtom and keeps the theme's placement.
                if (isButtom) {
                    lp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(lp);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Uses a caller-built view instead of inflating one, so its root can be any View type.
     * cancelable only decides the back key, since outside touches are always blocked.
     */
    public static void createDialog(Context context, View dialogView, int styleId, boolean cancelable, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            // A null view ends the call after the previous dialog has already been closed, so
            // nothing stays on screen.
            if (dialogView == null) {
                return;
            }
            if (dialogView.findViewById(R.id.btn_dialog_ok_view) != null) {
                dialogView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            if (dialogView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                dialogView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            // An empty listener still marks the view clickable, so background taps are consumed
            // and do nothing.
            dialogView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {

                }
            });
            cancelDialog = new AlertDialog.Builder(context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!cancelable) {
                cancelDialog.setCancelable(false);
            }
            cancelDialog.show();
            cancelDialog.setContentView(dialogView);
        } catch (Exception localException) {
        }
    }

    /**
     * Shows an informational layout whose buttons only close it, with no callback. Background taps
     * are consumed and ignored.
     */
    public static void createDialog(Context context, int layoutResourceId, int styleId, boolean cancelable, final String desc) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            // desc replaces the title text only when it is non-empty, and null or empty keeps the
            // layout's own text. When desc is given, the layout must contain tv_dialog_title_view,
            // or setText throws before show and the catch leaves nothing on screen.
            if (!TextUtils.isEmpty(desc)) {
                TextView dialog_desc_title = rootView.findViewById(R.id.tv_dialog_title_view);
                dialog_desc_title.setText(desc);
            }

            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        dismissDialog();
                    }
                });
            }
            // An empty listener still marks the root clickable, so background taps are consumed
            // and do nothing.
            rootView.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {

                }
            });
            cancelDialog = new AlertDialog.Builder(context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!cancelable) {
                cancelDialog.setCancelable(false);
            }
            cancelDialog.show();
            cancelDialog.setContentView(rootView);
        } catch (Exception localException) {
        }
    }

    /**
     * Closes the current shared dialog, if there is one; the button handlers in the create methods
     * call it. The field still points to the closed dialog until the next create call replaces it.
     */
    public static void dismissDialog() {
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    /**
     * Like the fullWindow createDialog variant, but type picks the confirm button's background.
     * Here, unlike in createDialog, the window width is set before show.
     */
    public static void createHomeVipDialog(Context context, int layoutResourceId, int styleId, boolean fullWidth, final boolean isBackEnable, int type, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                // The background swap runs only when the OK view exists. Example: type 0 and type
                // 1 each select their own drawable, and type 2 or any other value keeps the
                // layout's background.
                if (type == 0) {
                    rootView.findViewById(R.id.btn_dialog_ok_view).setBackground(context.getResources().getDrawable(R.drawable.img_dialog_home_btn_bg_nan));
                } else if (type == 1) {
                    rootView.findViewById(R.id.btn_dialog_ok_view).setBackground(context.getResources().getDrawable(R.drawable.img_dialog_home_btn_bg_nv));
                }

                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_ok_2_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_2_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(2);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_ok_3_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_3_view).setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDialogClick(3);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            if (rootView != null) {
                rootView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            // The dialog's window already exists after create(), so attributes written before show
            // carry into the shown dialog.
            if (fullWidth) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                window.setAttributes(lp);
            }
            cancelDialog.show();
            cancelDialog.setContentView(rootView);
        } catch (Exception localException) {
        }
    }

    /**
     * Shows a caller-supplied HomeDialogUserInfoView, wiring the views it returns from getOkView
     * and getCancelView. The cancel view reports ID_CANCEL and closes the dialog, and root taps do
     * the same only when isBackEnable is set.
     */
    public static void createHomeUserInfoDialog(Context context, HomeDialogUserInfoView userInfoView, int styleId, boolean fullWidth, final boolean isBackEnable, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            if (userInfoView == null) {
                return;
            }

            // Unlike every other OK handler here, this one reports ID_OK without closing the
            // dialog, so the listener has to call dismissDialog when the dialog should go away.
            if (userInfoView.getOkView() != null) {
                userInfoView.getOkView().setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                    }
                });
            }
            if (userInfoView.getCancelView() != null) {
                userInfoView.getCancelView().setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            if (userInfoView != null) {
                userInfoView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            // Full-width attributes are applied before show, as in createHomeVipDialog.
            if (fullWidth) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                window.setAttributes(lp);
            }
            cancelDialog.show();
            cancelDialog.setContentView(userInfoView);
        } catch (Exception localException) {
        }
    }

    /**
     * Shows a caller-supplied HomeDialogApplyView with only its OK view wired: it reports ID_OK,
     * then closes. No cancel button is wired, so with isBackEnable false the OK view is the only
     * close path set up here.
     */
    public static void createHomeApplyDialog(Context context, HomeDialogApplyView applyView, int styleId, boolean fullWidth, final boolean isBackEnable, int type, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            if (applyView == null) {
                return;
            }

            if (applyView.getOkView() != null) {
                applyView.getOkView().setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }
            // Root taps report ID_CANCEL and close the dialog only when isBackEnable is set;
            // otherwise they do nothing.
            if (applyView != null) {
                applyView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            if (fullWidth) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                window.setAttributes(lp);
            }
            cancelDialog.show();
            cancelDialog.setContentView(applyView);
        } catch (Exception localException) {
        }
    }


    /**
     * Same button wiring as the basic layout createDialog, with ok and cancel only, plus optional
     * full width applied before show as in createHomeVipDialog.
     */
    public static void createHomeCancelApplyDialog(Context context, int layoutResourceId, int styleId, boolean fullWidth, final boolean isBackEnable, int type, final OnClickListener listener) {
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater == null) {
                return;
            }
            RelativeLayout rootView = (RelativeLayout) layoutInflater.inflate(layoutResourceId, null);
            if (rootView == null) {
                return;
            }

            if (rootView.findViewById(R.id.btn_dialog_ok_view) != null) {
                rootView.findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(1);
                        }
                        dismissDialog();
                    }
                });
            }

            if (rootView.findViewById(R.id.btn_dialog_cancel_view) != null) {
                rootView.findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (listener != null) {
                            listener.onDialogClick(0);
                        }
                        dismissDialog();
                    }
                });
            }
            // Root taps cancel only when isBackEnable is set, matching the back-key rule applied
            // below.
            if (rootView != null) {
                rootView.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        if (isBackEnable) {
                            if (listener != null) {
                                listener.onDialogClick(0);
                            }
                            dismissDialog();
                        }
                    }
                });
            }
            cancelDialog = new AlertDialog.Builder(
                    context, styleId).create();
            cancelDialog.setCanceledOnTouchOutside(false);
            if (!isBackEnable) {
                cancelDialog.setCancelable(false);
            }
            if (fullWidth) {
                Window window = cancelDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.horizontalMargin = 0;
                window.setAttributes(lp);
            }
            cancelDialog.show();
            cancelDialog.setContentView(rootView);
        } catch (Exception localException) {
        }
    }




}
