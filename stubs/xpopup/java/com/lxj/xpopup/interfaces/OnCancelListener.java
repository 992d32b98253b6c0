// Stand-in for XPopup: only the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
