package com.fj139.wxapi;

/**
 * Where WeChat answers a payment; it is handled as every other answer.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
