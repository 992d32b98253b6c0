package com.valvatro.base.mvp;

/**
 * Holds no logic; it only supplies a presenter type for screens without one.
 */
public class DefaultPresenter extends BasePresenter<DefaultContacts.View> implements DefaultContacts.Presenter {
}
