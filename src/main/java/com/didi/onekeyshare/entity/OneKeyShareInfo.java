package com.didi.onekeyshare.entity;

/** One share entry. */
public class OneKeyShareInfo {
}
