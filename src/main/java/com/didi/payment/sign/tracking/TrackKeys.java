/*
 * Holds the string constants used for signing-flow analytics: EventKeys gives the event names sent
 * to OmegaSDK, and CommonParams gives parameter keys. SignTracker.track writes passengerId and
 * cityId into every event's parameters, and trackBindError picks wechatBindError or
 * alipayBindError by pay channel. The Javadoc on some events names the extra parameter keys those
 * events expect.
 */
package com.didi.payment.sign.tracking;

/**
 * 统一签约 埋点事件
 */
public class TrackKeys {
    /**
     * Each value is the literal event name that gets reported, so renaming a field only affects
     * code, but changing a value changes what is recorded. The prefixes kf_, tone_ and tong_
     * differ between groups and are part of the reported names.
     */
    public static class EventKeys {
        /**
         * 开关展示
         */
        public static final String paysetSignChannelSwitch = "kf_payset_sign_channel_sw";
        /**
         * 入口点击
         *
         * @warn 参数
         * bt_txt : 用车方式配置文案
         */
        public static final String paysetSignChannelCk = "kf_payset_sign_channel_ck";
        /**
         * 关闭入口点击
         */
        public static final String paysetSignChannelCloseClick = "kf_payset_sign_channel_close_ck";
        /**
         * 关闭入口弹窗取消点击
         */
        public static final String paysetSignClosePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";
        /**
         * 关闭入口弹窗确定点击
         */
        public static final String paysetSignClosePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";
        /**
         * 行程详情页意外险
         */
        public static final String walletPaymentInsuredSwitch = "tone_p_x_wallet_payment_payment_insured_ck";
        /**
         * 乘客wallet页工卡信息
         * @warn 参数
         *      "channel_id": "",
         */
        public static final String walletPaymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
        /**
         * 行程详情页特惠返利展示
         */
        public static final String walletRebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        /**
         * 行程详情页特惠返利点击
         */
        public static final String walletRebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";
        /**
         * 乘客签约失败，QQ
         */
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";
        /**
         * 支付宝
         */
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
        /**
         * 网银
         */
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";
        /**
         * 19Pay
         */
        public static final String pay19BindError = "tong_p_x_19pay__bind_error";
        /**
         * 微信
         */
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";

        /**
         * 开关展示
         */
        public static final String walletTravelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";

        /**
         * 列表入口点击
         */
        public static final String walletTravelCardClick = "tone_p_x_wallet_payment_travelcard_ck";

        /**
         * 自动支付卡列表入口弹窗弹出
         * @warn
         *      "pay_channel": 支付方式
         */
        public static final String autoPayPopupSwitch = "kf_autopay_popup_sw";

        /**
         * 自动支付卡列表入口弹窗关闭
         */
        public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";

        /**
         * 自动支付卡设置返回
         */
        public static final String autoPayReturnButtonClick = "kf_autopay_return_bt_ck";

        /**
         * 自动支付卡支付方式点击
         */
        public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";
    }

    /**
     * Keys for event parameter maps; each value is the parameter name sent with an event.
     */
    public static class CommonParams {
        /**
         * Filled by SignTracker.track from the user-info entry "uid", so the reported key differs
         * from the source key.
         */
        public static final String passengerId = "passenger_id";
        /**
         * The reported key and the user-info key read in SignTracker.track are both "city_id", but
         * they are separate literals.
         */
        public static final String cityId = "city_id";
        /**
         * The key named in the paysetSignChannelCk documentation; channel_id below is the one
         * named for walletPaymentGuideClick.
         */
        public static final String btText = "bt_txt";
        //入口
        public static final String channelId = "channel_id";

        /**
         * 自动支付信息事件通用参数
         */
        public static final String payChannel = "pay_channel";
        /**
         * Together with pay_channel above, which autoPayPopupSwitch documents, this is described
         * as shared by the auto-pay events.
         */
        public static final String autoPayStatus = "auto_pay_status";
    }
}
