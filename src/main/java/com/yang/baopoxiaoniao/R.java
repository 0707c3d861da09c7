package com.yang.baopoxiaoniao;

public final class R {

    public static final class array {
        public static final int UMageList = 2131099648;
        public static final int UMgenderList = 2131099649;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int background_game = 2130837504;
        public static final int cancel_selector = 2130837505;
        public static final int confirm_selector = 2130837506;
        public static final int dgc_ico_no_1 = 2130837507;
        public static final int dgc_ico_no_2 = 2130837508;
        public static final int dgc_ico_no_3 = 2130837509;
        public static final int dgc_icon_no_default = 2130837510;
        public static final int exit_bg = 2130837511;
        public static final int exit_no_normal = 2130837512;
        public static final int exit_no_push = 2130837513;
        public static final int exit_yes_normal = 2130837514;
        public static final int exit_yes_push = 2130837515;
        public static final int icon = 2130837516;
        public static final int rank = 2130837517;
        public static final int umeng_fb_bar_bg = 2130837518;
        public static final int umeng_fb_blank_selector = 2130837519;
        public static final int umeng_fb_bottom_banner = 2130837520;
        public static final int umeng_fb_dev_bubble = 2130837521;
        public static final int umeng_fb_gradient_green = 2130837522;
        public static final int umeng_fb_gradient_orange = 2130837523;
        public static final int umeng_fb_gray_frame = 2130837524;
        public static final int umeng_fb_list_item = 2130837525;
        public static final int umeng_fb_list_item_pressed = 2130837526;
        public static final int umeng_fb_list_item_selector = 2130837527;
        public static final int umeng_fb_point_new = 2130837528;
        public static final int umeng_fb_point_normal = 2130837529;
        public static final int umeng_fb_see_list_normal = 2130837530;
        public static final int umeng_fb_see_list_pressed = 2130837531;
        public static final int umeng_fb_see_list_selector = 2130837532;
        public static final int umeng_fb_statusbar_icon = 2130837533;
        public static final int umeng_fb_submit_selector = 2130837534;
        public static final int umeng_fb_top_banner = 2130837535;
        public static final int umeng_fb_user_bubble = 2130837536;
        public static final int umeng_fb_write_normal = 2130837537;
        public static final int umeng_fb_write_pressed = 2130837538;
        public static final int umeng_fb_write_selector = 2130837539;
        public static final int users = 2130837540;
        public static final int yjtj = 2130837541;
        public static final int yjtj_click = 2130837542;
    }

    public static final class id {
        public static final int btn_cancel = 2131165185;
        public static final int btn_confirm = 2131165184;
        public static final int game_description = 2131165188;
        public static final int game_icon = 2131165186;
        public static final int game_name = 2131165187;
        public static final int hscore = 2131165192;
        public static final int image = 2131165195;
        public static final int new_username = 2131165189;
        public static final int rank = 2131165194;
        public static final int recmandgame = 2131165197;
        public static final int score = 2131165193;
        public static final int textView1 = 2131165196;
        public static final int umeng_common_app = 2131165198;
        public static final int umeng_common_appIcon = 2131165199;
        public static final int umeng_common_description = 2131165203;
        public static final int umeng_common_notification = 2131165201;
        public static final int umeng_common_progress_bar = 2131165204;
        public static final int umeng_common_progress_text = 2131165200;
        public static final int umeng_common_title = 2131165202;
        public static final int umeng_fb_age_spinner = 2131165228;
        public static final int umeng_fb_atomLinearLayout = 2131165205;
        public static final int umeng_fb_atom_left_margin = 2131165206;
        public static final int umeng_fb_atom_right_margin = 2131165210;
        public static final int umeng_fb_atomtxt = 2131165208;
        public static final int umeng_fb_bottom_sub = 2131165212;
        public static final int umeng_fb_btnSendFb = 2131165214;
        public static final int umeng_fb_bubble = 2131165207;
        public static final int umeng_fb_content = 2131165227;
        public static final int umeng_fb_conversation_title = 2131165211;
        public static final int umeng_fb_dev_reply = 2131165218;
        public static final int umeng_fb_editTxtFb = 2131165213;
        public static final int umeng_fb_exitBtn = 2131165222;
        public static final int umeng_fb_feedbackpreview = 2131165217;
        public static final int umeng_fb_gender_spinner = 2131165229;
        public static final int umeng_fb_goback_btn = 2131165225;
        public static final int umeng_fb_imgBtn_submitFb = 2131165215;
        public static final int umeng_fb_new_dev_reply_box = 2131165221;
        public static final int umeng_fb_new_reply_alert_title = 2131165220;
        public static final int umeng_fb_new_reply_notifier = 2131165216;
        public static final int umeng_fb_rootId = 2131165224;
        public static final int umeng_fb_see_detail_btn = 2131165223;
        public static final int umeng_fb_see_list_btn = 2131165226;
        public static final int umeng_fb_stateOrTime = 2131165209;
        public static final int umeng_fb_state_or_date = 2131165219;
        public static final int umeng_fb_submit = 2131165230;
        public static final int user_icon = 2131165190;
        public static final int username = 2131165191;
    }

    public static final class layout {
        public static final int exitdialog = 2130903040;
        public static final int gamerecomand_item = 2130903041;
        public static final int main = 2130903042;
        public static final int modify_username_dialog = 2130903043;
        public static final int rank = 2130903044;
        public static final int rankitem = 2130903045;
        public static final int recmoandgame = 2130903046;
        public static final int umeng_common_download_notification = 2130903047;
        public static final int umeng_fb_atom = 2130903048;
        public static final int umeng_fb_conversation = 2130903049;
        public static final int umeng_fb_conversation_item = 2130903050;
        public static final int umeng_fb_conversations = 2130903051;
        public static final int umeng_fb_conversations_item = 2130903052;
        public static final int umeng_fb_list_item = 2130903053;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903054;
        public static final int umeng_fb_send_feedback = 2130903055;
    }

    public static final class string {
        public static final int UMAppUpdate = 2130968618;
        public static final int UMBreak_Network = 2130968613;
        public static final int UMContentTooLong = 2130968585;
        public static final int UMDeleteFeedback = 2130968606;
        public static final int UMDeleteMsg = 2130968608;
        public static final int UMDeleteThread = 2130968604;
        public static final int UMDialog_InstallAPK = 2130968621;
        public static final int UMEmptyFbNotAllowed = 2130968584;
        public static final int UMFbList_ListItem_State_Fail = 2130968589;
        public static final int UMFbList_ListItem_State_ReSend = 2130968586;
        public static final int UMFbList_ListItem_State_Resending = 2130968588;
        public static final int UMFbList_ListItem_State_Sending = 2130968587;
        public static final int UMFb_Atom_State_Fail = 2130968590;
        public static final int UMFb_Atom_State_Resend = 2130968592;
        public static final int UMFb_Atom_State_Resending = 2130968612;
        public static final int UMFb_Atom_State_Sending = 2130968591;
        public static final int UMFeedbackContent = 2130968597;
        public static final int UMFeedbackConversationTitle = 2130968595;
        public static final int UMFeedbackGoBack = 2130968599;
        public static final int UMFeedbackGotIt = 2130968600;
        public static final int UMFeedbackListTitle = 2130968594;
        public static final int UMFeedbackSeeDetail = 2130968601;
        public static final int UMFeedbackSummit = 2130968598;
        public static final int UMFeedbackTitle = 2130968596;
        public static final int UMFeedbackUmengTitle = 2130968593;
        public static final int UMGprsCondition = 2130968616;
        public static final int UMNewReplyAlertTitle = 2130968603;
        public static final int UMNewReplyFlick = 2130968609;
        public static final int UMNewReplyHint = 2130968611;
        public static final int UMNewReplyTitle = 2130968610;
        public static final int UMNewVersion = 2130968615;
        public static final int UMNotNow = 2130968619;
        public static final int UMResendFeedback = 2130968607;
        public static final int UMToast_IsUpdating = 2130968620;
        public static final int UMUpdateNow = 2130968617;
        public static final int UMUpdateTitle = 2130968614;
        public static final int UMViewFeedback = 2130968605;
        public static final int UMViewThread = 2130968602;
        public static final int app_name = 2130968576;
        public static final int hello = 2130968580;
        public static final int hello_world = 2130968577;
        public static final int hscore = 2130968582;
        public static final int menu_settings = 2130968578;
        public static final int score = 2130968583;
        public static final int title_activity_main = 2130968579;
        public static final int username = 2130968581;
    }

    public static final class style {
        public static final int AppTheme = 2131034112;
    }
}
