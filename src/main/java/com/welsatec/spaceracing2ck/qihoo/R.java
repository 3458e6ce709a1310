package com.welsatec.spaceracing2ck.qihoo;

public final class R {
	public R() {
	}

	public static final class anim {
		public static final int pj_loading_anim = 2131165184;

		public anim() {
		}
	}
	
    public static final class xml {
        public static final int qihoo_game_sdk_authenticator = 2131230720;
        public static final int qihoo_game_sdk_sync_adapter = 2131230721;

        public xml() {
        }
    }

    public static final class style {
        public static final int Dialog_Fullscreen = 2131034117;
        public static final int DroidPluginTheme = 2131034119;
        public static final int DroidPluginThemeDialog = 2131034120;
        public static final int MyDialogStyle = 2131034113;
        public static final int Theme_UPPay = 2131034112;
        public static final int Theme_billing_dialog = 2131034115;
        public static final int Theme_leaderboard_dialog = 2131034118;
        public static final int Theme_transparent_dialog = 2131034116;
        public static final int ck_ckall_dialogstyle = 2131034114;

        public style() {
        }
    }

    public static final class string {
        public static final int action_settings = 2130968887;
        public static final int app_name = 2130968576;
        public static final int app_read_storage_fail = 2130968577;
        public static final int cancel = 2130968582;
        public static final int ck_ckall_alipay = 2130968584;
        public static final int ck_ckall_carrierspay = 2130968588;
        public static final int ck_ckall_channelPay = 2130968589;
        public static final int ck_ckall_connection_error = 2130968590;
        public static final int ck_ckall_wftwx = 2130968586;
        public static final int ck_ckall_wxpay = 2130968585;
        public static final int ck_ckall_yinlian = 2130968587;
        public static final int cksdk_common_network_err = 2130968593;
        public static final int cksdk_pay_req_too_frequently = 2130968591;
        public static final int cksdk_share_type_err = 2130968592;
        public static final int cksdk_user_agreement_content = 2130968594;
        public static final int confirm = 2130968581;
        public static final int g_class_name = 2130968595;
        public static final int gc_alipay_login_account_or_password_null = 2130968689;
        public static final int gc_alipay_login_need_avail_account = 2130968690;
        public static final int gc_alipay_login_need_avail_password = 2130968691;
        public static final int gc_billing_check_network = 2130968618;
        public static final int gc_billing_cmgc_game_tag = 2130968622;
        public static final int gc_billing_continue_game = 2130968659;
        public static final int gc_billing_dialog_cancel = 2130968697;
        public static final int gc_billing_dialog_cancel_1 = 2130968698;
        public static final int gc_billing_dialog_clear = 2130968694;
        public static final int gc_billing_dialog_download_tip = 2130968703;
        public static final int gc_billing_dialog_exit = 2130968692;
        public static final int gc_billing_dialog_getting_verifycode = 2130968700;
        public static final int gc_billing_dialog_getverifycode_again = 2130968699;
        public static final int gc_billing_dialog_handling = 2130968701;
        public static final int gc_billing_dialog_information = 2130968688;
        public static final int gc_billing_dialog_point = 2130968702;
        public static final int gc_billing_dialog_positive = 2130968696;
        public static final int gc_billing_dialog_reject = 2130968695;
        public static final int gc_billing_dialog_sure = 2130968693;
        public static final int gc_billing_error_network = 2130968610;
        public static final int gc_billing_exit_tip = 2130968680;
        public static final int gc_billing_fail = 2130968614;
        public static final int gc_billing_fail_phone = 2130968624;
        public static final int gc_billing_fail_vericode = 2130968625;
        public static final int gc_billing_game_again = 2130968658;
        public static final int gc_billing_gamehall = 2130968642;
        public static final int gc_billing_gamepay = 2130968651;
        public static final int gc_billing_gamepay_1 = 2130968650;
        public static final int gc_billing_get_vericode = 2130968666;
        public static final int gc_billing_info_sms_0 = 2130968607;
        public static final int gc_billing_info_sms_1 = 2130968601;
        public static final int gc_billing_info_sms_2 = 2130968602;
        public static final int gc_billing_info_sms_3 = 2130968603;
        public static final int gc_billing_info_sms_4 = 2130968604;
        public static final int gc_billing_info_sms_6 = 2130968605;
        public static final int gc_billing_info_sms_7 = 2130968606;
        public static final int gc_billing_info_sms_8 = 2130968608;
        public static final int gc_billing_info_sms_9 = 2130968609;
        public static final int gc_billing_invalid_china_mobile_card = 2130968623;
        public static final int gc_billing_is_no_network_tip = 2130968681;
        public static final int gc_billing_is_no_sound = 2130968597;
        public static final int gc_billing_islow_version = 2130968596;
        public static final int gc_billing_member_enter = 2130968661;
        public static final int gc_billing_member_info = 2130968639;
        public static final int gc_billing_member_join = 2130968663;
        public static final int gc_billing_member_more = 2130968665;
        public static final int gc_billing_member_name = 2130968647;
        public static final int gc_billing_member_partner = 2130968649;
        public static final int gc_billing_member_pay = 2130968648;
        public static final int gc_billing_member_right = 2130968643;
        public static final int gc_billing_member_right_1 = 2130968644;
        public static final int gc_billing_message_content = 2130968739;
        public static final int gc_billing_message_title = 2130968738;
        public static final int gc_billing_monthly_orger = 2130968645;
        public static final int gc_billing_monthly_orger_1 = 2130968646;
        public static final int gc_billing_more = 2130968641;
        public static final int gc_billing_more_time_error = 2130968634;
        public static final int gc_billing_net_contacts = 2130968635;
        public static final int gc_billing_net_contacts_error = 2130968638;
        public static final int gc_billing_net_frend = 2130968637;
        public static final int gc_billing_net_phone = 2130968632;
        public static final int gc_billing_net_phone_2 = 2130968633;
        public static final int gc_billing_net_sub = 2130968636;
        public static final int gc_billing_net_verifycode = 2130968629;
        public static final int gc_billing_net_verifycode_1 = 2130968630;
        public static final int gc_billing_net_verifycode_2 = 2130968631;
        public static final int gc_billing_network_airplane = 2130968620;
        public static final int gc_billing_network_for_billing = 2130968619;
        public static final int gc_billing_network_multi = 2130968621;
        public static final int gc_billing_newest_version = 2130968682;
        public static final int gc_billing_no_charge = 2130968626;
        public static final int gc_billing_no_network_tip = 2130968667;
        public static final int gc_billing_no_phone_number = 2130968628;
        public static final int gc_billing_no_simcard = 2130968616;
        public static final int gc_billing_no_vericode = 2130968627;
        public static final int gc_billing_ok = 2130968611;
        public static final int gc_billing_ok_history = 2130968612;
        public static final int gc_billing_ok_order = 2130968613;
        public static final int gc_billing_open_network_tip = 2130968679;
        public static final int gc_billing_order_again = 2130968657;
        public static final int gc_billing_order_fail_tip_1 = 2130968672;
        public static final int gc_billing_order_fail_tip_2 = 2130968673;
        public static final int gc_billing_order_fail_tip_3 = 2130968674;
        public static final int gc_billing_order_fail_tip_4 = 2130968675;
        public static final int gc_billing_order_fail_tip_5 = 2130968676;
        public static final int gc_billing_order_fail_tip_6 = 2130968677;
        public static final int gc_billing_order_member_tip = 2130968669;
        public static final int gc_billing_order_player_price = 2130968678;
        public static final int gc_billing_order_succ_member_tip = 2130968671;
        public static final int gc_billing_order_succ_tip = 2130968670;
        public static final int gc_billing_order_tip = 2130968668;
        public static final int gc_billing_otherpay = 2130968653;
        public static final int gc_billing_otherpay_1 = 2130968652;
        public static final int gc_billing_package_enter = 2130968662;
        public static final int gc_billing_package_info = 2130968640;
        public static final int gc_billing_package_join = 2130968664;
        public static final int gc_billing_pay_land = 2130968654;
        public static final int gc_billing_piccode_tip0 = 2130968740;
        public static final int gc_billing_piccode_tip1 = 2130968741;
        public static final int gc_billing_piccode_tip2 = 2130968742;
        public static final int gc_billing_player_discount = 2130968737;
        public static final int gc_billing_purchase = 2130968660;
        public static final int gc_billing_require = 2130968615;
        public static final int gc_billing_rights_member_land = 2130968655;
        public static final int gc_billing_rights_normal_land = 2130968656;
        public static final int gc_billing_sending = 2130968600;
        public static final int gc_billing_simcard_unavailable = 2130968617;
        public static final int gc_billing_timeout = 2130968687;
        public static final int gc_billing_title = 2130968598;
        public static final int gc_billing_title_2 = 2130968599;
        public static final int gc_billing_unknown_server_error = 2130968683;
        public static final int gc_billing_update_no = 2130968686;
        public static final int gc_billing_update_prompt = 2130968684;
        public static final int gc_billing_update_yes = 2130968685;
        public static final int gc_close = 2130968719;
        public static final int gc_discount_activity = 2130968729;
        public static final int gc_discount_info = 2130968726;
        public static final int gc_discount_level = 2130968723;
        public static final int gc_discount_player = 2130968725;
        public static final int gc_discount_player_success = 2130968736;
        public static final int gc_discount_player_tip_0 = 2130968732;
        public static final int gc_discount_player_tip_1 = 2130968733;
        public static final int gc_discount_player_tip_2 = 2130968734;
        public static final int gc_discount_player_tip_3 = 2130968735;
        public static final int gc_discount_promotion = 2130968727;
        public static final int gc_discount_promotion_tip = 2130968728;
        public static final int gc_discount_tip = 2130968730;
        public static final int gc_discount_tip_1 = 2130968731;
        public static final int gc_discount_vip = 2130968724;
        public static final int gc_download_ok = 2130968704;
        public static final int gc_exit = 2130968721;
        public static final int gc_gameDetail_category = 2130968707;
        public static final int gc_gameDetail_cpname = 2130968705;
        public static final int gc_gameDetail_download = 2130968706;
        public static final int gc_game_detail = 2130968708;
        public static final int gc_game_download = 2130968711;
        public static final int gc_game_introduction = 2130968709;
        public static final int gc_game_screenshots = 2130968710;
        public static final int gc_game_title = 2130968712;
        public static final int gc_gamepad_auto_connected = 2130968802;
        public static final int gc_gamepad_bind_tip = 2130968809;
        public static final int gc_gamepad_confirm_cancel = 2130968828;
        public static final int gc_gamepad_confirm_pay = 2130968827;
        public static final int gc_gamepad_confirm_pay_with_session = 2130968826;
        public static final int gc_gamepad_dialog_bind = 2130968808;
        public static final int gc_gamepad_dialog_connect_fail = 2130968817;
        public static final int gc_gamepad_dialog_connect_fail_gh = 2130968819;
        public static final int gc_gamepad_dialog_connect_lost = 2130968818;
        public static final int gc_gamepad_dialog_connect_none = 2130968816;
        public static final int gc_gamepad_dialog_connect_ok = 2130968815;
        public static final int gc_gamepad_dialog_connect_tip = 2130968803;
        public static final int gc_gamepad_dialog_connect_tip_2 = 2130968804;
        public static final int gc_gamepad_dialog_connecting = 2130968814;
        public static final int gc_gamepad_dialog_find_multi = 2130968821;
        public static final int gc_gamepad_dialog_find_nothing = 2130968820;
        public static final int gc_gamepad_dialog_init_btn_connect = 2130968805;
        public static final int gc_gamepad_dialog_init_btn_game = 2130968807;
        public static final int gc_gamepad_dialog_init_btn_open = 2130968806;
        public static final int gc_gamepad_dialog_low_battery = 2130968822;
        public static final int gc_gamepad_dialog_scaned = 2130968810;
        public static final int gc_gamepad_dialog_state_2 = 2130968811;
        public static final int gc_gamepad_dialog_state_3 = 2130968812;
        public static final int gc_gamepad_dialog_state_4 = 2130968813;
        public static final int gc_gamepad_errcode_201220 = 2130968833;
        public static final int gc_gamepad_errcode_201221 = 2130968834;
        public static final int gc_gamepad_errcode_201222 = 2130968835;
        public static final int gc_gamepad_errcode_999999 = 2130968836;
        public static final int gc_gamepad_input_pwd_tip = 2130968823;
        public static final int gc_gamepad_input_reset_tip = 2130968824;
        public static final int gc_gamepad_prompt_back = 2130968830;
        public static final int gc_gamepad_prompt_no = 2130968832;
        public static final int gc_gamepad_prompt_sure = 2130968829;
        public static final int gc_gamepad_prompt_yes = 2130968831;
        public static final int gc_gamepad_supported = 2130968801;
        public static final int gc_gamepad_unavailable_pwd_tip = 2130968825;
        public static final int gc_into = 2130968720;
        public static final int gc_leaderboard_add_friend_from_contacts = 2130968853;
        public static final int gc_leaderboard_add_friend_success = 2130968868;
        public static final int gc_leaderboard_add_friend_title = 2130968852;
        public static final int gc_leaderboard_apply_accept = 2130968857;
        public static final int gc_leaderboard_apply_empty_content = 2130968837;
        public static final int gc_leaderboard_apply_ignore = 2130968858;
        public static final int gc_leaderboard_btn_add_friend = 2130968860;
        public static final int gc_leaderboard_btn_friend = 2130968861;
        public static final int gc_leaderboard_check_contacts = 2130968851;
        public static final int gc_leaderboard_commit_score_failed = 2130968880;
        public static final int gc_leaderboard_commit_score_ok = 2130968879;
        public static final int gc_leaderboard_contacts_empty_content = 2130968839;
        public static final int gc_leaderboard_contacts_next_page = 2130968885;
        public static final int gc_leaderboard_contacts_search = 2130968883;
        public static final int gc_leaderboard_contacts_search_hint = 2130968884;
        public static final int gc_leaderboard_create_record = 2130968840;
        public static final int gc_leaderboard_current_high_score = 2130968874;
        public static final int gc_leaderboard_current_rank = 2130968863;
        public static final int gc_leaderboard_default_nick_name = 2130968870;
        public static final int gc_leaderboard_empty_friend_scores = 2130968886;
        public static final int gc_leaderboard_empty_score = 2130968871;
        public static final int gc_leaderboard_error_loading = 2130968847;
        public static final int gc_leaderboard_friend = 2130968841;
        public static final int gc_leaderboard_friend_accept_failed = 2130968876;
        public static final int gc_leaderboard_friend_accept_ok = 2130968875;
        public static final int gc_leaderboard_friend_reject_failed = 2130968878;
        public static final int gc_leaderboard_friend_reject_ok = 2130968877;
        public static final int gc_leaderboard_friend_request = 2130968859;
        public static final int gc_leaderboard_invite = 2130968845;
        public static final int gc_leaderboard_invite_friend = 2130968850;
        public static final int gc_leaderboard_invited = 2130968846;
        public static final int gc_leaderboard_item_data_is_null = 2130968849;
        public static final int gc_leaderboard_land_friend = 2130968843;
        public static final int gc_leaderboard_land_player = 2130968844;
        public static final int gc_leaderboard_list_item_add = 2130968865;
        public static final int gc_leaderboard_loading = 2130968848;
        public static final int gc_leaderboard_login_need = 2130968882;
        public static final int gc_leaderboard_not_adressbook = 2130968881;
        public static final int gc_leaderboard_notify_apply_title = 2130968872;
        public static final int gc_leaderboard_notify_invite_title = 2130968873;
        public static final int gc_leaderboard_player = 2130968842;
        public static final int gc_leaderboard_processing = 2130968867;
        public static final int gc_leaderboard_search_edittext_null = 2130968866;
        public static final int gc_leaderboard_search_empty_content = 2130968838;
        public static final int gc_leaderboard_search_friend = 2130968854;
        public static final int gc_leaderboard_search_hint = 2130968855;
        public static final int gc_leaderboard_search_result = 2130968862;
        public static final int gc_leaderboard_search_result_title = 2130968856;
        public static final int gc_leaderboard_start_game = 2130968864;
        public static final int gc_leaderboard_waiting_check = 2130968869;
        public static final int gc_loading = 2130968715;
        public static final int gc_mess = 2130968722;
        public static final int gc_mix_billing_info_1 = 2130968760;
        public static final int gc_mix_billing_info_10 = 2130968769;
        public static final int gc_mix_billing_info_11 = 2130968770;
        public static final int gc_mix_billing_info_12 = 2130968771;
        public static final int gc_mix_billing_info_2 = 2130968761;
        public static final int gc_mix_billing_info_3 = 2130968762;
        public static final int gc_mix_billing_info_4 = 2130968763;
        public static final int gc_mix_billing_info_5 = 2130968764;
        public static final int gc_mix_billing_info_6 = 2130968765;
        public static final int gc_mix_billing_info_7 = 2130968766;
        public static final int gc_mix_billing_info_8 = 2130968767;
        public static final int gc_mix_billing_info_9 = 2130968768;
        public static final int gc_mix_billing_login_fail = 2130968772;
        public static final int gc_net_remember_account = 2130968747;
        public static final int gc_no = 2130968717;
        public static final int gc_no_sdcard = 2130968714;
        public static final int gc_note = 2130968718;
        public static final int gc_package_account = 2130968743;
        public static final int gc_package_login = 2130968749;
        public static final int gc_package_login_remind = 2130968745;
        public static final int gc_package_loginning = 2130968748;
        public static final int gc_package_no_login = 2130968750;
        public static final int gc_package_password = 2130968744;
        public static final int gc_package_register = 2130968751;
        public static final int gc_package_remember_account = 2130968746;
        public static final int gc_purcharse_fail_remind_content = 2130968799;
        public static final int gc_purcharse_fail_remind_title = 2130968798;
        public static final int gc_purchase_balance_info_1 = 2130968789;
        public static final int gc_purchase_balance_info_2 = 2130968790;
        public static final int gc_purchase_balance_info_3 = 2130968791;
        public static final int gc_purchase_current_balance = 2130968788;
        public static final int gc_purchase_remind = 2130968787;
        public static final int gc_rechage_max_remind = 2130968793;
        public static final int gc_recharge_account = 2130968774;
        public static final int gc_recharge_affirm_title = 2130968784;
        public static final int gc_recharge_amount = 2130968776;
        public static final int gc_recharge_amount_null = 2130968794;
        public static final int gc_recharge_btn_affirm = 2130968785;
        public static final int gc_recharge_btn_last_step = 2130968786;
        public static final int gc_recharge_btn_next_step = 2130968780;
        public static final int gc_recharge_discount_content = 2130968782;
        public static final int gc_recharge_discount_title = 2130968781;
        public static final int gc_recharge_fail_no_login_user = 2130968800;
        public static final int gc_recharge_other_point_hint = 2130968778;
        public static final int gc_recharge_other_point_remind = 2130968779;
        public static final int gc_recharge_other_point_unit = 2130968792;
        public static final int gc_recharge_point = 2130968775;
        public static final int gc_recharge_point_failure = 2130968796;
        public static final int gc_recharge_point_message = 2130968797;
        public static final int gc_recharge_point_success = 2130968795;
        public static final int gc_recharge_point_unit = 2130968777;
        public static final int gc_recharge_title = 2130968773;
        public static final int gc_recharge_way = 2130968783;
        public static final int gc_security_password_err = 2130968759;
        public static final int gc_security_pic_err = 2130968757;
        public static final int gc_security_pic_no = 2130968758;
        public static final int gc_security_sms_err = 2130968756;
        public static final int gc_start_music_ask = 2130968752;
        public static final int gc_start_music_tip_1 = 2130968753;
        public static final int gc_start_music_tip_2 = 2130968754;
        public static final int gc_start_music_tip_3 = 2130968755;
        public static final int gc_unexpected_response_format = 2130968713;
        public static final int gc_yes = 2130968716;
        public static final int gift = 2130968579;
        public static final int iap_limit = 2130968583;
        public static final int input_message = 2130968578;
        public static final int rename = 2130968580;
        public static final int service_name_plugin_manager_service = 2130968891;
        public static final int stub_name_activity = 2130968888;
        public static final int stub_name_povider = 2130968889;
        public static final int stub_name_service = 2130968890;

        public string() {
        }
    }

    public static final class raw {
        public static final int opening_sound = 2131296256;

        public raw() {
        }
    }

    public static final class menu {
        public static final int main = 2131492864;
        public static final int menu_main = 2131492865;

        public menu() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2130903042;
        public static final int adapter_demo_layout = 2130903043;
        public static final int banner_widget_float_view = 2130903044;
        public static final int ck_ckall_dialog = 2130903045;
        public static final int ck_ckall_internat_dialog = 2130903046;
        public static final int ck_ckall_listview_item = 2130903047;
        public static final int ck_user_agreement_dialog = 2130903048;
        public static final int content_main = 2130903049;
        public static final int egame_sdk_fee_layout = 2130903050;
        public static final int input_view = 2130903040;
        public static final int layout_main = 2130903051;
        public static final int main = 2130903041;
        public static final int main_menu_item = 2130903052;
        public static final int messageapp = 2130903053;
        public static final int notification_message_icon = 2130903054;
        public static final int notification_message_pic = 2130903055;
        public static final int pj_widget_float_view = 2130903056;

        public layout() {
        }
    }

    public static final class id {
        public static final int LinearLayout01 = 2131099735;
        public static final int action_settings = 2131099752;
        public static final int alipay = 2131099691;
        public static final int alipay_layout = 2131099711;
        public static final int btnAgree = 2131099674;
        public static final int btnBilling = 2131099650;
        public static final int btnBilling2 = 2131099723;
        public static final int btnBilling3 = 2131099727;
        public static final int btnBilling5 = 2131099730;
        public static final int btnGetPic = 2131099725;
        public static final int btnGetSession = 2131099722;
        public static final int btnGetSmsCode = 2131099729;
        public static final int btn_hide_float = 2131099676;
        public static final int btn_show_float = 2131099675;
        public static final int button = 2131099732;
        public static final int cbGetAgreement = 2131099673;
        public static final int ck_cancel = 2131099659;
        public static final int ck_ckall_yes = 2131099656;
        public static final int ck_lv = 2131099666;
        public static final int ck_pay_discount = 2131099668;
        public static final int ck_pay_type = 2131099667;
        public static final int ck_title = 2131099658;
        public static final int close = 2131099679;
        public static final int confirm = 2131099686;
        public static final int custom_icon = 2131099740;
        public static final int custom_service = 2131099720;
        public static final int deleteMessage = 2131099738;
        public static final int editText_prompt = 2131099649;
        public static final int edtAccount = 2131099721;
        public static final int edtPic = 2131099724;
        public static final int edtSms = 2131099728;
        public static final int fee_info_layout = 2131099680;
        public static final int fee_tip = 2131099685;
        public static final int fee_two_layout = 2131099693;
        public static final int game_name_text = 2131099681;
        public static final int getMessages = 2131099736;
        public static final int icon_alipay = 2131099712;
        public static final int icon_more = 2131099716;
        public static final int icon_phone = 2131099708;
        public static final int imgCode = 2131099726;
        public static final int input = 2131099696;
        public static final int inputmessage = 2131099648;
        public static final int line = 2131099719;
        public static final int list_layout = 2131099706;
        public static final int llAgreementContent = 2131099670;
        public static final int ll_goods_dec = 2131099660;
        public static final int ll_goods_price = 2131099663;
        public static final int ll_menu = 2131099746;
        public static final int logo = 2131099677;
        public static final int messageListView = 2131099733;
        public static final int messageText = 2131099734;
        public static final int more_layout = 2131099715;
        public static final int morepay = 2131099692;
        public static final int notification_content = 2131099745;
        public static final int notification_img = 2131099744;
        public static final int number_cancel = 2131099699;
        public static final int number_layout = 2131099695;
        public static final int number_pay = 2131099698;
        public static final int number_tip = 2131099697;
        public static final int one_cancel = 2131099689;
        public static final int one_confirm = 2131099688;
        public static final int one_confirm_btn_layout = 2131099687;
        public static final int other_pay_layout = 2131099690;
        public static final int pj_float_view = 2131099749;
        public static final int pj_float_view_icon_imageView = 2131099750;
        public static final int pj_float_view_icon_notify = 2131099751;
        public static final int progress = 2131099701;
        public static final int progress_layout = 2131099700;
        public static final int progress_tip = 2131099702;
        public static final int relayout_custom_icon = 2131099739;
        public static final int result_tip = 2131099704;
        public static final int return_game = 2131099705;
        public static final int rlAgreeTitle = 2131099669;
        public static final int rlBottomView = 2131099671;
        public static final int sendMessage = 2131099737;
        public static final int sms_layout = 2131099707;
        public static final int text1_alipay = 2131099714;
        public static final int text1_more = 2131099718;
        public static final int text1_phone = 2131099710;
        public static final int textView = 2131099731;
        public static final int textView1 = 2131099654;
        public static final int textView2 = 2131099655;
        public static final int text_alipay = 2131099713;
        public static final int text_more = 2131099717;
        public static final int text_phone = 2131099709;
        public static final int tip_layout = 2131099703;
        public static final int title = 2131099678;
        public static final int titlelayout = 2131099657;
        public static final int tools_desc_text = 2131099684;
        public static final int tools_name_text = 2131099682;
        public static final int tools_price_text = 2131099683;
        public static final int tvAgreementContent = 2131099672;
        public static final int tv_account = 2131099747;
        public static final int tv_billing_index = 2131099651;
        public static final int tv_charge_type = 2131099652;
        public static final int tv_custom_content = 2131099743;
        public static final int tv_custom_time = 2131099742;
        public static final int tv_custom_title = 2131099741;
        public static final int tv_feedback = 2131099748;
        public static final int tv_goods_dec_lb = 2131099661;
        public static final int tv_goods_dec_val = 2131099662;
        public static final int tv_goods_price_lb = 2131099664;
        public static final int tv_goods_price_val = 2131099665;
        public static final int tv_tip = 2131099653;
        public static final int two_tip = 2131099694;

        public id() {
        }
    }

    public static final class drawable {
        public static final int ck_ckall_backg = 2130837505;
        public static final int ck_ckall_btn_ok = 2130837506;
        public static final int ck_ckall_title = 2130837507;
        public static final int ck_user_agree_btn_bg = 2130837508;
        public static final int ck_user_agreement_bg_shape = 2130837509;
        public static final int common_splash_lan = 2130837510;
        public static final int common_splash_por = 2130837511;
        public static final int egame_sdk_btn_close_selector = 2130837512;
        public static final int egame_sdk_btn_green_selector = 2130837513;
        public static final int egame_sdk_btn_grey_selector = 2130837514;
        public static final int egame_sdk_egame_logo = 2130837515;
        public static final int egame_sdk_icon_arrow_right = 2130837516;
        public static final int egame_sdk_icon_pay_alipay = 2130837517;
        public static final int egame_sdk_icon_pay_more = 2130837518;
        public static final int egame_sdk_icon_pay_phone = 2130837519;
        public static final int egame_sdk_list_item_selector = 2130837520;
        public static final int egame_sdk_popup_btn_close_normal = 2130837521;
        public static final int egame_sdk_popup_btn_close_pressed = 2130837522;
        public static final int egame_sdk_popup_btn_green_normal = 2130837523;
        public static final int egame_sdk_popup_btn_green_pressed = 2130837524;
        public static final int egame_sdk_popup_btn_grey_normal = 2130837525;
        public static final int egame_sdk_popup_btn_grey_pressed = 2130837526;
        public static final int egame_sdk_popup_dotted_line = 2130837527;
        public static final int egame_sdk_popup_import_box = 2130837528;
        public static final int egame_sdk_popup_loading = 2130837529;
        public static final int egame_sdk_popup_orange_bg = 2130837530;
        public static final int egame_sdk_popup_parting = 2130837531;
        public static final int egame_sdk_popup_title = 2130837532;
        public static final int egame_sdk_popup_white_bg = 2130837533;
        public static final int egame_sdk_pressed = 2130837534;
        public static final int egame_sdk_progress_loading_style = 2130837535;
        public static final int game_arrow_big = 2130837536;
        public static final int game_arrow_little = 2130837537;
        public static final int game_arrow_text = 2130837538;
        public static final int game_businesscard = 2130837539;
        public static final int game_check_success = 2130837540;
        public static final int game_checkbox_mark = 2130837541;
        public static final int game_contacts = 2130837542;
        public static final int game_failure = 2130837543;
        public static final int game_grey_logo = 2130837544;
        public static final int game_loading = 2130837545;
        public static final int game_logo = 2130837546;
        public static final int game_network = 2130837547;
        public static final int game_people = 2130837548;
        public static final int game_piccode_refresh_touched = 2130837549;
        public static final int game_save = 2130837550;
        public static final int game_show_pwd = 2130837551;
        public static final int game_start_logo = 2130837552;
        public static final int game_success = 2130837553;
        public static final int gray = 2130837554;
        public static final int ic_launcher = 2130837504;
        public static final int icon_about = 2130837555;
        public static final int icon_annoucement_close = 2130837556;
        public static final int icon_back = 2130837557;
        public static final int icon_bind_email = 2130837558;
        public static final int icon_bind_tel = 2130837559;
        public static final int icon_businesscard = 2130837560;
        public static final int icon_center_about = 2130837561;
        public static final int icon_center_arrow = 2130837562;
        public static final int icon_center_look = 2130837563;
        public static final int icon_center_save = 2130837564;
        public static final int icon_check_failure = 2130837565;
        public static final int icon_checkbox = 2130837566;
        public static final int icon_close = 2130837567;
        public static final int icon_common_problem = 2130837568;
        public static final int icon_compact_close = 2130837569;
        public static final int icon_discount_icon = 2130837570;
        public static final int icon_edit_del = 2130837571;
        public static final int icon_email_icon = 2130837572;
        public static final int icon_extend = 2130837573;
        public static final int icon_firends_circle = 2130837574;
        public static final int icon_full_arrow_down = 2130837575;
        public static final int icon_full_arrow_up = 2130837576;
        public static final int icon_grey_contacts = 2130837577;
        public static final int icon_head = 2130837578;
        public static final int icon_hide_pwd = 2130837579;
        public static final int icon_magnet_draghide = 2130837580;
        public static final int icon_magnet_gameshare = 2130837581;
        public static final int icon_magnet_help = 2130837582;
        public static final int icon_magnet_onlineservice = 2130837583;
        public static final int icon_magnet_startlogin = 2130837584;
        public static final int icon_magnet_welfare = 2130837585;
        public static final int icon_notification = 2130837586;
        public static final int icon_online_service = 2130837587;
        public static final int icon_people = 2130837588;
        public static final int icon_personal_bg = 2130837589;
        public static final int icon_personal_bg_l = 2130837590;
        public static final int icon_piccode = 2130837591;
        public static final int icon_piccode_refresh = 2130837592;
        public static final int icon_qq = 2130837593;
        public static final int icon_recommend_flow_one = 2130837594;
        public static final int icon_recommend_flow_third = 2130837595;
        public static final int icon_recommend_flow_two = 2130837596;
        public static final int icon_recommend_hall = 2130837597;
        public static final int icon_rightextend = 2130837598;
        public static final int icon_security_setting = 2130837599;
        public static final int icon_service_tel = 2130837600;
        public static final int icon_share_game = 2130837601;
        public static final int icon_shrink = 2130837602;
        public static final int icon_sina = 2130837603;
        public static final int icon_sms = 2130837604;
        public static final int icon_tel = 2130837605;
        public static final int icon_transaction_detail = 2130837606;
        public static final int icon_upgrade_pass = 2130837607;
        public static final int icon_wechat = 2130837608;
        public static final int icon_window = 2130837609;
        public static final int pay_icon_0 = 2130837610;
        public static final int pay_icon_1 = 2130837611;
        public static final int pay_icon_2 = 2130837612;
        public static final int pay_icon_3 = 2130837613;
        public static final int pay_icon_4 = 2130837614;
        public static final int pay_icon_5 = 2130837615;
        public static final int pay_icon_payment = 2130837616;
        public static final int pay_icon_phonenumber = 2130837617;
        public static final int pay_icon_telpoint = 2130837618;
        public static final int pj_anim_background = 2130837619;
        public static final int pj_image_float_left = 2130837620;
        public static final int pj_image_float_logo = 2130837621;
        public static final int pj_image_float_right = 2130837622;
        public static final int pj_menu_account = 2130837623;
        public static final int pj_menu_bg = 2130837624;
        public static final int pj_menu_fb = 2130837625;
        public static final int plugin_activity_loading = 2130837626;
        public static final int plugin_activity_loading_bitmap = 2130837627;
        public static final int plus_businesscard = 2130837628;
        public static final int plus_check_success = 2130837629;
        public static final int plus_checkbox_mark = 2130837630;
        public static final int plus_contacts = 2130837631;
        public static final int plus_failure = 2130837632;
        public static final int plus_grey_logo = 2130837633;
        public static final int plus_loading = 2130837634;
        public static final int plus_logo = 2130837635;
        public static final int plus_network = 2130837636;
        public static final int plus_people = 2130837637;
        public static final int plus_piccode_refesh_touched = 2130837638;
        public static final int plus_save = 2130837639;
        public static final int plus_show_pwd = 2130837640;
        public static final int plus_start_logo = 2130837641;
        public static final int plus_success = 2130837642;
        public static final int shortcut_desktop_icon = 2130837643;

        public drawable() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427328;
        public static final int activity_vertical_margin = 2131427329;
        public static final int fab_margin = 2131427330;

        public dimen() {
        }
    }

    public static final class color {
        public static final int agree_btn_bg = 2131361794;
        public static final int agree_content_bg = 2131361793;
        public static final int agree_top_bg = 2131361792;
        public static final int colorAccent = 2131361797;
        public static final int colorPrimary = 2131361795;
        public static final int colorPrimaryDark = 2131361796;
        public static final int gc_black = 2131361802;
        public static final int gc_gray = 2131361801;
        public static final int gc_green = 2131361798;
        public static final int gc_light_green = 2131361799;
        public static final int gc_white = 2131361800;

        public color() {
        }
    }

    public static final class attr {
    }
}
