package com.didi.unifylogin.base.presenter;

/** Stand-in for the sign-in SDK's base presenter contract. */
public interface ILoginBasePresenter {
}
