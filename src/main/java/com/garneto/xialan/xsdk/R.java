package com.garneto.xialan.xsdk;

public final class R {
    public static final class attr {
    }
    public static final class anim {
		public static final int appear_to_left=0x7f040000;
		public static final int appear_to_right=0x7f040001;
		public static final int disappear_to_left=0x7f040002;
		public static final int disappear_to_right=0x7f040003;
		public static final int x_progress_round=0x7f040004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int XMW_AlertDialog_Exit=0x7f050002;
        public static final int x_dialog_with_mask=0x7f050003;
        public static final int x_pay_list=0x7f050004;
        public static final int x_pay_list_Divider=0x7f050005;
        public static final int x_pay_list_Divider_Horizontal=0x7f050006;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int x_exit_cancel=0x7f070001;
        public static final int x_exit_tip=0x7f070002;
        public static final int x_help_content=0x7f070003;
        public static final int x_help_left=0x7f070004;
        public static final int x_help_ok=0x7f070005;
        public static final int x_help_title=0x7f070006;
        public static final int x_loading=0x7f070007;
        public static final int x_pay_coin_btn=0x7f070008;
        public static final int x_pay_coin_other=0x7f070009;
        public static final int x_pay_coin_tip1=0x7f07000a;
        public static final int x_pay_coin_tip2=0x7f07000b;
        public static final int x_pay_coin_tip3=0x7f07000c;
        public static final int x_pay_coin_tip4=0x7f07000d;
        public static final int x_pay_coin_tip5=0x7f07000e;
        public static final int x_pay_curreny=0x7f07000f;
        public static final int x_pay_list_title=0x7f070010;
        public static final int x_pay_login_tip=0x7f070011;
        public static final int x_pay_result_btn=0x7f070012;
        public static final int x_pay_select_tip=0x7f070013;
        public static final int x_pay_t_alipay=0x7f070014;
        public static final int x_pay_t_union=0x7f070015;
        public static final int x_pay_t_weixin=0x7f070016;
        public static final int x_pay_t_xcoin=0x7f070017;
        public static final int x_pay_t_xcoin_tip=0x7f070018;
        public static final int x_pay_text=0x7f070019;
        public static final int x_pay_type=0x7f07001a;
        public static final int x_paybtn=0x7f07001b;
        public static final int x_payhelp=0x7f07001c;
        public static final int x_paynum=0x7f07001d;
        public static final int x_payordertype=0x7f07001e;
        public static final int x_paytitle=0x7f07001f;
        public static final int x_result_content=0x7f070020;
        public static final int x_result_content2=0x7f070021;
        public static final int x_result_title=0x7f070022;
        public static final int x_result_title2=0x7f070023;
        public static final int x_updatast=0x7f070024;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int x_help_layout=0x7f030001;
        public static final int x_pay=0x7f030002;
        public static final int x_pay_coin_layout=0x7f030003;
        public static final int x_pay_grid_item=0x7f030004;
        public static final int x_pay_gridview=0x7f030005;
        public static final int x_pay_main_layout=0x7f030006;
        public static final int x_pay_result=0x7f030007;
        public static final int x_pay_simple_layout=0x7f030008;
        public static final int x_pay_web=0x7f030009;
        public static final int x_paylist_dialog=0x7f03000a;
        public static final int x_paylist_item=0x7f03000b;
        public static final int x_progress_dialog=0x7f03000c;
        public static final int x_simple_pay=0x7f03000d;
    }
    public static final class id {
        public static final int button_login=0x7f080002;
        public static final int button_pay=0x7f080001;
        public static final int textView1=0x7f080000;
        public static final int x_coin_pay_back=0x7f08000c;
        public static final int x_coin_pay_btn=0x7f080013;
        public static final int x_coin_pay_enough=0x7f08000d;
        public static final int x_coin_pay_notenough=0x7f08000f;
        public static final int x_curr_pay_type_name=0x7f08002e;
        public static final int x_dialog_layout=0x7f080030;
        public static final int x_help_back=0x7f080004;
        public static final int x_help_back_btn=0x7f080008;
        public static final int x_help_contact=0x7f080007;
        public static final int x_help_content=0x7f080006;
        public static final int x_help_title=0x7f080005;
        public static final int x_help_view=0x7f080003;
        public static final int x_loadingimage=0x7f080034;
        public static final int x_loadingmsg=0x7f080035;
        public static final int x_pay_back=0x7f08001b;
        public static final int x_pay_back2=0x7f08002b;
        public static final int x_pay_c_name=0x7f080018;
        public static final int x_pay_coin_view=0x7f08000a;
        public static final int x_pay_gv_rl_bg=0x7f080014;
        public static final int x_pay_img=0x7f080016;
        public static final int x_pay_main=0x7f08001a;
        public static final int x_pay_main2=0x7f080029;
        public static final int x_pay_price=0x7f08002c;
        public static final int x_pay_result=0x7f08001f;
        public static final int x_pay_result_back=0x7f080020;
        public static final int x_pay_result_btn=0x7f080028;
        public static final int x_pay_slt=0x7f080017;
        public static final int x_pay_type2=0x7f08002d;
        public static final int x_pay_type_icon=0x7f080032;
        public static final int x_pay_type_name=0x7f080033;
        public static final int x_pay_view=0x7f080009;
        public static final int x_paybtn=0x7f08001d;
        public static final int x_paybtn2=0x7f08002f;
        public static final int x_paygridview=0x7f080019;
        public static final int x_payhelpabout=0x7f08001e;
        public static final int x_paylist=0x7f080031;
        public static final int x_paymaintitle=0x7f08000b;
        public static final int x_paymaintitle2=0x7f08002a;
        public static final int x_payorder_leftcoin=0x7f080012;
        public static final int x_payorderinfo=0x7f080011;
        public static final int x_payorderinfomsg=0x7f08001c;
        public static final int x_req_coin1=0x7f08000e;
        public static final int x_req_coin2=0x7f080010;
        public static final int x_result_content=0x7f080024;
        public static final int x_result_content2=0x7f080027;
        public static final int x_result_fail=0x7f080025;
        public static final int x_result_fail_img=0x7f080026;
        public static final int x_result_suc=0x7f080022;
        public static final int x_result_suc_img=0x7f080023;
        public static final int x_resultmaintitle=0x7f080021;
        public static final int x_rl_iv=0x7f080015;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int x_autologin_user=0x7f020001;
        public static final int x_c_exit_title_left=0x7f020002;
        public static final int x_c_payco=0x7f020003;
        public static final int x_c_weixin=0x7f020004;
        public static final int x_c_xmpay=0x7f020005;
        public static final int x_c_zfb=0x7f020006;
        public static final int x_corner_button=0x7f020007;
        public static final int x_corner_contact_bg=0x7f020008;
        public static final int x_corner_login_bg=0x7f020009;
        public static final int x_corner_title=0x7f02000a;
        public static final int x_ic_back=0x7f02000b;
        public static final int x_icon_fail=0x7f02000c;
        public static final int x_icon_suc=0x7f02000d;
        public static final int x_list_right=0x7f02000e;
        public static final int x_load01=0x7f02000f;
        public static final int x_load02=0x7f020010;
        public static final int x_load03=0x7f020011;
        public static final int x_pay_slt=0x7f020012;
        public static final int x_paylist_rectangle_bg=0x7f020013;
        public static final int x_r_close=0x7f020014;
        public static final int x_s_corner_white_gray=0x7f020015;
    }
    public static final class color {
        public static final int x_background_gray=0x7f060000;
        public static final int x_black=0x7f060001;
        public static final int x_btn_blue=0x7f060002;
        public static final int x_line_gray=0x7f060003;
        public static final int x_red_text=0x7f060004;
        public static final int x_tip_yellow=0x7f060005;
        public static final int x_title_blue=0x7f060006;
        public static final int x_txt_gray=0x7f060007;
        public static final int x_txt_gray2=0x7f060008;
        public static final int x_txt_gray3=0x7f060009;
        public static final int x_white=0x7f06000a;
    }
}
