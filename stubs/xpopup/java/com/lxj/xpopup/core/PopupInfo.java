// Stand-in for XPopup: only the members this app calls.
package com.lxj.xpopup.core;

/** Options set through XPopup.Builder. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean isLightNavigationBar = false;
    /** Stored only: every popup here is shown in a Dialog. */
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
}
