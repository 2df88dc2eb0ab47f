/*
 * Apollo config keys for the passenger-cancel and strived card texts, each with title, subtitle
 * and tts parameter names.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

class ViewParamKeys {
    companion object {
        const val PASSENGER_CANCEL_CARD_TEXT = "hhdriver_passenger_cancel_card_text"
        const val CANCEL_TITLE = "title"
        const val CANCEL_SUBTITLE = "subtitle"
        const val CANCEL_TTS = "tts"

        const val STRIVED_CARD_TEXT = "hhdriver_strived_card_text"
        /**
         * These share their values with the cancel names; each card's config is read under its own
         * key.
         */
        const val STRIVED_TITLE = "title"
        const val STRIVED_SUBTITLE = "subtitle"
        const val STRIVED_TTS = "tts"
    }
}
