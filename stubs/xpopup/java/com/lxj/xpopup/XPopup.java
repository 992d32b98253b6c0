// Stand-in for XPopup: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Builds the app's loading, confirm and input popups. apply copies the builder's four options into
 * each new view's popupInfo before returning the view.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder isLightNavigationBar(boolean light) {
            info.isLightNavigationBar = light;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return apply(new LoadingPopupView(context, title));
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                          boolean isHideCancel, int bindLayoutId) {
            return apply(new ConfirmPopupView(context, bindLayoutId, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel));
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    CharSequence inputContent, CharSequence hint,
                                                    OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            return apply(new InputConfirmPopupView(context, bindLayoutId, title, content, inputContent,
                    hint, confirmListener, cancelListener));
        }

        /**
         * Copies only these four options, whereas XPopup hands the builder's whole PopupInfo to
         * the popup.
         */
        private <P extends BasePopupView> P apply(P popup) {
            popup.popupInfo.dismissOnBackPressed = info.dismissOnBackPressed;
            popup.popupInfo.isLightNavigationBar = info.isLightNavigationBar;
            popup.popupInfo.isViewMode = info.isViewMode;
            popup.popupInfo.isDestroyOnDismiss = info.isDestroyOnDismiss;
            return popup;
        }
    }
}
