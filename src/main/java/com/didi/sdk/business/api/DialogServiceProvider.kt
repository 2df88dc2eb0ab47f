package com.didi.sdk.business.api

/**
 * The business dialog contract: what a dialog shows ([DialogInfo]) and its buttons.
 */
class DialogServiceProvider {

    class DialogInfo private constructor(
        val title: String?,
        val content: String?,
        val cancelable: Boolean,
        val buttonInfos: List<DialogButtonInfo>
    ) {

        class Builder {
            private var title: String? = null
            private var content: String? = null
            private var cancelable = true
            private val buttonInfos = ArrayList<DialogButtonInfo>()

            fun setTitle(title: String?) = apply { this.title = title }

            fun setContent(content: String?) = apply { this.content = content }

            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

            /** Adds a button; buttons show in the order they are added. */
            fun setButtonInfo(buttonInfo: DialogButtonInfo) = apply { buttonInfos.add(buttonInfo) }

            fun build() = DialogInfo(title, content, cancelable, buttonInfos.toList())
        }

        /** One button: its text, whether a click dismisses the dialog, and the type a click reports. */
        class DialogButtonInfo private constructor(val text: String?, val dismiss: Boolean, val type: Int) {

            class Builder {
                private var text: String? = null
                private var dismiss = true
                private var type = 0

                fun setText(text: String?) = apply { this.text = text }

                fun setDismiss(dismiss: Boolean) = apply { this.dismiss = dismiss }

                fun setType(type: Int) = apply { this.type = type }

                fun build() = DialogButtonInfo(text, dismiss, type)
            }
        }
    }
}
