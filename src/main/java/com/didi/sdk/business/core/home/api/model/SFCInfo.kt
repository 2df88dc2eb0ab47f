/*
 * Gson model of the sign-agreement part of the SFC home. SignAgreementInfo carries the sign id,
 * type and url plus the card's image, title and button text, and AgreementDetail holds the
 * agreement's own texts. HomeContainerManager wraps the server's sign info in it.
 */
package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** The SFC home's sign-agreement data; null info means the driver has signed. */
class SFCInfo(@SerializedName("sign_agreement_info") val signAgreementInfo: SignAgreementInfo?) {

    /**
     * Every field is nullable, so readers must handle any of them being missing.
     */
    class SignAgreementInfo(
        @SerializedName("agreement_detail") val agreementDetail: AgreementDetail?,
        @SerializedName("url") val url: String?,
        @SerializedName("sign_id") val signId: String?,
        @SerializedName("sign_type") val signType: Int?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button_text") val buttonText: String?
    )

    class AgreementDetail(
        @SerializedName("name") val name: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("url") val url: String?
    )
}
