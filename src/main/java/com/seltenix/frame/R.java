package com.seltenix.frame;

public final class R {

    public static final class string {
        public static final int gameexitapp_dialog_button1 = 2131165345;
        public static final int gameexitapp_dialog_button2 = 2131165346;
        public static final int gameexitapp_dialog_title = 2131165347;
    }
}
