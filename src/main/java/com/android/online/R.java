package com.android.online;

public final class R {
    public static final class attr {
        /**
         * 边框颜色
         */
                public static int border_color=0x7f030092;
        /**
         * 边框宽度
         */
                public static int border_width=0x7f030093;
        public static int childSpacing=0x7f0300da;
        public static int childSpacingForLastRow=0x7f0300db;
        /**
         * 四个角的角度值
         */
                public static int corner_radius=0x7f030181;
        /**
         * 左下角的角度值
         */
                public static int corner_radius_bottom_left=0x7f030182;
        /**
         * 右下角的角度值
         */
                public static int corner_radius_bottom_right=0x7f030183;
        /**
         * 左上角的角度值
         */
                public static int corner_radius_top_left=0x7f030184;
        /**
         * 右上角的角度值
         */
                public static int corner_radius_top_right=0x7f030185;
        public static int flow=0x7f03021f;
        /**
         * 最大值
         */
                public static int max1=0x7f030353;
        public static int maxRows=0x7f03035c;
        /**
         * 当前进度值
         */
                public static int progress1=0x7f0303e5;
        /**
         * 已加载进度条高度
         */
                public static int progress_reached_bar_height=0x7f0303e8;
        /**
         * 已加载进度条颜色
         */
                public static int progress_reached_color=0x7f0303e9;
        /**
         * 进度条中间文字颜色
         */
                public static int progress_text_color=0x7f0303ea;
        /**
         * 进度条中间文字的偏移量
         */
                public static int progress_text_offset=0x7f0303eb;
        /**
         * 进度条中间文字字体大小
         */
                public static int progress_text_size=0x7f0303ec;
        /**
         * 是否显示进度上文字
         */
                public static int progress_text_visibility=0x7f0303ed;
        /**
         * 未加载进度条高度
         */
                public static int progress_unreached_bar_height=0x7f0303ee;
        /**
         * 未加载进度颜色
         */
                public static int progress_unreached_color=0x7f0303ef;
        public static int rowSpacing=0x7f03040c;
        /**
         * 是否反向绘制
         */
                public static int rtl=0x7f03040d;
        public static int tb_back_enable=0x7f030547;
        public static int tb_back_icon=0x7f030548;
        public static int tb_back_icon_color=0x7f030549;
        public static int tb_bg=0x7f03054a;
        public static int tb_right_button_icon=0x7f03054b;
        public static int tb_right_button_text=0x7f03054c;
        public static int tb_right_button_text_color=0x7f03054d;
        public static int tb_title_img=0x7f03054e;
        public static int tb_title_text=0x7f03054f;
        public static int tb_title_text_color=0x7f030550;
        public static int vciv_et_background=0x7f0305f7;
        public static int vciv_et_cursor_color=0x7f0305f8;
        public static int vciv_et_cursor_height=0x7f0305f9;
        public static int vciv_et_cursor_width=0x7f0305fa;
        public static int vciv_et_foucs_background=0x7f0305fb;
        public static int vciv_et_height=0x7f0305fc;
        public static int vciv_et_inputType=0x7f0305fd;
        public static int vciv_et_number=0x7f0305fe;
        public static int vciv_et_spacing=0x7f0305ff;
        public static int vciv_et_text_color=0x7f030600;
        public static int vciv_et_text_size=0x7f030601;
        public static int vciv_et_underline_default_color=0x7f030602;
        public static int vciv_et_underline_focus_color=0x7f030603;
        public static int vciv_et_underline_height=0x7f030604;
        public static int vciv_et_underline_show=0x7f030605;
        public static int vciv_et_width=0x7f030606;
    }
    public static final class color {
        public static int black=0x7f050021;
        public static int rgb_056119DE=0x7f0502ec;
        public static int rgb_092553=0x7f0502ed;
        public static int rgb_106119DE=0x7f0502ee;
        public static int rgb_10F23827=0x7f0502ef;
        public static int rgb_181818=0x7f0502f0;
        public static int rgb_1A1A1A=0x7f0502f1;
        public static int rgb_202020=0x7f0502f2;
        public static int rgb_252525=0x7f0502f3;
        public static int rgb_262626=0x7f0502f4;
        public static int rgb_2E2D34=0x7f0502f5;
        public static int rgb_301913=0x7f0502f6;
        public static int rgb_323232=0x7f0502f7;
        public static int rgb_333=0x7f0502f8;
        public static int rgb_343434=0x7f0502f9;
        public static int rgb_353535=0x7f0502fa;
        public static int rgb_3D3D4B=0x7f0502fb;
        public static int rgb_444444=0x7f0502fc;
        public static int rgb_4B4B4B=0x7f0502fd;
        public static int rgb_4C4C4C=0x7f0502fe;
        public static int rgb_4D4D4D=0x7f0502ff;
        public static int rgb_4D4D52=0x7f050300;
        public static int rgb_50FBF4E8=0x7f050301;
        public static int rgb_6119DE=0x7f050302;
        public static int rgb_666=0x7f050303;
        public static int rgb_676767=0x7f050304;
        public static int rgb_777=0x7f050305;
        public static int rgb_808080=0x7f050306;
        public static int rgb_888=0x7f050307;
        public static int rgb_999=0x7f050308;
        public static int rgb_9C3A00=0x7f050309;
        public static int rgb_A2A6AD=0x7f05030a;
        public static int rgb_A55202=0x7f05030b;
        public static int rgb_A77306=0x7f05030c;
        public static int rgb_BFBFBF=0x7f05030d;
        public static int rgb_CCCCCC=0x7f05030e;
        public static int rgb_CDCDCD=0x7f05030f;
        public static int rgb_D8D8D8=0x7f050310;
        public static int rgb_D9D8D8=0x7f050311;
        public static int rgb_E6E6E6=0x7f050312;
        public static int rgb_EBC48F=0x7f050313;
        public static int rgb_EBEBEB=0x7f050314;
        public static int rgb_ECE1FF=0x7f050315;
        public static int rgb_ECECEC=0x7f050316;
        public static int rgb_EFE8FC=0x7f050317;
        public static int rgb_EFEFF6=0x7f050318;
        public static int rgb_F23827=0x7f050319;
        public static int rgb_F2F2F2=0x7f05031a;
        public static int rgb_F33C2B=0x7f05031b;
        public static int rgb_F6F6F6=0x7f05031c;
        public static int rgb_F6F7F9=0x7f05031d;
        public static int rgb_F72B1A=0x7f05031e;
        public static int rgb_F7F7F7=0x7f05031f;
        public static int rgb_F7F8FA=0x7f050320;
        public static int rgb_F8F8F8=0x7f050321;
        public static int rgb_F9F0E1=0x7f050322;
        public static int rgb_FACC7D=0x7f050323;
        public static int rgb_FAFAFA=0x7f050324;
        public static int rgb_FBF4E8=0x7f050325;
        public static int rgb_FEFEFF=0x7f050326;
        public static int rgb_FF2442=0x7f050327;
        public static int rgb_FF383C=0x7f050328;
        public static int rgb_FF585A=0x7f050329;
        public static int rgb_FFA74F=0x7f05032a;
        public static int rgb_FFA750=0x7f05032b;
        public static int rgb_FFD78C=0x7f05032c;
        public static int rgb_FFECC5=0x7f05032d;
        public static int rgb_FFF4E0=0x7f05032e;
        public static int rgb_FFF8F3=0x7f05032f;
        public static int rgb_f5f5f5=0x7f050330;
        public static int rgb_fed50b=0x7f050331;
        public static int sku_item_text_selector=0x7f050338;
        public static int transparent=0x7f050341;
        public static int transparent20=0x7f050342;
        public static int transparent60=0x7f050343;
        public static int transparent75=0x7f050344;
        public static int white=0x7f050363;
        public static int white50=0x7f050364;
        public static int white60=0x7f050365;
        public static int white68=0x7f050366;
        public static int white80=0x7f050367;
    }
    public static final class drawable {
        public static int draw_check=0x7f070089;
        public static int draw_check_1=0x7f07008a;
        public static int draw_check_2=0x7f07008b;
        public static int draw_check_3=0x7f07008c;
        public static int draw_course=0x7f07008d;
        public static int draw_home=0x7f07008e;
        public static int draw_interaction=0x7f07008f;
        public static int draw_mall=0x7f070090;
        public static int draw_mine=0x7f070091;
        public static int draw_tab_text_color=0x7f070092;
        public static int draw_vciv_bg=0x7f070093;
        public static int ic_launcher_background=0x7f07009e;
        public static int ic_launcher_foreground=0x7f07009f;
        public static int icon_add=0x7f0700a8;
        public static int icon_add_black=0x7f0700a9;
        public static int icon_add_cart=0x7f0700aa;
        public static int icon_add_folder=0x7f0700ab;
        public static int icon_add_img=0x7f0700ac;
        public static int icon_add_img_2=0x7f0700ad;
        public static int icon_add_shopping_cart=0x7f0700ae;
        public static int icon_add_video=0x7f0700af;
        public static int icon_advance=0x7f0700b0;
        public static int icon_ai_generated=0x7f0700b1;
        public static int icon_ai_generated_2=0x7f0700b2;
        public static int icon_alipay=0x7f0700b3;
        public static int icon_alipay_2=0x7f0700b4;
        public static int icon_alipay_login=0x7f0700b5;
        public static int icon_arrow_gray=0x7f0700b6;
        public static int icon_arrow_gray_2=0x7f0700b7;
        public static int icon_arrow_gray_3=0x7f0700b8;
        public static int icon_arrow_gray_4=0x7f0700b9;
        public static int icon_arrow_gray_5=0x7f0700ba;
        public static int icon_back_black=0x7f0700bb;
        public static int icon_back_round=0x7f0700bc;
        public static int icon_back_to_bottom=0x7f0700bd;
        public static int icon_back_to_top=0x7f0700be;
        public static int icon_back_white=0x7f0700bf;
        public static int icon_bank_card=0x7f0700c0;
        public static int icon_beauty_and_skincare=0x7f0700c1;
        public static int icon_cart=0x7f0700c2;
        public static int icon_change_password=0x7f0700c3;
        public static int icon_check_in_bg=0x7f0700c4;
        public static int icon_check_in_check=0x7f0700c5;
        public static int icon_check_in_close=0x7f0700c6;
        public static int icon_check_in_points=0x7f0700c7;
        public static int icon_check_in_star=0x7f0700c8;
        public static int icon_check_in_star_small=0x7f0700c9;
        public static int icon_check_normal=0x7f0700ca;
        public static int icon_check_normal_1=0x7f0700cb;
        public static int icon_check_normal_2=0x7f0700cc;
        public static int icon_check_normal_3=0x7f0700cd;
        public static int icon_check_press=0x7f0700ce;
        public static int icon_check_press_1=0x7f0700cf;
        public static int icon_check_press_2=0x7f0700d0;
        public static int icon_check_press_3=0x7f0700d1;
        public static int icon_classification_more=0x7f0700d2;
        public static int icon_clear_interaction=0x7f0700d3;
        public static int icon_color_selection=0x7f0700d4;
        public static int icon_contact_the_merchant=0x7f0700d5;
        public static int icon_contact_the_merchant_2=0x7f0700d6;
        public static int icon_copy=0x7f0700d7;
        public static int icon_copywriting=0x7f0700d8;
        public static int icon_course_bg=0x7f0700d9;
        public static int icon_course_normal=0x7f0700da;
        public static int icon_course_press=0x7f0700db;
        public static int icon_current_version=0x7f0700dc;
        public static int icon_customer_service=0x7f0700dd;
        public static int icon_dedicated_customer_service=0x7f0700de;
        public static int icon_dedicated_customer_service_2=0x7f0700df;
        public static int icon_default_img=0x7f0700e0;
        public static int icon_default_user=0x7f0700e1;
        public static int icon_delete=0x7f0700e2;
        public static int icon_delete_address=0x7f0700e3;
        public static int icon_delete_img=0x7f0700e4;
        public static int icon_delete_tiktok=0x7f0700e5;
        public static int icon_dialog_close=0x7f0700e6;
        public static int icon_dialog_close_square=0x7f0700e7;
        public static int icon_down_arrow_gray=0x7f0700e8;
        public static int icon_edit_address=0x7f0700e9;
        public static int icon_edit_room=0x7f0700ea;
        public static int icon_edit_tiktok=0x7f0700eb;
        public static int icon_exclusive_products=0x7f0700ec;
        public static int icon_exclusive_products_2=0x7f0700ed;
        public static int icon_fashion_boutique=0x7f0700ee;
        public static int icon_folder=0x7f0700ef;
        public static int icon_fresh_fruits_and_vegetables=0x7f0700f0;
        public static int icon_get_points_tips=0x7f0700f1;
        public static int icon_gold_coin=0x7f0700f2;
        public static int icon_gold_coin_bg=0x7f0700f3;
        public static int icon_group_buying=0x7f0700f4;
        public static int icon_group_buying_bg=0x7f0700f5;
        public static int icon_group_buying_item_bg=0x7f0700f6;
        public static int icon_home_bg=0x7f0700f7;
        public static int icon_home_more=0x7f0700f8;
        public static int icon_home_normal=0x7f0700f9;
        public static int icon_home_notice=0x7f0700fa;
        public static int icon_home_press=0x7f0700fb;
        public static int icon_home_style_daily_necessities=0x7f0700fc;
        public static int icon_i_want_to_give_feedback=0x7f0700fd;
        public static int icon_infinite_script=0x7f0700fe;
        public static int icon_infinite_script_2=0x7f0700ff;
        public static int icon_instructions_for_use=0x7f070100;
        public static int icon_interaction_normal=0x7f070101;
        public static int icon_interaction_press=0x7f070102;
        public static int icon_interactive_management=0x7f070103;
        public static int icon_invitation_poster=0x7f070104;
        public static int icon_invitation_poster_bg=0x7f070105;
        public static int icon_join_group=0x7f070106;
        public static int icon_live_check_in=0x7f070107;
        public static int icon_live_close=0x7f070108;
        public static int icon_live_more=0x7f070109;
        public static int icon_live_music=0x7f07010a;
        public static int icon_live_music_close=0x7f07010b;
        public static int icon_live_stop=0x7f07010c;
        public static int icon_live_tips=0x7f07010d;
        public static int icon_live_video=0x7f07010e;
        public static int icon_location=0x7f07010f;
        public static int icon_log_out=0x7f070110;
        public static int icon_login_bg=0x7f070111;
        public static int icon_logistics=0x7f070112;
        public static int icon_mall_arrow=0x7f070113;
        public static int icon_mall_bg=0x7f070114;
        public static int icon_mall_location=0x7f070115;
        public static int icon_mall_normal=0x7f070116;
        public static int icon_mall_order=0x7f070117;
        public static int icon_mall_press=0x7f070118;
        public static int icon_mall_search=0x7f070119;
        public static int icon_man=0x7f07011a;
        public static int icon_medicine_and_ealth=0x7f07011b;
        public static int icon_members_exclusive=0x7f07011c;
        public static int icon_mine_video=0x7f07011d;
        public static int icon_more_categories=0x7f07011e;
        public static int icon_music=0x7f07011f;
        public static int icon_music_play=0x7f070120;
        public static int icon_my_normal=0x7f070121;
        public static int icon_my_points=0x7f070122;
        public static int icon_my_press=0x7f070123;
        public static int icon_my_tiktok=0x7f070124;
        public static int icon_my_wallet=0x7f070125;
        public static int icon_office_digital=0x7f070126;
        public static int icon_online=0x7f070127;
        public static int icon_online_logo=0x7f070128;
        public static int icon_parameter_configuration=0x7f070129;
        public static int icon_personal_care_products=0x7f07012a;
        public static int icon_platform_resources=0x7f07012b;
        public static int icon_play=0x7f07012c;
        public static int icon_play_music=0x7f07012d;
        public static int icon_play_video=0x7f07012e;
        public static int icon_points=0x7f07012f;
        public static int icon_points_2=0x7f070130;
        public static int icon_points_logo=0x7f070131;
        public static int icon_points_mall=0x7f070132;
        public static int icon_points_mall_bg=0x7f070133;
        public static int icon_points_pay=0x7f070134;
        public static int icon_recede=0x7f070135;
        public static int icon_receiving_address=0x7f070136;
        public static int icon_reduce=0x7f070137;
        public static int icon_refresh_the_barrage=0x7f070138;
        public static int icon_required=0x7f070139;
        public static int icon_return_to_the_origin=0x7f07013a;
        public static int icon_return_to_the_origin_2=0x7f07013b;
        public static int icon_save_locally=0x7f07013c;
        public static int icon_search=0x7f07013d;
        public static int icon_search_interaction=0x7f07013e;
        public static int icon_search_interaction_delete=0x7f07013f;
        public static int icon_search_white=0x7f070140;
        public static int icon_service_guarantee=0x7f070141;
        public static int icon_sort=0x7f070142;
        public static int icon_sound_wave=0x7f070143;
        public static int icon_system_notification=0x7f070144;
        public static int icon_toast_fail=0x7f070145;
        public static int icon_update_logo=0x7f070146;
        public static int icon_upload=0x7f070147;
        public static int icon_video=0x7f070148;
        public static int icon_video_play=0x7f070149;
        public static int icon_vip_bg=0x7f07014a;
        public static int icon_vip_button=0x7f07014b;
        public static int icon_vip_logo=0x7f07014c;
        public static int icon_wallet_item_bg=0x7f07014d;
        public static int icon_wechat=0x7f07014e;
        public static int icon_wechat_2=0x7f07014f;
        public static int icon_wechat_moments=0x7f070150;
        public static int icon_wechat_share=0x7f070151;
        public static int icon_woman=0x7f070152;
        public static int sku_item_selector=0x7f0701ab;
        public static int vciv_et_cursor=0x7f0701c3;
        public static int vciv_paste_bg=0x7f0701c4;
    }
    public static final class id {
        public static int align=0x7f080051;
        public static int auto=0x7f08005e;
        public static int back=0x7f080062;
        public static int banner=0x7f080063;
        public static int btn_cancel_order=0x7f08007b;
        public static int btn_open_vip=0x7f08007c;
        public static int btn_pay_order=0x7f08007d;
        public static int cl_bottom=0x7f08008f;
        public static int cl_check_in=0x7f080090;
        public static int cl_content=0x7f080091;
        public static int cl_course=0x7f080092;
        public static int cl_home=0x7f080093;
        public static int cl_interaction=0x7f080094;
        public static int cl_item=0x7f080095;
        public static int cl_live_room=0x7f080096;
        public static int cl_logistics=0x7f080097;
        public static int cl_logistics_info=0x7f080098;
        public static int cl_mall=0x7f080099;
        public static int cl_mine=0x7f08009a;
        public static int cl_music=0x7f08009b;
        public static int cl_my_points=0x7f08009c;
        public static int cl_my_wallet=0x7f08009d;
        public static int cl_poster=0x7f08009e;
        public static int cl_user_info=0x7f08009f;
        public static int cl_vip_benefits=0x7f0800a0;
        public static int container=0x7f0800ab;
        public static int countdown=0x7f0800d0;
        public static int cv_music=0x7f0800d7;
        public static int cv_video=0x7f0800d8;
        public static int et_alipay_account=0x7f080104;
        public static int et_alipay_name=0x7f080105;
        public static int et_bank_card=0x7f080106;
        public static int et_bank_name=0x7f080107;
        public static int et_bank_of_deposit=0x7f080108;
        public static int et_code=0x7f080109;
        public static int et_confirm_password=0x7f08010a;
        public static int et_confirm_pay_password=0x7f08010b;
        public static int et_content=0x7f08010c;
        public static int et_detail_address=0x7f08010d;
        public static int et_express_number=0x7f08010e;
        public static int et_invitation_code=0x7f08010f;
        public static int et_keyword=0x7f080110;
        public static int et_name=0x7f080111;
        public static int et_password=0x7f080112;
        public static int et_pay_password=0x7f080113;
        public static int et_phone=0x7f080114;
        public static int et_room_name=0x7f080115;
        public static int et_room_number=0x7f080116;
        public static int et_search=0x7f080117;
        public static int et_video_tool_description=0x7f080118;
        public static int et_video_tool_name=0x7f080119;
        public static int et_withdraw_money=0x7f08011a;
        public static int et_word=0x7f08011b;
        public static int invisible=0x7f080159;
        public static int iv_add=0x7f08015e;
        public static int iv_add_cart=0x7f08015f;
        public static int iv_ai_generated=0x7f080160;
        public static int iv_alipay=0x7f080161;
        public static int iv_alipay_check=0x7f080162;
        public static int iv_arrow=0x7f080163;
        public static int iv_avatar=0x7f080164;
        public static int iv_back_to_top=0x7f080165;
        public static int iv_bank_card_check=0x7f080166;
        public static int iv_bg_imager=0x7f080167;
        public static int iv_cart=0x7f080168;
        public static int iv_check=0x7f080169;
        public static int iv_check_all=0x7f08016a;
        public static int iv_check_in_check_1=0x7f08016b;
        public static int iv_check_in_check_2=0x7f08016c;
        public static int iv_check_in_check_3=0x7f08016d;
        public static int iv_check_in_check_4=0x7f08016e;
        public static int iv_check_in_check_5=0x7f08016f;
        public static int iv_check_in_check_6=0x7f080170;
        public static int iv_check_in_check_7=0x7f080171;
        public static int iv_check_in_close=0x7f080172;
        public static int iv_check_in_points=0x7f080173;
        public static int iv_check_in_star_small=0x7f080174;
        public static int iv_checked=0x7f080175;
        public static int iv_close=0x7f080176;
        public static int iv_close_search=0x7f080177;
        public static int iv_color_selection=0x7f080178;
        public static int iv_copy=0x7f080179;
        public static int iv_course=0x7f08017a;
        public static int iv_cover=0x7f08017b;
        public static int iv_delete=0x7f08017c;
        public static int iv_detail=0x7f08017d;
        public static int iv_edit=0x7f08017e;
        public static int iv_edit_avatar=0x7f08017f;
        public static int iv_gender=0x7f080180;
        public static int iv_group_avatar=0x7f080181;
        public static int iv_group_avatar_1=0x7f080182;
        public static int iv_group_avatar_2=0x7f080183;
        public static int iv_home=0x7f080184;
        public static int iv_icon=0x7f080185;
        public static int iv_icon_2=0x7f080186;
        public static int iv_image=0x7f080187;
        public static int iv_interaction=0x7f080188;
        public static int iv_live_ai=0x7f080189;
        public static int iv_live_room=0x7f08018a;
        public static int iv_location=0x7f08018b;
        public static int iv_logistics=0x7f08018c;
        public static int iv_logistics_more=0x7f08018d;
        public static int iv_logo=0x7f08018e;
        public static int iv_mall=0x7f08018f;
        public static int iv_mine=0x7f080190;
        public static int iv_more=0x7f080191;
        public static int iv_music=0x7f080192;
        public static int iv_music_close=0x7f080193;
        public static int iv_my_points=0x7f080194;
        public static int iv_my_team=0x7f080195;
        public static int iv_my_wallet=0x7f080196;
        public static int iv_pay_check=0x7f080197;
        public static int iv_pay_logo=0x7f080198;
        public static int iv_play=0x7f080199;
        public static int iv_play_music=0x7f08019a;
        public static int iv_play_video=0x7f08019b;
        public static int iv_points_logo=0x7f08019c;
        public static int iv_product_cover=0x7f08019d;
        public static int iv_qrcode=0x7f08019e;
        public static int iv_reason=0x7f08019f;
        public static int iv_receiving_address=0x7f0801a0;
        public static int iv_reduce=0x7f0801a1;
        public static int iv_search=0x7f0801a2;
        public static int iv_search_icon=0x7f0801a3;
        public static int iv_toast=0x7f0801a4;
        public static int iv_video=0x7f0801a5;
        public static int iv_video_close=0x7f0801a6;
        public static int iv_video_cover=0x7f0801a7;
        public static int iv_video_play=0x7f0801a8;
        public static int iv_video_url=0x7f0801a9;
        public static int iv_wechat=0x7f0801aa;
        public static int line=0x7f0801b5;
        public static int line_application_time=0x7f0801b8;
        public static int line_delivery_type=0x7f0801b9;
        public static int line_group_buying_time=0x7f0801ba;
        public static int line_logistics=0x7f0801bb;
        public static int line_order_time=0x7f0801bc;
        public static int line_pay_time=0x7f0801bd;
        public static int line_pay_type=0x7f0801be;
        public static int line_refund_amount=0x7f0801bf;
        public static int line_refund_freight=0x7f0801c0;
        public static int line_refund_number=0x7f0801c1;
        public static int line_refund_reason=0x7f0801c2;
        public static int line_refund_time=0x7f0801c3;
        public static int line_refund_type=0x7f0801c4;
        public static int ll_add_cart=0x7f0801c8;
        public static int ll_add_folder=0x7f0801c9;
        public static int ll_add_material=0x7f0801ca;
        public static int ll_address=0x7f0801cb;
        public static int ll_advance=0x7f0801cc;
        public static int ll_ai_text=0x7f0801cd;
        public static int ll_align=0x7f0801ce;
        public static int ll_alipay=0x7f0801cf;
        public static int ll_application_time=0x7f0801d0;
        public static int ll_assemble=0x7f0801d1;
        public static int ll_bank_card=0x7f0801d2;
        public static int ll_bg_color=0x7f0801d3;
        public static int ll_bg_image=0x7f0801d4;
        public static int ll_bind_invitation_Code=0x7f0801d5;
        public static int ll_bottom=0x7f0801d6;
        public static int ll_buy=0x7f0801d7;
        public static int ll_buy_vip=0x7f0801d8;
        public static int ll_cart=0x7f0801d9;
        public static int ll_category=0x7f0801da;
        public static int ll_change_password=0x7f0801db;
        public static int ll_check=0x7f0801dc;
        public static int ll_check_in_item_1=0x7f0801dd;
        public static int ll_check_in_item_2=0x7f0801de;
        public static int ll_check_in_item_3=0x7f0801df;
        public static int ll_check_in_item_4=0x7f0801e0;
        public static int ll_check_in_item_5=0x7f0801e1;
        public static int ll_check_in_item_6=0x7f0801e2;
        public static int ll_check_in_item_7=0x7f0801e3;
        public static int ll_check_in_list=0x7f0801e4;
        public static int ll_clear_interaction=0x7f0801e5;
        public static int ll_code=0x7f0801e6;
        public static int ll_confirm_pay_password=0x7f0801e7;
        public static int ll_contact=0x7f0801e8;
        public static int ll_content=0x7f0801e9;
        public static int ll_copywriting=0x7f0801ea;
        public static int ll_current_version=0x7f0801eb;
        public static int ll_customer_service=0x7f0801ec;
        public static int ll_delete=0x7f0801ed;
        public static int ll_delete_search=0x7f0801ee;
        public static int ll_delivery_address=0x7f0801ef;
        public static int ll_delivery_type=0x7f0801f0;
        public static int ll_edit_room=0x7f0801f1;
        public static int ll_express=0x7f0801f2;
        public static int ll_go_to_group_buy=0x7f0801f3;
        public static int ll_group_buy=0x7f0801f4;
        public static int ll_group_buying_time=0x7f0801f5;
        public static int ll_group_list=0x7f0801f6;
        public static int ll_group_price=0x7f0801f7;
        public static int ll_i_want_to_give_feedback=0x7f0801f8;
        public static int ll_instructions_for_use=0x7f0801f9;
        public static int ll_interactive_management=0x7f0801fa;
        public static int ll_invitation_code=0x7f0801fb;
        public static int ll_invitation_poster=0x7f0801fc;
        public static int ll_item=0x7f0801fd;
        public static int ll_keyword=0x7f0801fe;
        public static int ll_lifetime=0x7f0801ff;
        public static int ll_live=0x7f080200;
        public static int ll_live_check_in=0x7f080201;
        public static int ll_location=0x7f080202;
        public static int ll_log_out=0x7f080203;
        public static int ll_login_type=0x7f080204;
        public static int ll_login_way=0x7f080205;
        public static int ll_logistics=0x7f080206;
        public static int ll_logistics_list=0x7f080207;
        public static int ll_logo=0x7f080208;
        public static int ll_manage=0x7f080209;
        public static int ll_member=0x7f08020a;
        public static int ll_more=0x7f08020b;
        public static int ll_music=0x7f08020c;
        public static int ll_my_tiktok=0x7f08020d;
        public static int ll_my_wallet=0x7f08020e;
        public static int ll_nickname=0x7f08020f;
        public static int ll_number_of_group_members=0x7f080210;
        public static int ll_order=0x7f080211;
        public static int ll_order_info=0x7f080212;
        public static int ll_order_number=0x7f080213;
        public static int ll_order_status=0x7f080214;
        public static int ll_order_time=0x7f080215;
        public static int ll_parameter_configuration=0x7f080216;
        public static int ll_partner=0x7f080217;
        public static int ll_password_login=0x7f080218;
        public static int ll_pay_password=0x7f080219;
        public static int ll_pay_time=0x7f08021a;
        public static int ll_pay_type=0x7f08021b;
        public static int ll_phone=0x7f08021c;
        public static int ll_phone_login=0x7f08021d;
        public static int ll_platform_resources=0x7f08021e;
        public static int ll_price=0x7f08021f;
        public static int ll_privacy_policy=0x7f080220;
        public static int ll_product=0x7f080221;
        public static int ll_product_info=0x7f080222;
        public static int ll_product_instructions=0x7f080223;
        public static int ll_product_price=0x7f080224;
        public static int ll_product_total=0x7f080225;
        public static int ll_quantity=0x7f080226;
        public static int ll_recede=0x7f080227;
        public static int ll_refresh_the_barrage=0x7f080228;
        public static int ll_refund_amount=0x7f080229;
        public static int ll_refund_freight=0x7f08022a;
        public static int ll_refund_number=0x7f08022b;
        public static int ll_refund_order_info=0x7f08022c;
        public static int ll_refund_order_number=0x7f08022d;
        public static int ll_refund_price=0x7f08022e;
        public static int ll_refund_reason=0x7f08022f;
        public static int ll_refund_time=0x7f080230;
        public static int ll_return=0x7f080231;
        public static int ll_return_information=0x7f080232;
        public static int ll_return_method=0x7f080233;
        public static int ll_sales=0x7f080234;
        public static int ll_save_locally=0x7f080235;
        public static int ll_search=0x7f080236;
        public static int ll_search_input=0x7f080237;
        public static int ll_select_sku=0x7f080238;
        public static int ll_service=0x7f080239;
        public static int ll_system_notification=0x7f08023a;
        public static int ll_tab=0x7f08023b;
        public static int ll_team=0x7f08023c;
        public static int ll_text=0x7f08023d;
        public static int ll_text_color=0x7f08023e;
        public static int ll_text_color_1=0x7f08023f;
        public static int ll_time=0x7f080240;
        public static int ll_tips=0x7f080241;
        public static int ll_top=0x7f080242;
        public static int ll_total_refund_amount=0x7f080243;
        public static int ll_upload=0x7f080244;
        public static int ll_user_agreement=0x7f080245;
        public static int ll_video=0x7f080246;
        public static int ll_wallet=0x7f080247;
        public static int ll_wechat_moments=0x7f080248;
        public static int ll_wechat_share=0x7f080249;
        public static int magic_indicator=0x7f080253;
        public static int main=0x7f080254;
        public static int number=0x7f0802a8;
        public static int numberPassword=0x7f0802a9;
        public static int progress_bar=0x7f0802df;
        public static int progressbar=0x7f0802e2;
        public static int recycler_view=0x7f0802eb;
        public static int recycler_view_barrage=0x7f0802ec;
        public static int recycler_view_classify=0x7f0802ed;
        public static int recycler_view_group_buying=0x7f0802ee;
        public static int recycler_view_pay_type=0x7f0802ef;
        public static int recycler_view_product=0x7f0802f0;
        public static int recycler_view_tab=0x7f0802f1;
        public static int recycler_view_title=0x7f0802f2;
        public static int rl_avatar=0x7f0802fa;
        public static int sb_enter_room=0x7f080303;
        public static int sb_follow=0x7f080304;
        public static int sb_gift=0x7f080305;
        public static int sb_like=0x7f080306;
        public static int scroll_sku_list=0x7f08030e;
        public static int shape_view_1=0x7f08031f;
        public static int shape_view_2=0x7f080320;
        public static int shape_view_3=0x7f080321;
        public static int shape_view_lifetime=0x7f080322;
        public static int shape_view_member=0x7f080323;
        public static int shape_view_partner=0x7f080324;
        public static int smart_refresh_layout=0x7f080331;
        public static int switch_button=0x7f080358;
        public static int tag_container=0x7f08035e;
        public static int text=0x7f080368;
        public static int textPassword=0x7f08036b;
        public static int title_bar=0x7f080381;
        public static int title_bar_right_button=0x7f080382;
        public static int title_bar_right_icon_button=0x7f080383;
        public static int title_bar_title=0x7f080384;
        public static int title_img=0x7f080386;
        public static int title_layout_title=0x7f080387;
        public static int tv_group_buying_count=0x7f08039d;
        public static int tx_new_category=0x7f08039f;
        public static int txt_account=0x7f0803a0;
        public static int txt_activate_now=0x7f0803a1;
        public static int txt_add=0x7f0803a2;
        public static int txt_add_address=0x7f0803a3;
        public static int txt_add_cart=0x7f0803a4;
        public static int txt_add_interactive_content=0x7f0803a5;
        public static int txt_add_material=0x7f0803a6;
        public static int txt_add_tiktok=0x7f0803a7;
        public static int txt_address=0x7f0803a8;
        public static int txt_agree=0x7f0803a9;
        public static int txt_align=0x7f0803aa;
        public static int txt_all=0x7f0803ab;
        public static int txt_amount=0x7f0803ac;
        public static int txt_amount_tip=0x7f0803ad;
        public static int txt_application_time=0x7f0803ae;
        public static int txt_apply_after_sale=0x7f0803af;
        public static int txt_back=0x7f0803b0;
        public static int txt_balance=0x7f0803b1;
        public static int txt_balance_title=0x7f0803b2;
        public static int txt_banner_index=0x7f0803b3;
        public static int txt_barrage=0x7f0803b4;
        public static int txt_buy=0x7f0803b5;
        public static int txt_buy_now=0x7f0803b6;
        public static int txt_cancel=0x7f0803b7;
        public static int txt_cart_count=0x7f0803b8;
        public static int txt_category=0x7f0803b9;
        public static int txt_change_password=0x7f0803ba;
        public static int txt_check=0x7f0803bb;
        public static int txt_check_in=0x7f0803bc;
        public static int txt_check_in_day_1=0x7f0803bd;
        public static int txt_check_in_day_2=0x7f0803be;
        public static int txt_check_in_day_3=0x7f0803bf;
        public static int txt_check_in_day_4=0x7f0803c0;
        public static int txt_check_in_day_5=0x7f0803c1;
        public static int txt_check_in_day_6=0x7f0803c2;
        public static int txt_check_in_day_7=0x7f0803c3;
        public static int txt_check_in_integral_1=0x7f0803c4;
        public static int txt_check_in_integral_2=0x7f0803c5;
        public static int txt_check_in_integral_3=0x7f0803c6;
        public static int txt_check_in_integral_4=0x7f0803c7;
        public static int txt_check_in_integral_5=0x7f0803c8;
        public static int txt_check_in_integral_6=0x7f0803c9;
        public static int txt_check_in_integral_7=0x7f0803ca;
        public static int txt_close=0x7f0803cb;
        public static int txt_color=0x7f0803cc;
        public static int txt_commission=0x7f0803cd;
        public static int txt_confirm=0x7f0803ce;
        public static int txt_content=0x7f0803cf;
        public static int txt_count=0x7f0803d0;
        public static int txt_country=0x7f0803d1;
        public static int txt_course=0x7f0803d2;
        public static int txt_customize=0x7f0803d3;
        public static int txt_default=0x7f0803d4;
        public static int txt_delete=0x7f0803d5;
        public static int txt_delete_money=0x7f0803d6;
        public static int txt_delete_search=0x7f0803d7;
        public static int txt_delivery_address=0x7f0803d8;
        public static int txt_delivery_type=0x7f0803d9;
        public static int txt_description=0x7f0803da;
        public static int txt_detail=0x7f0803db;
        public static int txt_disagree=0x7f0803dc;
        public static int txt_duration=0x7f0803dd;
        public static int txt_edit=0x7f0803de;
        public static int txt_end_time=0x7f0803df;
        public static int txt_exchange=0x7f0803e0;
        public static int txt_exchanged=0x7f0803e1;
        public static int txt_express_company=0x7f0803e2;
        public static int txt_express_info=0x7f0803e3;
        public static int txt_express_name=0x7f0803e4;
        public static int txt_express_number=0x7f0803e5;
        public static int txt_feature_suggestion=0x7f0803e6;
        public static int txt_follow=0x7f0803e7;
        public static int txt_font_size=0x7f0803e8;
        public static int txt_font_size_big=0x7f0803e9;
        public static int txt_font_size_mid=0x7f0803ea;
        public static int txt_font_size_super_big=0x7f0803eb;
        public static int txt_forgot_password=0x7f0803ec;
        public static int txt_freight=0x7f0803ed;
        public static int txt_from_platform=0x7f0803ee;
        public static int txt_frozen_amount=0x7f0803ef;
        public static int txt_get_code=0x7f0803f0;
        public static int txt_gift=0x7f0803f1;
        public static int txt_gift_name=0x7f0803f2;
        public static int txt_go_live=0x7f0803f3;
        public static int txt_go_live_mask=0x7f0803f4;
        public static int txt_group_buy=0x7f0803f5;
        public static int txt_group_buying=0x7f0803f6;
        public static int txt_group_buying_count=0x7f0803f7;
        public static int txt_group_buying_join=0x7f0803f8;
        public static int txt_group_buying_time=0x7f0803f9;
        public static int txt_group_number=0x7f0803fa;
        public static int txt_group_price=0x7f0803fb;
        public static int txt_group_status=0x7f0803fc;
        public static int txt_group_time=0x7f0803fd;
        public static int txt_home=0x7f0803fe;
        public static int txt_income=0x7f0803ff;
        public static int txt_interaction=0x7f080400;
        public static int txt_invitation=0x7f080401;
        public static int txt_invitation_code=0x7f080402;
        public static int txt_lifetime=0x7f080403;
        public static int txt_like=0x7f080404;
        public static int txt_live_gift=0x7f080405;
        public static int txt_live_like=0x7f080406;
        public static int txt_live_num=0x7f080407;
        public static int txt_live_room=0x7f080408;
        public static int txt_live_script=0x7f080409;
        public static int txt_live_script_ai=0x7f08040a;
        public static int txt_live_script_text=0x7f08040b;
        public static int txt_live_stats=0x7f08040c;
        public static int txt_live_time=0x7f08040d;
        public static int txt_location=0x7f08040e;
        public static int txt_login=0x7f08040f;
        public static int txt_login_mask=0x7f080410;
        public static int txt_logistics=0x7f080411;
        public static int txt_logistics_company=0x7f080412;
        public static int txt_logistics_info=0x7f080413;
        public static int txt_logistics_number=0x7f080414;
        public static int txt_logistics_time=0x7f080415;
        public static int txt_mall=0x7f080416;
        public static int txt_member=0x7f080417;
        public static int txt_member_notice=0x7f080418;
        public static int txt_member_status=0x7f080419;
        public static int txt_member_type=0x7f08041a;
        public static int txt_membership_benefits=0x7f08041b;
        public static int txt_message=0x7f08041c;
        public static int txt_method=0x7f08041d;
        public static int txt_mine=0x7f08041e;
        public static int txt_money=0x7f08041f;
        public static int txt_music=0x7f080420;
        public static int txt_my_create=0x7f080421;
        public static int txt_my_points=0x7f080422;
        public static int txt_my_wallet=0x7f080423;
        public static int txt_name=0x7f080424;
        public static int txt_name_2=0x7f080425;
        public static int txt_nickname=0x7f080426;
        public static int txt_number_of_group_members=0x7f080427;
        public static int txt_only_refund=0x7f080428;
        public static int txt_open_vip=0x7f080429;
        public static int txt_operation_feedback=0x7f08042a;
        public static int txt_order=0x7f08042b;
        public static int txt_order_id=0x7f08042c;
        public static int txt_order_number=0x7f08042d;
        public static int txt_order_pay_price=0x7f08042e;
        public static int txt_order_price=0x7f08042f;
        public static int txt_order_status=0x7f080430;
        public static int txt_order_status_text=0x7f080431;
        public static int txt_order_status_text2=0x7f080432;
        public static int txt_order_time=0x7f080433;
        public static int txt_original_price=0x7f080434;
        public static int txt_other=0x7f080435;
        public static int txt_partner=0x7f080436;
        public static int txt_partner_title=0x7f080437;
        public static int txt_password_login=0x7f080438;
        public static int txt_password_login_line=0x7f080439;
        public static int txt_pay=0x7f08043a;
        public static int txt_pay_fee=0x7f08043b;
        public static int txt_pay_name=0x7f08043c;
        public static int txt_pay_password=0x7f08043d;
        public static int txt_pay_time=0x7f08043e;
        public static int txt_pay_type=0x7f08043f;
        public static int txt_phone=0x7f080440;
        public static int txt_phone_login=0x7f080441;
        public static int txt_phone_login_line=0x7f080442;
        public static int txt_play=0x7f080443;
        public static int txt_points=0x7f080444;
        public static int txt_points_tips=0x7f080445;
        public static int txt_popularity=0x7f080446;
        public static int txt_position=0x7f080447;
        public static int txt_price=0x7f080448;
        public static int txt_price_symbol=0x7f080449;
        public static int txt_product_name=0x7f08044a;
        public static int txt_product_num=0x7f08044b;
        public static int txt_product_price=0x7f08044c;
        public static int txt_product_sku=0x7f08044d;
        public static int txt_product_title=0x7f08044e;
        public static int txt_product_total=0x7f08044f;
        public static int txt_product_type=0x7f080450;
        public static int txt_promotion_income=0x7f080451;
        public static int txt_promotion_number=0x7f080452;
        public static int txt_promotion_order=0x7f080453;
        public static int txt_quantity=0x7f080454;
        public static int txt_quote=0x7f080455;
        public static int txt_reason=0x7f080456;
        public static int txt_refund_amount=0x7f080457;
        public static int txt_refund_freight=0x7f080458;
        public static int txt_refund_number=0x7f080459;
        public static int txt_refund_order_number=0x7f08045a;
        public static int txt_refund_price=0x7f08045b;
        public static int txt_refund_reason=0x7f08045c;
        public static int txt_refund_status=0x7f08045d;
        public static int txt_refund_time=0x7f08045e;
        public static int txt_refund_type=0x7f08045f;
        public static int txt_remark=0x7f080460;
        public static int txt_remove=0x7f080461;
        public static int txt_replace=0x7f080462;
        public static int txt_reply_content=0x7f080463;
        public static int txt_reply_time=0x7f080464;
        public static int txt_return=0x7f080465;
        public static int txt_return_address=0x7f080466;
        public static int txt_return_goods=0x7f080467;
        public static int txt_return_name=0x7f080468;
        public static int txt_return_phone=0x7f080469;
        public static int txt_return_reason=0x7f08046a;
        public static int txt_return_type=0x7f08046b;
        public static int txt_sale_count=0x7f08046c;
        public static int txt_sales=0x7f08046d;
        public static int txt_save=0x7f08046e;
        public static int txt_search=0x7f08046f;
        public static int txt_select=0x7f080470;
        public static int txt_select_sku=0x7f080471;
        public static int txt_selling_price=0x7f080472;
        public static int txt_service=0x7f080473;
        public static int txt_shipping_fee=0x7f080474;
        public static int txt_speed=0x7f080475;
        public static int txt_speed_big=0x7f080476;
        public static int txt_speed_mid=0x7f080477;
        public static int txt_speed_small=0x7f080478;
        public static int txt_speed_super_big=0x7f080479;
        public static int txt_speed_super_super_big=0x7f08047a;
        public static int txt_start=0x7f08047b;
        public static int txt_start_time=0x7f08047c;
        public static int txt_status=0x7f08047d;
        public static int txt_sub_title=0x7f08047e;
        public static int txt_submit=0x7f08047f;
        public static int txt_team_income=0x7f080480;
        public static int txt_team_members=0x7f080481;
        public static int txt_team_num=0x7f080482;
        public static int txt_team_order=0x7f080483;
        public static int txt_this_month=0x7f080484;
        public static int txt_time=0x7f080485;
        public static int txt_tips=0x7f080486;
        public static int txt_title=0x7f080487;
        public static int txt_toast_content=0x7f080488;
        public static int txt_toast_title=0x7f080489;
        public static int txt_today_live=0x7f08048a;
        public static int txt_total_price=0x7f08048b;
        public static int txt_total_refund_amount=0x7f08048c;
        public static int txt_update=0x7f08048d;
        public static int txt_upload_type=0x7f08048e;
        public static int txt_version_name=0x7f08048f;
        public static int txt_video_name=0x7f080490;
        public static int txt_video_tool_description=0x7f080491;
        public static int txt_video_tool_name=0x7f080492;
        public static int txt_vip_exclusive=0x7f080493;
        public static int txt_vip_level=0x7f080494;
        public static int txt_vip_type=0x7f080495;
        public static int txt_withdraw=0x7f080496;
        public static int txt_withdraw_all=0x7f080497;
        public static int txt_withdraw_item=0x7f080498;
        public static int video_player=0x7f0804a7;
        public static int viewPager=0x7f0804a8;
        public static int view_bg_color=0x7f0804a9;
        public static int view_pager=0x7f0804ac;
        public static int view_resize_handle=0x7f0804ad;
        public static int view_text_color=0x7f0804ae;
        public static int view_text_color_1=0x7f0804af;
        public static int visible=0x7f0804b6;
        public static int webView=0x7f0804b8;
        public static int web_view=0x7f0804b9;
    }
    public static final class layout {
        public static int activity_activation_record=0x7f0b001c;
        public static int activity_add_copywriting_materials=0x7f0b001d;
        public static int activity_add_interaction=0x7f0b001e;
        public static int activity_add_materials=0x7f0b001f;
        public static int activity_add_materials_general=0x7f0b0020;
        public static int activity_address=0x7f0b0021;
        public static int activity_address_management=0x7f0b0022;
        public static int activity_bind_mobile_number=0x7f0b0023;
        public static int activity_change_password=0x7f0b0024;
        public static int activity_classification=0x7f0b0025;
        public static int activity_classification_list=0x7f0b0026;
        public static int activity_color_selection=0x7f0b0027;
        public static int activity_course_detail=0x7f0b0028;
        public static int activity_feedback_record=0x7f0b0029;
        public static int activity_group_buying=0x7f0b002a;
        public static int activity_instructions_for_use=0x7f0b002b;
        public static int activity_interactive_management=0x7f0b002c;
        public static int activity_invitation_poster=0x7f0b002d;
        public static int activity_invitation_record=0x7f0b002e;
        public static int activity_live_end_page=0x7f0b002f;
        public static int activity_login=0x7f0b0030;
        public static int activity_logistics_tracking=0x7f0b0031;
        public static int activity_main=0x7f0b0032;
        public static int activity_material_management=0x7f0b0033;
        public static int activity_member_center=0x7f0b0034;
        public static int activity_members_exclusive=0x7f0b0035;
        public static int activity_more_categories=0x7f0b0036;
        public static int activity_my_feedback=0x7f0b0037;
        public static int activity_my_information=0x7f0b0038;
        public static int activity_my_order=0x7f0b0039;
        public static int activity_my_team=0x7f0b003a;
        public static int activity_my_tik_tok=0x7f0b003b;
        public static int activity_my_wallet=0x7f0b003c;
        public static int activity_order_confirmation=0x7f0b003d;
        public static int activity_order_detail=0x7f0b003e;
        public static int activity_parameter_configuration=0x7f0b003f;
        public static int activity_picture_preview=0x7f0b0040;
        public static int activity_platform_resources=0x7f0b0041;
        public static int activity_points_consumption=0x7f0b0042;
        public static int activity_points_mall=0x7f0b0043;
        public static int activity_product_detail=0x7f0b0044;
        public static int activity_product_search=0x7f0b0045;
        public static int activity_refund_details=0x7f0b0046;
        public static int activity_request_refund=0x7f0b0047;
        public static int activity_script=0x7f0b0048;
        public static int activity_search_interaction=0x7f0b0049;
        public static int activity_search_interaction_result=0x7f0b004a;
        public static int activity_setting_payment_password=0x7f0b004b;
        public static int activity_shopping_cart=0x7f0b004c;
        public static int activity_system_notification=0x7f0b004d;
        public static int activity_team_details=0x7f0b004e;
        public static int activity_web_view=0x7f0b004f;
        public static int activity_welcome=0x7f0b0050;
        public static int activity_withdraw=0x7f0b0051;
        public static int dialog_add_interactive_content=0x7f0b0063;
        public static int dialog_add_tiktok=0x7f0b0064;
        public static int dialog_after_sales_type=0x7f0b0065;
        public static int dialog_cancel_order=0x7f0b0066;
        public static int dialog_check_in=0x7f0b0067;
        public static int dialog_edit=0x7f0b0068;
        public static int dialog_group_list=0x7f0b0069;
        public static int dialog_input_logistics_number=0x7f0b006a;
        public static int dialog_input_pay_password=0x7f0b006b;
        public static int dialog_live_room_tools=0x7f0b006c;
        public static int dialog_new_material=0x7f0b006d;
        public static int dialog_new_script=0x7f0b006e;
        public static int dialog_pay=0x7f0b006f;
        public static int dialog_play=0x7f0b0070;
        public static int dialog_quantity_online=0x7f0b0071;
        public static int dialog_s_k_u=0x7f0b0072;
        public static int dialog_select_address=0x7f0b0073;
        public static int dialog_select_tiktok_account=0x7f0b0074;
        public static int dialog_service_guarantee=0x7f0b0075;
        public static int dialog_single_specification=0x7f0b0076;
        public static int dialog_tips=0x7f0b0077;
        public static int dialog_update=0x7f0b0078;
        public static int dialog_user_agree=0x7f0b0079;
        public static int fragment_course=0x7f0b007a;
        public static int fragment_course_item=0x7f0b007b;
        public static int fragment_group_buying=0x7f0b007c;
        public static int fragment_home=0x7f0b007d;
        public static int fragment_interaction=0x7f0b007e;
        public static int fragment_mall=0x7f0b007f;
        public static int fragment_members_exclusive=0x7f0b0080;
        public static int fragment_mine=0x7f0b0081;
        public static int fragment_my_order=0x7f0b0082;
        public static int fragment_platform_resources=0x7f0b0083;
        public static int fragment_points_consumption=0x7f0b0084;
        public static int fragment_search_interaction_result=0x7f0b0085;
        public static int item_activation_record=0x7f0b0087;
        public static int item_add_interacton=0x7f0b0088;
        public static int item_add_materials=0x7f0b0089;
        public static int item_address=0x7f0b008a;
        public static int item_barrage=0x7f0b008b;
        public static int item_cancel_order=0x7f0b008c;
        public static int item_cart_product=0x7f0b008d;
        public static int item_classification=0x7f0b008e;
        public static int item_classification_list=0x7f0b008f;
        public static int item_color_selection=0x7f0b0090;
        public static int item_commission_record=0x7f0b0091;
        public static int item_course_item=0x7f0b0092;
        public static int item_feedback_record=0x7f0b0093;
        public static int item_gift=0x7f0b0094;
        public static int item_group_buying=0x7f0b0095;
        public static int item_group_list=0x7f0b0096;
        public static int item_home=0x7f0b0097;
        public static int item_home_footer=0x7f0b0098;
        public static int item_home_head=0x7f0b0099;
        public static int item_home_pop_view=0x7f0b009a;
        public static int item_image=0x7f0b009b;
        public static int item_image_2=0x7f0b009c;
        public static int item_instructions_for_use=0x7f0b009d;
        public static int item_interaction=0x7f0b009e;
        public static int item_interactive_content_list=0x7f0b009f;
        public static int item_interactive_management=0x7f0b00a0;
        public static int item_invitation_record=0x7f0b00a1;
        public static int item_logistics_tab=0x7f0b00a2;
        public static int item_logistics_tracking=0x7f0b00a3;
        public static int item_mall_banner=0x7f0b00a4;
        public static int item_mall_classify=0x7f0b00a5;
        public static int item_mall_group_buying=0x7f0b00a6;
        public static int item_material_management=0x7f0b00a7;
        public static int item_member_type=0x7f0b00a8;
        public static int item_more_categories=0x7f0b00a9;
        public static int item_more_categories_item=0x7f0b00aa;
        public static int item_my_order_list=0x7f0b00ab;
        public static int item_my_team=0x7f0b00ac;
        public static int item_my_tiktok=0x7f0b00ad;
        public static int item_order_product=0x7f0b00ae;
        public static int item_order_product_list_item=0x7f0b00af;
        public static int item_pay_type=0x7f0b00b0;
        public static int item_platform_resources_music=0x7f0b00b1;
        public static int item_platform_resources_video=0x7f0b00b2;
        public static int item_play=0x7f0b00b3;
        public static int item_play_title=0x7f0b00b4;
        public static int item_points_consumption=0x7f0b00b5;
        public static int item_points_consumption_head=0x7f0b00b6;
        public static int item_points_mall=0x7f0b00b7;
        public static int item_product_banner=0x7f0b00b8;
        public static int item_product_list=0x7f0b00b9;
        public static int item_script=0x7f0b00ba;
        public static int item_search_interaction=0x7f0b00bb;
        public static int item_select_address=0x7f0b00bc;
        public static int item_select_tiktok_account=0x7f0b00bd;
        public static int item_service_guarantee=0x7f0b00be;
        public static int item_system_notification=0x7f0b00bf;
        public static int item_team_member_list=0x7f0b00c0;
        public static int item_withdraw=0x7f0b00c1;
        public static int layout_check_in_toast=0x7f0b00c3;
        public static int layout_loading_dialog=0x7f0b00c4;
        public static int layout_title_bar=0x7f0b00c5;
        public static int layout_toast=0x7f0b00c6;
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0e0000;
        public static int ic_launcher_round=0x7f0e0001;
        public static int icon_welcome_bg=0x7f0e001d;
    }
    public static final class raw {
        public static int city=0x7f100000;
    }
    public static final class string {
        public static int app_name=0x7f11001c;
        public static int course=0x7f110034;
        public static int home=0x7f11003e;
        public static int insufficient_permissions=0x7f110041;
        public static int interaction=0x7f110042;
        public static int loading_in_progress=0x7f110044;
        public static int login_expired_please_log_in_again=0x7f110045;
        public static int login_failed=0x7f110046;
        public static int mall=0x7f110057;
        public static int mine=0x7f11006e;
        public static int network_connection_error=0x7f1100af;
        public static int network_connection_exception=0x7f1100b0;
        public static int network_request_failed=0x7f1100b1;
        public static int operation_failed=0x7f1100b2;
        public static int operation_success=0x7f1100b3;
        public static int player_btn_continue_play=0x7f1100c1;
        public static int player_btn_try=0x7f1100c2;
        public static int player_btn_unknown=0x7f1100c3;
        public static int player_btn_yes=0x7f1100c4;
        public static int player_core_name=0x7f1100c5;
        public static int player_locker_flase=0x7f1100c6;
        public static int player_locker_true=0x7f1100c7;
        public static int player_media_buffer_end=0x7f1100c8;
        public static int player_media_buffer_start=0x7f1100c9;
        public static int player_media_completion=0x7f1100ca;
        public static int player_media_destroy=0x7f1100cb;
        public static int player_media_error_core=0x7f1100cc;
        public static int player_media_error_dns=0x7f1100cd;
        public static int player_media_error_file_invalid=0x7f1100ce;
        public static int player_media_error_net=0x7f1100cf;
        public static int player_media_error_path_empty=0x7f1100d0;
        public static int player_media_error_path_invalid=0x7f1100d1;
        public static int player_media_error_timeout=0x7f1100d2;
        public static int player_media_mobile=0x7f1100d3;
        public static int player_media_pause=0x7f1100d4;
        public static int player_media_play_error=0x7f1100d5;
        public static int player_media_reday=0x7f1100d6;
        public static int player_media_reset=0x7f1100d7;
        public static int player_media_resume=0x7f1100d8;
        public static int player_media_seek=0x7f1100d9;
        public static int player_media_start=0x7f1100da;
        public static int player_media_stop=0x7f1100db;
        public static int player_render_name=0x7f1100dc;
        public static int player_tips_mobile=0x7f1100dd;
        public static int player_tips_play_error=0x7f1100de;
        public static int player_tips_preview_finish=0x7f1100df;
        public static int player_tips_unknown=0x7f1100e0;
        public static int player_window_permission=0x7f1100e1;
        public static int press_again_to_exit=0x7f1100e2;
        public static int request_successful=0x7f1100e3;
        public static int srl_component_falsify=0x7f1100ea;
        public static int srl_content_empty=0x7f1100eb;
        public static int srl_footer_failed=0x7f1100ec;
        public static int srl_footer_finish=0x7f1100ed;
        public static int srl_footer_loading=0x7f1100ee;
        public static int srl_footer_nothing=0x7f1100ef;
        public static int srl_footer_pulling=0x7f1100f0;
        public static int srl_footer_refreshing=0x7f1100f1;
        public static int srl_footer_release=0x7f1100f2;
        public static int srl_header_failed=0x7f1100f3;
        public static int srl_header_finish=0x7f1100f4;
        public static int srl_header_loading=0x7f1100f5;
        public static int srl_header_pulling=0x7f1100f6;
        public static int srl_header_refreshing=0x7f1100f7;
        public static int srl_header_release=0x7f1100f8;
        public static int srl_header_secondary=0x7f1100f9;
        public static int srl_header_update=0x7f1100fa;
        public static int the_requested_resource_does_not_exist=0x7f1100fc;
        public static int ucrop_label_edit_photo=0x7f1100ff;
        public static int ucrop_label_original=0x7f110100;
        public static int ucrop_menu_crop=0x7f110101;
        public static int unknown_error=0x7f110105;
    }
    public static final class style {
        public static int Base_Theme_Online=0x7f120079;
        public static int BottomSheetStyleWrapper=0x7f120121;
        public static int NumberProgressBar_Default=0x7f12013a;
        public static int Theme_Online=0x7f120279;
        public static int base_bottom_sheet_dialog=0x7f120465;
        public static int base_dialog_style=0x7f120466;
    }
    public static final class styleable {
        /**
         * 子与子水平间距
         */
                public static int FlowLayout_childSpacing=0;
        /**
         * 最后一行子与子水平间距
         */
                public static int FlowLayout_childSpacingForLastRow=1;
        public static int FlowLayout_flow=2;
        public static int FlowLayout_itemSpacing=3;
        public static int FlowLayout_lineSpacing=4;
        /**
         * 最大行数
         */
                public static int FlowLayout_maxRows=5;
        /**
         * 行与行间距
         */
                public static int FlowLayout_rowSpacing=6;
        /**
         * 是否反向绘制
         */
                public static int FlowLayout_rtl=7;
        /**
         * 最大值
         */
                public static int NumberProgressBar_max1=0;
        /**
         * 当前进度值
         */
                public static int NumberProgressBar_progress1=1;
        /**
         * 已加载进度条高度
         */
                public static int NumberProgressBar_progress_reached_bar_height=2;
        /**
         * 已加载进度条颜色
         */
                public static int NumberProgressBar_progress_reached_color=3;
        /**
         * 进度条中间文字颜色
         */
                public static int NumberProgressBar_progress_text_color=4;
        /**
         * 进度条中间文字的偏移量
         */
                public static int NumberProgressBar_progress_text_offset=5;
        /**
         * 进度条中间文字字体大小
         */
                public static int NumberProgressBar_progress_text_size=6;
        /**
         * 是否显示进度上文字
         */
                public static int NumberProgressBar_progress_text_visibility=7;
        /**
         * 未加载进度条高度
         */
                public static int NumberProgressBar_progress_unreached_bar_height=8;
        /**
         * 未加载进度颜色
         */
                public static int NumberProgressBar_progress_unreached_color=9;
        /**
         * 边框颜色
         */
                public static int RoundedCornerImageView_border_color=0;
        /**
         * 边框宽度
         */
                public static int RoundedCornerImageView_border_width=1;
        /**
         * 四个角的角度值
         */
                public static int RoundedCornerImageView_corner_radius=2;
        /**
         * 左下角的角度值
         */
                public static int RoundedCornerImageView_corner_radius_bottom_left=3;
        /**
         * 右下角的角度值
         */
                public static int RoundedCornerImageView_corner_radius_bottom_right=4;
        /**
         * 左上角的角度值
         */
                public static int RoundedCornerImageView_corner_radius_top_left=5;
        /**
         * 右上角的角度值
         */
                public static int RoundedCornerImageView_corner_radius_top_right=6;
        public static int TitleBar_tb_back_enable=0;
        public static int TitleBar_tb_back_icon=1;
        public static int TitleBar_tb_back_icon_color=2;
        public static int TitleBar_tb_bg=3;
        public static int TitleBar_tb_right_button_icon=4;
        public static int TitleBar_tb_right_button_text=5;
        public static int TitleBar_tb_right_button_text_color=6;
        public static int TitleBar_tb_title_img=7;
        public static int TitleBar_tb_title_text=8;
        public static int TitleBar_tb_title_text_color=9;
        public static int VerificationCodeInputView_vciv_et_background=0;
        public static int VerificationCodeInputView_vciv_et_cursor_color=1;
        public static int VerificationCodeInputView_vciv_et_cursor_height=2;
        public static int VerificationCodeInputView_vciv_et_cursor_width=3;
        public static int VerificationCodeInputView_vciv_et_foucs_background=4;
        public static int VerificationCodeInputView_vciv_et_height=5;
        public static int VerificationCodeInputView_vciv_et_inputType=6;
        public static int VerificationCodeInputView_vciv_et_number=7;
        public static int VerificationCodeInputView_vciv_et_spacing=8;
        public static int VerificationCodeInputView_vciv_et_text_color=9;
        public static int VerificationCodeInputView_vciv_et_text_size=10;
        public static int VerificationCodeInputView_vciv_et_underline_default_color=11;
        public static int VerificationCodeInputView_vciv_et_underline_focus_color=12;
        public static int VerificationCodeInputView_vciv_et_underline_height=13;
        public static int VerificationCodeInputView_vciv_et_underline_show=14;
        public static int VerificationCodeInputView_vciv_et_width=15;
        public static int[] FlowLayout = {
            0x7f0300da, 0x7f0300db, 0x7f03021f, 0x7f03029e,
            0x7f03030a, 0x7f03035c, 0x7f03040c, 0x7f03040d
        };
        public static int[] NumberProgressBar = {
            0x7f030353, 0x7f0303e5, 0x7f0303e8, 0x7f0303e9,
            0x7f0303ea, 0x7f0303eb, 0x7f0303ec, 0x7f0303ed,
            0x7f0303ee, 0x7f0303ef
        };
        public static int[] RoundedCornerImageView = {
            0x7f030092, 0x7f030093, 0x7f030181, 0x7f030182,
            0x7f030183, 0x7f030184, 0x7f030185
        };
        public static int[] TitleBar = {
            0x7f030547, 0x7f030548, 0x7f030549, 0x7f03054a,
            0x7f03054b, 0x7f03054c, 0x7f03054d, 0x7f03054e,
            0x7f03054f, 0x7f030550
        };
        public static int[] VerificationCodeInputView = {
            0x7f0305f7, 0x7f0305f8, 0x7f0305f9, 0x7f0305fa,
            0x7f0305fb, 0x7f0305fc, 0x7f0305fd, 0x7f0305fe,
            0x7f0305ff, 0x7f030600, 0x7f030601, 0x7f030602,
            0x7f030603, 0x7f030604, 0x7f030605, 0x7f030606
        };
    }
    public static final class xml {
        public static int backup_rules=0x7f140000;
        public static int data_extraction_rules=0x7f140001;
        public static int file_paths=0x7f140002;
    }
}
