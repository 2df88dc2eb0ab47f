package com.didi.unifylogin.base.view.ability;

/** Stand-in for the sign-in SDK's base view contract. */
public interface ILoginBaseFragment {
}
