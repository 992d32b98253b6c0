package com.valvatro.base.mvp;

/**
 * Contract for screens that need no calls of their own.
 */
public interface DefaultContacts {
    interface View extends BaseView {
    }

    interface Presenter {
    }
}
