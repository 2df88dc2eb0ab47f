/*
 * Types for the app's common dialogs: an immutable DialogInfo with at most one button, built
 * through nested Builders, and the listener that DialogManager.showDialog calls on a click.
 */
package com.didi.sdk.business.api;

/** The app's common dialogs: what one shows, and who is told of a button click. */
public interface DialogServiceProvider {

    /** Told which button of a dialog was clicked: its type, the dialog's info and the button's. */
    interface OnDialogClickListener {
        /**
         * type is the clicked button's own type field.
         */
        void onClick(int type, DialogInfo info, DialogInfo.DialogButtonInfo button);
    }

    /** A dialog: title, content, whether back cancels it, and its button. */
    final class DialogInfo {
        public final String title;
        public final String content;
        public final boolean cancelable;
        public final DialogButtonInfo buttonInfo;

        /**
         * Only the Builder creates these; values are copied at build, so later builder changes do
         * not reach this object.
         */
        private DialogInfo(Builder builder) {
            title = builder.title;
            content = builder.content;
            cancelable = builder.cancelable;
            buttonInfo = builder.buttonInfo;
        }

        public static final class Builder {
            private String title;
            private String content;
            /**
             * A dialog is cancelable unless the builder says otherwise.
             */
            private boolean cancelable = true;
            /**
             * Stays null for a dialog with no button.
             */
            private DialogButtonInfo buttonInfo;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setButtonInfo(DialogButtonInfo buttonInfo) {
                this.buttonInfo = buttonInfo;
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** A button: its text, whether a click closes the dialog, and the type its listener gets. */
        public static final class DialogButtonInfo {
            public final String text;
            public final boolean dismiss;
            public final int type;

            /**
             * Only its Builder creates these; values are copied at build.
             */
            private DialogButtonInfo(Builder builder) {
                text = builder.text;
                dismiss = builder.dismiss;
                type = builder.type;
            }

            public static final class Builder {
                private String text;
                /**
                 * A click closes the dialog unless setDismiss(false) is called.
                 */
                private boolean dismiss = true;
                /**
                 * 0 unless set.
                 */
                private int type;

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setDismiss(boolean dismiss) {
                    this.dismiss = dismiss;
                    return this;
                }

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                /**
                 * Each call gives a new object, so one builder can make several buttons.
                 */
                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
